/*
 * Base for the app's Robolectric tests. Each test gets its own stub server, started before it and
 * stopped after it. It also gets helpers to preset the logged-in user, to wait for asynchronous
 * answers by pumping the main looper, and to read which activity a screen started.
 */
package com.DorneTo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.DorneTo.DorneToPrefrences.LoggedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Runs each test against a fresh stub server whose today is fixed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The running stub server. Subclasses read its data, such as howToUse, or stop it to make
     * requests fail to connect.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The fixed date keeps figures that depend on today, such as today's and this month's
        // counts, the same on every run.
        server = new StubServer(LocalDate.of(2026, 12, 15)).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the stub server's first user, Asha, as a successful login would. */
    protected static void logInAsAsha() {
        // Writes through the application context to the same preferences file the activities read,
        // so it must run before the activity under test is built.
        LoggedInUser user = new LoggedInUser(RuntimeEnvironment.getApplication());
        user.setUser_id("1");
        user.setUser_email("asha@dorneto.test");
        user.setUser_mobile("9000000001");
    }

    /** Runs the main looper until the condition holds (Volley answers on it), for at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles the looper before checking so that queued callbacks run; the sleep then gives
            // the network thread time to deliver more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // Fails with "timed out" once 10 s have passed without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static void waitForText(final TextView view, final String text) throws Exception {
        // Compares the whole text exactly, not as a substring.
        waitFor(() -> view.getText().toString().equals(text));
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The class of the next activity that the given one started. */
    protected static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Each call consumes the next started intent, so
        // successive calls see successive starts.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
