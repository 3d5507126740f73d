/*
 * Binds a MeFragment's view fields and click handlers to views found under a root view, and later
 * undoes those bindings. The constructor looks up each view by resource id and stores typed
 * references in the target's fields. For each clickable view, it also keeps the raw view in a
 * private field and installs a DebouncingOnClickListener that calls a no-argument method on the
 * target. unbind can succeed only once per instance: it nulls the target's fields, removes all
 * eighteen listeners and then drops the target, so a second call throws.
 */
package com.evritro.dbs.qxz.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.dbs.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * These private View fields hold only views that received a click listener, so that unbind can
   * detach those listeners later; views bound purely as fields have no entry here.
   */
  private View layBindPhoneView;

  private View tvTodayEarnView;

  private View layInputCodeView;

  private View tvAddQqView;

  private View ivShareActivityView;

  private View ivQxzMeAdView;

  private View tvShareLevelView;

  private View layTeachView;

  private View layShareTipsView;

  private View layInviteTipsView;

  private View tvWithdrawView;

  private View layDescContriView;

  private View layLevelView;

  private View laySettingView;

  /**
   * Tapping this view calls goTodayEarn, the same handler that tvTodayEarnView triggers, so two
   * views open the same action.
   */
  private View ivCardMoreView;

  private View layDescInfoView;

  private View ivShareActivityCloseView;

  private View laySignActivityView;

  /**
   * Each Utils.findRequired* call throws IllegalStateException when the id is not under source;
   * the quoted text is used only in that error message to name the field or method being bound.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
    target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mtvPhone'", TextView.class);
    // One local is reused for every clickable lookup; the listeners never read it and call the
    // final target parameter instead, so reassigning view does not change which method a click
    // reaches.
    View view;
    // This view is assigned to mBindPhone without a cast, so the field accepts a plain View,
    // unlike the text and image fields below.
    view = Utils.findRequiredView(source, R.id.lay_bind_phone, "field 'mBindPhone' and method 'bindPhone'");
    target.mBindPhone = view;
    layBindPhoneView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables clicks, so a quick double tap does not call bindPhone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    target.mtvShifuID = Utils.findRequiredViewAsType(source, R.id.tv_shifu_ID, "field 'mtvShifuID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_earn, "field 'mtvTodayEarn' and method 'goTodayEarn'");
    // The view is first found untyped and then cast, so the same reference can fill both the typed
    // target field and the private listener field.
    target.mtvTodayEarn = Utils.castView(view, R.id.tv_today_earn, "field 'mtvTodayEarn'", TextView.class);
    tvTodayEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mtvBalance'", TextView.class);
    target.mtvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mtvWithdrawCount'", TextView.class);
    target.mtvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'mtvShareTips'", TextView.class);
    target.mtvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'mtvInviteTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_input_code, "field 'mviewInputCode' and method 'inputInviteCode'");
    target.mviewInputCode = view;
    layInputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputInviteCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_qq, "field 'mtvAddQQ' and method 'goAddQQ'");
    target.mtvAddQQ = Utils.castView(view, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    tvAddQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_notices, "field 'mRecy'", RecyclerView.class);
    // mViewShareActivity is bound as a plain View with no click listener, so it has no private
    // field and unbind only nulls the target field.
    target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
    view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
    target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
    ivShareActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareActivity();
      }
    });
    target.mMarqueetv = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mMarqueetv'", ViewFlipper.class);
    target.mRecyTextNotification = Utils.findRequiredViewAsType(source, R.id.rcy_text_notification, "field 'mRecyTextNotification'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_qxz_me_ad, "field 'mivBanner' and method 'goBannerAd'");
    target.mivBanner = Utils.castView(view, R.id.iv_qxz_me_ad, "field 'mivBanner'", ImageView.class);
    ivQxzMeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBannerAd();
      }
    });
    target.mtvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_level, "field 'mtvShareLevel' and method 'goTeacherLevel'");
    target.mtvShareLevel = Utils.castView(view, R.id.tv_share_level, "field 'mtvShareLevel'", TextView.class);
    tvShareLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeacherLevel();
      }
    });
    target.mtvRegisterDay = Utils.findRequiredViewAsType(source, R.id.tv_register_day, "field 'mtvRegisterDay'", TextView.class);
    // From here on, each view is bound only for its click. The target has no field for it, so the
    // private field is the only reference that unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.lay_teach, "method 'goTeach'");
    layTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_tips, "method 'share'");
    layShareTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_invite_tips, "method 'apprentice'");
    layInviteTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_contri, "method 'goDescContri'");
    layDescContriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescContri();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_level, "method 'goLevel'");
    layLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_setting, "method 'goSetting'");
    laySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    // The card's more icon reuses goTodayEarn rather than having its own handler.
    view = Utils.findRequiredView(source, R.id.iv_card_more, "method 'goTodayEarn'");
    ivCardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_info, "method 'goDescCount'");
    layDescInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_activity_close, "method 'closeShareActivity'");
    ivShareActivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeShareActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sign_activity, "method 'goSignActivity'");
    laySignActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSignActivity();
      }
    });
  }

  /**
   * Clears everything the constructor set up; subclasses that bind more views must call this
   * through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a second call fails here with a clear
    // message instead of a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only target fields are cleared here; field-less click views such as lay_teach are reached
    // only through the private fields below.
    target.mivHead = null;
    target.mtvNick = null;
    target.mtvPhone = null;
    target.mBindPhone = null;
    target.mtvShifuID = null;
    target.mtvTodayEarn = null;
    target.mtvBalance = null;
    target.mtvWithdrawCount = null;
    target.mtvDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvShareTips = null;
    target.mtvInviteTips = null;
    target.mviewInputCode = null;
    target.mtvAddQQ = null;
    target.mRecy = null;
    target.mViewShareActivity = null;
    target.mivShareActivity = null;
    target.mMarqueetv = null;
    target.mRecyTextNotification = null;
    target.mivBanner = null;
    target.mtvLevel = null;
    target.mtvShareLevel = null;
    target.mtvRegisterDay = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable; the private reference is then dropped as well.
    layBindPhoneView.setOnClickListener(null);
    layBindPhoneView = null;
    tvTodayEarnView.setOnClickListener(null);
    tvTodayEarnView = null;
    layInputCodeView.setOnClickListener(null);
    layInputCodeView = null;
    tvAddQqView.setOnClickListener(null);
    tvAddQqView = null;
    ivShareActivityView.setOnClickListener(null);
    ivShareActivityView = null;
    ivQxzMeAdView.setOnClickListener(null);
    ivQxzMeAdView = null;
    tvShareLevelView.setOnClickListener(null);
    tvShareLevelView = null;
    layTeachView.setOnClickListener(null);
    layTeachView = null;
    layShareTipsView.setOnClickListener(null);
    layShareTipsView = null;
    layInviteTipsView.setOnClickListener(null);
    layInviteTipsView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    layDescContriView.setOnClickListener(null);
    layDescContriView = null;
    layLevelView.setOnClickListener(null);
    layLevelView = null;
    laySettingView.setOnClickListener(null);
    laySettingView = null;
    ivCardMoreView.setOnClickListener(null);
    ivCardMoreView = null;
    layDescInfoView.setOnClickListener(null);
    layDescInfoView = null;
    ivShareActivityCloseView.setOnClickListener(null);
    ivShareActivityCloseView = null;
    laySignActivityView.setOnClickListener(null);
    laySignActivityView = null;

    // Cleared last, so the guard at the top rejects any later unbind.
    this.target = null;
  }
}
