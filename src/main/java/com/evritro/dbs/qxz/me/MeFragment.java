package com.evritro.dbs.qxz.me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evritro.dbs.R;
import com.evritro.dbs.base.BaseFragment;
import com.evritro.dbs.entity.result.FloatIconResult;
import com.evritro.dbs.entity.result.MainNotificationResult;
import com.evritro.dbs.entity.result.QxzUserResult;

/**
 * The me page. (skeleton: its issue fills it)
 */
public class MeFragment extends BaseFragment implements IMeView {

    ImageView mivHead;
    TextView mtvNick;
    TextView mtvPhone;
    View mBindPhone;
    TextView mtvShifuID;
    TextView mtvTodayEarn;
    TextView mtvBalance;
    TextView mtvWithdrawCount;
    TextView mtvDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvShareTips;
    TextView mtvInviteTips;
    View mviewInputCode;
    TextView mtvAddQQ;
    RecyclerView mRecy;
    View mViewShareActivity;
    ImageView mivShareActivity;
    ViewFlipper mMarqueetv;
    RecyclerView mRecyTextNotification;
    ImageView mivBanner;
    TextView mtvLevel;
    TextView mtvShareLevel;
    TextView mtvRegisterDay;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    void bindPhone() {
    }

    void goTodayEarn() {
    }

    void inputInviteCode() {
    }

    void goAddQQ() {
    }

    void onClickShareActivity() {
    }

    void goBannerAd() {
    }

    void goTeacherLevel() {
    }

    void goTeach() {
    }

    void share() {
    }

    void apprentice() {
    }

    void withdraw() {
    }

    void goDescContri() {
    }

    void goLevel() {
    }

    void goSetting() {
    }

    void goDescCount() {
    }

    void closeShareActivity() {
    }

    void goSignActivity() {
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
    }

    @Override
    public void showFloatIcon(String result) {
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
    }
}
