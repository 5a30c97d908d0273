/*
 * Shows a user's dashboard of joinings, earnings and active or passive team counts, and carries
 * ads from three networks. onCreate binds the views, then sends two POST requests whose JSON
 * replies fill the count and earning labels. It also wires each tile to open another screen and
 * then show a StartApp ad. loadAdView builds a Facebook Audience Network banner, and the refresh
 * button rebuilds it. An AdColony interstitial is requested whenever the activity resumes without
 * a live one. The static amount_total keeps the last total earning the server returned, so it is
 * null until the first successful dashboard reply.
 */
package com.DorneTo.DorneToDashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.DorneTo.DorneToAttendance.AttendnceActivity;
import com.DorneTo.DorneToContainer.MainActivity;
import com.DorneTo.DorneToDeals.DealsActivity;
import com.DorneTo.DorneToEarnMore.EarnMoreActivity;
import com.DorneTo.DorneToNotification.NotificationActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToRedeem.RedeemActivity;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.DorneToTeamlevel.TeamLevelActivity;
import com.DorneTo.R;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Facebook AdListener so the banner's load, error, click and impression callbacks
 * arrive on this activity. Every view field below stays null until DornetoIntialize or the start
 * of onCreate binds it.
 */
public class DashboardActivity extends AppCompatActivity implements AdListener {
    LinearLayout ll_team,ll_attendance,ll_dailytask,ll_redeem,ll_earnmore,ll_dashboard;
    TextView tv_totaljoinings,tv_today_count,tv_yesterday_count,tv_month_count,tv_total_earnings,tv_today_earn,tv_yesterday_earn,
            tv_month_earn,tv_total_join,tv_activeuser,tv_passiveuser,tv_head_activeuser,tv_team_balance;
    ImageView notification,iv_back;

    //loggedinuser object craeting
    LoggedInUser loggedInUser;
    /**
     * Public and static, so it outlives this activity and can be read from other classes.
     * DashboardAPI overwrites it on each successful reply.
     */
    public  static  String amount_total;

    @Nullable
    private AdView bannerAdView;

    private TextView bannerStatusLabel;
    private RelativeLayout bannerAdContainer;
    private Button refreshBannerButton;


    /**
     * Built with the activity as its context when the field is initialised. Each tile click calls
     * showAd right after starting the next screen.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Holds the last interstitial the listener reported as filled. onResume checks it to decide
     * whether a new request is needed.
     */
    private AdColonyInterstitial ad;
    private AdColonyInterstitialListener listener;
    private AdColonyAdOptions adOptions;
    private static final String TAG = "DashboardActivity";
    private final String
            APP_ID = "YOUR_ADCOLONY_APP_ID",
            ZONE_ID = "YOUR_ADCOLONY_ZONE_ID",
            TAG1 = "Dorneto";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        bannerStatusLabel = (TextView)findViewById(R.id.bannerStatusLabel);
        bannerAdContainer = (RelativeLayout)findViewById(R.id.bannerAdContainer);
        refreshBannerButton = (Button)findViewById(R.id.refreshBannerButton);
        refreshBannerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAdView();
            }
        });

        // The first banner load needs bannerAdContainer, which is bound just above.
        loadAdView();

        //Objects from loggedinuser class
        loggedInUser = new LoggedInUser(this);



        // Order matters here. DornetoIntialize must run before the setOnClickListener calls below,
        // or iv_back and the tiles would still be null. loggedInUser is created first because the
        // request bodies built by postjson and postjsonActivePassive read the user id from it.
        DornetoIntialize();
        DashboardAPI();
        ActiveandPassiveStatusAPI();

        //Startapp Ads
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        //adcolony ad code


        AdColony.configure( this, new AdColonyAppOptions().setUserID( "unique_user_id" ), APP_ID, ZONE_ID );
        // This metadata reaches every interstitial request through adOptions, which onResume and
        // onExpiring both pass.
        AdColonyUserMetadata metadata = new AdColonyUserMetadata()
                .setUserAge( 26 )
                .setUserEducation( AdColonyUserMetadata.USER_EDUCATION_BACHELORS_DEGREE )
                .setUserGender( AdColonyUserMetadata.USER_MALE );
        adOptions = new AdColonyAdOptions()
                .enableConfirmationDialog( true )
                .enableResultsDialog( true )
                .setUserMetadata
                        ( metadata );
        // Rewards are only logged, and nothing in this class credits the user.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward adColonyReward) {
                Log.d(TAG, "onReward");
            }
        });
        // One listener is shared by the request in onResume and the re-request in onExpiring, so
        // both deliver their fills to the ad field.
        listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
                try {
                    // Storing the filled ad lets onResume skip a new request while this one is
                    // still valid.
                    ad = adColonyInterstitial;
                }catch(Exception e)
                {
                }
                Log.d(TAG, "onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone adColonyZone) {
                Log.d(TAG, "onRequestNotFilled");
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.d(TAG, "onOpened");
            }

            @Override
            public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
                // Inside the anonymous listener, this refers to the listener itself. The
                // replacement request therefore reports back through these same callbacks and
                // refills the ad field.
                AdColony.requestInterstitial(ZONE_ID, this, adOptions);
                Log.d(TAG, "onExpiring");
            }
        };
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 15000);

        //backpressd
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Notification
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),NotificationActivity.class);
                startActivity(intent);
            }
        });

  //Teamlevel
        ll_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),TeamLevelActivity.class);
                startActivity(intent);
                // showAd runs after startActivity, so the ad is requested while the team screen is
                // opening.
                startAppAd.showAd();

            }
        });
        //Attendance_Activity
        ll_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),AttendnceActivity.class);
                startActivity(intent);
                startAppAd.showAd();
            }
        });

        //DailyTask_Activity
        ll_dailytask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),DealsActivity.class);
                startActivity(intent);
                startAppAd.showAd();
            }
        });
    //Earn More
        ll_earnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),EarnMoreActivity.class);
                startActivity(intent);
                startAppAd.showAd();
            }
        });
        //Redeem
        ll_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),RedeemActivity.class);
                startActivity(intent);
                startAppAd.showAd();
            }
        });
        //Dashboard
        ll_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                startAppAd.showAd();
            }
        });

    }

    //Intialization of views

    private  void DornetoIntialize()
    {
        tv_totaljoinings=(TextView)findViewById(R.id.tv_totaljoinings);
        tv_today_count=(TextView)findViewById(R.id.tv_today_count);
        tv_yesterday_count=(TextView)findViewById(R.id.tv_yesterday_count);
        tv_month_count=(TextView)findViewById(R.id.tv_month_count);
        tv_total_earnings=(TextView)findViewById(R.id.tv_total_earnings);
        tv_today_earn=(TextView)findViewById(R.id.tv_today_earn);
        tv_yesterday_earn=(TextView)findViewById(R.id.tv_yesterday_earn);
        tv_month_earn=(TextView)findViewById(R.id.tv_month_earn);
        tv_total_join=(TextView)findViewById(R.id.tv_total_join);
        tv_activeuser=(TextView)findViewById(R.id.tv_activeuser);
        tv_passiveuser=(TextView)findViewById(R.id.tv_passiveuser);
        tv_head_activeuser=(TextView)findViewById(R.id.tv_head_activeuser);
        tv_team_balance=(TextView)findViewById(R.id.tv_team_balance);
        ll_team=(LinearLayout)findViewById(R.id.ll_team);
        ll_attendance=(LinearLayout)findViewById(R.id.ll_attendance);
        ll_dailytask=(LinearLayout)findViewById(R.id.ll_dailytask);
        ll_earnmore=(LinearLayout)findViewById(R.id.ll_earnmore);
        ll_redeem=(LinearLayout)findViewById(R.id.ll_redeem);
        ll_dashboard=(LinearLayout)findViewById(R.id.ll_dashboard);
        notification=(ImageView)findViewById(R.id.notification);
        iv_back=(ImageView)findViewById(R.id.iv_back);
    }

    //calling Api Dasboard for todays report

    private void DashboardAPI() {

        // The dialog stays up until either the success or the error callback dismisses it, and
        // both paths dismiss it first.
        final ProgressDialog progressDialog = new ProgressDialog(DashboardActivity.this);
        progressDialog.setMessage("loading...");
        progressDialog.show();
        RequestQueue requestQueue = Utils.getRequestQueue(DashboardActivity.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Utils.DASHBOARDINCOME,
                postjson(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();


                        try {
                            // The reply is expected to carry the key staus at the top level. When
                            // it is false, the server's message field is shown as a toast and no
                            // label changes.
                            boolean status = response.getBoolean("staus");
                            if (status) {
                                JSONObject jsonObject = response.getJSONObject("data");

                                String countToday = jsonObject.getString("count_today");
                                String countYesterday = jsonObject.getString("count_yesterday");
                                String countMonthly = jsonObject.getString("count_monthly");

                                String amountToday = jsonObject.getString("amount_today");
                                String amountYesterday = jsonObject.getString("amount_yesterday");
                                String amountMonthly = jsonObject.getString("amount_monthly");
                                // Assigned to the static field before the labels are set. The same
                                // value fills both the total earning label and the team balance
                                // label.
                                amount_total = jsonObject.getString("amount_total");

                                tv_today_count.setText("Today : "+countToday);
                                tv_yesterday_count.setText("Yesterday : "+countYesterday);
                                tv_month_count.setText("This Month : "+countMonthly);

                                tv_today_earn.setText("Today :₹"+amountToday);
                                tv_yesterday_earn.setText("Yesterday :₹"+amountYesterday);
                                tv_month_earn.setText("This Month :₹"+amountMonthly);

                                tv_total_earnings.setText("TOTAL EARNING :₹"+amount_total);
                                tv_team_balance.setText("Balance :₹"+amount_total);

                            } else {
                                Toast.makeText(DashboardActivity.this, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // Missing keys or wrong types end up here and are only printed. The
                            // dialog was already dismissed at the top of onResponse, so it cannot
                            // stay stuck.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Every Volley failure, including timeouts and server error codes, shows this same
                // toast.
                Toast.makeText(DashboardActivity.this,"No Internet Connection Found",Toast.LENGTH_SHORT).show();
            }
        });

        // A 50000 ms timeout with 0 retries means one attempt only, so the backoff multiplier
        // never applies.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each time the activity is created it fetches fresh figures.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Builds a body shaped as {"data":{"device_ip":..., "user_id":...}}. If a put throws, the
     * partly filled root is still returned and sent.
     */
    private JSONObject postjson() {
        JSONObject root = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_ip", Utils.getAndroidDeviceId(DashboardActivity.this));
            jsonObject.put("user_id",loggedInUser.getUser_id());
            root.put("data",jsonObject);
        } catch (JSONException e) {
        }
        return root;
    }

    //calling Api Dasboard for Active ad Passive Status

    private void ActiveandPassiveStatusAPI() {

        RequestQueue requestQueue = Utils.getRequestQueue(DashboardActivity.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Utils.ACTIVEUSER,
                postjsonActivePassive(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Unlike DashboardAPI, the status flag is read from inside the data
                            // object. If data is missing, the JSONException below is printed and
                            // no label or toast appears.
                            JSONObject data = response.getJSONObject("data");
                            boolean status = data.getBoolean("staus");

                            if (status) {
                                String active_count = data.getString("active_count");
                                String passive_count = data.getString("passive_count");
                                String total_count = data.getString("total_count");

                                tv_activeuser.setText("Active : "+active_count);
                                tv_passiveuser.setText("Passive : "+passive_count);
                                tv_total_join.setText("Total Joinings : "+total_count);
                                // The active count and the total count each fill two labels, the
                                // section lines and the header figures.
                                tv_head_activeuser.setText("Active User : "+active_count);
                                tv_totaljoinings.setText("TOTAL JOINING : "+total_count);
                            } else {
                                // The message is read from the top-level reply, not from data. A
                                // reply without it throws into the catch and shows nothing.
                                Toast.makeText(DashboardActivity.this, "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No progress dialog belongs to this request, so the error path only shows the
                // toast.
                Toast.makeText(DashboardActivity.this,"No Internet Connection Found",Toast.LENGTH_SHORT).show();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Builds the same body shape as postjson, with the same device id and user id.
     */
    private JSONObject postjsonActivePassive() {
        JSONObject root = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_ip", Utils.getAndroidDeviceId(DashboardActivity.this));
            jsonObject.put("user_id",loggedInUser.getUser_id());

            root.put("data",jsonObject);
        } catch (JSONException e) {
        }
        return root;
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity's own teardown and clears the field, so no later
        // callback refers to it.
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        super.onDestroy();
    }
    private void loadAdView() {
        // The old banner is removed and destroyed before a new one is built. This keeps at most
        // one banner in the container however often refresh is pressed.
        if (bannerAdView != null) {
            bannerAdContainer.removeView(bannerAdView);
            bannerAdView.destroy();
            bannerAdView = null;
        }
        // The is_tablet resource picks the banner height. It is 90 dp when true and 50 dp
        // otherwise.
        AdSize adSize = getResources().getBoolean(R.bool.is_tablet)
                ? AdSize.BANNER_HEIGHT_90
                : AdSize.BANNER_HEIGHT_50;

        bannerAdView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", adSize);
        bannerAdContainer.addView(bannerAdView);
        // The listener is attached before loadAd starts the request, so its callbacks reach this
        // activity.
        bannerAdView.setAdListener(this);
        bannerAdView.loadAd();
    }
    /**
     * Writes to the status label above the banner container.
     */
    private void setLabel(String label) {
        bannerStatusLabel.setText(label);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks from a banner already replaced by loadAdView fail this identity check and
        // leave the label alone.
        if (ad == bannerAdView) {
            setLabel("");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(TAG, "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(TAG, "onLoggingImpression");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first request goes out as soon as the
        // dashboard is first shown. A new request is made only when no ad has been filled or the
        // stored one has expired.
        if( ad == null || ad.isExpired() )
            AdColony.requestInterstitial(ZONE_ID, listener, adOptions);

    }
    @Override
    public void onBackPressed() {
        // StartApp's back-press hook runs before super.onBackPressed finishes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();

    }
}
