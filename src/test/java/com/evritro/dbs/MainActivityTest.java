/*
 * Starts the main activity under Robolectric and checks that the application is the app's own
 * class. The fragment in the container must be a MeFragment, or the cast throws, and its view and
 * settings row must be shown.
 */
package com.evritro.dbs;

import static org.junit.Assert.assertTrue;

import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.qxz.me.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends StubTestCase {

    @Test
    public void appStartsOnTheMePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MeFragment me = (MeFragment) activity.getFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(me.getView().isShown());
        assertTrue(activity.findViewById(R.id.lay_setting).isShown());
    }
}
