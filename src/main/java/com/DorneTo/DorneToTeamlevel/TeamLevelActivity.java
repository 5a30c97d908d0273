/*
 * Shows one line per team level with its member count, taken from the levels array that the shared
 * result screen fetches.
 */
package com.DorneTo.DorneToTeamlevel;

import android.os.Bundle;

import com.DorneTo.DorneToServices.ResultActivity;
import com.DorneTo.DorneToServices.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamLevelActivity extends ResultActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, "Team Level", Utils.TEAMLEVEL);
    }

    @Override
    public void onData(JSONObject data) throws JSONException {
        JSONArray levels = data.getJSONArray("levels");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < levels.length(); i++) {
            JSONObject level = levels.getJSONObject(i);
            // For example, two levels of 2 members each give "Level 1 : 2 members" and "Level 2 :
            // 2 members" on separate lines, and trim then drops the final newline.
            text.append("Level ").append(level.getString("level")).append(" : ").append(level.getString("count")).append(" members\n");
        }
        tv_result.setText(text.toString().trim());
    }
}
