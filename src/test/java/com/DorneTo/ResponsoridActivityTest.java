/*
 * Drives the referral code screen with an empty code, a code the server rejects, one it accepts,
 * and the click-here link.
 */
package com.DorneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;

import com.DorneTo.DorneToAuth.LoginActivity;
import com.DorneTo.DorneToResponserId.ResponsoridActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ResponsoridActivityTest extends AppTest {
    ResponsoridActivity activity;
    EditText code;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(ResponsoridActivity.class).setup().get();
        code = activity.findViewById(R.id.input_referid);
    }

    private void submit(String text) {
        code.setText(text);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void emptyCodeMarksTheField() {
        submit("");
        assertEquals("Please Enter Refrence Code", code.getError().toString());
        assertNull(started(activity));
    }

    @Test
    public void unknownCodeShowsServerMessageAndClears() throws Exception {
        submit("NOPE99");
        waitForToast("Invalid reference code");
        // The field is cleared after a rejected code as well, not only after an accepted one.
        assertEquals("", code.getText().toString());
        assertNull(started(activity));
    }

    @Test
    public void knownCodeIsKeptAndLoginOpens() throws Exception {
        // The code is typed in lower case, yet it is expected to be stored as DT1002 below.
        submit("dt1002");
        // The field clearing signals that the answer has been handled.
        waitFor(() -> code.getText().length() == 0);
        assertEquals(LoginActivity.class.getName(), started(activity));
        // Reads the preferences file directly, because LoggedInUser has no getter for the
        // reference code.
        assertEquals("DT1002", activity.getSharedPreferences("LoggedInUser", Context.MODE_PRIVATE).getString("cart_id", null));
    }

    @Test
    public void clickHereOpensReferralScreen() {
        activity.findViewById(R.id.tv_clickhere).performClick();
        // The link opens another instance of this same screen.
        assertEquals(ResponsoridActivity.class.getName(), started(activity));
    }
}
