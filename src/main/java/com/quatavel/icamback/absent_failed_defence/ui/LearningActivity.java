/*
 * Handles the form's "Significant_Learnings" comment on the shared activity_distribution layout.
 * On create it makes the text view visible with a description string and fetches the stored
 * comment into editTextComment. The submit card saves the edited text through the same calls as
 * the other comment screens. A successful save opens CorrectiveActionPlanActivity; a failed one
 * only hides the dialog and stays. Both requests take the form id and user id from
 * SharedPrefManager, with loadingDialog shown before each call and hidden in each callback.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.os.Bundle;
import android.view.View;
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
import com.quatavel.icamback.corrective_action_plan.ui.CorrectiveActionPlanActivity;

public class LearningActivity extends _Activity {

    @OnClick(R.id.cvSubmit)
    void cvSubmitClick() {
        saveDataServerCall();
    }

    @BindView(R.id.editTextComment)
    EditText editTextComment;

    /**
     * Bound to R.id.text of the shared layout; among these screens, only this one makes it visible
     * and fills it.
     */
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_distribution);

        assignGuideScreenData(getResources().getString(R.string.significant_learnig_screen_guide));
        // The description is set before the fetch starts, so it shows while the loading dialog is
        // up.
        text.setVisibility(View.VISIBLE);
        text.setText(R.string.significan_learnings_description);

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
        // This key is shared with saveDataServerCall; both must stay identical for the save to
        // update the loaded comment.
        request.setKey("Significant_Learnings");

        App.getInstance().getRetroService().fetchDistributionCom(request).enqueue(
                new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        CommonDataResponse resp = response.getData(CommonDataResponse.class);
                        // The server's comment replaces any text already in the field.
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
        // Sends whatever is in the field at click time, including an empty string if it was
        // cleared.
        request.setComment(editTextComment.getText().toString());
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        request.setKey("Significant_Learnings");
        App.getInstance().getRetroService().saveDistributionCom(request).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideProgressDialog();
                // Moves to the corrective action plan screen only after the server accepts the
                // save.
                ActivityManager.startActivity(LearningActivity.this, CorrectiveActionPlanActivity.class, null);

            }

            @Override
            public void onError(String msg) {
                // On failure the user stays here with the text kept, so submitting again retries
                // the same save.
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
        return getString(R.string.significan_learnings_screen);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
