/*
 * Builds the home screen: it inflates the layout, wires tiles to open other activities, and fills
 * the referral and balance fields from three Volley POST requests sent each time the view is
 * created. Each request body is a JSON object that wraps a "data" payload built from the stored
 * LoggedInUser, so loggedInUser must exist before the requests are queued. Responses come back on
 * the main thread and write straight into the TextViews found in onCreateView. The fragment also
 * hosts a banner AdView and acts as its own AdListener to update a status label. It shows a
 * StartAppAd interstitial after each navigation tap.
 */
package com.DorneTo.DorneToContainer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.DorneTo.DorneToAttendance.AttendnceActivity;
import com.DorneTo.DorneToAuth.ProfileActivity;
import com.DorneTo.DorneToDashboard.DashboardActivity;
import com.DorneTo.DorneToDeals.DealsActivity;
import com.DorneTo.DorneToEarnMore.EarnMoreActivity;
import com.DorneTo.DorneToHowtouse.HowTouseActivity;
import com.DorneTo.DorneToPrefrences.LoggedInUser;
import com.DorneTo.DorneToRedeem.RedeemActivity;
import com.DorneTo.DorneToServices.Utils;
import com.DorneTo.DorneToTeamlevel.TeamLevelActivity;
import com.DorneTo.R;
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
 * Implements AdListener so the banner created in loadAdView reports its error, load, click and
 * impression events back to this fragment.
 */
public class HomeFragment extends Fragment implements AdListener {
    View rootView;
    TextView tv_use,tv_monthly_boost,tv_boostcashbalanc,tv_activeuser_dorneto,tv_refer_earn,tv_mobileno,tv_withdrwal_balnce,refer_code;
    LinearLayout ll_team,ll_attendance,ll_dailytask,ll_earnmore,ll_redeem,ll_dashboard;
    /**
     * Referral code last received from the server. It stays empty until GenerateReferealIDAPI
     * succeeds, so a share made before then sends the message with an empty code and an empty
     * referrer value.
     */
    String reference_codes="";
    LoggedInUser loggedInUser;
    ImageView iv_edit;
    /**
     * Host activity captured in onCreateView, used for the toasts shown from the asynchronous
     * request callbacks.
     */
    Context context;
    /**
     * Interstitial created anew on every onCreateView from the host context, then shown by each
     * navigation listener.
     */
    private StartAppAd startAppAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        context=getActivity();
        startAppAd=new StartAppAd(context);
        StartAppSDK.init(getActivity(),"YOUR_STARTAPP_APP_ID", true);

        // The container must be looked up before the loadAdView call below, because loadAdView
        // adds the new AdView into it.
        bannerStatusLabel = (TextView) rootView.findViewById(R.id.bannerStatusLabel);
        bannerAdContainer = (RelativeLayout) rootView.findViewById(R.id.bannerAdContainer);
        refreshBannerButton = (Button) rootView.findViewById(R.id.refreshBannerButton);
        // Refresh throws away the current banner and builds a new one, rather than reloading the
        // existing view.
        refreshBannerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAdView();
            }
        });
        loadAdView();

        init();
        // Must be created before the three API calls below, because their request bodies read the
        // user's email and id from it.
        loggedInUser=new LoggedInUser(getActivity());
        tv_boostcashbalanc=(TextView)rootView.findViewById(R.id.tv_boostcashbalanc);
        tv_monthly_boost=(TextView)rootView.findViewById(R.id.tv_monthly_boost);
        tv_withdrwal_balnce=(TextView)rootView.findViewById(R.id.tv_withdrwal_balnce);
        tv_activeuser_dorneto=(TextView)rootView.findViewById(R.id.tv_activeuser_dorneto);
        ll_team=(LinearLayout)rootView.findViewById(R.id.ll_team);
        tv_use=(TextView)rootView.findViewById(R.id.tv_use);
        iv_edit=(ImageView)rootView.findViewById(R.id.iv_edit);

        ll_attendance=(LinearLayout)rootView.findViewById(R.id.ll_attendance);
        ll_dailytask=(LinearLayout)rootView.findViewById(R.id.ll_dailytask);
        ll_earnmore=(LinearLayout)rootView.findViewById(R.id.ll_earnmore);
        ll_redeem=(LinearLayout)rootView.findViewById(R.id.ll_redeem);
        ll_dashboard=(LinearLayout)rootView.findViewById(R.id.ll_dashboard);
        refer_code=(TextView)rootView.findViewById(R.id.refer_code);

        tv_refer_earn=(TextView)rootView.findViewById(R.id.tv_refer_earn);
        tv_mobileno=(TextView)rootView.findViewById(R.id.tv_mobileno);
        // The mobile number comes from stored user data, so it shows at once without waiting for a
        // request.
        tv_mobileno.setText(loggedInUser.getUser_mobile());
        // The three requests are queued together and may finish in any order. Only the referral
        // request shows a progress dialog.
        GenerateReferealIDAPI();
        ACTIVEUSERAPI();
        DorneToBlanceAPI();
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), HowTouseActivity.class);
                startActivity(intent);
                // Every navigation tap here and below runs showAd after startActivity, so opening
                // any tile also triggers an interstitial.
                startAppAd.showAd();


      }
        });

      iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),ProfileActivity.class);
               startActivity(intent);
                startAppAd.showAd();

            }
        });



        ll_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), TeamLevelActivity.class);
                startActivity(intent);
                startAppAd.showAd();

            }
        });
        ll_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), AttendnceActivity.class);
                startActivity(intent);
                startAppAd.showAd();

            }
        });
        ll_dailytask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), DealsActivity.class);
                startActivity(intent);
                startAppAd.showAd();

            }
        });

        ll_earnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), EarnMoreActivity.class);
                startActivity(intent);
                startAppAd.showAd();

            }
        });
        ll_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), RedeemActivity.class);
                startActivity(intent);
                startAppAd.showAd();

            }
        });

        ll_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), DashboardActivity.class);
                startActivity(intent);
                startAppAd.showAd();

            }
        });
        tv_refer_earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text share that puts reference_codes in twice: once in the
                // message and once as the referrer parameter of the store link. The chooser lets
                // the user pick the receiving app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Your friend has invited you to try Boost Cash app. Boost Cash is Refer and Earn + Self Income and Save mobile app. Install this free app become a member and earn up to 10 Lakh Rs per month. Your referral code for registration is "+reference_codes+" https://play.google.com/store/apps/details?id=com.DorneTo&referrer=" + reference_codes);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });



        return rootView;

    }

    /**
     * Fetches this user's referral code while a progress dialog blocks the screen; both callbacks
     * dismiss it. When data.staus is true, the code is stored in reference_codes, saved through
     * LoggedInUser and shown in refer_code. When it is false, data.message is toasted. A missing
     * key throws JSONException, which is only printed, and the dialog has already been dismissed
     * by then.
     */
    private void GenerateReferealIDAPI() {
        final ProgressDialog pdia = new ProgressDialog(getActivity());
        pdia.setMessage("loading...");
        pdia.show();
        RequestQueue requestQueue = Utils.getRequestQueue(getActivity());
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, Utils.REFERCODESHARE, postjson(),
                new com.android.volley.Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(org.json.JSONObject response) {
                        pdia.dismiss();
                        try {
                            JSONObject responceobj = response.getJSONObject("data");
                            if (responceobj.getBoolean("staus")) {
                                reference_codes = responceobj.getString("reference_code");
                                loggedInUser.setReference_code(reference_codes);
                                refer_code.setText("REFER CODE  :" + reference_codes);

                            } else {
                                Toast.makeText(context, "" + responceobj.getString("message"), Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pdia.dismiss();
                Toast.makeText(context, "No Internet Connection Found", Toast.LENGTH_SHORT).show();

            }
        });
        // The policy is a 50000 ms timeout with 0 retries: one attempt, waited on for up to 50
        // seconds before the error listener fires. The other two requests use the same policy.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each view creation asks the server again instead of reusing a stored
        // response.
        objectRequest.setShouldCache(false);
        requestQueue.add(objectRequest);
    }

    /**
     * Produces {"data":{"email":...}}, taking the email from the stored user.
     */
    private JSONObject postjson() {
        JSONObject root = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            payload.put("email", loggedInUser.getUser_email());
            root.put("data", payload);


        } catch (JSONException e) {

        }

        return root;
    }
    /**
     * Posts the device id and user id to Utils.ATTENDANCECOUNT. The top-level message is toasted
     * on every parsed response. When data.staus is false, data.message is toasted as well, so that
     * case shows two toasts. Nothing in this response updates the views.
     */
    private void ACTIVEUSERAPI() {
        RequestQueue requestQueue = Utils.getRequestQueue(getActivity());
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, Utils.ATTENDANCECOUNT, postjsonActiveUser(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            String message=response.getString("message");
                            Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
                            JSONObject responceobj = response.getJSONObject("data");
                            if (!responceobj.getBoolean("staus")) {
                                Toast.makeText(context, "" + responceobj.getString("message"), Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "No Internet Connection Found", Toast.LENGTH_SHORT).show();

            }
        });
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        objectRequest.setShouldCache(false);
        requestQueue.add(objectRequest);
    }
    /**
     * Produces {"data":{"device_ip":...,"user_id":...}}. device_ip holds whatever
     * Utils.getAndroidDeviceId returns.
     */
    private JSONObject postjsonActiveUser() {
        JSONObject root = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            payload.put("device_ip", Utils.getAndroidDeviceId(getActivity()));
            payload.put("user_id", loggedInUser.getUser_id());
            root.put("data", payload);

        } catch (JSONException e) {

        }
        return root;
    }


    /**
     * Loads the four figures shown on the dashboard cards. Unlike the referral handler, this one
     * reads staus and message at the top level of the response and only then descends into data.
     * For example, a boost_balance of "120" is shown as "₹ 120". active_user is shown without the
     * rupee prefix.
     */
    private void DorneToBlanceAPI() {

        RequestQueue requestQueue = Utils.getRequestQueue(getActivity());
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, Utils.EXPECTEDMONTHLYCOUNT, postjsonBalance(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // The value is not used, but reading it first means a response without
                            // message throws JSONException and skips the whole update.
                            response.getString("message");
                            if (response.getBoolean("staus")){
                                JSONObject responceobj = response.getJSONObject("data");
                                String boostbanlance=responceobj.getString("boost_balance");
                                String monthly_boost=responceobj.getString("expected_income");
                                String withdral_amount=responceobj.getString("withdral_amount");
                                String activeuserblnc=responceobj.getString("active_user");
                                tv_activeuser_dorneto.setText(activeuserblnc);
                                tv_boostcashbalanc.setText("₹ "+boostbanlance);
                                tv_monthly_boost.setText("₹ "+monthly_boost);
                                tv_withdrwal_balnce.setText("₹ "+withdral_amount);

                            } else {
                                Toast.makeText(context, "" + response.getString("message"), Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "No Internet Connection Found", Toast.LENGTH_SHORT).show();

            }
        });
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        objectRequest.setShouldCache(false);
        requestQueue.add(objectRequest);
    }
    /**
     * Builds the same payload shape as postjsonActiveUser; the two are separate methods with
     * identical contents.
     */
    private JSONObject postjsonBalance() {
        JSONObject root = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            payload.put("device_ip", Utils.getAndroidDeviceId(getActivity()));
            payload.put("user_id", loggedInUser.getUser_id());
            root.put("data", payload);

        } catch (JSONException e) {

        }
        return root;
    }


    /**
     * Log tag used by the ad callbacks.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();
    private RelativeLayout bannerAdContainer;
    @Nullable
    private AdView bannerAdView;
    private TextView bannerStatusLabel;
    private Button refreshBannerButton;


    @Override
    public void onDestroyView() {
        // Detaches the banner when the view hierarchy is torn down. The AdView object itself is
        // destroyed later, in onDestroy.
        bannerAdContainer.removeView(bannerAdView);
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        // Destroys the banner and clears the reference so the destroyed view is not reused.
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }

        super.onDestroy();
    }

    private void init() {
    }

    /**
     * Replaces any existing banner. The old view is detached and destroyed first, so only one
     * AdView stays in the container and only one keeps sending callbacks.
     */
    private void loadAdView() {
        // Create the banner ad.
        if (bannerAdView != null) {
            bannerAdContainer.removeView(bannerAdView);
            bannerAdView.destroy();
            bannerAdView = null;
        }

        // is_tablet is a resource boolean, so its value follows the device configuration through
        // resource qualifiers.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

        // Use the taller BANNER_HEIGHT_90 size on tablets
        bannerAdView = new AdView(
                getActivity(),
                "YOUR_PLACEMENT_ID",
                isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the container
        bannerAdContainer.addView(bannerAdView);

        // Set this class as an ad listener to receive notifications.
        bannerAdView.setAdListener(this);
        // The listener is attached before loadAd, so the load result reaches onError or
        // onAdLoaded.
        bannerAdView.loadAd();

    }

    private void setLabel(String label) {
        bannerStatusLabel.setText(label);
    }

    // Ad listener implementations
    @Override
    public void onError(Ad ad, AdError error) {
        // The identity check ignores callbacks from a banner that a refresh has already replaced,
        // so a late error from the old ad cannot overwrite the label.
        if (ad == bannerAdView) {
            setLabel("Ad failed to load: " + error.getErrorMessage());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (ad == bannerAdView) {
            // A successful load clears any earlier error text from the status label.
            setLabel("");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Clicks are only logged; the label is left unchanged.
        Log.d(TAG, "onAdClicked");

        isAdded();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Impressions are only logged, with no change to the UI.
        Log.d(TAG, "onLoggingImpression");
    }
}
