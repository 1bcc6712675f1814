/*
 * Adapts Retrofit's callback to a simpler two-method Callback for ApiResponse-based calls.
 * onResponse sends HTTP errors, missing bodies and bodies whose status is not "success" to onError
 * with a message. Only bodies with status "success" reach onSuccess. onFailure turns transport
 * failures into an onError message. Error bodies are parsed with the App's Retrofit converter, so
 * error JSON is read as the ApiResponse type.
 */
package com.quatavel.icamback.abstract_structure.retrofit;

import android.util.Log;

import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

public class RetroFitCallBack<T extends ApiResponse> implements retrofit2.Callback<T> {

    private final Callback apiCallback;

    public RetroFitCallBack(Callback apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // A failed response without an error body skips this branch. Its body() is also null, so
        // it ends in the branch below.
        if (!response.isSuccessful() && response.errorBody() != null) {

            // parse the error body into an ApiResponse to read the server message
            Converter<ResponseBody, ApiResponse> errorConverter =
                    App.getInstance().getRetroClient().responseBodyConverter(ApiResponse.class, new Annotation[0]);
            try {
                ApiResponse error = errorConverter.convert(response.errorBody());
                apiCallback.onError(error.getMessage());

            } catch (IOException e) {
                e.printStackTrace();
                apiCallback.onError("Something went wrong!");
            }


        } else if (response.body() == null) {
            // e.g. a 204 No Content, or an error without a body: nothing to read
            apiCallback.onError("Something went wrong!");
        } else {
            Log.e("Text_Response", response.body().toString());
            ApiResponse apiResponse = response.body();
            // Compared ignoring case, so "SUCCESS" also counts as success.
            if (apiResponse.getStatus().equalsIgnoreCase("success")) {
                apiCallback.onSuccess(response.body());
            } else {
                apiCallback.onError(apiResponse.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        String failureMessage = "Something went wrong";
        // IOException covers network problems such as no connection or a socket timeout. Any other
        // throwable gets the generic message.
        if (t instanceof IOException) {
            failureMessage = "Internet not available";
        }
        apiCallback.onError(failureMessage);
    }

    /**
     * With Retrofit on Android, both methods run on the thread that delivers callbacks, the main
     * thread by default.
     */
    public interface Callback<T extends ApiResponse> {
        void onSuccess(T response);

        void onError(String error);
    }

}
