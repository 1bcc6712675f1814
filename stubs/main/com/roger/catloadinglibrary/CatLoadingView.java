/*
 * Stand-in for CatLoadingView of com.roger.catloadinglibrary (an animated loading dialog), which
 * can't be had here: a plain loading DialogFragment with an indeterminate spinner.
 */
package com.roger.catloadinglibrary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class CatLoadingView extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        return dialog;
    }
}
