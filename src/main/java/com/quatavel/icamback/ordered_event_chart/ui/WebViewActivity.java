/*
 * Loads an interactive web page for the time-ordered event chart inside a WebView and moves on to
 * KeyFindingsActivity when the user is done. onCreate inflates the layout, sets the guide text,
 * finds the WebView and then calls setWebView. setWebView builds the page URL from the stored id
 * and form id, installs a client that shows the loading dialog when a page starts and hides it
 * when it finishes, and then loads the page. The next screen opens either from the cvNext button
 * or when the page navigates to a "didtap:" link.
 */
package com.quatavel.icamback.ordered_event_chart.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.OnClick;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.key_findings.ui.KeyFindingsActivity;

public class WebViewActivity extends _Activity {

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

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        assignGuideScreenData(getString(R.string.time_ordered_event_chart_guide));
        webView = findViewById(R.id.webView);
        setWebView();
    }

    String url;

    private void setWebView() {
        url = "https://webapp.example/drag.php?id=" + SharedPrefManager.getId() + "&formid=" + SharedPrefManager.getFormId();

        webView.setWebViewClient(new WebViewClient() {
            // The url parameter hides the url field inside this client. Returning false lets the
            // WebView load http and https links in place, and returning true cancels the
            // navigation.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }

                // Non-web links are swallowed; "didtap:" moves on to the next screen
                if (url.startsWith("didtap:")) {
                    cvNext();
                }
                return true;
            }

            // This runs for every page start, including redirects and in-page navigations. It is
            // paired with hideProgressDialog in onPageFinished and onReceivedSslError, so the
            // dialog is dismissed on either outcome.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingDialog.show();
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient implementation cancels the load, so only the loading
                // dialog needs closing here.
                super.onReceivedSslError(view, handler, error);
                hideProgressDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // setSafeBrowsingEnabled exists only from API 26, so this guard keeps older devices from
        // calling a method they do not have.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Loading comes last so the client and settings above are already in place for the first
        // page's callbacks.
        webView.loadUrl(url);
    }

    /**
     * The binding class calls this when cvNext is clicked, and the WebView client calls it for
     * "didtap:" links. Both paths start KeyFindingsActivity with a null third argument.
     */
    @OnClick(R.id.cvNext)
    void cvNext() {
        ActivityManager.startActivity(this, KeyFindingsActivity.class, null);
    }

    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Show a toast from the web page */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void show2Guide() {
        }

        @JavascriptInterface
        public void show3Guide() {
        }
    }


    @Override
    protected String getTitleStr() {
        return getString(R.string.time_ordered_event_chart_screen);
    }
}
