/*
 * Gives subclasses one onCreate that builds the titled result layout and posts a request whose
 * answer comes back to the subclass's onData.
 */
package com.DorneTo.DorneToServices;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.R;

/** A screen with a title that shows what one server answer gives for the logged-in user. */
public abstract class ResultActivity extends AppCompatActivity implements Utils.OnData {
    protected TextView tv_result;

    /**
     * Subclasses call this from their own onCreate instead of super.onCreate, because it calls the
     * framework onCreate itself.
     */
    protected void onCreate(Bundle savedInstanceState, String title, String url) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        tv_result = (TextView) findViewById(R.id.tv_result);
        // tv_result is found before the post, because onData writes to it when the answer arrives.
        Utils.postData(this, url, this, "device_ip", Utils.getAndroidDeviceId(this), "user_id", new LoggedInUser(this).getUser_id());
    }
}
