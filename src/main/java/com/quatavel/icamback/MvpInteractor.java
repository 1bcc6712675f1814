/*
 * Callbacks for a finished request: the parsed ApiResponse on success, an error message on
 * failure.
 */
package com.quatavel.icamback;

import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

public interface MvpInteractor {
    void onSuccess(ApiResponse apiResponse);

    void onFailure(String appErrorMessage);
}
