/*
 * Drives a screen where the user works through up to ten numbered comments, each with two dropdown
 * choices. onCreate fills the spinners and loads the entry for commentNo. Previous, Next and Back
 * to point each save the current entry through saveComment. When the save succeeds, a callback
 * either moves commentNo and loads that entry, or opens MapActivity. The loading dialog is shown
 * before each request and hidden once the chain ends or fails.
 */
package com.quatavel.icamback.individual_team_action.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.individual_team_action.retrofit.request.GetMatrixRequest;
import com.quatavel.icamback.individual_team_action.retrofit.request.SaveMatrixRequest;
import com.quatavel.icamback.individual_team_action.retrofit.response.GetMatrixResponse;
import com.quatavel.icamback.matrix.ui.MapActivity;

public class IndividualTeamActionActivity extends _Activity {

    @BindView(R.id.bdaSpinner)
    Spinner bdaSpinner;
    @BindView(R.id.orgFactorSpinner)
    Spinner orgFactorSpinner;
    @BindView(R.id.editTextComment)
    EditText editTextComment;
    /**
     * Starts at 1. cvPrevious never takes it below 1 and cvNext never past 10. It is sent as a
     * string in both requests and shown in title2.
     */
    int commentNo = 1;
    @BindView(R.id.title2)
    TextView title2;
    private ArrayAdapter bdaAdapter, orgFactorAdapter;
    @BindView(R.id.textViewNext)
    TextView textViewNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.individual_team_action);
        assignGuideScreenData(getResources().getString(R.string.individual_team_action_guide));
        setSpinner();
        title2.setText(String.format(getString(R.string.point), commentNo));
        setStoredComment();
    }


    void setSpinner() {
        textViewNext.setText(R.string.submit);
        // Position 0 of each array counts as no choice: cvNext will not advance while either
        // spinner is at 0, and a successful save resets both spinners to 0.
        bdaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getTextArray(R.array.indi_team_action_spinner_one));
        bdaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bdaSpinner.setAdapter(bdaAdapter);

        orgFactorAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getTextArray(R.array.indi_team_action_spinner_two));
        orgFactorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orgFactorSpinner.setAdapter(orgFactorAdapter);
    }


    /**
     * Fetches the entry for the current commentNo. If data comes back, it fills the comment field
     * and selects both spinners by their stored positions. A null payload leaves the cleared field
     * and the reset spinners as they are. The dialog is hidden on both success and error.
     */
    void setStoredComment() {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        GetMatrixRequest getMatrixRequest = new GetMatrixRequest();
        getMatrixRequest.setCommentnumber(String.valueOf(commentNo));
        getMatrixRequest.setFormid(SharedPrefManager.getFormId());
        getMatrixRequest.setUserid(SharedPrefManager.getId());
        Log.e("request", getMatrixRequest.toString());
        App.getInstance().getRetroService().matrixGet(getMatrixRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                GetMatrixResponse getMatrixResponse = apiResponse.getData(GetMatrixResponse.class);
                if (getMatrixResponse != null) {
                    editTextComment.setText(getMatrixResponse.getComment());
                    // The stored index is used directly, so the arrays must keep the same order
                    // they had when the entry was saved.
                    bdaSpinner.setSelection(getMatrixResponse.getDrop1Index());
                    orgFactorSpinner.setSelection(getMatrixResponse.getDrop2Index());
                }

                hideProgressDialog();
            }

            @Override
            public void onError(String error) {
                ActivityManager.showSnack(IndividualTeamActionActivity.this, error);
                hideProgressDialog();
            }
        }));
    }


    @OnClick(R.id.cvPrevious)
    void cvPrevious() {
        if (commentNo > 1) {

            // Passing true lets a blank comment skip the save and still step back.
            saveComment(new CallBack() {
                @Override
                public void successCallBack() {
                    --commentNo;
                    title2.setText(String.format(getString(R.string.point), commentNo));
                    clearEditText();
                    setStoredComment();
                }
            }, true);

        }
    }

    private void clearEditText() {
        editTextComment.setText("");
    }

    /**
     * Saves only when the trimmed comment has text. A blank comment sends nothing and runs the
     * callback only when isFromPrev is true. On success, both spinners go back to 0 before the
     * callback runs, and the dialog stays up for the callback to reuse or hide. On error, the
     * dialog is hidden and the callback is skipped, so commentNo stays put.
     */
    private void saveComment(CallBack callBack, boolean isFromPrev) {
        if (!editTextComment.getText().toString().trim().isEmpty()) {
            loadingDialog.show();
            SaveMatrixRequest saveMatrixRequest = new SaveMatrixRequest();
            saveMatrixRequest.setComment(editTextComment.getText().toString());
            saveMatrixRequest.setDrop1((String) bdaSpinner.getSelectedItem());
            saveMatrixRequest.setDrop2((String) orgFactorSpinner.getSelectedItem());
            saveMatrixRequest.setDrop1Index(bdaSpinner.getSelectedItemPosition());
            saveMatrixRequest.setDrop2Index(orgFactorSpinner.getSelectedItemPosition());
            saveMatrixRequest.setCommentnumber(String.valueOf(commentNo));
            saveMatrixRequest.setFormid(SharedPrefManager.getFormId());
            saveMatrixRequest.setUserid(SharedPrefManager.getId());
            Log.e("request", saveMatrixRequest.toString());
            App.getInstance().getRetroService().matrix(saveMatrixRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                @Override
                public void onSuccess(ApiResponse apiResponse) {
                    bdaSpinner.setSelection(0);
                    orgFactorSpinner.setSelection(0);
                    callBack.successCallBack();
                }

                @Override
                public void onError(String error) {
                    hideProgressDialog();
                    ActivityManager.showSnack(IndividualTeamActionActivity.this, error);
                }
            }));
        } else if (isFromPrev) {
            callBack.successCallBack();
        }
    }


    @OnClick(R.id.cvNext)
    void cvNext() {
        // Both dropdowns must be past position 0; for example, positions 2 and 0 show the toast
        // and send nothing.
        if (bdaSpinner.getSelectedItemPosition() == 0 || orgFactorSpinner.getSelectedItemPosition() == 0) {
            ActivityManager.showToast(this, getString(R.string.select_drop1_drop2));
        } else if (commentNo < 10 && !editTextComment.getText().toString().isEmpty()) {
            saveComment(new CallBack() {
                @Override
                public void successCallBack() {
                    ++commentNo;
                    title2.setText(String.format(getString(R.string.point), commentNo));
                    clearEditText();
                    setStoredComment();
                }
            }, false);

        }
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.individual_team_action_screen);
    }

    @OnClick(R.id.cvBackToPoint)
    void cvBackToPoint() {
        // With true, a blank comment skips the save but still opens MapActivity and shows the
        // saved message.
        saveComment(new CallBack() {
            @Override
            public void successCallBack() {
                hideProgressDialog();
                ActivityManager.startActivity(IndividualTeamActionActivity.this, MapActivity.class, null);
                ActivityManager.showToast(IndividualTeamActionActivity.this, getResources().getString(R.string.data_save_message));
            }
        }, true);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs after a save succeeds, or right away when a blank comment is skipped for Previous or
     * Back to point.
     */
    interface CallBack {
        void successCallBack();
    }
}
