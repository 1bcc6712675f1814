/*
 * Shows one free-text comment for the current form under the key "Distribution". On create it
 * fetches the stored comment into editTextComment, and the submit card sends the edited text back.
 * A successful save moves on to DocumentArchivalActivity. Both calls build a CommonDataRequest
 * from the form id and user id held in SharedPrefManager. Each call shows loadingDialog before
 * enqueuing and hides it in both callbacks.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.absent_failed_defence.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.absent_failed_defence.retrofit.response.CommonDataResponse;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

public class DistributionActivity extends _Activity {

    /**
     * Bound by the view binding to the cvSubmit view; every accepted click starts a fresh save
     * request.
     */
    @OnClick(R.id.cvSubmit)
    void cvSubmitClick() {
        saveDataServerCall();
    }

    @BindView(R.id.editTextComment)
    EditText editTextComment;

    @BindView(R.id.text)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_distribution);

        // getData runs last, so the request starts only after the layout and guide text are in
        // place.
        assignGuideScreenData(getResources().getString(R.string.distribution_screen_guide));

        getData();
    }

    @Override
    protected void initData() {

    }

    void getData() {

        // The dialog is dismissed in both onSuccess and onError, so every request path ends with
        // it hidden.
        loadingDialog.show();
        CommonDataRequest request = new CommonDataRequest();
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        // The key selects which of the form's comments the server returns; it must equal the key
        // in saveDataServerCall so that the save overwrites what was loaded.
        request.setKey("Distribution");

        App.getInstance().getRetroService().fetchDistributionCom(request).enqueue(
                new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The response body is read as a CommonDataResponse, and only its comment
                        // is shown; it replaces anything typed before the reply arrived.
                        CommonDataResponse resp = response.getData(CommonDataResponse.class);
                        editTextComment.setText(resp.getComment());
                        hideProgressDialog();

                    }

                    @Override
                    public void onError(String msg) {
                        hideProgressDialog();
                    }
                }));
    }

    void saveDataServerCall() {

        loadingDialog.show();
        CommonDataRequest request = new CommonDataRequest();
        // The comment is read at the moment of the click, so edits made while the request is in
        // flight are not sent.
        request.setComment(editTextComment.getText().toString());
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        request.setKey("Distribution");
        // Logs the whole request at error level under the tag "request".
        Log.e("request", request.toString());
        App.getInstance().getRetroService().saveDistributionCom(request).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideProgressDialog();
                // Navigation happens only on success; on error the user stays here with the text
                // intact.
                ActivityManager.startActivity(DistributionActivity.this, DocumentArchivalActivity.class, null);

            }

            @Override
            public void onError(String msg) {
                hideProgressDialog();
            }
        }));

    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.distribution_screen);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
