/*
 * Adds a forgot-password success callback to the view methods that MvpView supplies.
 */
package com.quatavel.icamback.login.mvp;

import com.quatavel.icamback.MvpView;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

public interface LoginView extends MvpView {

    void onSuccessForgetPassword(ApiResponse data);
}
