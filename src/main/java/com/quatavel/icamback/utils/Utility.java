package com.quatavel.icamback.utils;

import android.content.Context;
import android.content.Intent;

import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.login.ui.SplashScreen;

import java.util.List;

public class Utility {

    /**
     * Removes everything stored in the app's preferences: session, form id and guide choices; and
     * the password kept in memory.
     */
    public static void clearAllData() {
        App.getInstance().getSp().edit().clear().apply();
        SharedPrefManager.setPassword(null);
    }

    /**
     * Opens SplashScreen as a new task over a cleared back stack. The context may be the
     * Application, so the new-task flag is always set.
     */
    public static void navigateToLogin(Context context) {
        Intent intent = new Intent(context, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Position of item in list, -1 when absent.
     */
    public static int getIndexForMultiSelect(List<String> list, String item) {
        return list.indexOf(item);
    }
}
