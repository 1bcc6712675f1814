/*
 * Shows a key-findings form for the stored user and form. On creation it sets the two heading
 * texts, then loads any saved finding from the server, and when that call returns it copies the
 * finding's content into the comment box. Tapping submit sends the comment back and, on success,
 * opens the interpret-analysis screen. Both calls take the user id and form id from
 * SharedPrefManager, and each one shows the loading dialog that its callback later hides.
 */
package com.quatavel.icamback.key_findings.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.quatavel.icamback.interpret_analysis.ui.InterpretAnalysisActivity;
import com.quatavel.icamback.key_findings.retrofit.request.KeyFindingsRequest;
import com.quatavel.icamback.key_findings.retrofit.response.GetKeyFindingResponse;

@SuppressWarnings("FieldCanBeLocal")
public class KeyFindingsActivity extends _Activity {

    @BindView(R.id.textKeyFinding)
    TextView textKeyFinding;

    @BindView(R.id.editTextComment)
    EditText editTextComment;

    @BindView(R.id.text)
    TextView textView;
    /**
     * Latest record from the load call; it is null until that call succeeds, and setData does
     * nothing while it stays null.
     */
    GetKeyFindingResponse findingResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution);

        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.key_finding_text);

        textKeyFinding.setVisibility(View.VISIBLE);
        textKeyFinding.setText(R.string.key_finding_text2);

        // The load call starts last, after the views are set up, because its callback writes into
        // editTextComment.
        assignGuideScreenData(getResources().getString(R.string.key_finding_page_guide));
        serverCallForGet();
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.key_findings_screen);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.cvSubmit)
    void cvSubmitClick() {
        serverCallForSave();
    }

    /**
     * Copies the loaded content into the comment box, replacing whatever is typed there at that
     * moment.
     */
    void setData() {
        if (findingResponse != null) {
            editTextComment.setText(findingResponse.getKeyfindContent());
        }
    }

    /**
     * Builds the request from the stored user id, the current comment text and the stored form id,
     * then queues the save call. Success hides the dialog and opens InterpretAnalysisActivity.
     * Failure shows the generic something_went_wrong text rather than the error string and keeps
     * this screen open.
     */
    public void serverCallForSave() {
        loadingDialog.show();
        KeyFindingsRequest request = new KeyFindingsRequest(SharedPrefManager.getId(),
                editTextComment.getText().toString(), SharedPrefManager.getFormId());

        retrofit2.Call<ApiResponse> call = App.getInstance().getRetroService().saveKeyFindings(request);

        call.enqueue(new RetroFitCallBack(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(final ApiResponse response) {

                hideProgressDialog();
                ActivityManager.startActivity(KeyFindingsActivity.this, InterpretAnalysisActivity.class, null);
            }

            @Override
            public void onError(final String error) {

                ActivityManager.showToast(KeyFindingsActivity.this.getApplicationContext(),
                        KeyFindingsActivity.this.getString(R.string.something_went_wrong));
                hideProgressDialog();
            }

        }));
    }

    /**
     * Sends the same request shape as the save call, so the comment box text at that moment goes
     * along with it. Success stores the parsed record and fills the box; failure shows the error
     * string as given.
     */
    public void serverCallForGet() {

        loadingDialog.show();
        KeyFindingsRequest request = new KeyFindingsRequest(SharedPrefManager.getId(),
                editTextComment.getText().toString(), SharedPrefManager.getFormId());

        retrofit2.Call<ApiResponse> call = App.getInstance().getRetroService().getKeyFindings(request);

        call.enqueue(new RetroFitCallBack(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(final ApiResponse response) {

                // Parses the payload into GetKeyFindingResponse before setData reads it.
                findingResponse = response.getData(GetKeyFindingResponse.class);
                setData();
                hideProgressDialog();
            }

            @Override
            public void onError(final String error) {

                ActivityManager.showToast(KeyFindingsActivity.this.getApplicationContext(), error);
                hideProgressDialog();
            }

        }));
    }
}
