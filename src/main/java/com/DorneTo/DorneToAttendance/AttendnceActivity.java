package com.DorneTo.DorneToAttendance;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendnceActivity extends AppCompatActivity {
    TextView tv_title, tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_title.setText("Attendance");
        Utils.postData(this, Utils.MONTHOFATTENDANCE, new Utils.OnData() {
            @Override
            public void onData(JSONObject data) throws JSONException {
                tv_result.setText("Days attended this month : " + data.getString("count"));
            }
        }, "user_id", new LoggedInUser(this).getUser_id());
    }
}
