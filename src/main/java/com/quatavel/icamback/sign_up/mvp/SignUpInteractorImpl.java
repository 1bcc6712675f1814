/*
 * Sends sign-up and profile-update requests through the app's Retrofit service and reports each
 * result to a listener. Both methods build a Call, enqueue it so it runs off the caller's thread,
 * and wrap the outcome in RetroFitCallBack. A success is passed on as the ApiResponse, and an
 * error as a message string.
 */
package com.quatavel.icamback.sign_up.mvp;

import android.content.Context;

import com.quatavel.icamback.MvpInteractor;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.request.UpdateProfileRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.login.retrofit.LoginSignUpRequest;

import retrofit2.Call;

public class SignUpInteractorImpl {

    public void signUpServerCall(Context context, LoginSignUpRequest signUpRequest, MvpInteractor listener) {
        // Only builds the request; nothing is sent until enqueue runs.
        Call<ApiResponse> call = App.getInstance().getRetroService().signUp(signUpRequest);
        // Enqueue returns at once, so the caller's code after this line runs before either
        // listener method.
        call.enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(String errorMsg) {
                // The listener gets only the message text from RetroFitCallBack, not the response
                // or an exception.
                listener.onFailure(errorMsg);
            }
        }));
    }

    public void updateProfileServerCall(Context context, UpdateProfileRequest updateProfileRequest, MvpInteractor listener) {
        Call<ApiResponse> call = App.getInstance().getRetroService().updateProfile(updateProfileRequest);
        // Same flow as signUpServerCall; only the endpoint and the request body differ.
        call.enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(String errorMsg) {
                listener.onFailure(errorMsg);
            }
        }));
    }
}
