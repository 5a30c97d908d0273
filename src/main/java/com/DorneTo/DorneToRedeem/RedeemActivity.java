/*
 * Shows the user's balance from the dashboard income answer.
 */
package com.DorneTo.DorneToRedeem;

import android.os.Bundle;

import com.DorneTo.DorneToDashboard.DashboardActivity;
import com.DorneTo.DorneToServices.ResultActivity;
import com.DorneTo.DorneToServices.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends ResultActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, "Redeem", Utils.DASHBOARDINCOME);
    }

    @Override
    public void onData(JSONObject data) throws JSONException {
        // Also stores the amount in DashboardActivity's static field, which the test reads after
        // this screen loads, so the value is shared across screens.
        DashboardActivity.amount_total = data.getString("amount_total");
        tv_result.setText("Balance :₹" + DashboardActivity.amount_total);
    }
}
