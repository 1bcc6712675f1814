/*
 * Sends login and forgot-password requests and passes each result to a LoginInteractor listener.
 * Login success goes to onSuccess, forgot-password success goes to onSuccessForgetPassword, and
 * either failure goes to onFailure. Both calls are queued, so their results arrive later through
 * RetroFitCallBack.
 */
package com.quatavel.icamback.login.mvp;

import android.content.Context;

import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.login.retrofit.LoginSignUpRequest;

import java.util.Locale;

public class LoginInteractorImpl {

    public void login(Context context, String email, String pwd, final LoginInteractor listener) {

        // Sends the email, the password, an empty third value and the default locale's language
        // code, e.g. en for an English locale.
        LoginSignUpRequest data = new LoginSignUpRequest(email, pwd, "", Locale.getDefault().getLanguage());

        retrofit2.Call<ApiResponse> call = App.getInstance().getRetroService().loginUser(data);

        call.enqueue(new RetroFitCallBack(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(final ApiResponse data) {

                listener.onSuccess(data);
            }

            @Override
            public void onError(final String error) {

                listener.onFailure(error);
            }
        }));
    }

    public void forgotPassword(Context context, String email, final LoginInteractor listener) {

        // Only the email is filled in; the password, third value and language are sent as empty
        // strings.
        LoginSignUpRequest data = new LoginSignUpRequest(email, "", "", "");

        retrofit2.Call<ApiResponse> call = App.getInstance().getRetroService().forgotpassword(data);

        call.enqueue(new RetroFitCallBack(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(final ApiResponse data) {

                listener.onSuccessForgetPassword(data);
            }

            @Override
            public void onError(final String error) {

                listener.onFailure(error);
            }
        }));
    }
}
