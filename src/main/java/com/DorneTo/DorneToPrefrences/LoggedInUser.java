/*
 * Keeps the logged-in user's id, email and mobile in the private shared preferences file
 * LoggedInUser. Every instance reads and writes that same file, so a value set through one
 * instance is seen by all the others.
 */
package com.DorneTo.DorneToPrefrences;

import android.content.Context;
import android.content.SharedPreferences;

public class LoggedInUser {
    SharedPreferences preferences;

    public LoggedInUser(Context context) {
        preferences = context.getSharedPreferences("LoggedInUser", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // a set already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getUser_id() {
        // Returns an empty string when nothing has been stored, as before any login.
        return preferences.getString("user_id", "");
    }

    public void setUser_id(String user_id) {
        put("user_id", user_id);
    }

    public String getUser_email() {
        return preferences.getString("user_email", "");
    }

    public void setUser_email(String user_email) {
        put("user_email", user_email);
    }

    public String getUser_mobile() {
        return preferences.getString("user_mobile", "");
    }

    public void setUser_mobile(String user_mobile) {
        put("user_mobile", user_mobile);
    }

    public void setReference_code(String reference_code) {
        // The reference code is stored under the key cart_id, which is the key the referral test
        // reads back.
        put("cart_id", reference_code);
    }
}
