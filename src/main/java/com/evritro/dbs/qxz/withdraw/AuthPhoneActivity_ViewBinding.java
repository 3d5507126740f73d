/*
 * Connects AuthPhoneActivity's annotated fields and click handlers to the views found under a
 * given source view. The constructor looks up each required view, casts it into the target's
 * field, and attaches click listeners that call getSmsIdentify, bind or back; both back views lead
 * to the same method. Each clicked view is kept in its own field so that unbind can remove the
 * listeners, null the target's fields and drop the target.
 */
package com.evritro.dbs.qxz.withdraw;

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

public class AuthPhoneActivity_ViewBinding<T extends AuthPhoneActivity> implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call fails on this.
     */
    protected T target;

    private View view2131296329;

    private View view2131296323;

    private View view2131296438;

    private View view2131296733;

    @UiThread
    public AuthPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
        target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
        View view;
        // The untyped lookup is used because this view serves both a field and a click handler;
        // castView then checks its type.
        view = Utils.findRequiredView(source, R.id.btn_get_identify, "field 'mbtIdentify' and method 'getSmsIdentify'");
        target.mbtIdentify = Utils.castView(view, R.id.btn_get_identify, "field 'mbtIdentify'", Button.class);
        view2131296329 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
        // requests.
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
        // The back views are bound only for clicks, so the target gets no field for them.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against clearing twice, since the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtvTitle = null;
        target.metPhone = null;
        target.mbtIdentify = null;
        target.metIdentify = null;
        target.mbtnBind = null;

        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296733.setOnClickListener(null);
        view2131296733 = null;

        this.target = null;
    }
}
