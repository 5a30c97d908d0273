package com.DorneTo.DorneToEarnMore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EarnMoreActivity extends AppCompatActivity {
    TextView tv_title, tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_title.setText("Earn More");
        Utils.postData(this, Utils.PlAYSTORELINKS, new Utils.OnData() {
            @Override
            public void onData(JSONObject data) throws JSONException {
                JSONArray apps = data.getJSONArray("apps");
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    text.append(app.getString("name")).append("\n").append(app.getString("link")).append("\n\n");
                }
                tv_result.setText(text.toString().trim());
            }
        }, "user_id", new LoggedInUser(this).getUser_id());
    }
}
