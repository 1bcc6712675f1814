/*
 * Plain Dialog that also shows a CatLoadingView fragment through the given FragmentManager while
 * it is shown, and removes both together on dismiss.
 */
package com.quatavel.icamback.abstract_structure.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.quatavel.icamback.R;
import com.roger.catloadinglibrary.CatLoadingView;

public class LoadingDialog extends Dialog {

    CatLoadingView catLoadingView;
    FragmentManager manager;

    public LoadingDialog(@NonNull Context context, FragmentManager fragmentManager) {
        super(context);
        manager = fragmentManager;
        catLoadingView = new CatLoadingView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
    }

    @Override
    public void show() {
        super.show();
        // Dismisses a cat view that is still visible first, so show is never called on a fragment
        // that is already on screen.
        if (catLoadingView.isVisible()) {
            catLoadingView.dismiss();
        }
        // The fragment tag is the localized please_wait string.
        catLoadingView.show(manager, getContext().getString(R.string.please_wait));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        catLoadingView.dismiss();
    }

}
