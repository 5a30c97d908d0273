/*
 * Checks each result screen against the stub server's data for the logged-in Asha. It also covers
 * the unknown-user toast, profile editing and the notifications title.
 */
package com.DorneTo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.DorneTo.DorneToAttendance.AttendnceActivity;
import com.DorneTo.DorneToAuth.ProfileActivity;
import com.DorneTo.DorneToDashboard.DashboardActivity;
import com.DorneTo.DorneToDeals.DealsActivity;
import com.DorneTo.DorneToEarnMore.EarnMoreActivity;
import com.DorneTo.DorneToHowtouse.HowTouseActivity;
import com.DorneTo.DorneToNotification.NotificationActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToRedeem.RedeemActivity;
import com.DorneTo.DorneToTeamlevel.TeamLevelActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends AppTest {
    @Before
    public void logIn() {
        logInAsAsha();
    }

    private static void assertResult(Class<? extends Activity> screen, String expected) throws Exception {
        // Building and resuming the screen posts its request; the test then waits for the exact
        // result text.
        waitForText((TextView) Robolectric.buildActivity(screen).setup().get().findViewById(R.id.tv_result), expected);
    }

    @Test
    public void howToUse() throws Exception {
        // Compares against the server's own text, so this holds whatever that text is.
        assertResult(HowTouseActivity.class, server.howToUse);
    }

    @Test
    public void teamLevels() throws Exception {
        // Lines are joined by newlines with none at the end, because the screen trims its text.
        assertResult(TeamLevelActivity.class, "Level 1 : 2 members\nLevel 2 : 2 members");
    }

    @Test
    public void attendance() throws Exception {
        assertResult(AttendnceActivity.class, "Days attended this month : 1");
    }

    @Test
    public void deals() throws Exception {
        assertResult(DealsActivity.class, "Headphones at 40% off\nMobile recharge cashback ₹20\nGrocery combo at ₹499");
    }

    @Test
    public void earnMore() throws Exception {
        // Apps are separated by a blank line, and each link sits on the line after its name.
        assertResult(EarnMoreActivity.class, "Boost Wallet\nhttps://apps.example/boost-wallet\n\nDaily Quiz\nhttps://apps.example/daily-quiz");
    }

    @Test
    public void redeem() throws Exception {
        assertResult(RedeemActivity.class, "Balance :₹200");
        // Redeem also leaves the balance in DashboardActivity's static field.
        assertEquals("200", DashboardActivity.amount_total);
    }

    @Test
    public void unknownUserShowsServerMessage() throws Exception {
        // Set before building, so the request carries user 99 and the server's error comes back as
        // a toast.
        new LoggedInUser(RuntimeEnvironment.getApplication()).setUser_id("99");
        Robolectric.buildActivity(TeamLevelActivity.class).setup();
        waitForToast("No such user");
    }

    @Test
    public void profileShowsAndUpdates() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.input_email), mobile = activity.findViewById(R.id.input_mobile);
        assertEquals("asha@dorneto.test", email.getText().toString());
        assertEquals("9000000001", mobile.getText().toString());
        // An empty mobile must stop the update before any request is sent.
        mobile.setText("");
        activity.findViewById(R.id.tv_update).performClick();
        assertEquals("Please Enter Mobile", mobile.getError().toString());
        mobile.setText("9111111111");
        activity.findViewById(R.id.tv_update).performClick();
        waitForToast("Profile updated");
        // The new mobile is stored only once the server's answer arrives, which is why the toast
        // is awaited first.
        assertEquals("9111111111", new LoggedInUser(activity).getUser_mobile());
    }

    @Test
    public void notificationsOpenWithTitle() {
        Activity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Only the title is checked, because the screen fetches nothing.
        assertEquals("Notifications", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
