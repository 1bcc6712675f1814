/*
 * Shows the process overview layout with a toolbar and back button turned on, a title from string
 * resources and guide text passed to assignGuideScreenData. The Next control, wired up by
 * ProcessOverViewActivity_ViewBinding, is the only way forward from this screen.
 */
package com.quatavel.icamback.process_overview.ui;

import android.os.Bundle;

import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.dashboard.ui.DashboardActivity;
import com.quatavel.icamback.investigation_procedure.adapters.PhotoRecyclerAdapter;

public class ProcessOverViewActivity extends _Activity implements PhotoRecyclerAdapter.OnitemClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_overview);
        assignGuideScreenData(getResources().getString(R.string.process_overview_screen_guide));
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.process_overview_screen);
    }

    @OnClick(R.id.textViewNext)
    void onNexClick() {
        // Passes null as the extras, so DashboardActivity starts with no data from this screen.
        ActivityManager.startActivity(this, DashboardActivity.class, null);
    }

    @Override
    protected void initData() {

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
    public void OnItemClick(int position) {


    }
}
