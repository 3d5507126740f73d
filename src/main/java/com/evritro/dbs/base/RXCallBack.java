package com.evritro.dbs.base;

import android.util.Log;

import rx.Subscriber;

/**
 * A request's subscriber: errors are logged here, callers handle the rest.
 */
public abstract class RXCallBack<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.e("RXCallBack", "request failed: " + e);
    }
}
