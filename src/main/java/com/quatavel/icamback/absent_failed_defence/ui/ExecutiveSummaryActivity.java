/*
 * Edits the form's "Executive_Summary" comment using the shared activity_distribution layout and
 * the same fetch and save calls as the other comment screens. On create the stored comment is
 * fetched into editTextComment. The submit card posts the current text with the form id and user
 * id from SharedPrefManager. This screen opens ReportActivity from both the success and the error
 * callback, so the user moves on whether or not the save went through. loadingDialog is shown
 * before each request and hidden in every callback.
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
import com.quatavel.icamback.report.ui.ReportActivity;

public class ExecutiveSummaryActivity extends _Activity {

    @OnClick(R.id.cvSubmit)
    void cvSubmitClick() {
        saveDataServerCall();
    }

    @BindView(R.id.editTextComment)
    EditText editTextComment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This class binds only editTextComment and cvSubmit from this layout.
        setContentView(R.layout.activity_distribution);

        assignGuideScreenData(getResources().getString(R.string.executive_summary_guide));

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
        // The same key is used by saveDataServerCall; changing one without the other loads and
        // saves different comments.
        request.setKey("Executive_Summary");

        App.getInstance().getRetroService().fetchDistributionCom(request).enqueue(
                new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The fetched comment overwrites the field; nothing is sent until the user
                        // taps submit.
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
        // The text is captured when submit is tapped; later edits are not part of this request.
        request.setComment(editTextComment.getText().toString());
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        request.setKey("Executive_Summary");
        App.getInstance().getRetroService().saveDistributionCom(request).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The dialog is hidden before the next screen starts.
                hideProgressDialog();
                ActivityManager.startActivity(ExecutiveSummaryActivity.this, ReportActivity.class, null);

            }

            @Override
            public void onError(String msg) {
                hideProgressDialog();
                // The error message is not shown; a failed save only hides the dialog and still
                // proceeds to the report.
                ActivityManager.startActivity(ExecutiveSummaryActivity.this, ReportActivity.class, null);

            }
        }));

    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.executive_summary_screen);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
