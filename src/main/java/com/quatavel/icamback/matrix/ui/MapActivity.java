/*
 * Shows a 3x3 grid of text cells and fills it from a server call. onCreate sets the layout and
 * guide text, copies the nine bound cell fields into a 2-D array, then calls getData. getData
 * shows the loading dialog and enqueues a Retrofit request carrying the stored form and user ids.
 * Its callback passes the body to formMatrix, which appends each item's comment number to the cell
 * picked by its two drop indices and hides the dialog. The submit card opens
 * AbsentFailedDeffenceActivity.
 */
package com.quatavel.icamback.matrix.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.absent_failed_defence.ui.AbsentFailedDeffenceActivity;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.matrix.retrofit.request.FormMatrixRequest;
import com.quatavel.icamback.matrix.retrofit.response.DataItem;
import com.quatavel.icamback.matrix.retrofit.response.FormMatrixResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapActivity extends _Activity {
    /**
     * Each cell's field name is its 1-based row and column offset by one: content22 sits at [0][0]
     * and content34 at [1][2].
     */
    TextView[][] matrixOfContent = new TextView[3][3];

    @BindView(R.id.content22)
    TextView content22;
    @BindView(R.id.content23)
    TextView content23;
    @BindView(R.id.content24)
    TextView content24;
    @BindView(R.id.content32)
    TextView content32;
    @BindView(R.id.content33)
    TextView content33;
    @BindView(R.id.content34)
    TextView content34;
    @BindView(R.id.content42)
    TextView content42;
    @BindView(R.id.content43)
    TextView content43;
    @BindView(R.id.content44)
    TextView content44;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        assignGuideScreenData(getResources().getString(R.string.individual_team_action_matrix_guide));
        // The array holds only nulls until this runs, and formMatrix indexes it, so this must come
        // before getData.
        makeMatrixOfTextView();
        getData();
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.map_screen);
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

    @OnClick(R.id.cvSubmit)
    void cvSubmit() {
        ActivityManager.startActivity(this, AbsentFailedDeffenceActivity.class, null);
    }

    private void makeMatrixOfTextView() {
        matrixOfContent[0][0] = content22;
        matrixOfContent[0][1] = content23;
        matrixOfContent[0][2] = content24;
        matrixOfContent[1][0] = content32;
        matrixOfContent[1][1] = content33;
        matrixOfContent[1][2] = content34;
        matrixOfContent[2][0] = content42;
        matrixOfContent[2][1] = content43;
        matrixOfContent[2][2] = content44;
    }

    void getData()
    {
        // The isShowing check avoids calling show again if the dialog is already up.
        if (!loadingDialog.isShowing())
            loadingDialog.show();

        FormMatrixRequest formMatrixRequest = new FormMatrixRequest();
        formMatrixRequest.setFormid(SharedPrefManager.getFormId());
        formMatrixRequest.setUserid(SharedPrefManager.getId());
        Log.e("request", formMatrixRequest.toString());

        // enqueue returns at once; the callback runs later, after the server answers or the call
        // fails.
        App.getInstance().getRetroService().formation_matrix(formMatrixRequest)
                .enqueue(new Callback<FormMatrixResponse>() {
                    @Override
                    public void onResponse(Call<FormMatrixResponse> call, Response<FormMatrixResponse> response) {

                        // Error HTTP statuses also arrive here with a null body. formMatrix treats
                        // that as no data, so no cell changes and the dialog is still hidden.
                        formMatrix(response.body());
                    }

                    @Override
                    public void onFailure(Call<FormMatrixResponse> call, Throwable t) {
                        ActivityManager.showToast(getApplication(), getString(R.string.something_went_wrong));
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Items are applied in list order, and any item with a zero index is skipped.
     */
    void formMatrix(FormMatrixResponse formMatrixResponse) {
        List<DataItem> dataItems = formMatrixResponse != null ? formMatrixResponse.getData() : null;
        if (dataItems != null) {
            for (DataItem dataItem : dataItems) {
                int selectedIndex1 = dataItem.getDrop1Index();
                int selectedIndex2 = dataItem.getDrop2Index();

                // Indices are 1-based; 0/0 means no cell was chosen
                if (selectedIndex1 == 0 || selectedIndex2 == 0) {
                    continue;
                }
                // Values outside 1..3 throw
                // ArrayIndexOutOfBoundsException. For example, drop1 2 and drop2 3 select
                // content34.
                TextView textView = matrixOfContent[selectedIndex1 - 1][selectedIndex2 - 1];
                // Text accumulates rather than being replaced. For example, two items at drop1 1,
                // drop2 1 with comment numbers 5 and 7 turn an empty content22 into "5,7,".
                String cellText = textView.getText().toString();

                cellText = cellText + dataItem.getCommentnumber() + ",";
                textView.setText(cellText);
            }
        }
        // This runs whether or not any data came back, so the dialog shown in getData is closed on
        // every onResponse path.
        hideProgressDialog();
    }

}
