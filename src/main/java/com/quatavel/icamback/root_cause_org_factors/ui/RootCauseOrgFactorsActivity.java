/*
 * Runs a screen that lists organisational factors with checkable items, in one of two modes chosen
 * by a boolean in the launching intent's bundle: root cause or other latent factor. onCreate reads
 * the mode before anything uses it, then fetches the items for the current form and user; the
 * response is split by factor names from a string array and shown through the adapter. The adapter
 * and this class share the same list and ItemModel objects, so the Next button's save reads the
 * ticks directly and sends each item id as selected or unselected for the current flag. A
 * successful save opens the next screen for the mode.
 */
package com.quatavel.icamback.root_cause_org_factors.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.absent_failed_defence.ui.RootCauseConsolidatedActivity;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.corrective_action_plan.ui.OtherLatentFactorsActivity;
import com.quatavel.icamback.root_cause_org_factors.adapter.RootCauseAdapter;
import com.quatavel.icamback.root_cause_org_factors.retrofit.request.SaveRequest;
import com.quatavel.icamback.root_cause_org_factors.retrofit.response.ItemModel;
import com.quatavel.icamback.root_cause_org_factors.retrofit.response.RootCauseOrgFactor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RootCauseOrgFactorsActivity extends _Activity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    RootCauseAdapter adapter;
    /**
     * Shared with the adapter by reference; parseResponse clears and refills it rather than
     * replacing it.
     */
    ArrayList<RootCauseOrgFactor> rootCauseOrgFactors = new ArrayList<>();
    public final static String IS_FOR_ROOTCAUSE = "IS_FOR_ROOTCAUSE";
    /**
     * Defaults to false, so a missing bundle or key opens the other latent mode.
     */
    boolean isForRootCause = false;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so the guide text below is chosen for the right mode.
        getBundleData();
        setContentView(R.layout.activity_common_recycler_view);
        if (isForRootCause) {
            assignGuideScreenData(getResources().getString(R.string.root_cause_org_factor_screen_guide));
        } else {
            assignGuideScreenData(getResources().getString(R.string.other_latent_factor_screen_guide));
        }
        serverCallForGet();
    }

    @OnClick(R.id.cvNext)
    void cvNext() {
        saveData();
    }

    void saveData() {
        loadingDialog.show();
        SaveRequest saveRequest = new SaveRequest();
        saveRequest.setFormid(SharedPrefManager.getFormId());
        saveRequest.setUserid(SharedPrefManager.getId());
        List<String> selected = new ArrayList<>();
        List<String> unselected = new ArrayList<>();
        // Every item of every factor goes to one list: flag "1" for the current mode to selected,
        // anything else to unselected; e.g. items A "1", B "0", C "" give selected [A] and
        // unselected [B, C].
        for (RootCauseOrgFactor rootCauseOrgFactor : rootCauseOrgFactors) {
            if (rootCauseOrgFactor.getItemModelArrayList() != null) {
                for (ItemModel itemModel : rootCauseOrgFactor.getItemModelArrayList()) {
                    if (isForRootCause) {
                        // Items built by parseResponse always carry a string flag, since optString
                        // returns a string rather than null.
                        if (itemModel.getIsRootCause().equalsIgnoreCase("1")) {
                            selected.add(itemModel.getFlowmenuId());
                        } else {
                            unselected.add(itemModel.getFlowmenuId());
                        }
                    } else {
                        if (itemModel.getIsOtherLatent().equalsIgnoreCase("1")) {
                            selected.add(itemModel.getFlowmenuId());
                        } else {
                            unselected.add(itemModel.getFlowmenuId());
                        }
                    }
                }
            }
        }
        saveRequest.setSelected(selected);
        saveRequest.setUnselected(unselected);

        // Tells the server which flag the two lists update, so it must match the mode used to fill
        // them.
        if (isForRootCause) {
            saveRequest.setJsonMemberFor("is_root_cause");
        } else {
            saveRequest.setJsonMemberFor("is_other_latent");
        }

        App.getInstance().getRetroService().submitRootCauseOrgFactors(saveRequest)
                .enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                    // Only a success moves on; on an error the message shows and the ticks stay
                    // here to be submitted again. The dialog is dismissed first.
                    @Override
                    public void onSuccess(ApiResponse data) {
                        hideProgressDialog();
                        navigateToNext();
                    }

                    @Override
                    public void onError(String message) {
                        hideProgressDialog();
                        ActivityManager.showSnack(RootCauseOrgFactorsActivity.this, message);
                    }
                }));
    }

    /**
     * The next screen depends on the mode; no bundle is passed on.
     */
    private void navigateToNext() {
        if (isForRootCause) {
            ActivityManager.startActivity(RootCauseOrgFactorsActivity.this, RootCauseConsolidatedActivity.class, null);
        } else {
            ActivityManager.startActivity(RootCauseOrgFactorsActivity.this, OtherLatentFactorsActivity.class, null);
        }
    }

    void parseResponse(String response) {
        // Cleared first so a repeated fetch does not append duplicate factors.
        rootCauseOrgFactors.clear();
        // These names set both the order of the cards and the keys looked up under data; keys in
        // data not in this array are ignored.
        List<String> orgFactors = Arrays.asList(getResources().getStringArray(R.array.organisational_facts));
        try {
            for (String orgFactor : orgFactors) {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                RootCauseOrgFactor rootCauseOrgFactor = new RootCauseOrgFactor();
                rootCauseOrgFactor.setOrgFactor(orgFactor);
                // A factor missing from data still gets a card, with a null item list, which the
                // adapter and save step skip.
                JSONArray itemArray = dataObject.optJSONArray(orgFactor);
                if (itemArray != null) {
                    ArrayList<ItemModel> itemModelArrayList = new ArrayList<ItemModel>();
                    for (int i = 0; i < itemArray.length(); i++) {
                        ItemModel itemModel = new ItemModel();
                        JSONObject itemObject = itemArray.getJSONObject(i);
                        // Response keys differ from ItemModel's annotated names: interpretanalysis
                        // becomes the checkbox text and interpret_id the id sent on save.
                        itemModel.setComment(itemObject.optString("interpretanalysis"));
                        itemModel.setFlowmenuId(itemObject.optString("interpret_id"));
                        itemModel.setIsRootCause(itemObject.optString("is_root_cause"));
                        itemModel.setIsOtherLatent(itemObject.optString("is_other_latent"));
                        itemModelArrayList.add(itemModel);
                    }
                    rootCauseOrgFactor.setItemModelArrayList(itemModelArrayList);
                }
                rootCauseOrgFactors.add(rootCauseOrgFactor);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new adapter on each parse, with no click listener; rows respond only through their
        // checkboxes.
        adapter = new RootCauseAdapter(this, rootCauseOrgFactors, null, isForRootCause);
        recyclerView.setLayoutManager(new LinearLayoutManager(RootCauseOrgFactorsActivity.this));
        recyclerView.setAdapter(adapter);
    }

    void serverCallForGet() {
        loadingDialog.show();
        CommonDataRequest commonDataRequest = new CommonDataRequest();
        commonDataRequest.setFormid(SharedPrefManager.getFormId());
        commonDataRequest.setUserid(SharedPrefManager.getId());
        App.getInstance().getRetroService().getrootcauseorgfactor(commonDataRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // error responses carry no body
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body once, and parsing finishes before the
                        // dialog is hidden.
                        parseResponse(body.string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // On a network failure the dialog closes and the list stays as it was, empty on a
                // first load.
                hideProgressDialog();
            }
        });
    }

    private void getBundleData() {
        // The mode travels inside a nested bundle stored under ActivityManager.BUNDLE, not as a
        // plain intent extra.
        Bundle bundle = getIntent().getBundleExtra(ActivityManager.BUNDLE);
        if (bundle != null) {
            isForRootCause = bundle.getBoolean(IS_FOR_ROOTCAUSE, false);
        }
    }

    @Override
    protected String getTitleStr() {
        if (isForRootCause) {
            return getString(R.string.root_cause_organisational_factors_screen);
        } else {
            return getString(R.string.other_latent_factors_screen);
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
}
