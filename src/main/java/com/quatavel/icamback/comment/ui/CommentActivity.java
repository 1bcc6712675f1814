/*
 * Runs an Android screen for entering numbered comments one at a time and stepping through them
 * with Previous and Next buttons. On creation it fills a single-choice spinner and a multi-select
 * spinner from string array resources, reads the heading passed in the launch bundle to derive
 * PMPID, and then fetches the stored comment for the current number. Each page change first saves
 * the current entry through a Retrofit call. On success it moves commentNo up or down, clears the
 * form and fetches the entry at the new number. The selectedItems array is shared by the
 * multi-select spinner callback, the save path and both fetch callbacks, and the loading dialog
 * stays up from a save until the follow-up fetch ends or a call fails.
 */
package com.quatavel.icamback.comment.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.quatavel.icamback.abstract_structure.view.MultiselectionSpinner;
import com.quatavel.icamback.comment.retrofit.request.GetCommentRequest;
import com.quatavel.icamback.comment.retrofit.request.SaveCommentRequest;
import com.quatavel.icamback.comment.retrofit.response.GetCommentResponse;
import com.quatavel.icamback.utils.Utility;

import java.util.Arrays;
import java.util.List;

public class CommentActivity extends _Activity implements MultiselectionSpinner.MultiSpinnerListener {

    /**
     * Bundle keys under which the launching code passes the subtitles and the heading's string
     * resource id; getData reads them.
     */
    public static final String SUBTITLE = "subtitle";
    public static final String SUBTITLE2 = "subtitle2";
    public static final String TITLE = "title";
    @BindView(R.id.bdaSpinner)
    Spinner bdaSpinner;
    @BindView(R.id.orgFactorSpinner)
    Spinner orgFactorSpinner;
    /**
     * Labels for bdaSpinner; saveComment treats position 0 as nothing chosen when Next is pressed.
     */
    public String[] bdaArray;
    List<String> orgFactorArrayList;
    /**
     * The same view as orgFactorSpinner, looked up again in setSpinnerData to reach its
     * multi-select API.
     */
    MultiselectionSpinner multiSpinner;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    /**
     * String resource id of the heading from the launch bundle, compared against R.string ids to
     * pick PMPID and to hide the org factor card; it stays 0 when no bundle is passed.
     */
    int title;
    int id;
    public String subtitle;
    public String subtitle2;
    @BindView(R.id.cvSelectOrgFactor)
    View cvSelectOrgFactor;
    @BindView(R.id.editTextComment)
    EditText editTextComment;
    ArrayAdapter bdaAdapter;
    /**
     * Number of the comment on screen, starting at 1; successful saves step it by one and fetched
     * responses replace it with the server's number.
     */
    int commentNo = 1;
    /**
     * Category code sent with every get and save request, set from title by setPMPID.
     */
    int PMPID;
    public String tableName = "";
    /**
     * Comma-joined names of the ticked org factors, rebuilt on each saveComment call.
     */
    private String selectedOrgFactors;
    /**
     * One flag per entry of orgFactorArrayList, index-aligned; replaced whenever the spinner
     * reports a selection and reset to all false before each page fetch.
     */
    boolean[] selectedItems;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        assignGuideScreenData(getResources().getString(R.string.comment_screen_guide));
        title1.setVisibility(View.GONE);
        title2.setVisibility(View.GONE);
        toolbarTitle.setText(String.format(getString(R.string.comment_no), commentNo));

        // Order matters: setSpinnerData creates bdaAdapter, selectedItems and multiSpinner, which
        // the fetch callback uses. getData sets the subtitles and PMPID that the fetch sends.
        setSpinnerData();
        getData();
        serverCallForGet(new SuccessCallBack() {
            @Override
            public void doOnSuccess(GetCommentResponse response) {
                // A null response leaves the defaults from setSpinnerData; either way the
                // multi-select spinner is reloaded so its ticks match selectedItems.
                if (response != null) {
                    bdaSpinner.setSelection(bdaAdapter.getPosition(response.getBda()));
                    // The server's number becomes the current one, so later saves and page steps
                    // start from it.
                    commentNo = Integer.parseInt(response.getCommentnumber());
                    editTextComment.setText(response.getComment());
                    if (response.getOFT()!=null) {
                        // Stored factors come back comma separated; for "A,B" the flags at the
                        // indices of A and B in orgFactorArrayList are set.
                        for (String item : response.getOFT().split(",")) {
                            selectedItems[Utility.getIndexForMultiSelect(orgFactorArrayList, item)] = true;
                        }
                    }
                }
                multiSpinner.setItems(orgFactorArrayList,"",selectedItems,CommentActivity.this);
                hideProgressDialog();
            }
        });

    }

    /**
     * Reads heading and subtitles from the launch bundle; without a bundle they keep their
     * defaults, and the org factor card is hidden only for the environment heading.
     */
    private void getData() {

        Bundle bundle = getIntent().getBundleExtra(ActivityManager.BUNDLE);
        if (bundle != null) {

            title = bundle.getInt(TITLE);
            subtitle = bundle.getString(SUBTITLE);
            subtitle2 = bundle.getString(SUBTITLE2);

        }


        if(title == R.string.environment){
            cvSelectOrgFactor.setVisibility(View.GONE);
        }
        else{
            cvSelectOrgFactor.setVisibility(View.VISIBLE);

        }
            setPMPID();
    }

    /**
     * Maps the heading to codes 1 to 5; any other heading, including the 0 left by a missing
     * bundle, gives 6.
     */
    public void setPMPID(){

        switch (title){
            case R.string.people:
                PMPID = 1;
                break;
            case R.string.equipment:
                PMPID = 2;
                break;
            case R.string.materials:
                PMPID = 3;
                break;
            case R.string.environment:
                PMPID = 4;
                break;
            case R.string.general_process:
                PMPID = 5;
                break;
            default:
                PMPID = 6;
                break;
        }
    }


    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    void setSpinnerData() {

        bdaArray = getResources().getStringArray(R.array.bda_array);
        bdaAdapter = new ArrayAdapter(CommentActivity.this, android.R.layout.simple_spinner_item, bdaArray);
        bdaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bdaSpinner.setAdapter(bdaAdapter);

        // The list's size fixes the length of selectedItems, so indices into both always line up.
        orgFactorArrayList = Arrays.asList(getResources().getStringArray(R.array.organisational_facts));

        selectedItems = new boolean[orgFactorArrayList.size()];
        multiSpinner = findViewById(R.id.orgFactorSpinner);
        multiSpinner.setItems(orgFactorArrayList,"",selectedItems,this);
    }

    private void clearComment(){
        editTextComment.setText("");
    }

    /**
     * Next needs a BDA other than position 0 and, unless the heading is environment, at least one
     * org factor, or a toast is shown and nothing is sent; Previous saves whatever is entered. For
     * example, Previous on the people heading with no factor ticked still saves with empty
     * factors.
     */
    private void saveComment(final boolean isNextClicked) {
        selectedOrgFactors = "";
        boolean isAnyOrgFactorSelected = false;

        if (bdaSpinner.getSelectedItemPosition() == 0 && isNextClicked) {
            ActivityManager.showToast(CommentActivity.this,getString(R.string.bda_select_error));
            return;
        }
        if (title != R.string.environment) {
            for (int i = 0; i < selectedItems.length; i++) {
                if (selectedItems[i]) {
                    isAnyOrgFactorSelected = true;
                    break;
                }
            }
        } else {
            isAnyOrgFactorSelected = true;
        }

        // Names are joined in list order with a trailing comma, so ticks at indices 0 and 2 give
        // "first,third,".
        if (isAnyOrgFactorSelected) {
            for (int i = 0; i < selectedItems.length; i++) {
                if (selectedItems[i]) {
                    selectedOrgFactors += orgFactorArrayList.get(i) + ",";
                }
            }
            serverCallForSave(isNextClicked);
        } else {
            // Org factor not selected
            if (isNextClicked) {
                ActivityManager.showToast(CommentActivity.this, getString(R.string.sleect_error_org_factor));
            } else {
                serverCallForSave(isNextClicked);
            }
        }
    }

    /**
     * Sends the current number, PMPID, subtitles and the stored user and form ids, then hands the
     * parsed response, which may be null, to callBack; on error it only reloads the spinner and
     * hides the dialog.
     */
    void serverCallForGet(final SuccessCallBack callBack) {
        // Without a form id nothing is fetched and no callback runs, so the screen keeps the state
        // set by setSpinnerData; a save's dialog is hidden here.
        if(TextUtils.equals(SharedPrefManager.getFormId(),"")){hideProgressDialog();return;}
        // A save has usually opened the dialog already, so it is shown only when not yet visible.
        if(!loadingDialog.isShowing())loadingDialog.show();
        GetCommentRequest getCommentRequest = new GetCommentRequest();
        getCommentRequest.setCOMMENTNUMBER(String.valueOf(commentNo));
        getCommentRequest.setPEMPID(String.valueOf(PMPID));
        getCommentRequest.setSUBTITLE(subtitle);
        getCommentRequest.setSUBTITLE2(subtitle2);
        getCommentRequest.setUserid(SharedPrefManager.getId());
        getCommentRequest.setFormid(SharedPrefManager.getFormId());
        Log.e("request", getCommentRequest.toString());
        App.getInstance().getRetroService().fetchFlowmenu(getCommentRequest)
                .enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        GetCommentResponse getCommentResponse = response.getData(GetCommentResponse.class);
                        callBack.doOnSuccess(getCommentResponse);
                    }

                    @Override
                    public void onError(String message) {
                        multiSpinner.setItems(orgFactorArrayList,"",selectedItems,CommentActivity.this);
                        hideProgressDialog();
                    }
                }));
    }


    /**
     * Sends the form built by prepareServerData; on success it clears the text, steps commentNo
     * and fetches that page, leaving the dialog to the fetch; on error it shows the server's
     * message.
     */
    public void serverCallForSave(final boolean isNextClicked) {
        loadingDialog.show();
        SaveCommentRequest saveCommentRequest = prepareServerData();
        Log.e("Request", saveCommentRequest.toString());
        App.getInstance().getRetroService().flowMenu(saveCommentRequest)
                .enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        clearComment();
                        if (isNextClicked) {
                            // Pre-increment so the new number is both shown and sent by the next
                            // fetch: saving comment 3 with Next shows 4 and requests comment 4.
                            toolbarTitle.setText(String.format(getString(R.string.comment_no), ++commentNo));
                        } else {
                            toolbarTitle.setText(String.format(getString(R.string.comment_no), --commentNo));
                        }
                        getSavedComment();
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.showToast(getApplicationContext(), message);
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * Resets the ticks and the BDA choice before fetching, so a page with nothing stored shows an
     * empty form; the response is then applied as in onCreate.
     */
    void getSavedComment() {
        selectedItems = new boolean[orgFactorArrayList.size()];
        multiSpinner.setItems(orgFactorArrayList, "", selectedItems, CommentActivity.this);
        bdaSpinner.setSelection(0);

        serverCallForGet(new SuccessCallBack() {
            @Override
            public void doOnSuccess(GetCommentResponse response) {
                if (response != null) {
                    bdaSpinner.setSelection(bdaAdapter.getPosition(response.getBda()));
                    commentNo = Integer.parseInt(response.getCommentnumber());
                    editTextComment.setText(response.getComment());
                    if (response.getOFT() != null) {
                        for (String item : response.getOFT().split(",")) {
                            selectedItems[Utility.getIndexForMultiSelect(orgFactorArrayList, item)] = true;
                        }
                    }
                }
                multiSpinner.setItems(orgFactorArrayList, "", selectedItems, CommentActivity.this);
                hideProgressDialog();
            }
        });
    }

    /**
     * Receives the fetched comment after parsing; the value may be null.
     */
    interface SuccessCallBack {
        void doOnSuccess(GetCommentResponse getCommentResponse);

    }

    @OnClick(R.id.cvPrevious)
    void cvPrevious() {
        // Previous does nothing on comment 1.
        if (commentNo > 1) {
            saveComment(false);
        }
    }

    @OnClick(R.id.cvNext)
    void cvNext() {

        // Next ignores a comment that is empty or only whitespace.
        if (editTextComment.getText().toString().trim().isEmpty()) return;
        // At 200 a save still runs and moves to 201; above that Next is ignored.
        if (commentNo <= 200) {
            saveComment(true);
        }
    }

    /**
     * Relies on saveComment having just rebuilt selectedOrgFactors; the comment text is sent
     * untrimmed.
     */
    private SaveCommentRequest prepareServerData() {
        SaveCommentRequest saveCommentRequest = new SaveCommentRequest();
        // The adapter holds the strings of bdaArray, so the selected item casts to String.
        saveCommentRequest.setBDA((String) bdaSpinner.getSelectedItem());
        saveCommentRequest.setCOMMENT(editTextComment.getText().toString());
        saveCommentRequest.setCOMMENTNUMBER(String.valueOf(commentNo));
        saveCommentRequest.setSUBTITLE(subtitle);
        saveCommentRequest.setSUBTITLE2(subtitle2);
        // Drop the trailing comma of the joined org factors
        if (!selectedOrgFactors.trim().isEmpty()) {
            selectedOrgFactors = selectedOrgFactors.substring(0, selectedOrgFactors.length() - 1);
        }
        saveCommentRequest.setORGANIZATIONFACTORS(selectedOrgFactors);
        saveCommentRequest.setFormid(SharedPrefManager.getFormId());
        saveCommentRequest.setUserid(SharedPrefManager.getId());
        saveCommentRequest.setPEMPID(String.valueOf(PMPID));
        return saveCommentRequest;
    }

    @OnClick(R.id.cvBackToPoint)
    void cvBackToPoint() {
        onBackPressed();
    }

    @Override
    public void onItemsSelected(boolean[] selected) {
        // The spinner's own array replaces the field, so saves read its current ticks.
        selectedItems = selected;
    }
}
