/*
 * Lets the logged-in user edit the email and mobile kept in LoggedInUser. The form starts filled
 * with the stored values. The update button checks that neither field is empty and then posts both
 * with the user id. When the answer arrives, the new values are stored locally and the server's
 * message is toasted.
 */
package com.DorneTo.DorneToAuth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
    EditText input_email, input_mobile;
    TextView tv_update;
    LoggedInUser loggedInUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        loggedInUser = new LoggedInUser(this);
        input_email = (EditText) findViewById(R.id.input_email);
        input_mobile = (EditText) findViewById(R.id.input_mobile);
        tv_update = (TextView) findViewById(R.id.tv_update);
        input_email.setText(loggedInUser.getUser_email());
        input_mobile.setText(loggedInUser.getUser_mobile());
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike login, the email is neither trimmed nor matched against a pattern here.
                // Only emptiness is checked, email first, then mobile.
                if (input_email.getText().toString().equals("")) {
                    input_email.setError("Please Enter Email");
                    input_email.requestFocus();
                } else if (input_mobile.getText().toString().equals("")) {
                    input_mobile.setError("Please Enter Mobile");
                    input_mobile.requestFocus();
                } else {
                    UpdateProfileAPI(input_email.getText().toString(), input_mobile.getText().toString());
                }
            }
        });
    }

    /**
     * email and mobile are final, so the callback stores exactly the values that were sent, not
     * whatever the fields hold when the answer arrives.
     */
    private void UpdateProfileAPI(final String email, final String mobile) {
        Utils.postData(this, Utils.UPDATEPROFILE, new Utils.OnData() {
            @Override
            public void onData(JSONObject data) throws JSONException {
                // Local values are written only in this callback, so the stored profile follows
                // the server's answer rather than the click.
                loggedInUser.setUser_email(email);
                loggedInUser.setUser_mobile(mobile);
                Toast.makeText(ProfileActivity.this, data.getString("message"), Toast.LENGTH_SHORT).show();
            }
        }, "user_id", loggedInUser.getUser_id(), "email", email, "mobile", mobile);
    }
}
