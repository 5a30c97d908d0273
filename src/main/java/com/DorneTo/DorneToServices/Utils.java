package com.DorneTo.DorneToServices;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {
    public Context context;
    private static int bookingAllowedTimeDelay;
    public static String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
//    ***************************PlayStoreLinks*********************************************************************//

public static final String PlAYSTORELINKS = "http://203.0.113.10:8080/Rgistration_APPI/PlayStoreEarn";
//  *****************************DASHBOARDAPI**************************************************************//
public static final String DASHBOARDINCOME = "http://203.0.113.10:8080/Rgistration_APPI/Dashbord_Incomes";
public static final String EXPECTEDMONTHLYCOUNT = "http://203.0.113.10:8080/Rgistration_APPI/Expected_Monthly_Income";
public static final String ATTENDANCECOUNT = "http://203.0.113.10:8080/Rgistration_APPI/Attendance";
        public static final String HOWTOUSE = "http://203.0.113.10:8080/Rgistration_APPI/HowtoUse";
        public static final String REGISTER = "http://203.0.113.10:8080/Rgistration_APPI/Registration";
    public static final String  LOGIN = "http://203.0.113.10:8080/Rgistration_APPI/Login";
//  **************************************OTPAPI*************************************************************//
    public static final String OTPAPI = "http://203.0.113.10:8080/Rgistration_APPI/Reset_Pass_OTP";
    public static final String BASE_URL = "http://203.0.113.10:8080/Rgistration_APPI/";
//  **************************************FORGETPASSWORD*************************************************************//
    public static final String FORGETPASSWORD = "http://203.0.113.10:8080/Rgistration_APPI/Reset_Pass";
//  ****************************************EnterRefereCode***********************************************************//
    public static final String ENTERREFERCODE = "http://203.0.113.10:8080/Rgistration_APPI/Refcode";
//  ****************************************ActiveTeamUser***********************************************************//
    public static final String ACTIVEUSER = "http://203.0.113.10:8080/Rgistration_APPI/Active_Team_Users";
//  ***************************************DealOfTheDay************************************************************//
    public static final String DEALSOFDDAY = "http://203.0.113.10:8080/Rgistration_APPI/dealsOfday";
    public static final String ADSAPI = "http://203.0.113.10:8080/Rgistration_APPI/AddOns";

    //  ***************************************User Request Deal of The Day************************************************************//
    public static final String DEALSOFUSERREQUEST = "http://203.0.113.10:8080/Rgistration_APPI/dealsOfday_user";

//   ****************************************updateProfile **********************************************************//
public static final String UPDATEPROFILE = "http://203.0.113.10:8080/Rgistration_APPI/Update_Profile";
public static final String REFERCODESHARE = "http://203.0.113.10:8080/Rgistration_APPI/Refcode_share";
//  *****************************************DorneToAPIs********************************************************//
//  *****************************************CheckReferCode***********************************************//
     public static final String CHECKREFERCODE = "http://203.0.113.10:8080/Rgistration_APPI/RefCode_check" ;
         public static  String LOGINAPI="http://android.login-host.example/get_login.asmx/Get_login";
         public static final String INVITEANDEARN = "http://203.0.113.10:8080/Rgistration_APPI/Refcode_share" ;
    public static final String TEAMLEVEL = "http://203.0.113.10:8080/Rgistration_APPI/User_Team_level" ;
    public static final String SUBTEAMLEVEL = "http://203.0.113.10:8080/Rgistration_APPI/User_Team_level_Attendance" ;
    public static final String MONTHOFATTENDANCE = "http://203.0.113.10:8080/Rgistration_APPI/User_Attendance_Count" ;
    public static final String USERFULLATTENDANCE = "http://203.0.113.10:8080/Rgistration_APPI/User_Attendance_full" ;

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
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aaa");
        try {
            time = df.format(calender.getTime()).replace("pm", "PM").replace("am", "AM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
    public static String getAndroidDeviceId(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
