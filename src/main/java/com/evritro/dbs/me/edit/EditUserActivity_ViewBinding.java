/*
 * Binds the views of the EditUserActivity layout to the activity's fields and routes clicks on the
 * nick, submit, date, sex, job, education, back and image views to its handler methods. The
 * constructor does every lookup and listener wiring at once, and unbind undoes all of it. Each
 * view that gets a listener is also kept in a private field so unbind can remove that listener
 * later. The constructor must run on the UI thread before the activity touches the bound fields,
 * and unbind may run only once, since a second call throws.
 */
package com.evritro.dbs.me.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.dbs.R;

public class EditUserActivity_ViewBinding<T extends EditUserActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. Every click listener captures it, and unbind sets it to
   * null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the nick text view so unbind can clear its click listener. Each of the other view fields
   * below does the same for its own click target.
   */
  private View view2131624087;

  private View view2131624211;

  private View view2131624092;

  private View view2131624100;

  private View view2131624094;

  private View view2131624096;

  private View view2131624098;

  private View view2131624089;

  @UiThread
  public EditUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type. The quoted text only names the field in that error message.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // stored and given a listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_input_nick, "field 'mtvNick' and method 'showEditNick'");
    target.mtvNick = Utils.castView(view, R.id.tv_input_nick, "field 'mtvNick'", TextView.class);
    view2131624087 = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before it calls doClick, so a
    // double tap does not run showEditNick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditNick();
      }
    });
    target.mivNick = Utils.findRequiredViewAsType(source, R.id.iv_nick_icon, "field 'mivNick'", ImageView.class);
    target.metNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'metNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_nick, "field 'mtvSubmitNick' and method 'setNick'");
    target.mtvSubmitNick = Utils.castView(view, R.id.tv_submit_nick, "field 'mtvSubmitNick'", TextView.class);
    view2131624211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNick();
      }
    });
    target.mtvChoseSex = Utils.findRequiredViewAsType(source, R.id.tv_chose_sex, "field 'mtvChoseSex'", TextView.class);
    target.mtvChoseAge = Utils.findRequiredViewAsType(source, R.id.tv_chose_year, "field 'mtvChoseAge'", TextView.class);
    target.mtvChoseEducation = Utils.findRequiredViewAsType(source, R.id.tv_chose_education, "field 'mtvChoseEducation'", TextView.class);
    target.mtvChoseJob = Utils.findRequiredViewAsType(source, R.id.tv_chose_job, "field 'mtvChoseJob'", TextView.class);
    // From here on the layout rows are only click targets, so they are never cast and no activity
    // field receives them.
    view = Utils.findRequiredView(source, R.id.lay_chose_date, "method 'choseDatePicker'");
    view2131624092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_sex, "method 'choseSex'");
    view2131624100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_job, "method 'choseJob'");
    view2131624094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_edu, "method 'choseEducation'");
    view2131624096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131624098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_img, "method 'choseImg'");
    view2131624089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so the bindings can be cleared just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mivHead = null;
    target.mtvNick = null;
    target.mivNick = null;
    target.metNick = null;
    target.mtvSubmitNick = null;
    target.mtvChoseSex = null;
    target.mtvChoseAge = null;
    target.mtvChoseEducation = null;
    target.mtvChoseJob = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable through it. Each view field is then cleared as well.
    view2131624087.setOnClickListener(null);
    view2131624087 = null;
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624100.setOnClickListener(null);
    view2131624100 = null;
    view2131624094.setOnClickListener(null);
    view2131624094 = null;
    view2131624096.setOnClickListener(null);
    view2131624096 = null;
    view2131624098.setOnClickListener(null);
    view2131624098 = null;
    view2131624089.setOnClickListener(null);
    view2131624089 = null;

    this.target = null;
  }
}
