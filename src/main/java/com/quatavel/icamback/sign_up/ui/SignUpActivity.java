/*
 * The activity hosts the sign-up form, which serves two modes. It is used to create an account or
 * to edit the current profile. onCreate inflates the layout and adds a SignUpFragment to
 * frameLayout. The fragment calls activityOpenFor to pick its mode and sets the shared toolbar
 * title itself. The mode comes from the launching intent's ActivityManager.BUNDLE extra.
 */
package com.quatavel.icamback.sign_up.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;

public class SignUpActivity extends _Activity {
    /**
     * Key inside the ActivityManager.BUNDLE extra that holds SIGNUP or EDITPROFILE.
     */
    public static final String OPEN_FOR = "oprn_for";
    public static final int SIGNUP = 0;
    public static final int EDITPROFILE = 1;
    FragmentManager manager;
    int flag = 0;

    @Override
    protected String getTitleStr() {
        return getString(R.string.sign_up);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_confirm);
        manager = getSupportFragmentManager();
        // Hides the toolbar's extra menu image, which _Activity provides.
        imgMore.setVisibility(View.GONE);
        loadSignUpFragment();
    }

    /**
     * Returns SIGNUP (0) when the bundle extra is missing or has no OPEN_FOR key. Otherwise it
     * returns the stored int as is, so any value other than 0 is treated as edit-profile by the
     * fragment.
     */
    public int activityOpenFor() {

        Bundle bundle = null;

        if (getIntent().getBundleExtra(ActivityManager.BUNDLE) != null) {
            bundle = getIntent().getBundleExtra(ActivityManager.BUNDLE);
            if (bundle != null) {
                return bundle.getInt(OPEN_FOR, SIGNUP);
            } else
                return SIGNUP;
        } else return SIGNUP;

    }

    void loadSignUpFragment() {
        SignUpFragment signUpFragment = new SignUpFragment();
        // The fragment is added without addToBackStack.
        manager.beginTransaction().add(R.id.frameLayout, signUpFragment).commit();
    }

    void loadSignUpConfirmFragment() {
        SignUpConfirmFragment signUpConfirmFragment = new SignUpConfirmFragment();
        // Replace removes the sign-up fragment from frameLayout before the confirm fragment is
        // shown.
        manager.beginTransaction().replace(R.id.frameLayout, signUpConfirmFragment).commit();
    }

    @Override
    public void onBackPressed() {
        manager.popBackStack();
        super.onBackPressed();
    }
}
