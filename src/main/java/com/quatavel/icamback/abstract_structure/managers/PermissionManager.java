/*
 * Reports whether runtime permissions apply on this device and whether storage or contacts
 * permission is already granted. The checks run against the application context from
 * App.getInstance(). These methods only check and never request anything.
 */
package com.quatavel.icamback.abstract_structure.managers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.quatavel.icamback.abstract_structure.android_ui.App;

public class PermissionManager {

    /**
     * return true if permission can be asked from user
     * (runtime permissions exist only from M onwards)
     */
    public static boolean askForPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasStoragePermission() {
        // Requires both write and read external storage permission; if either is missing the
        // result is false.
        return ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasContactsPermission() {
        // Only READ_CONTACTS is checked, which is enough for reading contacts.
        return ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }


}
