/*
 * Static getters and setters for the signed-in user's profile, login flag, form id, language,
 * subscription flag and guide flags. All of them use the SharedPreferences returned by
 * App.getInstance().getSp(). Setters write with apply, so getters see the new value at once while
 * the disk write finishes in the background. Most String getters return null for a missing key,
 * the language getter returns an empty string, and boolean getters return false. Only the password
 * skips the preferences and is kept in a static field.
 */
package com.quatavel.icamback.abstract_structure.managers;

import android.util.Log;

import com.quatavel.icamback.abstract_structure.android_ui.App;

public class SharedPrefManager {

    /**
     * Preference keys. Changing a value makes data saved under the old key unreachable.
     */
    private static String IS_LOGIN = "is_login";
    private static String ID = "id";
    private static String PASSWORD = "password";
    private static String USERNAME = "userName";
    private static String EMAIL = "email";
    private static String FORM_ID = "formId";

    private static String FIRST_NAME = "first_name";
    private static String LAST_NAME = "last_name";

    private static String SHOW_GUIDE_SCREEN = "show_guide";

    private static String IS_SUBSCRIPTION_END = "IS_SUBSCRIPTION_END";

    private static String USER_LANG = "USER_LANG";


    public static String getUserLang() {
        // Returns an empty string, not null, when no language has been saved.
        return App.getInstance().getSp().getString(USER_LANG,"");
    }

    public static void setUserLang(String userLang) {
         App.getInstance().getSp().edit().putString(USER_LANG, userLang).apply();
    }

    public static boolean getIsSubscriptionEnd() {
        return App.getInstance().getSp().getBoolean(IS_SUBSCRIPTION_END,false);
    }

    public static void setIsSubscriptionEnd(boolean isSubscriptionEnd) {
        App.getInstance().getSp().edit().putBoolean(IS_SUBSCRIPTION_END, isSubscriptionEnd).apply();
    }

    private static String IS_ASKED_FOR_SHOW_GUIDE = "IS_ASKED_FOR_SHOW_GUIDE";

    public static void setFormId(String formId)
    {
        if (formId!=null && !formId.equalsIgnoreCase("")) {
            try
            {
                // strip any decimal part, e.g. "12.0" -> "12"
                Double number= Double.parseDouble(formId);
                // intValue truncates toward zero: "12.7" becomes "12" and "-3.9" becomes "-3".
                // Values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN"
                // becomes "0".
                formId=String.valueOf(number.intValue());
            }
            catch(Exception e)
            {
                // Text that is not a number is stored unchanged.
                App.getInstance().getSp().edit().putString(FORM_ID, formId).apply();
            }
            Log.e("formid",formId);
            App.getInstance().getSp().edit().putString(FORM_ID, formId).apply();
        }
        else {
            // A null or empty id is stored as an empty string, so getFormId then returns "" rather
            // than null.
            App.getInstance().getSp().edit().putString(FORM_ID, "").apply();
        }
    }

    public static String getFormId()
    {
        // Returns null only when no form id has been stored under FORM_ID.
        return App.getInstance().getSp().getString(FORM_ID, null);
    }

    public static void setShowGuide(Boolean flag){
        App.getInstance().getSp().edit().putBoolean(SHOW_GUIDE_SCREEN, flag).apply();
    }

    public static Boolean getShowGuide(){
        return App.getInstance().getSp().getBoolean(SHOW_GUIDE_SCREEN, false);
    }

    public static void setIsAskedForShowGuide(Boolean flag){
        App.getInstance().getSp().edit().putBoolean(IS_ASKED_FOR_SHOW_GUIDE, flag).apply();
    }

    public static Boolean getIsAskedForShowGuide(){
        return App.getInstance().getSp().getBoolean(IS_ASKED_FOR_SHOW_GUIDE, false);
    }

    /**
     * The password is kept in memory only, never in the preferences file; a copy that an earlier
     * version wrote there is removed.
     */
    private static String password;

    public static void  setPassword(String password)
    {
        SharedPrefManager.password = password;
        App.getInstance().getSp().edit().remove(PASSWORD).apply();
    }


    public static String  getPassword()
    {
        // The password lasts only as long as the process. After a restart this returns null until
        // setPassword is called again.
        return password;
    }


    public static void  setId(String id)
    {
        App.getInstance().getSp().edit().putString(ID, id).apply();
    }

    public static String  getId()
    {
        return App.getInstance().getSp().getString(ID, null);
    }

    public static String getUSERNAME() {
        return App.getInstance().getSp().getString(USERNAME, null);
    }

    public static void setUSERNAME(String USERNAME) {
        // The parameter shadows the key constant, so the key is named through the class.
        App.getInstance().getSp().edit().putString(SharedPrefManager.USERNAME, USERNAME).apply();
    }

    public static String  getEMAIL()
    {
        return App.getInstance().getSp().getString(EMAIL, null);
    }

    public static void setEMAIL(String EMAIL) {
        App.getInstance().getSp().edit().putString(SharedPrefManager.EMAIL, EMAIL).apply();
    }

    public static String  getFirstName()
    {
        return App.getInstance().getSp().getString(FIRST_NAME, null);
    }

    public static void setFirstName(String firstName) {
        App.getInstance().getSp().edit().putString(SharedPrefManager.FIRST_NAME, firstName).apply();
    }

    public static String  getLastName()
    {
        return App.getInstance().getSp().getString(LAST_NAME, null);
    }

    public static void setLastName(String lastName) {
        App.getInstance().getSp().edit().putString(SharedPrefManager.LAST_NAME, lastName).apply();
    }

    public static void setLoginStatus(boolean status) {
        App.getInstance().getSp().edit().putBoolean(SharedPrefManager.IS_LOGIN, status).apply();
    }

    public static boolean isLogin() {
        // Returns false until setLoginStatus(true) has been stored.
        return App.getInstance().getSp().getBoolean(IS_LOGIN, false);
    }
}
