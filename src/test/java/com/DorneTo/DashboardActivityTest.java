/*
 * Checks the dashboard for the logged-in Asha: the figures it loads from the stub server, the
 * toast for an unknown user, and which screen each tile and the notification icon open.
 */
package com.DorneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.DorneTo.DorneToAttendance.AttendnceActivity;
import com.DorneTo.DorneToContainer.MainActivity;
import com.DorneTo.DorneToDashboard.DashboardActivity;
import com.DorneTo.DorneToDeals.DealsActivity;
import com.DorneTo.DorneToEarnMore.EarnMoreActivity;
import com.DorneTo.DorneToNotification.NotificationActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToRedeem.RedeemActivity;
import com.DorneTo.DorneToTeamlevel.TeamLevelActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DashboardActivityTest extends AppTest {
    DashboardActivity activity;

    @Before
    public void open() {
        logInAsAsha();
        // setup runs create, start and resume, which sends the dashboard's requests before any
        // test body runs.
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private void assertText(int id, String expected) throws Exception {
        waitForText((TextView) activity.findViewById(id), expected);
    }

    @Test
    public void showsTeamCountsAndEarnings() throws Exception {
        // Each assertion waits for its own text, because the figures arrive asynchronously; the
        // values follow from the stub server's data for its fixed day.
        assertText(R.id.tv_today_count, "Today : 1");
        assertText(R.id.tv_yesterday_count, "Yesterday : 2");
        assertText(R.id.tv_month_count, "This Month : 3");
        assertText(R.id.tv_today_earn, "Today :₹50");
        assertText(R.id.tv_yesterday_earn, "Yesterday :₹100");
        assertText(R.id.tv_month_earn, "This Month :₹150");
        assertText(R.id.tv_total_earnings, "TOTAL EARNING :₹200");
        assertText(R.id.tv_team_balance, "Balance :₹200");
        // Active 1 plus passive 3 gives the 4 total joinings shown below.
        assertText(R.id.tv_activeuser, "Active : 1");
        assertText(R.id.tv_passiveuser, "Passive : 3");
        assertText(R.id.tv_total_join, "Total Joinings : 4");
        assertText(R.id.tv_head_activeuser, "Active User : 1");
        assertText(R.id.tv_totaljoinings, "TOTAL JOINING : 4");
    }

    @Test
    public void unknownUserShowsServerMessage() throws Exception {
        // Changes the stored id after the first dashboard has already loaded, then builds a new
        // one so that its requests carry user 99.
        new LoggedInUser(activity).setUser_id("99");
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitForToast("No such user");
    }

    @Test
    public void navigates() {
        int[] ids = {R.id.notification, R.id.ll_team, R.id.ll_attendance, R.id.ll_dailytask, R.id.ll_earnmore,
                R.id.ll_redeem, R.id.ll_dashboard};
        Class<?>[] screens = {NotificationActivity.class, TeamLevelActivity.class, AttendnceActivity.class,
                DealsActivity.class, EarnMoreActivity.class, RedeemActivity.class, MainActivity.class};
        // ids and screens pair by index. started consumes each intent, so every click is checked
        // against its own start.
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started(activity));
        }
        // Back finishes the dashboard rather than starting another screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
