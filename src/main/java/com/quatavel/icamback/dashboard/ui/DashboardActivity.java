/*
 * Shows the data-collection dashboard: a spinner of six process types plus cards that open
 * checklist screens. On every resume it rebuilds the spinner items as unselected, then asks the
 * server which subtypes this form already has and ticks the matching titles. The raw response is
 * kept in responseData and forwarded to ProcessActivity when the adapter reports a process click,
 * so that field links the server call to navigation. Submitting shows a completion alert whose OK
 * button opens WebViewActivity.
 */
package com.quatavel.icamback.dashboard.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.view.MySpinner;
import com.quatavel.icamback.dashboard.adapter.CheckBoxSpinnerAdapter;
import com.quatavel.icamback.dashboard.model.ProcessSpinnerItem;
import com.quatavel.icamback.dashboard.retrofit.request.CheckStatusRequest;
import com.quatavel.icamback.flow_menu.ui.FlowMenuActivity;
import com.quatavel.icamback.ordered_event_chart.ui.WebViewActivity;
import com.quatavel.icamback.process.ui.ProcessActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends _Activity {

    /**
     * Localised titles in spinner order; index i here must match case i in navigateToProcess, and
     * the server's subtype strings are compared against these exact titles.
     */
    String[] processArray;
    /**
     * Raw JSON body of the latest status call; it stays null until a response with a body arrives,
     * and is passed on unchanged to ProcessActivity.
     */
    private String responseData;


    @BindView(R.id.processSpinner)
    MySpinner processSpinner;

    @BindView(R.id.textViewProcess)
    TextView textViewProcess;
    ArrayList<ProcessSpinnerItem> items;
    CheckBoxSpinnerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Built once here so that each onResume can rebuild the spinner items from it.
        processArray = new String[]{getString(R.string.food_production), getString(R.string.transport), getString(R.string.age_care),
                getString(R.string.mining), getString(R.string.rail), getString(R.string.other_process)};
        assignGuideScreenData(getResources().getString(R.string.data_collection_guide));



    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onResume() {
        // Items are rebuilt before the call so parseResponse updates a fresh list and adapter;
        // ticks from a previous visit are discarded.
        initProcessSpinner();
        getCheckedProcessServerCall();
        super.onResume();
    }

    void getCheckedProcessServerCall() {
        // Hidden again in both onResponse and onFailure.
        loadingDialog.show();

        CheckStatusRequest checkStatusRequest = new CheckStatusRequest();
        checkStatusRequest.setFormid(SharedPrefManager.getFormId());
        checkStatusRequest.setUserid(SharedPrefManager.getId());

        App.getInstance().getRetroService().getCheckStatusFlowMenu(checkStatusRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An error status has no body: nothing to tick.
                    if (response.body() != null) {
                        // Reads the whole body into a string; if that throws, the error is printed
                        // and the dialog is still hidden below.
                        responseData = response.body().string();
                        parseResponse();
                    } else
                        ActivityManager.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                ActivityManager.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Expects {"data":{"fm_content":"..."}} where fm_content is itself a JSON string holding
     * "subtype", a comma-separated list of titles. If the inner text fails to parse, subtypeStr
     * still holds the raw fm_content and is split as it is. If "data" is missing, subtypeStr stays
     * null and nothing is ticked.
     */
    void parseResponse() {

        String subtypeStr = null;
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            JSONObject data = jsonObject.getJSONObject("data");
            subtypeStr = data.optString("fm_content");
            JSONObject jsonObjectContent = new JSONObject(subtypeStr);
            subtypeStr = jsonObjectContent.optString("subtype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (subtypeStr != null && !subtypeStr.isEmpty()) {

            // No trimming: "A,B" ticks the items titled A and B, but "A, B" yields " B", which
            // matches no title.
            String[] subtypeArray = subtypeStr.split(",");

            // Items start unselected; mark every listed subtype
            for (String s : subtypeArray) {
                for (ProcessSpinnerItem processSpinnerItem : items) {
                    if (TextUtils.equals(processSpinnerItem.getTitle(), s)) {
                        processSpinnerItem.setSelected(true);
                    }
                }
            }

        }

        // Runs even when nothing matched, so the spinner redraws its checkboxes from the current
        // flags.
        adapter.notifyDataSetChanged();



    }


    /**
     * Replaces both the list and the adapter, so the spinner drops any earlier selection state.
     */
    private void initProcessSpinner() {

        items = new ArrayList<ProcessSpinnerItem>();

        for (String s : processArray) {
            ProcessSpinnerItem itm = new ProcessSpinnerItem();
            itm.setTitle(s);
            itm.setSelected(false);
            items.add(itm);
        }


        adapter = new CheckBoxSpinnerAdapter(this, R.layout.process_spinner_item,
                items);
        processSpinner.setAdapter(adapter);

    }


    /**
     * Called from an adapter row click. The position picks the string resource id sent as
     * WHICH_PROCESS; a position outside 0 to 5 sends none.
     */
    public void navigateToProcess(int position) {
        Bundle bundle = new Bundle();

        switch (position) {
            case 0:
                bundle.putInt(ProcessActivity.WHICH_PROCESS, R.string.food_production);
                break;
            case 1:
                bundle.putInt(ProcessActivity.WHICH_PROCESS, R.string.transport);
                break;
            case 2:
                bundle.putInt(ProcessActivity.WHICH_PROCESS, R.string.age_care);
                break;
            case 3:
                bundle.putInt(ProcessActivity.WHICH_PROCESS, R.string.mining);
                break;
            case 4:
                bundle.putInt(ProcessActivity.WHICH_PROCESS, R.string.rail);
                break;
            case 5:
                bundle.putInt(ProcessActivity.WHICH_PROCESS, R.string.other_process);
                break;

        }


        // Null if the status call has not yet returned a body.
        bundle.putString(ProcessActivity.PROCESS_RESPONSE_DATA, responseData);
        ActivityManager.startActivity(this, ProcessActivity.class, bundle);

    }


    @OnClick(R.id.cvProcess)
    void cvProcess() {
        // The card opens the spinner's list as if the spinner itself were tapped.
        processSpinner.performClick();
    }

    @OnClick(R.id.cvEnvironment)
    void cvEnvironment() {

        Bundle bundle = new Bundle();
        // Each card passes its checklist title resource under "check_list" and a "pmpid" string:
        // people 1, equipment 2, materials 3, environment 4, general process 5.
        bundle.putInt("check_list", R.string.environment);
        bundle.putString("pmpid", "4");
        ActivityManager.startActivity(this, FlowMenuActivity.class, bundle);

    }

    @OnClick(R.id.cvGeneralProcess)
    void cvGeneralProcess() {
        Bundle bundle = new Bundle();
        bundle.putString("pmpid", "5");
        bundle.putInt("check_list", R.string.general_process);
        ActivityManager.startActivity(this, FlowMenuActivity.class, bundle);
    }

    @OnClick(R.id.cvEquipment)
    void cvEquipment() {
        Bundle bundle = new Bundle();
        bundle.putString("pmpid", "2");
        bundle.putInt("check_list", R.string.equipment);
        ActivityManager.startActivity(this, FlowMenuActivity.class, bundle);
    }

    @OnClick(R.id.cvPeople)
    void cvPeople() {

        Bundle bundle = new Bundle();
        bundle.putString("pmpid", "1");
        bundle.putInt("check_list", R.string.people);
        ActivityManager.startActivity(this, FlowMenuActivity.class, bundle);


    }

    @OnClick(R.id.cvMaterial)
    void cvMaterial() {
        Bundle bundle = new Bundle();
        bundle.putString("pmpid", "3");
        bundle.putInt("check_list", R.string.materials);
        ActivityManager.startActivity(this, FlowMenuActivity.class, bundle);
    }

    @OnClick(R.id.cvSubmit)
    void cvSubmit() {

        // checkStatus only forwards to navigateToNext; no server check happens on submit.
        checkStatus();
    }

    void checkStatus() {
        navigateToNext();
    }


    void navigateToNext() {

        AlertDialogManager alertDialogManager = new AlertDialogManager(DashboardActivity.this);
        // Not cancelable, so the alert closes only through OK, which opens WebViewActivity with no
        // extras.
        alertDialogManager.setCancelable(false);
        alertDialogManager.showAlert(getString(R.string.checklist_completed_msg), "Icam",
                new AlertDialogManager.PositiveButton(getString(R.string.ok), new AlertDialogManager.AlertPositiveButtonCallBack() {
                    @Override
                    public void onPositiveButtonClick() {

                        ActivityManager.startActivity(DashboardActivity.this, WebViewActivity.class, null);

                    }
                }));
        // Hides the loading dialog in case the status call has not finished yet.
        hideProgressDialog();

    }


    /**
     * Hooks read by _Activity to set up the toolbar: its title, a back button, and whether a
     * toolbar is shown at all.
     */
    @Override
    protected String getTitleStr() {
        return getString(R.string.data_collection_screen);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }
}
