/*
 * Drives the login screen: the field checks that stop before any request, the server's answers for
 * a wrong and a right password, a stopped server, and the refer-code link.
 */
package com.DorneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.DorneTo.DorneToAuth.LoginActivity;
import com.DorneTo.DorneToContainer.MainActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToResponserId.ResponsoridActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {
    LoginActivity activity;
    EditText email, password;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        email = activity.findViewById(R.id.input_email);
        password = activity.findViewById(R.id.input_password);
    }

    /**
     * Sets both fields before clicking, so each call replaces whatever the last one typed.
     */
    private void logIn(String emailText, String passwordText) {
        email.setText(emailText);
        password.setText(passwordText);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void badInputMarksTheField() {
        // Each case fixes the earlier fault, so the next check in order is the one that fails.
        logIn("", "asha123");
        assertEquals("Please Enter Email", email.getError().toString());
        logIn("asha@dorneto", "asha123");
        assertEquals("Please Enter Valid Email", email.getError().toString());
        logIn("asha@dorneto.test", "");
        assertEquals("Please Enter Password", password.getError().toString());
        // Bad input sends no request, so nothing is started.
        assertNull(started(activity));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        logIn("asha@dorneto.test", "nope");
        waitForToast("Wrong password");
        assertNull(started(activity));
    }

    @Test
    public void rightPasswordKeepsUserAndOpensHome() throws Exception {
        logIn("asha@dorneto.test", "asha123");
        // Waiting for finishing covers the whole success path, because finish comes after the user
        // is stored and home is started.
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), started(activity));
        LoggedInUser user = new LoggedInUser(activity);
        assertEquals("1", user.getUser_id());
        assertEquals("asha@dorneto.test", user.getUser_email());
        assertEquals("9000000001", user.getUser_mobile());
    }

    @Test
    public void noServerShowsNoConnection() throws Exception {
        // With the server stopped the request cannot connect, and the no-connection toast appears.
        server.stop();
        logIn("asha@dorneto.test", "asha123");
        waitForToast("No Internet Connection Found");
    }

    @Test
    public void referCodeLinkOpensReferralScreen() {
        activity.findViewById(R.id.tv_refercode).performClick();
        assertEquals(ResponsoridActivity.class.getName(), started(activity));
    }
}
