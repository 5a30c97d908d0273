package com.DorneTo.DorneToDeals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealsActivity extends AppCompatActivity {
    TextView tv_title, tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_title.setText("Deals of the Day");
        Utils.postData(this, Utils.DEALSOFDDAY, new Utils.OnData() {
            @Override
            public void onData(JSONObject data) throws JSONException {
                JSONArray deals = data.getJSONArray("deals");
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < deals.length(); i++) {
                    text.append(deals.getJSONObject(i).getString("title")).append("\n");
                }
                tv_result.setText(text.toString().trim());
            }
        }, "user_id", new LoggedInUser(this).getUser_id());
    }
}
