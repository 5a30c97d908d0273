package com.DorneTo.DorneToRedeem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.DorneTo.DorneToDashboard.DashboardActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity {
    TextView tv_title, tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_title.setText("Redeem");
        Utils.postData(this, Utils.DASHBOARDINCOME, new Utils.OnData() {
            @Override
            public void onData(JSONObject data) throws JSONException {
                DashboardActivity.amount_total = data.getString("amount_total");
                tv_result.setText("Balance :₹" + DashboardActivity.amount_total);
            }
        }, "device_ip", Utils.getAndroidDeviceId(this), "user_id", new LoggedInUser(this).getUser_id());
    }
}
