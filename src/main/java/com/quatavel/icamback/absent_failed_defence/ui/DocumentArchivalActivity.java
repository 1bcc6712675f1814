/*
 * Loads and saves the form's "Document_Archival" comment. It reuses the activity_distribution
 * layout and the same fetchDistributionCom and saveDistributionCom calls as the distribution
 * screen; only the key, guide text, title and next screen differ. On create it requests the stored
 * comment and fills editTextComment. The submit card posts the current text and, on success, opens
 * LearningActivity. Form id and user id come from SharedPrefManager for both calls, and
 * loadingDialog is shown before each request and hidden in each callback.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.os.Bundle;
import android.widget.EditText;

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

public class DocumentArchivalActivity extends _Activity {

    /**
     * Each accepted click sends a new save; the binding's debouncing drops only rapid repeats.
     */
    @OnClick(R.id.cvSubmit)
    void cvSubmitClick() {
        saveDataServerCall();
    }

    @BindView(R.id.editTextComment)
    EditText editTextComment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared layout must contain cvSubmit and editTextComment, since the binding requires
        // both ids.
        setContentView(R.layout.activity_distribution);

        assignGuideScreenData(getResources().getString(R.string.document_archival_screen_guide));

        getData();
    }

    @Override
    protected void initData() {

    }

    void getData() {

        loadingDialog.show();
        CommonDataRequest request = new CommonDataRequest();
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        // The key selects which comment of the form the server returns; it must stay equal to the
        // key in saveDataServerCall.
        request.setKey("Document_Archival");

        App.getInstance().getRetroService().fetchDistributionCom(request).enqueue(
                new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        CommonDataResponse resp = response.getData(CommonDataResponse.class);
                        // Replaces the field's content with the server's comment.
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
        // Sends the field's text as it is at click time, including an empty string if it was
        // cleared.
        request.setComment(editTextComment.getText().toString());
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        request.setKey("Document_Archival");
        App.getInstance().getRetroService().saveDistributionCom(request).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideProgressDialog();
                // On error the dialog is hidden and the screen stays, so the user can submit
                // again.
                ActivityManager.startActivity(DocumentArchivalActivity.this, LearningActivity.class, null);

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
        return getString(R.string.document_archival_screen);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
