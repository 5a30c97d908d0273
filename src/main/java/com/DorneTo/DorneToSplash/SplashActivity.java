/*
 * Shows the splash layout for about three seconds, then opens LoginActivity and finishes itself. A
 * plain background thread does the wait, and its finally block runs even if the sleep is
 * interrupted, so an interruption only shortens the delay. LoginActivity is skipped if this
 * activity is already destroyed, but finish is always called.
 */
package com.DorneTo.DorneToSplash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.DorneTo.DorneToAuth.LoginActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.R;

public class SplashActivity extends AppCompatActivity  {
  private Bundle savedInstanceState;
    LoggedInUser loggedInUser;
    ImageView iv1,iv2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        Thread thread=new Thread(){
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    if (!isDestroyed()) {
                        startActivity(intent);
                    }
                    finish();
                }
            }
        };thread.start();
    }

}
