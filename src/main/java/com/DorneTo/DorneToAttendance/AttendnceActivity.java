/*
 * Shows how many days the logged-in user attended this month: the shared result screen posts to
 * the attendance URL, and onData writes the answer's count field into the result text.
 */
package com.DorneTo.DorneToAttendance;

import android.os.Bundle;

import com.DorneTo.DorneToServices.ResultActivity;
import com.DorneTo.DorneToServices.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendnceActivity extends ResultActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, "Attendance", Utils.MONTHOFATTENDANCE);
    }

    @Override
    public void onData(JSONObject data) throws JSONException {
        tv_result.setText("Days attended this month : " + data.getString("count"));
    }
}
