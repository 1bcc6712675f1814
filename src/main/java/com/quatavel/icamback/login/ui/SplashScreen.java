/*
 * Works as both the splash and the login screen. After a one-second delay it either opens
 * IncidentDetailsActivity through startFreshActivity, when a login is stored, or slides the login
 * form and icon into view. A login tap checks for empty fields and sends the credentials through
 * the presenter; on success it saves the login flag, the returned user details and the form id in
 * SharedPrefManager. Other controls open the forgot-password and sign-up screens or toggle
 * password visibility.
 */
package com.quatavel.icamback.login.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;
import com.quatavel.icamback.login.model.UserInfo;
import com.quatavel.icamback.login.mvp.LoginPresenterImpl;
import com.quatavel.icamback.login.mvp.LoginView;
import com.quatavel.icamback.sign_up.ui.SignUpActivity;

@SuppressWarnings("FieldCanBeLocal")
public class SplashScreen extends _Activity implements LoginView {

    /**
     * Delay in milliseconds, as Handler.postDelayed expects, so 1000 means one second.
     */
    private static final int SPLASH_TIME_OUT = 1000;
    @BindView(R.id.imageViewIc)
    ImageView imageViewIc;
    @BindView(R.id.editTextUserName)
    EditText editTextUserName;
    @BindView(R.id.loginLL)
    View loginLL;
    @BindView(R.id.tvLogin)
    View tvLogin;
    @BindView(R.id.ivVisibility)
    ImageView ivVisibility;


    @BindView(R.id.editTextPassword)
    EditText editTextPassword;

    /**
     * Starts false, so the first tap on the eye icon shows the password; each tap flips it.
     */
    private boolean isPasswordVisible;
    private LoginPresenterImpl presenter;
    /**
     * Created while the activity is built on the main thread, so the delayed task runs on that
     * thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        presenter = new LoginPresenterImpl(SplashScreen.this, getApplicationContext());
        animateView();

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override

    protected boolean hideStatusBar() {
        return true;
    }

    @Override
    protected void initData() {


    }


    @OnClick(R.id.textViewLogin)
    void loginClick() {
        if (isValid()) {
            presenter.validateCredentials(editTextUserName.getText().toString(), editTextPassword.getText().toString());
        }
    }


    @OnClick(R.id.textViewForgetPassword)
    void textViewForgetPasswordClick() {
        ActivityManager.startActivity(SplashScreen.this, ForgetPasswrdActivity.class, null);
    }

    @OnClick(R.id.textViewSignUp)
    void signUpClick() {
        // The OPEN_FOR extra tells SignUpActivity to open in sign-up mode.
        Bundle bundle = new Bundle();
        bundle.putInt(SignUpActivity.OPEN_FOR, SignUpActivity.SIGNUP);
        ActivityManager.startActivity(SplashScreen.this, SignUpActivity.class, bundle);

    }

    @OnClick(R.id.ivVisibility)
    void onCLickivVisibility() {

        if (!isPasswordVisible) {
            isPasswordVisible = true;
            editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT);

            // Putting the selection at the text length keeps the cursor after the last character
            // once the input type changes.
            editTextPassword.setSelection(editTextPassword.getText().toString().length());
            ivVisibility.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_off_black_24dp));
        } else {
            isPasswordVisible = false;
            // Adding TYPE_TEXT_VARIATION_PASSWORD masks the text again, while plain
            // TYPE_CLASS_TEXT in the other branch shows it.
            editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            editTextPassword.setSelection(editTextPassword.getText().toString().length());
            ivVisibility.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_black_24dp));

        }
        // Runs after both branches, because setInputType can change the field's typeface.
        setFontFaceToPasswordField();

    }


    /**
     * Checks the user name first and then the password, showing one alert for the first empty
     * field and returning false. For example, when both are empty only the user name alert
     * appears. Text made of spaces counts as filled.
     */
    boolean isValid() {
        AlertDialogManager alert = new AlertDialogManager(SplashScreen.this);

        if (editTextUserName.getText().toString().isEmpty()) {
            alert.showAlert(getString(R.string.user_name_enter), "Icam", new AlertDialogManager.PositiveButton(getString(R.string.ok), null));
            return false;

        } else if (editTextPassword.getText().toString().isEmpty()) {
            alert.showAlert(getString(R.string.password_empty_error), "Icam", new AlertDialogManager.PositiveButton(getString(R.string.ok), null));
            return false;
        }

        return true;
    }

    void setFontFaceToPasswordField() {
        /*
         *Setting correct font for password field
         * */
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        editTextPassword.setTypeface(font);
    }


    /**
     * Shows the form and starts both animations together; tvLogin becomes visible only when the
     * form's fade-in ends.
     */
    void startLoginViewAnimation() {
        loginLL.setVisibility(View.VISIBLE);
        Animation fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_with_fade_in);
        Animation ivAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                tvLogin.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        loginLL.startAnimation(fadeInAnim);
        imageViewIc.startAnimation(ivAnimation);
    }

    void animateView() {

        // The stored login is checked only after the delay, so even a logged-in user sees the
        // splash for one second.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                boolean isLogin = SharedPrefManager.isLogin();
                if (isLogin) {
                    ActivityManager.startFreshActivity(SplashScreen.this, IncidentDetailsActivity.class, null);
                } else {
                    startLoginViewAnimation();
                }


            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // A splash left within the delay neither animates nor opens the next screen later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Sets the login flag and starts IncidentDetailsActivity, then parses the payload; the rest of
     * the method still runs here. It saves the user id, email, user name, first and last name,
     * password, language and form id, which later screens such as key findings read through getId
     * and getFormId.
     */
    @Override
    public void onSuccess(ApiResponse data) {
        SharedPrefManager.setLoginStatus(true);
        ActivityManager.startFreshActivity(SplashScreen.this, IncidentDetailsActivity.class, null);
        UserInfo userInfo = data.getData(UserInfo.class);
        SharedPrefManager.setId(userInfo.getUserId());
        SharedPrefManager.setEMAIL(userInfo.getEmail());
        SharedPrefManager.setUSERNAME(userInfo.getUserName());
        SharedPrefManager.setFirstName(userInfo.getFirstName());
        SharedPrefManager.setLastName(userInfo.getLastName());
        SharedPrefManager.setPassword(userInfo.getPassword());
        // The form id comes from the top level of the response, not from UserInfo.
        SharedPrefManager.setFormId(data.getFormid());
        SharedPrefManager.setUserLang(userInfo.getLang());

    }

    @Override
    public void onFailure(String error) {
        ActivityManager.showToast(SplashScreen.this, error);
    }

    /**
     * Not reached from this screen: its only call is login, and the presenter routes that success
     * to onSuccess.
     */
    @Override
    public void onSuccessForgetPassword(ApiResponse data) {

    }
}
