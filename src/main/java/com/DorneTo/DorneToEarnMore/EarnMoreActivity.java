/*
 * Lists each app in the apps answer as its name, then its link on the next line, with a blank line
 * between apps.
 */
package com.DorneTo.DorneToEarnMore;

import android.os.Bundle;

import com.DorneTo.DorneToServices.ResultActivity;
import com.DorneTo.DorneToServices.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EarnMoreActivity extends ResultActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, "Earn More", Utils.PlAYSTORELINKS);
    }

    @Override
    public void onData(JSONObject data) throws JSONException {
        JSONArray apps = data.getJSONArray("apps");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            text.append(app.getString("name")).append("\n").append(app.getString("link")).append("\n\n");
        }
        // trim removes the separator after the last app, so two apps give name, link, blank line,
        // name, link, with nothing after the second link.
        tv_result.setText(text.toString().trim());
    }
}
