/*
 * Binds the detail fragment's layout views into the fragment's fields, wires click listeners on
 * other views to the fragment's handler methods, and undoes both in unbind. The constructor looks
 * up each view in the given source view by id, casting it where a typed field needs it. Each
 * clickable view is also kept in a private field here so unbind can later remove its listener.
 * Several views share one handler, so goLevel, goDescInfo, goIncomeInfo, saveBitmap and
 * goShareType each run from more than one view. The constructor must run before unbind, and unbind
 * may succeed only once per instance.
 */
package com.evritro.dbs.qxz.desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.dbs.R;

/**
 * T is the type whose fields are filled, so the bound object may be the fragment or any subclass
 * of it.
 */
public class DescDetailFragment_ViewBinding<T extends DescDetailFragment> implements Unbinder {
  /**
   * Held until unbind, and also used to tell whether unbinding already happened: unbind nulls it
   * and then refuses a second call.
   */
  protected T target;

  /**
   * Each private view field below holds a view that got a click listener in the constructor, so
   * unbind can detach that listener. Views that are only bound to fragment fields need no entry
   * here.
   */
  private View levelView;

  private View awardPerValidTipView;

  private View layValidDescCountView;

  private View layTotalDescCountView;

  private View layShareAdView;

  private View descDescIncomeTipMoreView;

  private View ivDescDescIncomeTipMoreView;

  private View layShareWeichatView;

  private View layGoShareIncomeView;

  private View layCopyCodeView;

  private View layShareQrOneView;

  private View layShareQrTwoView;

  private View ivLookRuleDetailView;

  private View tvLookRuleDetailView;

  private View btnShare1View;

  private View btnShare2View;

  private View btnShare3View;

  private View btnShare4View;

  private View btnShare5View;

  private View tvSaveShareType2View;

  /**
   * Must run on the main thread after the layout holding every listed id has been inflated into
   * source. Each required lookup throws if its id is absent, and each typed lookup also throws if
   * the view has another class; the quoted text names the field or method in that error.
   */
  @UiThread
  public DescDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view. The view is looked up once, optionally cast
    // into a fragment field, saved for unbind, then given its listener.
    View view;
    target.mSV = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSV'", NestedScrollView.class);
    target.mtvValidDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvValidDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvDescIncome = Utils.findRequiredViewAsType(source, R.id.tv_desc_income, "field 'mtvDescIncome'", TextView.class);
    target.mtvIncomeFromDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_from_desc, "field 'mtvIncomeFromDesc'", TextView.class);
    target.mtvIncomeFromDescDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_from_desc_desc, "field 'mtvIncomeFromDescDesc'", TextView.class);
    target.mtvTodayDescNum = Utils.findRequiredViewAsType(source, R.id.tv_today_desc_num, "field 'mtvTodayDescNum'", TextView.class);
    target.mtvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mtvCode'", TextView.class);
    target.mRecyDoc = Utils.findRequiredViewAsType(source, R.id.rcy_doc, "field 'mRecyDoc'", RecyclerView.class);
    // This view is both a field and a click target, so it is found untyped first and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'mtvLevel' and method 'goLevel'");
    target.mtvLevel = Utils.castView(view, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    levelView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind clears the listener. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    // A second entry point to goLevel, so tapping the tip text behaves exactly like tapping the
    // level text.
    view = Utils.findRequiredView(source, R.id.tv_award_per_valid_tip, "field 'mtvAwardPerValidTip' and method 'goLevel'");
    target.mtvAwardPerValidTip = Utils.castView(view, R.id.tv_award_per_valid_tip, "field 'mtvAwardPerValidTip'", TextView.class);
    awardPerValidTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    target.mtvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mtvShareMoney'", TextView.class);
    // Bound as a plain View with no cast, so any view class at lay_share_body is accepted.
    target.mShareBody = Utils.findRequiredView(source, R.id.lay_share_body, "field 'mShareBody'");
    target.mtvTotalDescIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_income, "field 'mtvTotalDescIncome'", TextView.class);
    target.mtvShareType4Code = Utils.findRequiredViewAsType(source, R.id.tv_share_type_4_code, "field 'mtvShareType4Code'", TextView.class);
    target.mivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mivCode'", ImageView.class);
    target.mivShareType4CodeOne = Utils.findRequiredViewAsType(source, R.id.iv_share_type_4_code_one, "field 'mivShareType4CodeOne'", ImageView.class);
    target.mivShareType4CodeTwo = Utils.findRequiredViewAsType(source, R.id.iv_share_type_4_code_two, "field 'mivShareType4CodeTwo'", ImageView.class);
    target.mCbRule = Utils.findRequiredViewAsType(source, R.id.cb_show_rule, "field 'mCbRule'", CheckBox.class);
    target.mtvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'mtvRuleDetail'", TextView.class);
    // Bound only for its click, so no fragment field receives this layout. goDescInfo is also
    // wired from lay_total_desc_count below.
    view = Utils.findRequiredView(source, R.id.lay_valid_desc_count, "method 'goDescInfo'");
    layValidDescCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_total_desc_count, "method 'goDescInfo'");
    layTotalDescCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_ad, "method 'goShareByAD'");
    layShareAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareByAD();
      }
    });
    // The income tip text and the icon beside it both call goIncomeInfo.
    view = Utils.findRequiredView(source, R.id.tv_desc_desc_income_tip_more, "method 'goIncomeInfo'");
    descDescIncomeTipMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIncomeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_desc_desc_income_tip_more, "method 'goIncomeInfo'");
    ivDescDescIncomeTipMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIncomeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_weichat, "method 'shareNormal'");
    layShareWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareNormal();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_go_share_income, "method 'shareIncome'");
    layGoShareIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_copy_code, "method 'copyCode'");
    layCopyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
    // The handler gets the clicked view as its argument, and that argument is the only thing that
    // differs between clicks on the two QR layouts.
    view = Utils.findRequiredView(source, R.id.lay_share_qr_one, "method 'saveBitmap'");
    layShareQrOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_qr_two, "method 'saveBitmap'");
    layShareQrTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap(p0);
      }
    });
    // The rule-detail icon and text are two more goLevel triggers, making four views in total that
    // call it.
    view = Utils.findRequiredView(source, R.id.iv_look_rule_detail, "method 'goLevel'");
    ivLookRuleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_rule_detail, "method 'goLevel'");
    tvLookRuleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    // All five share buttons call goShareType with the clicked view, so the button pressed is
    // distinguished only by that argument.
    view = Utils.findRequiredView(source, R.id.btn_share_1, "method 'goShareType'");
    btnShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_2, "method 'goShareType'");
    btnShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_3, "method 'goShareType'");
    btnShare3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_4, "method 'goShareType'");
    btnShare4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_5, "method 'goShareType'");
    btnShare5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    // Last listener. Each listener added in this constructor needs a matching saved field and a
    // matching null-out in unbind.
    view = Utils.findRequiredView(source, R.id.tv_save_share_type_2, "method 'saveShareType2'");
    tvSaveShareType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveShareType2();
      }
    });
  }

  /**
   * Reverses the constructor. It clears every fragment field the constructor set and detaches each
   * listener, so the views no longer reference the fragment through the captured target, then
   * drops target. A second call throws IllegalStateException before touching any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields below can be cleared through it, while this.target is set to
    // null only at the very end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSV = null;
    target.mtvValidDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvDescIncome = null;
    target.mtvIncomeFromDesc = null;
    target.mtvIncomeFromDescDesc = null;
    target.mtvTodayDescNum = null;
    target.mtvCode = null;
    target.mRecyDoc = null;
    target.mtvLevel = null;
    target.mtvAwardPerValidTip = null;
    target.mtvShareMoney = null;
    target.mShareBody = null;
    target.mtvTotalDescIncome = null;
    target.mtvShareType4Code = null;
    target.mivCode = null;
    target.mivShareType4CodeOne = null;
    target.mivShareType4CodeTwo = null;
    target.mCbRule = null;
    target.mtvRuleDetail = null;

    // Listener removal uses the saved view fields, so they must still be non-null here. A
    // clickable view added to the constructor without a line here would keep its listener and,
    // through it, the fragment.
    levelView.setOnClickListener(null);
    levelView = null;
    awardPerValidTipView.setOnClickListener(null);
    awardPerValidTipView = null;
    layValidDescCountView.setOnClickListener(null);
    layValidDescCountView = null;
    layTotalDescCountView.setOnClickListener(null);
    layTotalDescCountView = null;
    layShareAdView.setOnClickListener(null);
    layShareAdView = null;
    descDescIncomeTipMoreView.setOnClickListener(null);
    descDescIncomeTipMoreView = null;
    ivDescDescIncomeTipMoreView.setOnClickListener(null);
    ivDescDescIncomeTipMoreView = null;
    layShareWeichatView.setOnClickListener(null);
    layShareWeichatView = null;
    layGoShareIncomeView.setOnClickListener(null);
    layGoShareIncomeView = null;
    layCopyCodeView.setOnClickListener(null);
    layCopyCodeView = null;
    layShareQrOneView.setOnClickListener(null);
    layShareQrOneView = null;
    layShareQrTwoView.setOnClickListener(null);
    layShareQrTwoView = null;
    ivLookRuleDetailView.setOnClickListener(null);
    ivLookRuleDetailView = null;
    tvLookRuleDetailView.setOnClickListener(null);
    tvLookRuleDetailView = null;
    btnShare1View.setOnClickListener(null);
    btnShare1View = null;
    btnShare2View.setOnClickListener(null);
    btnShare2View = null;
    btnShare3View.setOnClickListener(null);
    btnShare3View = null;
    btnShare4View.setOnClickListener(null);
    btnShare4View = null;
    btnShare5View.setOnClickListener(null);
    btnShare5View = null;
    tvSaveShareType2View.setOnClickListener(null);
    tvSaveShareType2View = null;

    // Nulling target last marks this binding as spent, which the check at the top relies on.
    this.target = null;
  }
}
