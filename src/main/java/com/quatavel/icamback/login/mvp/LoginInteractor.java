/*
 * Adds a forgot-password success callback to the onSuccess and onFailure callbacks this interface
 * inherits from MvpInteractor.
 */
package com.quatavel.icamback.login.mvp;

import com.quatavel.icamback.MvpInteractor;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

public interface LoginInteractor extends MvpInteractor {

    void onSuccessForgetPassword(ApiResponse data);
}
