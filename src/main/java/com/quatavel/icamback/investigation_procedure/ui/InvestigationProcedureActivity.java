/*
 * Screen that collects an event description, a post-incident summary and photos. On create it
 * fetches saved data and appends the server photos to one shared list. Camera and gallery results
 * append local photos to the same list. Next passes the list and the text to a PresenterImpl that
 * uploads the photos in turn. Success and failure both open the process overview screen. The
 * activity, the adapter and the presenter all share the same list object.
 */
package com.quatavel.icamback.investigation_procedure.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.incident.retrofit.request.GetImgScreen;
import com.quatavel.icamback.investigation_procedure.adapters.PhotoRecyclerAdapter;
import com.quatavel.icamback.investigation_procedure.model.PhotoModel;
import com.quatavel.icamback.investigation_procedure.mvp.InvestigationView;
import com.quatavel.icamback.investigation_procedure.mvp.PresenterImpl;
import com.quatavel.icamback.investigation_procedure.retrofit.response.GetImageScreenResponse;
import com.quatavel.icamback.process_overview.ui.ProcessOverViewActivity;
import com.quatavel.icamback.utils.CaptureImage;
import com.quatavel.icamback.utils.ImagePath;

import java.util.ArrayList;

public class InvestigationProcedureActivity extends _Activity implements PhotoRecyclerAdapter.OnitemClickListener, InvestigationView {

    @BindView(R.id.edtEventDescription)
    EditText edtEventDescription;
    @BindView(R.id.edtEventPostIncident)
    EditText edtEventPostIncident;
    @BindView(R.id.photoRecycleView)
    RecyclerView photoRecycleView;
    PhotoRecyclerAdapter adapter;
    /**
     * Request codes that tell results apart in onActivityResult; CAMERA_REQUEST is also handed to
     * CaptureImage, which starts the camera with it.
     */
    public static final int STORAGE_PERMISSION = 110;
    public static final int CAMERA_REQUEST = 12;
    public static final int GALLERY_REQUEST = 13;
    CaptureImage captureImage;
    /**
     * Starts as "yes" and becomes "no" once the server returns at least one picture; it is sent
     * only with the first upload request. Example: two saved pics give "no", and zero pics keep
     * "yes".
     */
    String imgDeleteStatus = "yes";
    /**
     * Handed by reference to both the adapter and the presenter, so edits here, removals in the
     * adapter and reads in the presenter all see one list.
     */
    ArrayList<PhotoModel> photoModelArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation_procedure);
        assignGuideScreenData(getResources().getString(R.string.investigation_proce_screen_guide));

        getPermission(new PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, boolean granted) {

            }
        }, STORAGE_PERMISSION);

        serverCallForGet();
        // The adapter gets the application context, which it uses only for Picasso loads.
        adapter = new PhotoRecyclerAdapter(getApplicationContext(), photoModelArrayList, this);
        photoRecycleView.setAdapter(adapter);

        // Created once and kept, because onActivityResult reads back the photo path it recorded
        // when the camera was launched.
        captureImage = new CaptureImage(InvestigationProcedureActivity.this, CAMERA_REQUEST, null);

    }

    /**
     * Shows the loading dialog; the success, exception and error paths each hide it.
     */
    void serverCallForGet() {
        loadingDialog.show();
        App.getInstance().getRetroService().fetchImgScreen(new GetImgScreen(SharedPrefManager.getId(), SharedPrefManager.getFormId())).
                enqueue
                        (new RetroFitCallBack<>(new RetroFitCallBack.Callback<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse response) {
                                try {
                                    GetImageScreenResponse getImageScreenResponse = response.getData(GetImageScreenResponse.class);

                                    if (getImageScreenResponse != null) {
                                        edtEventDescription.setText(getImageScreenResponse.getEventDescription());
                                        edtEventPostIncident.setText(getImageScreenResponse.getExecutiveSummary());
                                        // Marked as server photos, so the adapter loads them by
                                        // URL and hides their remove control, and the presenter
                                        // skips uploading them.
                                        for (String pic : getImageScreenResponse.getPics()) {
                                            imgDeleteStatus = "no";
                                            photoModelArrayList.add(new PhotoModel(pic, true));
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                    hideProgressDialog();

                                } catch (Exception e) {
                                    hideProgressDialog();
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(String error) {
                                hideProgressDialog();
                            }
                        }));
    }

    @OnClick(R.id.cvNext)
    void onNexClick() {
        showProgress();
        // A new presenter on each click, so its upload position starts at 0 every time.
        PresenterImpl presenter = new PresenterImpl(InvestigationProcedureActivity.this, this, photoModelArrayList);
        presenter.setData(SharedPrefManager.getId(), SharedPrefManager.getFormId(),
                edtEventPostIncident.getText().toString(),
                edtEventDescription.getText().toString(), imgDeleteStatus);

        presenter.uploadPhoto();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The compressed file's path is stored, not the raw capture path, and it is marked
            // local so that it gets uploaded.
            photoModelArrayList.add(new PhotoModel(captureImage.compressPic(captureImage.getmCurrentPhotoPath()), false));
            adapter.notifyDataSetChanged();
        }

        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            // A single pick arrives as data, multiple picks as clip data
            if (data.getData() != null) {
                Uri uri = data.getData();
                String path = getPath(uri);
                if (path != null)
                    photoModelArrayList.add(new PhotoModel(path, false));
            } else {
                // Below API 16 there is no clip data branch, so a multi-pick result adds nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ClipData clipData = data.getClipData();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        String path = getPath(uri);
                        if (path != null)
                            photoModelArrayList.add(new PhotoModel(path, false));
                    }
                }
            }

            // A single refresh after all the picks of this result have been added.
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns null below API 19 or when the picked image can't be read; such a pick is not added.
     */
    public String getPath(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return ImagePath.getPath(this, uri);
        }
        return null;
    }

    /**
     * Both buttons route here and are told apart by view id.
     */
    @OnClick({R.id.gallery, R.id.camera})
    void onPickupImage(View view) {
        switch (view.getId()) {
            case R.id.camera:
                captureImage.dispatchTakePictureIntent();
                break;
            case R.id.gallery:

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Multiple selection is requested only on API 16 and up; those results can arrive
                // as clip data, which onActivityResult handles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                intent.setType("image/*");
                startActivityForResult(intent, GALLERY_REQUEST);
                break;

        }
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.investigation_proce_screen_name);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Opens the overview screen; the response itself is not used.
     */
    @Override
    public void onSuccess(ApiResponse response) {
        ActivityManager.startActivity(this, ProcessOverViewActivity.class, null);
    }

    /**
     * A failed upload also goes to the overview screen, and the message is not shown here.
     */
    @Override
    public void onFailure(String message) {
        ActivityManager.startActivity(this, ProcessOverViewActivity.class, null);
    }


    @Override
    public void OnItemClick(int pos) {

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
