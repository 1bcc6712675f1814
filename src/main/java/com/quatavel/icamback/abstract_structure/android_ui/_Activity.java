/*
 * Base class for screens. It forces portrait orientation, builds a non-cancelable "please wait"
 * dialog, and replaces setContentView. Each subclass layout is inflated into a shared frame that
 * carries the toolbar, overflow menu and guide overlay, then bound with ButterKnife. onCreate
 * calls the hooks preLoadData, initFragment and initData in that order. When a subclass calls
 * super.onCreate before its own setContentView, as RootCauseConsolidatedActivity does, those hooks
 * run before its views exist. The class also offers a permission flow reported through
 * PermissionCallback, plus guide and logout dialogs driven by SharedPrefManager flags.
 */
package com.quatavel.icamback.abstract_structure.android_ui;

import android.Manifest.permission;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager.AlertPositiveButtonCallBack;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager.PositiveButton;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.form_list.ui.FormListActivity;
import com.quatavel.icamback.sign_up.ui.SignUpActivity;
import com.quatavel.icamback.utils.Utility;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class _Activity extends AppCompatActivity {

    /**
     * Set by getPermission and read by onRequestPermissionsResult, so a permission result without
     * a prior getPermission call would find it null.
     */
    private PermissionCallback listener;
    public ProgressDialog loadingDialog;
    public View activityView;
    public TextView textViewOk, textViewGuide, toolbarTitle;
    public View rlGuide;
    public ImageView imgMore;
    public View menuView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested before super.onCreate so the activity starts out in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.please_wait));
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        preLoadData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // requestWindowFeature must run before content is set. It does here, because onCreate runs
        // before any subclass setContentView that follows super.onCreate.
        if (hideStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        initFragment();
        initData();
    }


    /**
     * @see android.app.Activity#setContentView(int)
     */
    @Override
    public void setContentView(int layoutResID) {
        // The shared chrome layout is always set. The subclass's layoutResID only fills R.id.frame
        // inside it.
        super.setContentView(R.layout._activity);
        rlGuide = findViewById(R.id.rlGuide);
        textViewGuide = findViewById(R.id.textViewGuide);
        textViewOk = findViewById(R.id.textViewOk);
        FrameLayout frame = findViewById(R.id.frame);
        // With attachToRoot true, inflate returns the root. So activityView is the frame itself,
        // and a tap anywhere on it hides the overflow menu. menuView is assigned in initToolBar
        // just after, before any click can arrive.
        activityView = getLayoutInflater().inflate(layoutResID, frame, true);
        activityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuView.setVisibility(View.GONE);
            }
        });
        initToolBar();
        // Binding is scoped to the frame, so a subclass's @BindView ids must live in its own
        // layout, not in the chrome.
        ButterKnife.bind(this, frame);
    }

    /**
     * Until the user has been asked once, a yes/no dialog appears. Yes shows the overlay and
     * stores both flags as true; no stores asked=true and show=false. The check at the end runs
     * straight away, not after the answer, so on first use the overlay follows whatever show-guide
     * value was stored when this was called.
     */
    public void assignGuideScreenData(String guideText) {
        if (!SharedPrefManager.getIsAskedForShowGuide()) {
            AlertDialogManager alertDialogManager = new AlertDialogManager(this);
            alertDialogManager.setCancelable(false);
            alertDialogManager.showAlert(getString(R.string.guidlines_msg), "Icam", new AlertDialogManager.PositiveButton(getString(R.string.yes), new AlertDialogManager.AlertPositiveButtonCallBack() {
                @Override
                public void onPositiveButtonClick() {
                    textViewGuide.setText(guideText);
                    rlGuide.setVisibility(View.VISIBLE);
                    rlGuide.requestFocus();
                    SharedPrefManager.setIsAskedForShowGuide(true);
                    SharedPrefManager.setShowGuide(true);
                }
            }), new AlertDialogManager.NegativeButton(getString(R.string.no), new AlertDialogManager.AlertNegativeButtonCallBack() {
                @Override
                public void onNegativeButtonClick() {
                    SharedPrefManager.setIsAskedForShowGuide(true);
                    SharedPrefManager.setShowGuide(false);
                }
            }));
        }
        // OK only hides the overlay and leaves the flags as they are, so the guide reappears on
        // the next screen that calls this method.
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlGuide.setVisibility(View.GONE);
            }
        });

        if (SharedPrefManager.getShowGuide()) {
            rlGuide.setVisibility(View.VISIBLE);
            rlGuide.requestFocus();
            textViewGuide.setText(guideText);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the chrome views, so it runs from setContentView after _activity is set. getTitleStr
     * is read here, so a subclass's title must already be available at that point.
     */
    private void initToolBar() {
        AppBarLayout toolbar = findViewById(R.id.appBar);
        ImageView imgBack = findViewById(R.id.img_back);
        imgMore = findViewById(R.id.imgMore);
        menuView = findViewById(R.id.menuView);
        menuView.setVisibility(View.GONE);
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first, then closes the menu whatever the answer.
                logOut();
                showHideMenu();
            }
        });
        findViewById(R.id.viewProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHideMenu();
                navigateToProfile();
            }
        });
        findViewById(R.id.formList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHideMenu();
                navigateToFormList();
            }
        });
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHideMenu();
            }
        });
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getTitleStr());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back arrow is only relevant when the toolbar is shown. Without a toolbar, the whole
        // app bar is hidden.
        if (hasToolbar()) {
            if (hasBackButton())
                imgBack.setVisibility(View.VISIBLE);
            else imgBack.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens SignUpActivity in edit-profile mode through the OPEN_FOR extra.
     */
    void navigateToProfile() {
        Bundle bundle = new Bundle();
        bundle.putInt(SignUpActivity.OPEN_FOR, SignUpActivity.EDITPROFILE);
        ActivityManager.startActivity(this, SignUpActivity.class, bundle);
    }

    void navigateToFormList() {
        ActivityManager.startActivity(this, FormListActivity.class, new Bundle());
    }


    /**
     * Toggles the overflow menu: visible becomes gone, and anything else becomes visible.
     */
    void showHideMenu() {
        if (menuView.getVisibility() == View.VISIBLE)
            menuView.setVisibility(View.GONE);
        else menuView.setVisibility(View.VISIBLE);
    }

    /**
     * Confirming clears all stored data and returns to login. The negative button passes a null
     * callback.
     */
    private void logOut() {
        AlertDialogManager alertDialogManager = new AlertDialogManager(this);
        alertDialogManager.setCancelable(false);
        alertDialogManager.showAlert(getString(R.string.are_you_sure_logout), "Icam"
                , new AlertDialogManager.PositiveButton(getString(R.string.yes), new AlertDialogManager.AlertPositiveButtonCallBack() {
            @Override
            public void onPositiveButtonClick() {
                Utility.clearAllData();
                Utility.navigateToLogin(_Activity.this);
            }
        }), new AlertDialogManager.NegativeButton(getString(R.string.no), null));
    }

    protected int getTitleRes() {
        return 0;
    }

    protected String getTitleStr() {
        return "";
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected abstract boolean hasToolbar();

    protected boolean hideStatusBar() {
        return false;
    }

    protected abstract void initData();

    protected void initFonts() {
    }

    protected void initFragment() {
    }

    protected void preLoadData() {
    }

    /**
     * Collects only the three permissions not yet granted. For example, if phone state is granted
     * but both storage permissions are missing, a two-element array is requested. If none are
     * missing, the listener gets true at once, with no system dialog. Otherwise the answer arrives
     * in onRequestPermissionsResult with the same code.
     */
    protected void getPermission(PermissionCallback listener, int code) {
        this.listener = listener;
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (!hasPermissionOf(permission.READ_PHONE_STATE)) {
            listPermissionsNeeded.add(permission.READ_PHONE_STATE);
        }
        if (!hasPermissionOf(permission.READ_EXTERNAL_STORAGE)) {
            listPermissionsNeeded.add(permission.READ_EXTERNAL_STORAGE);
        }
        if (!hasPermissionOf(permission.WRITE_EXTERNAL_STORAGE)) {
            listPermissionsNeeded.add(permission.WRITE_EXTERNAL_STORAGE);
        }
        if (listPermissionsNeeded.size() > 0) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), code);
        } else {
            listener.onPermissionResult(code, true);
        }
    }

    /**
     * Checks against the application instance, so App.onCreate must already have run.
     */
    public static boolean hasPermissionOf(String permission) {
        return ContextCompat.checkSelfPermission(App.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * At the first denied result, this shows one settings dialog, reports false and returns, even
     * when several were denied. If every result is granted, or grantResults is empty, it reports
     * true.
     */
    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                AlertDialogManager alertDialogManager = new AlertDialogManager(this);
                alertDialogManager.setCancelable(false);
                final AlertPositiveButtonCallBack callBack = new AlertPositiveButtonCallBack() {
                    @Override
                    public void onPositiveButtonClick() {
                        // Opens this app's details page in system settings, where the user can
                        // grant the permissions by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(0);
                        startActivityForResult(intent, 123);
                    }
                };
                PositiveButton positiveButton = new PositiveButton(getString(R.string.settings), callBack);
                alertDialogManager.showAlert(getString(R.string.goto_setting_permission), "Alert", positiveButton);
                listener.onPermissionResult(code, false);
                return;
            }
        }
        listener.onPermissionResult(code, true);
    }

    /**
     * Can be called whether or not the dialog is showing. Any exception from dismiss is swallowed.
     */
    public void hideProgressDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (Exception e) {

        }
    }


    /**
     * Receives the request code passed to getPermission and whether every requested permission was
     * granted.
     */
    public interface PermissionCallback {
        void onPermissionResult(int code, boolean granted);
    }


}
