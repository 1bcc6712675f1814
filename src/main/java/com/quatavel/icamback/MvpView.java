/*
 * Progress show and hide around a request, then its ApiResponse on success or an error message.
 */
package com.quatavel.icamback;

import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

public interface MvpView {

    void showProgress();

    void hideProgress();

    void onSuccess(ApiResponse apiResponse);

    void onFailure(String appErrorMessage);
}
