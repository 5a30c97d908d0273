/*
 * Shows the server's how-to-use text unchanged, through the shared result screen that posts to the
 * how-to-use URL with the device id and user id.
 */
package com.DorneTo.DorneToHowtouse;

import android.os.Bundle;

import com.DorneTo.DorneToServices.ResultActivity;
import com.DorneTo.DorneToServices.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class HowTouseActivity extends ResultActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, "How to use", Utils.HOWTOUSE);
    }

    @Override
    public void onData(JSONObject data) throws JSONException {
        tv_result.setText(data.getString("text"));
    }
}
