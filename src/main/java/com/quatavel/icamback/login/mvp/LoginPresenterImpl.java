/*
 * Connects a LoginView to LoginInteractorImpl. Each request shows progress first and then hands
 * this presenter to a new interactor as its listener. Each callback hides progress before passing
 * the result on to the view.
 */
package com.quatavel.icamback.login.mvp;

import android.content.Context;

import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

@SuppressWarnings("FieldCanBeLocal")
public class LoginPresenterImpl implements LoginInteractor {
    private LoginView loginView;
    Context mContext;

    public LoginPresenterImpl(LoginView loginView, Context ctx) {
        this.loginView = loginView;
        mContext = ctx;
    }

    public void validateCredentials(String email, String password) {
        loginView.showProgress();
        // A new interactor is made for each call; it has no fields, and the result comes back to
        // this presenter.
        new LoginInteractorImpl().login(mContext, email, password, this);
    }

    public void forgotPasswordCall(String email) {
        loginView.showProgress();
        new LoginInteractorImpl().forgotPassword(mContext, email, this);
    }

    @Override
    public void onFailure(String error) {
        loginView.hideProgress();
        loginView.onFailure(error);
    }

    @Override
    public void onSuccess(ApiResponse data) {
        loginView.hideProgress();
        loginView.onSuccess(data);
    }

    @Override
    public void onSuccessForgetPassword(ApiResponse data) {
        loginView.hideProgress();
        loginView.onSuccessForgetPassword(data);
    }
}
