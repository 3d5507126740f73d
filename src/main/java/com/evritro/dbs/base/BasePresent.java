/*
 * Base for presenters, generic in the view type. attachView stores the view, addSubscription
 * collects running Rx subscriptions, and detachView clears the view and unsubscribes them all, so
 * getView returns null after a detach.
 */
package com.evritro.dbs.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the presenter's running requests; detachView drops both.
 */
public class BasePresent<V> {

    private V mView;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Nulled so that a later addSubscription builds a fresh set, because an unsubscribed
            // CompositeSubscription unsubscribes anything added to it at once.
            mCompositeSubscription = null;
        }
    }

    public V getView() {
        return mView;
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}
