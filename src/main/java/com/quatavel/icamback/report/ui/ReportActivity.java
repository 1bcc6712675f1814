/*
 * Report screen where the user downloads the current form's report as a PDF or Word file and opens
 * it in another app, asks the server to mail it, or finishes the form. Every action builds its
 * request from SharedPrefManager's user id and form id. downloadFile caches each downloaded path
 * in a field, so a repeat tap reopens the local file instead of downloading it again.
 * finishServerCall clears the stored form id on success, then restarts at IncidentDetailsActivity
 * in a cleared task.
 */
package com.quatavel.icamback.report.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import butterknife.OnClick;

import com.quatavel.icamback.BuildConfig;
import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;
import com.quatavel.icamback.report.retrofit.request.MailToMobileRequest;
import com.quatavel.icamback.utils.DownloadTask;

import java.io.File;
import java.util.Locale;

public class ReportActivity extends _Activity {

    /**
     * Local paths of the last downloaded PDF and Word files. Each is null until the matching
     * download completes with showOpenFile true, and is kept only for this activity instance.
     */
    String docPathAfterDownload, pdfPathAfterDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // default VM policy, so that file:// URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Runs in onCreate, so the relaxed policy is in place before any card click can reach
        // openFile.
        StrictMode.setVmPolicy(builder.build());
        assignGuideScreenData(getResources().getString(R.string.report_screen_guide));
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.report_screen);
    }

    @OnClick(R.id.cvPdfFile)
    void cvPdfFile() {
        // With id 7 and form id 12 this gives "Pdfcon/pdf/7/12", which downloadFile appends to
        // BuildConfig.REPORT_URL.
        String uri = "Pdfcon/pdf/" + SharedPrefManager.getId() + "/" + SharedPrefManager.getFormId();
        downloadFile(uri, "pdf", true);

    }

    /**
     * Reopens a cached file when one exists for the requested extension; otherwise it runs
     * DownloadTask on REPORT_URL plus uri. The cache is keyed only by extension, so once a docx
     * path is stored, both the Spanish and non-Spanish doc paths reopen that same file until the
     * activity is recreated.
     */
    void downloadFile(String uri, final String fileExtension, final boolean showOpenFile) {
        if (pdfPathAfterDownload != null && fileExtension.equalsIgnoreCase("pdf")) {
            openFile(pdfPathAfterDownload, fileExtension);
        } else if (docPathAfterDownload != null && fileExtension.equalsIgnoreCase("docx")) {
            // Word files are opened with the subtype "msword" rather than "docx", which gives the
            // MIME type application/msword.
            openFile(docPathAfterDownload, "msword");
        } else {
            new DownloadTask(ReportActivity.this, new DownloadTask.DownLoadCompleteCallback() {
                @Override
                public void onCompletePdf(String pdfPath) {
                    // The path is cached and opened only when showOpenFile is true; otherwise the
                    // user sees only the mail toast, and the next tap downloads the file again.
                    if (showOpenFile) {

                        ActivityManager.showToast(ReportActivity.this, getString(R.string.pdf_download_msg));
                        pdfPathAfterDownload = pdfPath;
                        openFile(pdfPathAfterDownload, fileExtension);
                    } else {
                        ActivityManager.showToast(ReportActivity.this, getString(R.string.mail_msg));
                    }

                }

                @Override
                public void onCompleteDoc(String docPath) {

                    // Unlike the PDF branch, a false showOpenFile here shows nothing and caches
                    // nothing.
                    if (showOpenFile) {
                        ActivityManager.showToast(ReportActivity.this, getString(R.string.doc_download_msg));
                        docPathAfterDownload = docPath;
                        openFile(docPathAfterDownload, "msword");
                    }
                }

                @Override
                public void onFailure() {
                    ActivityManager.showToast(ReportActivity.this, getString(R.string.something_went_wrong));
                }
            }, fileExtension).execute(BuildConfig.REPORT_URL + uri);

        }
    }

    void openFile(String url, String fileExtension) {
        File file = new File(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/" + fileExtension);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent chooser = Intent.createChooser(intent, getString(R.string.open_file));
        // If no app can view the type, the exception is caught and the tap has no visible effect.
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException e) {

        }
    }

    @OnClick(R.id.cvDocFile)
    void cvDocFile() {
        // Devices set to Spanish fetch from the Docxcones path and all others from Docxcon; both
        // use the docx extension and share one cached path.
        if (TextUtils.equals(Locale.getDefault().getLanguage(), "es")) {
            String uri = "Docxcones/docx/" + SharedPrefManager.getId() + "/" + SharedPrefManager.getFormId();
            downloadFile(uri, "docx", true);
        } else {
            String uri = "Docxcon/docx/" + SharedPrefManager.getId() + "/" + SharedPrefManager.getFormId();
            downloadFile(uri, "docx", true);
        }


    }

    @OnClick(R.id.cvViewReport)
    void cvViewReport() {
        // The order of the items matters: index 0 maps to "pdf" and index 1 to "doc" in the switch
        // below.
        final CharSequence[] items = {getString(R.string.send_pdf), getString(R.string.send_doc)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.choose));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mailToMobileApp("pdf");
                        break;
                    case 1:
                        // The mail type is "doc", not the "docx" used for downloads.
                        mailToMobileApp("doc");
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.show();


    }

    @OnClick(R.id.cvFinishServe)
    void cvFinishServe() {
        finishServerCall();
    }

    /**
     * The loading dialog is made non-cancelable before the async call, so it cannot be dismissed
     * while the request is pending; both callbacks hide it.
     */
    public void mailToMobileApp(String type) {
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        MailToMobileRequest requestBody = new MailToMobileRequest();
        requestBody.setFormid(SharedPrefManager.getFormId());
        requestBody.setUserid(SharedPrefManager.getId());
        requestBody.setType(type);

        App.getInstance().getRetroService().mailToMobileApp(requestBody)
                .enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                hideProgressDialog();
                // Uses the application context, so the toast does not depend on this activity
                // still being alive.
                ActivityManager.showToast(ReportActivity.this.getApplication(), getString(R.string.mail_msg));

            }

            @Override
            public void onError(String error) {
                hideProgressDialog();

                ActivityManager.showToast(ReportActivity.this, error);
            }
        }));

    }

    /**
     * Tells the server that the current form is finished. On success the stored form id is reset
     * to empty and the server's message is shown. IncidentDetailsActivity then starts with
     * NEW_TASK and CLEAR_TASK, which removes this activity and every earlier one from the task,
     * and finish() closes this one.
     */
    public void finishServerCall() {
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        CommonDataRequest requestBody = new CommonDataRequest();
        requestBody.setUserid(SharedPrefManager.getId());
        requestBody.setFormid(SharedPrefManager.getFormId());
        App.getInstance().getRetroService().finishServe(requestBody)
                .enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                hideProgressDialog();
                SharedPrefManager.setFormId("");
                ActivityManager.showToast(ReportActivity.this, apiResponse.getMessage());
                String fileUrl = null;
                if (pdfPathAfterDownload != null) {
                    fileUrl = pdfPathAfterDownload;
                } else {
                    fileUrl = docPathAfterDownload;
                }
                Intent intent = new Intent(ReportActivity.this, IncidentDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String error) {
                // On error the form id and cached paths stay as they were, so the user can tap
                // again to retry.
                hideProgressDialog();

                ActivityManager.showToast(ReportActivity.this, error);
            }
        }));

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
    protected void initData() {

    }
}
