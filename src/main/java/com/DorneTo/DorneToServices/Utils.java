/*
 * Holds the shared constants and helpers for the app's networking and formatting. Every endpoint
 * URL is BASE_URL plus a path, so all of them are fixed when the class first loads.
 * getRequestQueue lazily creates one Volley queue on the application context. postData builds a
 * {"data":{...}} POST on that queue and shows a progress dialog until the answer arrives. It then
 * hands a true staus to an OnData callback, or shows the server's message in a toast. The date,
 * time and device-id helpers read the clock and the secure settings directly on each call.
 */
package com.DorneTo.DorneToServices;

import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {
    public Context context;
    private static int bookingAllowedTimeDelay;
    /**
     * Read from the system property dorneto.base_url, with the default used when the property is
     * absent. The property must be set before Utils is first touched, since the constants below
     * are built once from this value.
     */
    public static final String BASE_URL = System.getProperty("dorneto.base_url", "https://203.0.113.10:8080/Rgistration_APPI/");
    /**
     * Allows a local part of letters, digits, dot, underscore or hyphen, then @, then a lowercase
     * label, one or more dots and a lowercase ending. Under a full match the domain can hold only
     * those two labels, so a domain with three labels or any uppercase letter is rejected.
     */
    public static String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
//    ***************************PlayStoreLinks*********************************************************************//

public static final String PlAYSTORELINKS = BASE_URL + "PlayStoreEarn";
//  *****************************DASHBOARDAPI**************************************************************//
public static final String DASHBOARDINCOME = BASE_URL + "Dashbord_Incomes";
public static final String EXPECTEDMONTHLYCOUNT = BASE_URL + "Expected_Monthly_Income";
public static final String ATTENDANCECOUNT = BASE_URL + "Attendance";
        public static final String HOWTOUSE = BASE_URL + "HowtoUse";
        public static final String REGISTER = BASE_URL + "Registration";
    public static final String  LOGIN = BASE_URL + "Login";
//  **************************************OTPAPI*************************************************************//
    public static final String OTPAPI = BASE_URL + "Reset_Pass_OTP";
//  **************************************FORGETPASSWORD*************************************************************//
    public static final String FORGETPASSWORD = BASE_URL + "Reset_Pass";
//  ****************************************EnterRefereCode***********************************************************//
    public static final String ENTERREFERCODE = BASE_URL + "Refcode";
//  ****************************************ActiveTeamUser***********************************************************//
    public static final String ACTIVEUSER = BASE_URL + "Active_Team_Users";
//  ***************************************DealOfTheDay************************************************************//
    public static final String DEALSOFDDAY = BASE_URL + "dealsOfday";
    public static final String ADSAPI = BASE_URL + "AddOns";

    //  ***************************************User Request Deal of The Day************************************************************//
    public static final String DEALSOFUSERREQUEST = BASE_URL + "dealsOfday_user";

//   ****************************************updateProfile **********************************************************//
public static final String UPDATEPROFILE = BASE_URL + "Update_Profile";
public static final String REFERCODESHARE = BASE_URL + "Refcode_share";
//  *****************************************DorneToAPIs********************************************************//
//  *****************************************CheckReferCode***********************************************//
     public static final String CHECKREFERCODE = BASE_URL + "RefCode_check" ;
         /**
          * Not built from BASE_URL and not final, so it points at its own host and can be
          * reassigned at run time.
          */
         public static  String LOGINAPI="http://android.login-host.example/get_login.asmx/Get_login";
         /**
          * Resolves to the same URL as REFERCODESHARE.
          */
         public static final String INVITEANDEARN = BASE_URL + "Refcode_share" ;
    public static final String TEAMLEVEL = BASE_URL + "User_Team_level" ;
    public static final String SUBTEAMLEVEL = BASE_URL + "User_Team_level_Attendance" ;
    public static final String MONTHOFATTENDANCE = BASE_URL + "User_Attendance_Count" ;
    public static final String USERFULLATTENDANCE = BASE_URL + "User_Attendance_full" ;

    /**
     * Formats the current time plus one hour, so from 23:00 onward it returns the next day. The
     * pattern gives a leading space, a two-digit day, a comma, the month abbreviation, another
     * comma and the year. SimpleDateFormat here uses the default locale, so the month name follows
     * the device language.
     */
    public static String getDate() {
        Calendar calender = Calendar.getInstance(Locale.ENGLISH);
        calender.setTime(new Date());
        calender.add(Calendar.HOUR, (1));
        String date = null;
        SimpleDateFormat df = new SimpleDateFormat(" dd ,MMM ,yyyy");
        try {
            date = df.format(calender.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getTime() {
        Calendar calender = Calendar.getInstance(Locale.ENGLISH);
        calender.setTime(new Date());
        calender.add(Calendar.HOUR, (0));
        String time = null;
        // This formatter also uses the default locale. Only lowercase am and pm are turned into
        // uppercase below, and markers from other locales pass through unchanged.
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aaa");
        try {
            time = df.format(calender.getTime()).replace("pm", "PM").replace("am", "AM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Returns the secure Android ID string; ResponsoridActivity sends it as device_ip.
     */
    public static String getAndroidDeviceId(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private static RequestQueue requestQueue;

    // one queue for the whole app, so its threads are started once
    public static RequestQueue getRequestQueue(Context context) {
        // Built on the application context, so the cached queue does not keep the first calling
        // activity alive.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Receives the data object of a successful answer. A JSONException thrown here is caught in
     * postData and only logged.
     */
    public interface OnData {
        void onData(JSONObject data) throws JSONException;
    }

    // POSTs {"data":{key:value,...}}; hands on the answer's data when its staus is true, else shows the server's message
    public static void postData(final Context context, String url, final OnData onData, String... keyValues) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("loading...");
        progressDialog.show();
        JSONObject root = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // keyValues must alternate key and value, so an odd count reads past the end of the
            // array and throws after the dialog is already showing.
            for (int i = 0; i < keyValues.length; i += 2) {
                data.put(keyValues[i], keyValues[i + 1]);
            }
            root.put("data", data);
        } catch (JSONException e) {
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, root,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            // A reply without a data object throws here, and the catch only logs
                            // it; the dialog has already been dismissed.
                            JSONObject data = response.getJSONObject("data");
                            // A staus inside data wins; otherwise the top-level staus is used.
                            // When neither exists the answer counts as false, so a reply of
                            // {"data":{}} takes the message branch.
                            if (data.optBoolean("staus", response.optBoolean("staus"))) {
                                onData.onData(data);
                            } else {
                                // The message falls back the same way, from data to the top level
                                // of the reply.
                                Toast.makeText(context, data.optString("message", response.optString("message")), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(context, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
            }
        });
        // Same policy as the activity's request: one attempt, a 50000 ms timeout and no cached
        // answers.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        getRequestQueue(context).add(request);
    }
}
