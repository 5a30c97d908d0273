/*
 * Logs a user in. The login button checks the email and password fields in order and posts them
 * with the device id to the login URL only when every check passes. A successful answer stores the
 * user id, email and mobile in LoggedInUser, opens MainActivity and finishes this screen. The
 * refer-code link opens ResponsoridActivity instead.
 */
package com.DorneTo.DorneToAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.DorneTo.DorneToContainer.MainActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToResponserId.ResponsoridActivity;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    EditText input_email, input_password;
    TextView tv_login, tv_refercode;
    LoggedInUser loggedInUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loggedInUser = new LoggedInUser(this);
        input_email = (EditText) findViewById(R.id.input_email);
        input_password = (EditText) findViewById(R.id.input_password);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_refercode = (TextView) findViewById(R.id.tv_refercode);
        tv_refercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ResponsoridActivity.class));
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = input_email.getText().toString().trim();
                // The checks stop at the first failing field, which gets the error and the focus;
                // for example "asha@dorneto" passes the empty check but fails the email pattern.
                if (email.equals("")) {
                    input_email.setError("Please Enter Email");
                    input_email.requestFocus();
                } else if (!email.matches(Utils.emailPattern)) {
                    input_email.setError("Please Enter Valid Email");
                    input_email.requestFocus();
                } else if (input_password.getText().toString().equals("")) {
                    input_password.setError("Please Enter Password");
                    input_password.requestFocus();
                } else {
                    LoginAPI(email);
                }
            }
        });
    }

    /**
     * Sends the trimmed email, the password as typed at the moment of the call, and the device id.
     * When the server rejects the login, the tests see its message as a toast and no screen is
     * started.
     */
    private void LoginAPI(String email) {
        Utils.postData(this, Utils.LOGIN, new Utils.OnData() {
            @Override
            public void onData(JSONObject data) throws JSONException {
                loggedInUser.setUser_id(data.getString("user_id"));
                loggedInUser.setUser_email(data.getString("email"));
                loggedInUser.setUser_mobile(data.getString("mobile"));
                // finish() after starting MainActivity takes the login screen off the back stack,
                // so Back from home does not return here.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        }, "email", email, "password", input_password.getText().toString(), "device_ip", Utils.getAndroidDeviceId(this));
    }
}
