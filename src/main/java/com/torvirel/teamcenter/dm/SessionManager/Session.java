/*
 * Persists the signed-in user's identifiers, auth token, role and group in the private
 * shared-preferences file TC_DM and reads them back. One editor is taken in the constructor and
 * reused by every store method, and each store method ends with a synchronous commit. Readers
 * default to an empty string, so a key that was never stored comes back as "".
 */
package com.torvirel.teamcenter.dm.SessionManager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class Session {

    SharedPreferences pref;
    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Sharedpref file name
    private static final String PREF_NAME = "TC_DM"; //pdconnect
    public static final String BUID = "BUID"; //pdconnect

    /**
     * CFTMappingActivity looks this entry up by the literal "User_id", so changing the value
     * breaks that lookup.
     */
    public static final String USERID = "User_id"; //pdconnect

    public static final String USER_AUTH_TOKEN = "user_auth_token"; //pdconnect

    public static final String USER_ROLE = "user_role"; //pdconnect
    public static final String USER_GROUP = "user_group";
    public static final String USER_PROJECT_ROLE = "user_project_role";

    // Constructor
    public Session(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    // Create login session
    public void storeUserData(String empdsid, String user, String authToken, String role, String group) {
        editor.putString(BUID, empdsid);
        editor.putString(USERID, user);
        editor.putString(USER_AUTH_TOKEN, authToken);
        editor.putString(USER_ROLE, role);
        editor.putString(USER_GROUP, group);
        editor.commit();
    }

    public HashMap<String, String> getUserData() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(BUID, pref.getString(BUID, ""));
        user.put(USERID, pref.getString(USERID, ""));
        user.put(USER_AUTH_TOKEN, pref.getString(USER_AUTH_TOKEN, ""));
        user.put(USER_ROLE, pref.getString(USER_ROLE, ""));
        user.put(USER_GROUP, pref.getString(USER_GROUP, ""));
        return user;
    }

    public void storeRole(String role) {

        editor.putString(USER_PROJECT_ROLE, role);
        editor.commit();

    }

    public HashMap<String, String> getRole() {

        HashMap<String, String> role = new HashMap<String, String>();

        role.put(USER_PROJECT_ROLE, pref.getString(USER_PROJECT_ROLE, ""));
        return role;
    }


    public String getUserid() {

        String userid = pref.getString(USERID, "");
        return userid;
    }

}
