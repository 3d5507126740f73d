/*
 * Starts the app on the me page and shows the disciple page on request, both inside
 * R.id.fl_container. showDescDetail replaces the me page and records the step on the back stack,
 * so Back returns to it.
 */
package com.evritro.dbs;

import android.os.Bundle;

import com.evritro.dbs.base.BaseActivity;
import com.evritro.dbs.qxz.desc.DescDetailFragment;
import com.evritro.dbs.qxz.me.MeFragment;

/**
 * The start: hosts the me page, and the disciple page above it when asked.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On a restore, the fragment manager re-creates the fragments it had, so adding here again
        // would stack a second MeFragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_container, new MeFragment()).commit();
        }
    }

    public void showDescDetail() {
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new DescDetailFragment())
                .addToBackStack(null)
                .commit();
    }
}
