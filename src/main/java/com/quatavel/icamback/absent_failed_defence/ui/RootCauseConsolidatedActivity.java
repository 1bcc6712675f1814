/*
 * Shows a list of comment strings fetched from the server and moves on to the next screen on
 * request. onCreate sets the layout, which the base class wraps in the shared toolbar and guide
 * overlay and binds. It then shows the guide text and calls getList. getList shows the loading
 * dialog and sends the saved form and user ids. On success, parseData fills list and sets up the
 * RecyclerView. The dialog is hidden on both success and error, and the next button opens
 * DistributionActivity.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.absent_failed_defence.adapter.RootCauseConsolidatedAdapter;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RootCauseConsolidatedActivity extends _Activity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Comment strings shown by the adapter. parseData only appends to it, so a second parse would
     * add to the earlier entries.
     */
    ArrayList<String> list = new ArrayList<>();
    private RootCauseConsolidatedAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before assignGuideScreenData and parseData, because the base
        // setContentView finds the guide views and binds recyclerView.
        setContentView(R.layout.activity_common_recycler_view);
        assignGuideScreenData(getResources().getString(R.string.root_cause_analysys_cosolidated_screen_guide));
        getList();
    }

    @Override
    protected void initData() {

    }

    /**
     * Expects a JSON object with a "data" array. If that key is missing, getJSONArray throws
     * before anything is added, so no adapter is set. Entries without "comment" add an empty
     * string. For example, {"data":[{"comment":"A"},{}]} gives ["A", ""].
     */
    void parseData(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject data = jsonArray.getJSONObject(i);
            list.add(data.optString("comment"));

        }
        // Each call adds another divider, so repeated parses would stack them.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new RootCauseConsolidatedAdapter(this, list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }


    void getList() {
        loadingDialog.show();
        CommonDataRequest request = new CommonDataRequest();
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        // The response object's toString() is what parseData reads as JSON text.
        App.getInstance().getRetroService().getCorrectiveActionPlan(request).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                try {
                    parseData(response.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after a parse failure too, so the dialog never stays up on bad JSON.
                hideProgressDialog();
            }

            @Override
            public void onError(String msg) {
                hideProgressDialog();
            }
        }));
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.root_cause_analysis_consolidated_screen);
    }
    @Override
    protected boolean hasBackButton() {
        return true;
    }
    @Override
    protected boolean hasToolbar() {
        return true;
    }
    @OnClick(R.id.cvNext)
    void cvNext() {
        ActivityManager.startActivity(this, DistributionActivity.class, null);
    }
}
