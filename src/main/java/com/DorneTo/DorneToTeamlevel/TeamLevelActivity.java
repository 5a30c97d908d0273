package com.DorneTo.DorneToTeamlevel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamLevelActivity extends AppCompatActivity {
    TextView tv_title, tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_title.setText("Team Level");
        Utils.postData(this, Utils.TEAMLEVEL, new Utils.OnData() {
            @Override
            public void onData(JSONObject data) throws JSONException {
                JSONArray levels = data.getJSONArray("levels");
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < levels.length(); i++) {
                    JSONObject level = levels.getJSONObject(i);
                    text.append("Level ").append(level.getString("level")).append(" : ").append(level.getString("count")).append(" members\n");
                }
                tv_result.setText(text.toString().trim());
            }
        }, "user_id", new LoggedInUser(this).getUser_id());
    }
}
