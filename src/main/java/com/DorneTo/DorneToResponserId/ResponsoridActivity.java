/*
 * Checks a reference code typed by the user against the server and, when it is accepted, stores it
 * through LoggedInUser and opens LoginActivity. onCreate loads the banner ad and starts the
 * interstitial ad SDK. It then wires two text views: one reopens this screen and shows an
 * interstitial, and the other validates the field and calls GetREferIDAPI. That method posts the
 * JSON built by postjson on the shared Volley queue from Utils and handles the answer on the main
 * thread. The lifecycle overrides pass pause, resume, destroy and back events to the ads so they
 * follow this activity.
 */
package com.DorneTo.DorneToResponserId;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.DorneTo.DorneToAuth.LoginActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponsoridActivity extends AppCompatActivity {
    EditText input_referid;
    TextView tv_login,tv_clickhere;
    LoggedInUser loggedInUser;
    private AdView mAdView;
    /**
     * Created when the activity object is constructed, before onCreate runs, so both the click
     * handler and onBackPressed can use it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reponserid_create);
        loggedInUser=new LoggedInUser(this);
        MobileAds.initialize(this, "ADMOB_APP_ID_PLACEHOLDER");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        StartAppSDK.init(this, "STARTAPP_APP_ID_PLACEHOLDER", true);
                tv_login=(TextView)findViewById(R.id.tv_login);
        input_referid=(EditText)findViewById(R.id.input_referid);
        tv_clickhere=(TextView)findViewById(R.id.tv_clickhere);
        tv_clickhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts another instance of this same activity on top of the current one, and the
                // current one stays on the back stack.
                Intent i=new Intent(getApplicationContext(),ResponsoridActivity.class);
                startActivity(i);
                startAppAd.showAd();
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only an exactly empty field is rejected; a code made only of spaces passes and is
               // sent as typed.
               if (input_referid.getText().toString().equals("")){
                   input_referid.setError("Please Enter Refrence Code");
                    input_referid.requestFocus();
               }else {
                   GetREferIDAPI();
               }
            }
        });
    }
    /**
     * Shows a progress dialog, then posts the code. The dialog is a local captured by both
     * listeners, and each dismisses it before doing anything else.
     */
    private void GetREferIDAPI() {
        final ProgressDialog progressDialog = new ProgressDialog(ResponsoridActivity.this);
        progressDialog.setMessage("loading...");
        progressDialog.show();
        RequestQueue requestQueue = Utils.getRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,Utils.CHECKREFERCODE,postjson(),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        JSONObject object = null;
                        try {
                            object = response.getJSONObject("data");
                            // The key is read as the server spells it. If it is missing or not a
                            // boolean, getBoolean throws and the catch only logs, so the user sees
                            // the dialog close with no message.
                            Boolean status = object.getBoolean("staus");
                            if (status) {
                                String reference_code = object.getString("reference_code");
                                loggedInUser.setReference_code(reference_code);
                                 // This activity is not finished, so pressing back from login
                                 // returns here with the field already cleared.
                                 Intent i=new Intent(getApplicationContext(),LoginActivity.class);
                                  startActivity(i);
                                    input_referid.setText("");
                            } else {
                                input_referid.setText("");
                                String message = object.getString("message");
                                Toast.makeText(ResponsoridActivity.this,""+message,Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismiss the progress dialog when error occurred.
                progressDialog.dismiss();
                        Toast.makeText(ResponsoridActivity.this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                    }
                });
        // Sets a 50000 ms timeout and zero retries. The request is sent once, and a slow or
        // failing server leads to the no-connection toast after at most that wait.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Builds {"data":{"reference_code":<field text>,"device_ip":<Android ID>}}; the device_ip key
     * carries the secure Android ID from Utils.
     */
    private JSONObject postjson() {
        JSONObject parent = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("reference_code",input_referid.getText().toString());
            data.put("device_ip",Utils.getAndroidDeviceId(this));
            parent.put("data",data);
        } catch (JSONException e) {
            // ignored
        }
        return parent;
    }
    @Override
    public void onBackPressed() {
        // The ad SDK handles back first, and super then finishes the activity as usual.
        startAppAd.onBackPressed();
        super.onBackPressed();

    }
    @Override
    public void onPause() {
        // mAdView stays null if onCreate never reached its assignment, so each lifecycle hook
        // checks it before use.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
