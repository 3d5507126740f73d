package com.evritro.dbs.qxz.desc;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evritro.dbs.R;
import com.evritro.dbs.base.BaseFragment;
import com.evritro.dbs.entity.result.DescInfoResult;

/**
 * The disciple page. (skeleton: its issue fills it)
 */
public class DescDetailFragment extends BaseFragment implements IDescInfoView {

    NestedScrollView mSV;
    TextView mtvValidDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvDescIncome;
    TextView mtvIncomeFromDesc;
    TextView mtvIncomeFromDescDesc;
    TextView mtvTodayDescNum;
    TextView mtvCode;
    RecyclerView mRecyDoc;
    TextView mtvLevel;
    TextView mtvAwardPrevalidTip;
    TextView mtvShareMoney;
    View mShareBody;
    TextView mtvTotalDeescIncome;
    TextView mtvShareType4Code;
    ImageView mivCode;
    ImageView mivShareType4CodeOne;
    ImageView mivShareType4CodeTwo;
    CheckBox mCbRule;
    TextView mtvRuleDetail;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desc_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    void goLevel() {
    }

    void goDescInfo() {
    }

    void goShareByAD() {
    }

    void goIncomeInfo() {
    }

    void shareNormal() {
    }

    void shareIncome() {
    }

    void copyCode() {
    }

    void saveBitmap(View view) {
    }

    void goShareType(View view) {
    }

    void saveShareType2() {
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
    }
}
