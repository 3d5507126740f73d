/*
 * Shows a screen with total and valid counts and a scrolling list of record items, filled from one
 * request made when the activity is created. init binds an adapter to a list the activity owns,
 * attaches a presenter and asks it for data. The presenter calls showDescInfo back, which refills
 * that same list and notifies the adapter. The presenter is detached in onDestroy, so later
 * callbacks find no view.
 */
package com.evritro.dbs.qxz.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.R;
import com.evritro.dbs.base.BaseActivity;
import com.evritro.dbs.entity.been.DescInfoItemBeen;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.entity.result.DescInfoResult;
import com.evritro.dbs.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class DescInfoActivity extends BaseActivity implements IDescInfoView {

  @BindView(R.id.tv_activity_title)
  TextView mtvTitle;

  @BindView(R.id.tv_total_desc_count)
  TextView mtvTotalDescCount;

  @BindView(R.id.tv_valid_desc_count)
  TextView mtvValidDescCount;

  @BindView(R.id.recy_record)
  RecyclerView mRecy;

  /**
   * The adapter is built over mDatas itself, so a refresh means mutating this list and notifying,
   * not handing the adapter a new list.
   */
  DescInfoRecordAdapter mAdapter;
  List<DescInfoItemBeen> mDatas;

  DescInfoPresent mPresent;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_desc_info);
    ButterKnife.bind(this);
    init();
  }

  private void init() {

    mtvTitle.setText("徒弟详情");

    mDatas = new ArrayList<>();
    mAdapter = new DescInfoRecordAdapter(this, mDatas);
    mRecy.setLayoutManager(new LinearLayoutManager(this));
    mRecy.setAdapter(mAdapter);

    // attachView must come before getDescInfo, because getDescInfo calls the view's loading method
    // as its first step.
    mPresent = new DescInfoPresent();
    mPresent.attachView(this);
    // The request is a default BaseRequest serialized to JSON, which the presenter turns back into
    // a string map.
    mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, DescInfoActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresent.detachView();
  }

  @OnClick(R.id.iv_back)
  void back() {
    finish();
  }

  @Override
  public void showDescInfo(DescInfoResult result) {
    // Nothing changes unless checkCode accepts the result. On rejection, the old list and counts
    // stay on screen.
    if (ResultUtil.checkCode(this, result)) {
      // Clearing first means a response with null items leaves an empty list instead of keeping
      // earlier rows.
      mDatas.clear();
      List<DescInfoItemBeen> datas = result.getData().getItems();
      if (datas != null) {
        mDatas.addAll(datas);
      }

      mAdapter.notifyDataSetChanged();

      // Appending an empty string turns the count into text before it is set.
      mtvTotalDescCount.setText(result.getData().getTotalDesc() + "");
      mtvValidDescCount.setText(result.getData().getValidDesc() + "");
    }
  }
}
