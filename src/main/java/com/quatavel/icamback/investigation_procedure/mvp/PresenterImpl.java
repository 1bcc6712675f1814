/*
 * Uploads a photo list one request at a time and uses itself as the Interactor callback, so each
 * success starts the next upload. position is the shared cursor into the list. setData must come
 * before uploadPhoto. Trace for [local A, server B, local C]: A is sent; on success position
 * becomes 1, B is skipped by the recursive onSuccess, C is sent at position 2; its success moves
 * position to 3 and the view is told it is done.
 */
package com.quatavel.icamback.investigation_procedure.mvp;

import android.content.Context;

import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.investigation_procedure.model.PhotoModel;

import java.io.File;
import java.util.ArrayList;

public class PresenterImpl implements Interactor {

    private InvestigationView view;
    private PhotoModel model;
    private ArrayList<PhotoModel> photoModelArrayList;
    Context mContext;
    String userId, formId, summary, description, imgDeleteStatus;
    /**
     * Index of the photo being sent; only onSuccess advances it.
     */
    int position = 0;

    public PresenterImpl(InvestigationView view, Context mContext, ArrayList<PhotoModel> photoModelArrayList) {
        this.view = view;
        this.mContext = mContext;
        this.photoModelArrayList = photoModelArrayList;
    }

    public void setData(String userId, String formId, String summary, String description, String imgDeleteStatus) {
        this.userId = userId;
        this.formId = formId;
        this.summary = summary;
        this.description = description;
        this.imgDeleteStatus = imgDeleteStatus;
    }


    public void uploadPhoto() {

        // With an empty list model stays null, so exactly one request goes out with no file and
        // isFromServer true, carrying only the text fields.
        if (photoModelArrayList.size() > 0) {
            model = photoModelArrayList.get(position);
        }

        InteractorImpl interactor = new InteractorImpl();
        interactor.savePhotoServerCall(mContext, model != null ? new File(model.getPhotoPath()) : null, this, userId, formId, summary, description, imgDeleteStatus,
                model == null ? true : model.isFromServer());
    }

    @Override
    public void onFailure(String error) {
        view.hideProgress();
        view.onFailure(error);
    }

    // Uploads the remaining local photos one after another, skipping server ones
    @Override
    public void onSuccess(ApiResponse response) {
        // Only the first request carries the caller's delete status; every later request sends
        // "no".
        imgDeleteStatus = "no";
        position += 1;
        if (position < photoModelArrayList.size()) {
            if (!photoModelArrayList.get(position).isFromServer()) {
                uploadPhoto();
            } else {
                // Server photos are skipped without a request by recursing with a null response;
                // if the list ends with server photos, the view receives null in onSuccess.
                onSuccess(null);
            }
        } else {
            view.hideProgress();
            view.onSuccess(response);
        }
    }
}
