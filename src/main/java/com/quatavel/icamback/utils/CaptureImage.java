package com.quatavel.icamback.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes a photo with the camera app into a file of its own. The result comes back to the
 * activity (or to the fragment, when one is given) under the request code given here; the
 * photo is then at getmCurrentPhotoPath.
 */
public class CaptureImage {

    private final Activity activity;
    private final int requestCode;
    private final Fragment fragment;
    private String mCurrentPhotoPath;

    public CaptureImage(Activity activity, int requestCode, Fragment fragment) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    public String getmCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    /**
     * Opens the camera app with a new file in the app's pictures folder as its output.
     */
    public void dispatchTakePictureIntent() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photoFile = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        // default VM policy, so that the file:// URI can be handed to the camera app (as
        // ReportActivity does for the viewer)
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Writes the photo again as a JPEG at quality 60 next to the original and returns the new
     * file's path; the original path when the photo can't be read or written.
     */
    public String compressPic(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null)
            return path;
        File original = new File(path);
        File compressed = new File(original.getParentFile(), "compressed_" + original.getName());
        try (OutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return compressed.getAbsolutePath();
    }
}
