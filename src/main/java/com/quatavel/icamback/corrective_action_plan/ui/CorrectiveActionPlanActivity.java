/*
 * Loads the corrective-action rows for the current form and user, shows one editable comment box
 * per row, and posts the edited rows back before moving on. onCreate calls getList, whose success
 * callback hands the response to parseData. parseData builds a SaveCommentForOtherAndCorrective
 * per row, adds it to plans and attaches a text watcher that keeps that object's comment in step
 * with its box. Tapping cvNext calls saveData, which sends plans and then opens
 * RootCauseOrgFactorsActivity.
 */
package com.quatavel.icamback.corrective_action_plan.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.corrective_action_plan.retrofit.request.SaveCommentForOtherAndCorrective;
import com.quatavel.icamback.corrective_action_plan.retrofit.request.SaveCorrectiveActionPlanRequest;
import com.quatavel.icamback.root_cause_org_factors.ui.RootCauseOrgFactorsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CorrectiveActionPlanActivity extends _Activity {

    @BindView(R.id.llPlans) LinearLayout llPlans;
    ArrayList<String> list = new ArrayList<>();
    /**
     * One entry per inflated row, in the order the server returned them; each is the same object
     * its row's watcher writes to, so saveData sends whatever is currently typed.
     */
    ArrayList<SaveCommentForOtherAndCorrective> plans = new ArrayList<>();


    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.corrective_action_plan_screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corrective_action_plan);
        assignGuideScreenData(getResources().getString(R.string.corrective_action_plan_root_cause_guide));
        // Rows are appended to llPlans later, inside the callback, so the layout has to be set
        // before this fetch starts.
        getList();
    }

    @Override
    protected void initData() {

    }

    /**
     * Expects a JSON object whose "data" array holds one object per row. optString yields an empty
     * string for a missing key, so a row without "corrective_comment" starts blank instead of
     * failing. A JSONException, such as a missing "data" array, goes to the caller, and rows added
     * before it stay on screen.
     */
    void parseData(String response) throws JSONException {
        JSONArray array = new JSONObject(response).getJSONArray("data");
        for (int i = 0; i < array.length(); i++) {
            final SaveCommentForOtherAndCorrective plan = new SaveCommentForOtherAndCorrective();
            JSONObject item = array.getJSONObject(i);
            plan.setComment(item.optString("corrective_comment"));
            plan.setId(item.optString("id"));

            String header = item.optString("comment");
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.corrective_action_plan_item, null);
            final EditText editText = view.findViewById(R.id.editTextComment);
            TextView tvHeader = view.findViewById(R.id.textViewHeader);
            // Numbers headers from one: the element at index 0 shows as "1) " followed by its
            // "comment" value.
            tvHeader.setText((i + 1) + ") " + header);
            // The text is set before the watcher is attached, so loading the stored comment does
            // not trigger a write back into plan.
            editText.setText(plan.getComment());
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the full box text on every change, so the plan's comment matches what
                    // is shown.
                    plan.setComment(editText.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            llPlans.addView(view);
            plans.add(plan);
        }
    }

    void getList() {
        // Sends the form id and user id from SharedPrefManager. The response's toString form is
        // parsed as JSON, and hideProgressDialog runs on both success and error, including after a
        // caught parse failure.
        loadingDialog.show();
        CommonDataRequest request = new CommonDataRequest();
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        App.getInstance().getRetroService().
                getCorrectiveActionPlan(request)
                .enqueue(new RetroFitCallBack<ApiResponse>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        try {
                            parseData(apiResponse.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        hideProgressDialog();
                    }
                }));
    }


    /**
     * Hands the plans list itself to the request, so edits made up to this call are included. On
     * either success or error it closes the progress dialog and opens the root-cause screen.
     */
    void saveData() {
        loadingDialog.show();
        SaveCorrectiveActionPlanRequest request = new SaveCorrectiveActionPlanRequest();
        request.setData(plans);
        App.getInstance().getRetroService().
                saveCorrectiveActionPlan(request)
                .enqueue(new RetroFitCallBack<ApiResponse>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        hideProgressDialog();
                        navigateToSelectRootCause();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        hideProgressDialog();
                        navigateToSelectRootCause();
                    }
                }));
    }

    @OnClick(R.id.cvNext)
    void cvNext() {
        saveData();
    }

    void navigateToSelectRootCause() {
        Bundle bundle = new Bundle();
        // Opens the org-factors screen with IS_FOR_ROOTCAUSE set to false.
        bundle.putBoolean(RootCauseOrgFactorsActivity.IS_FOR_ROOTCAUSE, false);
        ActivityManager.startActivity(this, RootCauseOrgFactorsActivity.class, bundle);
    }


}
