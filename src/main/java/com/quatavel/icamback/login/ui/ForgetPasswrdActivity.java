/*
 * Lets a user ask for a password reset. Tapping proceed checks that the user name box is not
 * empty, then asks the presenter to send the forgot-password call with that text. The presenter
 * shows and hides the loading dialog around the call. A failure appears as a toast with its
 * message, while success shows the server's message in an alert whose OK button closes this
 * screen.
 */
package com.quatavel.icamback.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.login.mvp.LoginPresenterImpl;
import com.quatavel.icamback.login.mvp.LoginView;

public class ForgetPasswrdActivity extends _Activity implements LoginView {

    @BindView(R.id.editTextUserName)
    EditText editTextUserName;
    private LoginPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // The activity is the view the presenter reports to, and the application context is passed
        // along to the interactor.
        presenter = new LoginPresenterImpl(ForgetPasswrdActivity.this, getApplicationContext());
        imgMore.setVisibility(View.GONE);
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.forgot_password);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hideStatusBar() {
        return false;
    }

    @Override
    protected void initData() {


    }

    @OnClick(R.id.cvProceed)
    void proceedClick() {
        if (isValidForPassword()) {
            presenter.forgotPasswordCall(editTextUserName.getText().toString());
        }
    }

    /**
     * Only emptiness is checked, so text made of spaces passes. An empty box shows an alert whose
     * OK button has no callback, and the false result stops the call.
     */
    boolean isValidForPassword() {
        AlertDialogManager alert = new AlertDialogManager(ForgetPasswrdActivity.this);

        if (editTextUserName.getText().toString().isEmpty()) {
            alert.showAlert(getString(R.string.user_name_enter), "Icam", new AlertDialogManager.PositiveButton(getString(R.string.ok), null));
            return false;

        }

        return true;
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
     * Not reached from this screen: its only call is forgot-password, and the presenter routes
     * that success to onSuccessForgetPassword.
     */
    @Override
    public void onSuccess(ApiResponse data) {

    }

    @Override
    public void onFailure(String error) {
        ActivityManager.showToast(ForgetPasswrdActivity.this, error);
    }

    /**
     * finish runs only when OK is pressed, so the screen stays open behind the alert until then.
     */
    @Override
    public void onSuccessForgetPassword(ApiResponse data) {
        new AlertDialogManager(ForgetPasswrdActivity.this)
                .showAlert(data.getMessage(), "Icam", new AlertDialogManager.PositiveButton(getString(R.string.ok), new AlertDialogManager.AlertPositiveButtonCallBack() {
                    @Override
                    public void onPositiveButtonClick() {
                        finish();
                    }
                }));

    }

}
