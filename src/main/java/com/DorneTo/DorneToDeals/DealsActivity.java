/*
 * Lists the titles of the day's deals, one per line, taken from the deals array that the shared
 * result screen fetches.
 */
package com.DorneTo.DorneToDeals;

import android.os.Bundle;

import com.DorneTo.DorneToServices.ResultActivity;
import com.DorneTo.DorneToServices.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealsActivity extends ResultActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, "Deals of the Day", Utils.DEALSOFDDAY);
    }

    @Override
    public void onData(JSONObject data) throws JSONException {
        JSONArray deals = data.getJSONArray("deals");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < deals.length(); i++) {
            text.append(deals.getJSONObject(i).getString("title")).append("\n");
        }
        // trim drops the newline after the last title. An empty array leaves the result text
        // empty.
        tv_result.setText(text.toString().trim());
    }
}
