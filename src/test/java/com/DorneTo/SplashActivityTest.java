/*
 * Runs the app's launcher activity under Robolectric and checks the hand-off: right after setup
 * started(splash) must give null, then, once the shadow shows some started activity, it must name
 * LoginActivity and the launcher must be finishing.
 */
package com.DorneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.DorneTo.DorneToAuth.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {
    @Test
    public void launcherShowsSplashThenStartsLogin() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.DorneTo");
        // The class is loaded by name from the launch intent's component, so the test follows
        // whichever activity the package declares as its launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(null, started(splash));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }
}
