/*
 * Walks the user through nine task factors, each with numbered comments, and stores each comment
 * on the server together with a root-cause yes or no. Two counters drive the screen: position
 * picks the factor from factorsArrayList and commentPosition picks the comment number, and the
 * labels are rebuilt from them. Each navigation click first runs saveData, whose callback moves a
 * counter, updates the labels and calls getData to load the entry for the new slot into the
 * comment box and radio group. After the last factor a confirmation dialog saves once more and
 * opens RootCauseOrgFactorsActivity.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.absent_failed_defence.retrofit.request.GetAbsentFailedRequest;
import com.quatavel.icamback.absent_failed_defence.retrofit.request.SaveAbsentFailedRequest;
import com.quatavel.icamback.absent_failed_defence.retrofit.response.AbsentFailedResponse;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.root_cause_org_factors.ui.RootCauseOrgFactorsActivity;

import java.util.ArrayList;

public class AbsentFailedDeffenceActivity extends _Activity {
    @BindView(R.id.textViewTaskFactor)
    TextView textViewTaskFactor;
    @BindView(R.id.textViewGotoPoint)
    TextView textViewGotoPoint;
    @BindView(R.id.textViewCommentNo)
    TextView textViewCommentNo;
    @BindView(R.id.editTextComment)
    TextView editTextComment;
    @BindView(R.id.textViewGotoCommentNext)
    TextView textViewGotoCommentNext;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * String resource ids of the factors in navigation order; both the task label and the factor
     * title sent to the server come from the entry at position.
     */
    final ArrayList<Integer> factorsArrayList = new ArrayList<>();

    /**
     * Index of the current factor, kept between 0 and 8 for the nine entries by the guards in
     * cvGotoPoint and cvPreviousPoint.
     */
    int position = 0;
    /**
     * Comment number within the current factor; it starts at 1, never drops below 1, and returns
     * to 1 on each factor change.
     */
    int commentPosition = 1;


    @Override
    protected String getTitleStr() {
        return getString(R.string.absent_failed_screen);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled before the labels below read entries position and position + 1, which needs at
        // least two entries.
        initArrayList();
        setContentView(R.layout.activity_absent_failed_deffence);
        assignGuideScreenData(getResources().getString(R.string.absent_failed_deffence_guide));

        // The Integer unboxes into setText(int), so the view shows the string the resource id
        // names, not the number.
        textViewTaskFactor.setText(factorsArrayList.get(position));
        textViewGotoCommentNext.setText(String.format(getString(R.string.go_to_comment_no), commentPosition + 1));
        // Labels the forward button with the go_to_isolation text and the name of entry 1, the
        // next factor.
        textViewGotoPoint.setText(String.format(getString(R.string.go_to_isolation) + " " + getString(factorsArrayList.get(position + 1))));
        textViewTaskFactor.setText(factorsArrayList.get(position));
        textViewCommentNo.setText(String.format(getString(R.string.comment_no), 1));
        getData();

    }

    @Override
    protected void initData() {

    }

    /**
     * This order is the order the user steps through; it decides which factor cvGotoPoint treats
     * as last and which title each save carries.
     */
    private void initArrayList() {
        factorsArrayList.add(R.string.interlocks);
        factorsArrayList.add(R.string.isolation);
        factorsArrayList.add(R.string.guards);
        factorsArrayList.add(R.string.barriers);
        factorsArrayList.add(R.string.sops);
        factorsArrayList.add(R.string.awareness);
        factorsArrayList.add(R.string.emergency);
        factorsArrayList.add(R.string.ppe_responses);
        factorsArrayList.add(R.string.supervision);
    }

    @OnClick(R.id.cvPrevious)
    void cvPrevious() {
        // Goes back only from comment 2 or later; passing true lets an empty comment box move back
        // without sending a save.
        if (commentPosition > 1)
            saveData(new SuccessCallBack() {
                @Override
                public void onSuccess() {
                    commentPosition--;
                    textViewCommentNo.setText(String.format(getString(R.string.comment_no), commentPosition));
                    textViewGotoCommentNext.setText(String.format(getString(R.string.go_to_comment_no), commentPosition + 1));
                    getData();
                }
            }, true);
    }

    @OnClick(R.id.cvGotoCoomentNo)
    void cvGotoComentNo() {
        // A blank comment does not advance, so each comment number is saved before the next one
        // opens.
        if (!editTextComment.getText().toString().trim().isEmpty())
            saveData(new SuccessCallBack() {
                @Override
                public void onSuccess() {
                    commentPosition++;
                    textViewCommentNo.setText(String.format(getString(R.string.comment_no), commentPosition));
                    textViewGotoCommentNext.setText(String.format(getString(R.string.go_to_comment_no), commentPosition + 1));
                    getData();
                }
            }, false);
    }

    /**
     * Sends the comment, comment number, factor and root-cause choice, then runs successCallBack
     * once the server reports success. A comment that is empty after trim sends nothing, and with
     * shouldProceed true the callback runs at once, so navigation still happens. The loading
     * dialog shown here is left for the callback to close: getData sees it already showing and
     * hides it when its request ends.
     */
    void saveData(SuccessCallBack successCallBack, boolean shouldProceed) {
        loadingDialog.show();
        if (!editTextComment.getText().toString().trim().isEmpty()) {
            SaveAbsentFailedRequest saveAbsentFailedRequest = new SaveAbsentFailedRequest();
            saveAbsentFailedRequest.setComment(editTextComment.getText().toString());
            saveAbsentFailedRequest.setCommentnumber(String.valueOf(commentPosition));
            saveAbsentFailedRequest.setFormid(SharedPrefManager.getFormId());
            saveAbsentFailedRequest.setUserid(SharedPrefManager.getId());
            // Both rootcause and is_rootcause get the same yes or no from the radio group.
            saveAbsentFailedRequest.setRootcause(getRootCauseOrNotInBoolean());
            saveAbsentFailedRequest.setIsRootcause(getRootCauseOrNotInBoolean());
            // The factor goes out as its resolved display text, not as the resource id.
            saveAbsentFailedRequest.setTaskfactor(getString(factorsArrayList.get(position)));
            Log.e("request", saveAbsentFailedRequest.toString());
            App.getInstance().getRetroService().saveAbsentDefence(saveAbsentFailedRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                @Override
                public void onSuccess(ApiResponse apiResponse) {
                    successCallBack.onSuccess();
                    // Resets the choice to root cause after a save; when the following getData
                    // finds no entry it only clears the comment, so this default stays.
                    radioGroup.check(R.id.radioRootCause);
                }

                @Override
                public void onError(String errorMsg) {
                    // The callback is not run on error, so the counters and labels stay on the
                    // slot whose save failed.
                    hideProgressDialog();
                }
            }));
        } else
            if (shouldProceed)
                successCallBack.onSuccess();
    }

    /**
     * Fetches the saved entry for the current factor title and comment number and fills the
     * comment box and radio group from it.
     */
    void getData() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        GetAbsentFailedRequest getAbsentFailedRequest = new GetAbsentFailedRequest();
        getAbsentFailedRequest.setFormid(SharedPrefManager.getFormId());
        getAbsentFailedRequest.setUserid(SharedPrefManager.getId());
        getAbsentFailedRequest.setCommentnumber(String.valueOf(commentPosition));
        getAbsentFailedRequest.setTaskfactor(getString(factorsArrayList.get(position)));
        Log.e("request", getAbsentFailedRequest.toString());
        App.getInstance().getRetroService().getAbsentDefence(getAbsentFailedRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // A null result means nothing is saved for this slot, so the box is cleared and
                // the radio choice is left as it was.
                AbsentFailedResponse absentFailedResponse = apiResponse.getData(AbsentFailedResponse.class);
                if (absentFailedResponse == null) {
                    editTextComment.setText("");
                } else {
                    if (absentFailedResponse != null) {
                        editTextComment.setText(absentFailedResponse.getComment());
                        // TextUtils.equals handles null, so a missing is_rootcause selects the
                        // no-root-cause button without throwing.
                        if (TextUtils.equals("yes", absentFailedResponse.getIsRootcause())) {
                            radioGroup.check(R.id.radioRootCause);
                        } else {
                            radioGroup.check(R.id.radioNoRootCause);
                        }
                    } else {
                        editTextComment.setText("");
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onError(String errorMsg) {
                // Clears the box so text from the previous slot does not show under the new one.
                hideProgressDialog();
                editTextComment.setText("");
            }
        }));
    }

    /**
     * Maps the radio group to the strings the server uses: yes for the root-cause button, no for
     * anything else, including no selection.
     */
    String getRootCauseOrNotInBoolean() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radioRootCause) {
            return "yes";
        }
        return "no";
    }


    @OnClick(R.id.cvGotoPoint)
    void cvGotoPoint() {
        // Advances while a later factor exists: with nine entries, positions 0 to 7 move forward
        // and position 8 opens the submit dialog instead.
        if (factorsArrayList.size() - 1 > position)
            saveData(new SuccessCallBack() {
                @Override
                public void onSuccess() {
                    commentPosition = 1;
                    textViewCommentNo.setText(String.format(getString(R.string.comment_no), commentPosition));
                    textViewGotoCommentNext.setText(String.format(getString(R.string.go_to_comment_no), commentPosition + 1));
                    position++;
                    // When the step goes from 7 to 8, the last entry, the forward label becomes
                    // submit; otherwise it names the factor after the new one.
                    if (position != factorsArrayList.size() - 1) {
                        textViewGotoPoint.setText(getString(R.string.go_to_isolation) + " " + getString(factorsArrayList.get(position + 1)));
                    } else
                        textViewGotoPoint.setText(getString(R.string.submit));
                    textViewTaskFactor.setText(factorsArrayList.get(position));
                    getData();
                }
            }, true);
        else {
            // On the last factor a non-cancelable dialog asks to submit; cancel does nothing and
            // keeps the user on this factor.
            final AlertDialogManager alertDialogManager = new AlertDialogManager(AbsentFailedDeffenceActivity.this);
            alertDialogManager.setCancelable(false);
            alertDialogManager.showAlert(getString(R.string.team_comment_is_completed), getString(R.string.team), new AlertDialogManager.PositiveButton(getString(R.string.submit).toUpperCase(), new AlertDialogManager.AlertPositiveButtonCallBack() {
                @Override
                public void onPositiveButtonClick() {
                    saveData(new SuccessCallBack() {
                        @Override
                        public void onSuccess() {
                            // Hidden here because this callback does not go through getData, which
                            // would otherwise close the dialog.
                            hideProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(RootCauseOrgFactorsActivity.IS_FOR_ROOTCAUSE, true);
                            ActivityManager.startActivity(AbsentFailedDeffenceActivity.this, RootCauseOrgFactorsActivity.class, bundle);
                        }
                    }, true);
                }
            }), new AlertDialogManager.NegativeButton(getString(R.string.cancel).toUpperCase(), new AlertDialogManager.AlertNegativeButtonCallBack() {
                @Override
                public void onNegativeButtonClick() {

                }
            }));
        }

    }


    @OnClick(R.id.cvPreviousPoint)
    void cvPreviousPoint() {
        // Goes back only from factor 1 or later, restarting at comment 1 of the earlier factor.
        if (position > 0)
            saveData(new SuccessCallBack() {
                @Override
                public void onSuccess() {
                    commentPosition = 1;
                    textViewCommentNo.setText(String.format(getString(R.string.comment_no), commentPosition));
                    textViewGotoCommentNext.setText(String.format(getString(R.string.go_to_comment_no), commentPosition + 1));
                    position--;
                    // Stepping back always leaves a later factor, so the label returns from submit
                    // to the next factor's name; position + 1 is at most 8 here.
                    textViewGotoPoint.setText(getString(R.string.go_to_isolation) + " " + getString(factorsArrayList.get(position + 1)));
                    textViewTaskFactor.setText(factorsArrayList.get(position));
                    getData();
                }
            }, true);
    }


    /**
     * Run by saveData after a successful save, or at once when there is nothing to save and
     * proceeding is allowed.
     */
    interface SuccessCallBack {
        void onSuccess();
    }
}
