/*
 * Wires BindPhoneActivity's annotated view fields and click methods to the views found in the
 * given source. Each required view is looked up by id, cast and stored on the target. Each
 * clickable view gets a DebouncingOnClickListener that forwards to the matching activity method,
 * and the view is kept in a field so unbind can remove the listener. unbind clears the fields and
 * listeners and may run once only.
 */
package com.evritro.dbs.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.dbs.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131296329;

  private View view2131296323;

  private View view2131296499;

  private View view2131296438;

  private View view2131296733;

  private View view2131296840;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string names the field for the error raised when the id is missing or the view has the
    // wrong type.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    // One lookup serves both the field and the click method bound to the same id.
    view = Utils.findRequiredView(source, R.id.btn_get_identify, "field 'mbtIdentify' and method 'getSmsIdentify'");
    target.mbtIdentify = Utils.castView(view, R.id.btn_get_identify, "field 'mbtIdentify'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsIdentify();
      }
    });
    target.metIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'metIdentify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mbtnBind' and method 'bind'");
    target.mbtnBind = Utils.castView(view, R.id.btn_bind, "field 'mbtnBind'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "field 'mAddQQ' and method 'goAddQQ'");
    target.mAddQQ = view;
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    target.mtvChangeLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_change_login_tip, "field 'mtvChangeLoginTip'", TextView.class);
    // Both back views forward to the same back method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into a TextView so togglePasswordShow can relabel the
        // view that was tapped.
        target.togglePasswordShow(Utils.<TextView>castParam(p0, "doClick", 0, "togglePasswordShow", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.metPhone = null;
    target.metPassword = null;
    target.mbtIdentify = null;
    target.metIdentify = null;
    target.mbtnBind = null;
    target.mAddQQ = null;
    target.mtvAddQQ = null;
    target.mtvChangeLoginTip = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // old activity.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    this.target = null;
  }
}
