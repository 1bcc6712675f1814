/*
 * Base class for fragments. onCreate runs preLoadData. onCreateView inflates getContentView's
 * layout and calls initViews, initFonts and initData on it, in that order. Because preLoadData and
 * initFonts are private, subclasses cannot override them.
 */
package com.quatavel.icamback.abstract_structure.android_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class _Fragment extends Fragment {

    private void preLoadData() {
    }

    private void initFonts() {
    }

    protected abstract int getContentView();

    public abstract void initViews(View view);

    protected abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preLoadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached, because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(getContentView(), container, false);
        initViews(view);
        initFonts();
        initData();
        return view;
    }

}
