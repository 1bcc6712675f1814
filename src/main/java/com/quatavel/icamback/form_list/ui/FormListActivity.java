/*
 * Screen that loads the current user's forms from the server and lists them; tapping one stores
 * its form id and opens IncidentDetailsActivity. onCreate sets the layout and starts the request.
 * Its success callback fills formItems and only then builds the adapter, so the list has no
 * adapter until the response arrives. formItems is shared between that callback and the item click
 * listener, which looks items up by position in it.
 */
package com.quatavel.icamback.form_list.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.form_list.adapter.FormListAdapter;
import com.quatavel.icamback.form_list.retrofit.response.FormItem;
import com.quatavel.icamback.form_list.retrofit.response.GetFormListResponse;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;

import java.util.ArrayList;

public class FormListActivity extends _Activity {
    @BindView(R.id.rcFormList)
    RecyclerView rcFormList;
    /**
     * Assigned only in the success callback, so it is null before the response arrives.
     */
    ArrayList<FormItem> formItems;
    FormListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list);
        assignGuideScreenData(getResources().getString(R.string.incident_details_guid));
        serverCallForGet();
        imgMore.setVisibility(View.GONE);
    }

    void serverCallForGet() {
        // Shown before the request and hidden in both onSuccess and onError, so either outcome
        // dismisses it.
        loadingDialog.show();

        CommonDataRequest requst = new CommonDataRequest();
        // Only the user id from SharedPrefManager is set on the request.
        requst.setUserid(SharedPrefManager.getId());
        Log.e("request", requst.toString());
        App.getInstance().getRetroService().getFormListByUser(requst).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                GetFormListResponse res = response.getData(GetFormListResponse.class);
                formItems = res.getList();
                assignDataToList();
                hideProgressDialog();
            }

            @Override
            public void onError(String msg) {
                ActivityManager.showToast(FormListActivity.this, msg);
                hideProgressDialog();
            }
        }));


    }

    private void assignDataToList() {

        adapter = new FormListAdapter(this, formItems, new FormListAdapter.OnitemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The chosen form id is handed on through SharedPrefManager; the start call below
                // passes null instead of extras.
                SharedPrefManager.setFormId(formItems.get(position).getFormid());

                ActivityManager.startFreshActivity(FormListActivity.this, IncidentDetailsActivity.class, null);
            }
        });
        rcFormList.setAdapter(adapter);

    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.incident_details_screen);
    }

    /**
     * Left empty; the loading work is started from onCreate instead.
     */
    @Override
    protected void initData() {

    }
}
