/*
 * Builds one multipart save request for the investigation screen and sends it through the app's
 * Retrofit service, passing the result to an Interactor. Five text values go as plain-text parts.
 * A photo part is added only when the photo is local. The call is asynchronous, so this method
 * returns before the listener hears back.
 */
package com.quatavel.icamback.investigation_procedure.mvp;

import android.content.Context;

import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InteractorImpl {
    public InteractorImpl() {
    }

    /**
     * fileLoc is read only when isFromServer is false, so callers may pass null for server photos
     * or when there are no photos.
     */
    public void savePhotoServerCall(Context context, File fileLoc, Interactor listener

            , String user_id,
                                    String form_id, String Executive_Summary, String event_Description, String img_delete_status, boolean isFromServer) {
        // Photos already on the server are not uploaded again
        MultipartBody.Part multipart = null;
        // For server photos multipart stays null and is passed to saveImgScreen as is, so the
        // request carries only text fields.
        if (!isFromServer) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), fileLoc);
            multipart = MultipartBody.Part.createFormData("photographs", fileLoc.getName(), reqFile);
        }

        // Null inputs become empty strings so that no null is passed as part content; for example,
        // a null form_id sends an empty form_id part.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), user_id == null ? "" : user_id);
        RequestBody formId = RequestBody.create(MediaType.parse("text/plain"), form_id == null ? "" : form_id);
        RequestBody ExecutiveSummary = RequestBody.create(MediaType.parse("text/plain"), Executive_Summary == null ? "" : Executive_Summary);
        RequestBody EventDescription = RequestBody.create(MediaType.parse("text/plain"), event_Description == null ? "" : event_Description);
        RequestBody imgDeleteStatus = RequestBody.create(MediaType.parse("text/plain"), img_delete_status == null ? "" : img_delete_status);

        // Enqueued rather than executed, so the listener is called later from the callback and not
        // before this method returns.
        App.getInstance().getRetroService().saveImgScreen(multipart, userId, formId, ExecutiveSummary, EventDescription, imgDeleteStatus)
                .enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onError(String error) {
                listener.onFailure(error);
            }
        }));
    }
}
