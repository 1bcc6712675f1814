/*
 * Holds process-wide objects created once in onCreate: the static instance, a Retrofit client with
 * its ApiInterface, and the default SharedPreferences. Every getter returns null until onCreate
 * has run. The OkHttp client built here reads each response body and checks JSON fields for two
 * cases: a form-replacement failure and a language mismatch. It then logs the URL and body and
 * returns a rebuilt response, because a body stream can be read only once.
 */
package com.quatavel.icamback.abstract_structure.android_ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.quatavel.icamback.BuildConfig;
import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.ApiInterface;
import com.quatavel.icamback.error.ErrorActivity;
import com.quatavel.icamback.utils.Utility;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class App extends Application {
    private static App app;
    private Retrofit retroClient;
    private ApiInterface retroService;
    private SharedPreferences sp;

    public static App getInstance() {
        return app;
    }

    public ApiInterface getRetroService() {
        return retroService;
    }

    public Retrofit getRetroClient() {
        return retroClient;
    }

    public SharedPreferences getSp() {
        return sp;
    }

    private OkHttpClient getClientWithHeaderForLongRequestTimeOut(Context c) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read and connect timeouts are both 180 seconds, for long requests.
        builder.readTimeout(180, TimeUnit.SECONDS);
        builder.connectTimeout(180, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                ResponseBody responseBody = response.body();
                // string() consumes the body stream. A copy is rebuilt from bodyString further
                // down so that Retrofit's converters still get content.
                String bodyString = responseBody.string();
                try {
                    // A body that is not a JSON object throws JSONException. The catch below skips
                    // both checks, but the response is still logged and returned.
                    JSONObject rootObject = new JSONObject(bodyString);
                    String status = rootObject.optString("Status", "");
                    int code = rootObject.optInt("code", 0);
                    String message = rootObject.optString("Message", "");
                    // Fires only when Status equals "Failure" in any letter case and code is 1029.
                    // It stores NewFormId as the form id, or an empty string if absent, and opens
                    // ErrorActivity with the Message text. Because the context is the application,
                    // NEW_TASK is added.
                    if (status != null && status.equalsIgnoreCase("Failure") && code == 1029) {
                        SharedPrefManager.setFormId(rootObject.optString("NewFormId", ""));
                        Intent intent = new Intent(getApplicationContext(), ErrorActivity.class);
                        intent.putExtra("message", message);
                        // Started from the application context, so a new task is required
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    // Checked on every JSON response, apart from the failure check above. A saved
                    // language of "fr" on a device whose default is "en" triggers it; an empty
                    // saved language skips it. The toast is posted to the main looper because
                    // interceptors can run on an OkHttp worker thread. Stored data is then cleared
                    // and the login screen opened.
                    if (!SharedPrefManager.getUserLang().isEmpty() && !TextUtils.equals(SharedPrefManager.getUserLang(), Locale.getDefault().getLanguage())) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ActivityManager.showToast(App.this, getString(R.string.language_mismatch_error));
                            }
                        });
                        Utility.clearAllData();
                        Utility.navigateToLogin(App.this);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every intercepted request logs its URL and the full response body.
                Log.e("Request_url", request.url().toString());
                Log.e("Response", bodyString);
                MediaType contentType = responseBody.contentType();
                ResponseBody body = ResponseBody.create(contentType, bodyString);
                return response.newBuilder()
                        .body(body)
                        .build();
            }
        });
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this object for everything initialised below and for
        // later callers.
        app = this;
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Gson is registered before scalars, and Retrofit tries converter factories in the order
        // they were added.
        retroClient = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(getClientWithHeaderForLongRequestTimeOut(this)).addConverterFactory(GsonConverterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).build();
        retroService = retroClient.create(ApiInterface.class);
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

}
