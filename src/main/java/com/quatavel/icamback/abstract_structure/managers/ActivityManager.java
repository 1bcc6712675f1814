/*
 * Static helpers that launch activities from a calling Activity and show short toasts and
 * snackbars. The launch methods put an optional Bundle under the BUNDLE extra key, and the started
 * screen reads it back with that same key. startFreshActivity also finishes the caller.
 * startActivityForResult passes a request code such as Request.REGISTER, so the result returns to
 * the caller's result handler.
 */
package com.quatavel.icamback.abstract_structure.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class ActivityManager {
    /**
     * Extra key for the launch bundle. It is not final, so reassigning it changes the key for
     * senders and readers alike.
     */
    public static String BUNDLE = "bundle";

    public class Request {
        /**
         * Request code that comes back with the result, letting the caller tell which launch
         * returned.
         */
        public static final int REGISTER = 1;
    }

    public static void startActivity(Activity activity, Class targetClazz, Bundle bundle) {
        Intent intent = new Intent(activity, targetClazz);
        intent.putExtra(BUNDLE, bundle);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class targetClazz, int request) {
        Intent intent = new Intent(activity, targetClazz);
        activity.startActivityForResult(intent, request);
    }

    public static void startFreshActivity(Activity activity, Class targetClazz, Bundle bundle) {
        Intent intent = new Intent(activity, targetClazz);
        intent.putExtra(BUNDLE, bundle);
        activity.startActivity(intent);
        // finish runs after startActivity, which removes the caller from the back stack so Back
        // does not return to it.
        activity.finish();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnack(Activity context, String msg) {
        // Anchors the snackbar on the activity's content root, android.R.id.content, so no
        // dedicated layout view is needed.
        Snackbar.make(context.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }

    public static void showSnack(Activity context, int msg) {
        Snackbar.make(context.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }


}
