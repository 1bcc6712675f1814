package com.quatavel.icamback.flow_menu.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.comment.ui.CommentActivity;
import com.quatavel.icamback.common_model.CheckList;
import com.quatavel.icamback.common_model.ChecklistItem;
import com.quatavel.icamback.flow_menu.adapter.FlowMenuAdapter;
import com.quatavel.icamback.flow_menu.retrofit.GetCheckListRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Lists the points of one checklist (People, Equipment, Materials, Environment, General process),
 * fetched for its pmpid, or the processes ticked on the process screen. A point opens
 * CommentActivity for it.
 */
public class FlowMenuActivity extends _Activity {

    /**
     * Separator of the sub-points inside a checklist item's contents.
     */
    public static final String CONTENTS_DELIMITER = "#";

    RecyclerView recyclerView;
    int checkList;
    String pmpid;
    boolean isOpenForProcess;
    ArrayList<ChecklistItem> checklistItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the bundle, and setContentView sets the toolbar title.
        getData();
        setContentView(R.layout.activity_flow_menu);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (isOpenForProcess) {
            // Each ticked process is one point without sub-points.
            for (String process : getIntent().getStringArrayListExtra("check_list")) {
                ChecklistItem checklistItem = new ChecklistItem();
                checklistItem.setItem(process);
                checklistItem.splitedString = new ArrayList<>();
                checklistItems.add(checklistItem);
            }
            assignDataToList();
        } else {
            serverCallForGet();
        }
    }

    private void getData() {
        Bundle bundle = getIntent().getBundleExtra(ActivityManager.BUNDLE);
        checkList = bundle.getInt("check_list");
        pmpid = bundle.getString("pmpid");
        isOpenForProcess = bundle.getBoolean("is_open_for_process");
    }

    void serverCallForGet() {
        loadingDialog.show();
        GetCheckListRequest getCheckListRequest = new GetCheckListRequest(pmpid, Locale.getDefault().getLanguage());
        App.getInstance().getRetroService().getCheckList(getCheckListRequest).enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse response) {
                CheckList checkListResponse = response.getData(CheckList.class);
                if (checkListResponse.getChecklist() != null) {
                    for (ChecklistItem checklistItem : checkListResponse.getChecklist()) {
                        checklistItem.splitedString = TextUtils.isEmpty(checklistItem.getContents())
                                ? new ArrayList<String>()
                                : Arrays.asList(checklistItem.getContents().split(CONTENTS_DELIMITER));
                        checklistItems.add(checklistItem);
                    }
                }
                assignDataToList();
                hideProgressDialog();
            }

            @Override
            public void onError(String msg) {
                ActivityManager.showToast(FlowMenuActivity.this, msg);
                hideProgressDialog();
            }
        }));
    }

    private void assignDataToList() {
        recyclerView.setAdapter(new FlowMenuAdapter(checklistItems, new FlowMenuAdapter.OnitemClickListener() {
            @Override
            public void OnItemClick(String subtitle, String subtitle2) {
                Bundle bundle = new Bundle();
                bundle.putInt(CommentActivity.TITLE, checkList);
                bundle.putString(CommentActivity.SUBTITLE, subtitle);
                bundle.putString(CommentActivity.SUBTITLE2, subtitle2);
                ActivityManager.startActivity(FlowMenuActivity.this, CommentActivity.class, bundle);
            }
        }));
    }

    @Override
    protected String getTitleStr() {
        return getString(checkList);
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
    protected void initData() {

    }
}
