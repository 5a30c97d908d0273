/*
 * Checks the home screen hosted by MainActivity: the figures and refer code it loads, the
 * attendance toast, sharing the code, the screen each tile opens, and the banner status. It also
 * checks that a failed answer arriving after the screen is destroyed still shows its toast.
 */
package com.DorneTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.DorneTo.DorneToAttendance.AttendnceActivity;
import com.DorneTo.DorneToAuth.ProfileActivity;
import com.DorneTo.DorneToContainer.MainActivity;
import com.DorneTo.DorneToDashboard.DashboardActivity;
import com.DorneTo.DorneToDeals.DealsActivity;
import com.DorneTo.DorneToEarnMore.EarnMoreActivity;
import com.DorneTo.DorneToHowtouse.HowTouseActivity;
import com.DorneTo.DorneToRedeem.RedeemActivity;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.DorneToTeamlevel.TeamLevelActivity;

import java.net.ServerSocket;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends AppTest {
    MainActivity activity;

    @Before
    public void open() {
        logInAsAsha();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsHomeFiguresAndMarksAttendance() throws Exception {
        // The mobile comes from stored preferences and is set synchronously, so it needs no wait.
        assertEquals("9000000001", text(R.id.tv_mobileno).getText().toString());
        waitForText(text(R.id.refer_code), "REFER CODE  :DT1001");
        waitForToast("Attendance marked");
        // The three figures after this one are read without waiting, which holds only if they are
        // already set by the time this one appears.
        waitForText(text(R.id.tv_boostcashbalanc), "₹ 100");
        assertEquals("₹ 310", text(R.id.tv_monthly_boost).getText().toString());
        assertEquals("₹ 100", text(R.id.tv_withdrwal_balnce).getText().toString());
        assertEquals("1", text(R.id.tv_activeuser_dorneto).getText().toString());
    }

    @Test
    public void answersAfterLeavingStillShow() throws Exception {
        server.stop(); // a socket that takes the requests and, closed once the screen is gone, fails them
        // Binds the port from BASE_URL, so the stopped server's address still accepts connections
        // without answering.
        try (ServerSocket silent = new ServerSocket(new URL(Utils.BASE_URL).getPort())) {
            // Takes the activity through its whole lifecycle to destroy while its requests are
            // still pending.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // The failure toast must still appear even though its activity has been destroyed.
        waitForToast("No Internet Connection Found");
    }

    @Test
    public void sharesReferCode() throws Exception {
        // Waits for the code to load first, because the share text includes it.
        waitForText(text(R.id.refer_code), "REFER CODE  :DT1001");
        text(R.id.tv_refer_earn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Your referral code for registration is DT1001 "));
    }

    @Test
    public void tilesOpenTheirScreens() {
        int[] ids = {R.id.tv_use, R.id.iv_edit, R.id.ll_team, R.id.ll_attendance, R.id.ll_dailytask,
                R.id.ll_earnmore, R.id.ll_redeem, R.id.ll_dashboard};
        Class<?>[] screens = {HowTouseActivity.class, ProfileActivity.class, TeamLevelActivity.class,
                AttendnceActivity.class, DealsActivity.class, EarnMoreActivity.class, RedeemActivity.class,
                DashboardActivity.class};
        // Clicks in order; each started call reads the next started intent, so a click that opens
        // nothing would shift every later match.
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started(activity));
        }
    }

    @Test
    public void bannerStatusShowsTheAdAnswer() {
        TextView label = text(R.id.bannerStatusLabel);
        // Under Robolectric the banner fails to load, and the label shows that reason.
        assertEquals("Ad failed to load: No ad network available", label.getText().toString());
        // Clears the label first, to prove that the refresh click writes it again.
        label.setText("");
        activity.findViewById(R.id.refreshBannerButton).performClick();
        assertEquals("Ad failed to load: No ad network available", label.getText().toString());
    }
}
