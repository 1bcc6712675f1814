/*
 * The presenter sits between the sign-up screen and the network code and is also its own result
 * listener. Each request method shows progress, builds a request, and hands itself to the
 * interactor. When the request finishes, the presenter hides progress and then passes the result
 * to the view, so the view's progress state is always cleared before it sees the result.
 */
package com.quatavel.icamback.sign_up.mvp;

import android.content.Context;

import com.quatavel.icamback.abstract_structure.retrofit.request.UpdateProfileRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.login.retrofit.LoginSignUpRequest;

import java.util.Locale;

public class SignUpPresenterImpl implements SignUpInteractor {
    Context mContext;
    SignUpInteractorImpl interactor;
    private SignUpView view;

    public SignUpPresenterImpl(SignUpView view, Context context) {
        this.view = view;
        this.mContext = context;
        interactor = new SignUpInteractorImpl();
    }

    public void signUp(String name, String userName, String password) {
        view.showProgress();
        // The request also carries the device language code from the default locale, for example
        // "en". Note that the user name comes first here, while name comes first in the method
        // parameters.
        LoginSignUpRequest signUpRequest = new LoginSignUpRequest(userName, password, name, Locale.getDefault().getLanguage());
        // Passing this works because the presenter implements SignUpInteractor and so receives
        // onSuccess and onFailure.
        interactor.signUpServerCall(mContext, signUpRequest, this);
    }

    public void updateProfile(String name, String id, String password) {
        view.showProgress();
        // The constructor takes id, password and name, which is a different order from this
        // method's parameters.
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(id, password, name);
        interactor.updateProfileServerCall(mContext, updateProfileRequest, this);

    }

    @Override
    public void onFailure(String errorMsg) {
        view.hideProgress();
        view.onFailure(errorMsg);
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        view.hideProgress();
        view.onSuccess(apiResponse);
    }

}
