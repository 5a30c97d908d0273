/*
 * Opens the result layout titled Notifications. Nothing is fetched, so the result text stays as
 * the layout leaves it.
 */
package com.DorneTo.DorneToNotification;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.DorneTo.R;

public class NotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ((TextView) findViewById(R.id.tv_title)).setText("Notifications");
    }
}
