/*
 * Steps a user through the stored comments of each organisational factor, fetching and saving one
 * interpretation per comment. On start it loads all factors in a single request and keeps those
 * that have comments. It then shows factor oftPosition and comment commentPosition. Next and
 * Previous save any typed text before moving, first within a factor and then across factors. A
 * factor change slides the toolbar title, after which getOFT resets to the first comment and
 * getComment fetches the saved text. Submit saves the current text and opens the task-factors
 * screen.
 */
package com.quatavel.icamback.interpret_analysis.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.interpret_analysis.retrofit.request.GetInterpretAnalysisRequest;
import com.quatavel.icamback.interpret_analysis.retrofit.request.SaveInterPretAnalysis;
import com.quatavel.icamback.interpret_analysis.retrofit.response.GetInterpretResponse;
import com.quatavel.icamback.root_cause_org_factors.retrofit.response.ItemModel;
import com.quatavel.icamback.root_cause_org_factors.retrofit.response.RootCauseOrgFactor;
import com.quatavel.icamback.task_factors.ui.TaskFactorsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InterpretAnalysisActivity extends _Activity {

    @BindView(R.id.editTextComment)
    EditText editTextComment;
    @BindView(R.id.llComment)
    View llComment;
    List<Integer> onlyCommentedOrgFactorsIndex;
    private List<String> oftArrayList = new ArrayList<>();
    /**
     * Factors in resource order, each with its comments. parseResponse replaces this list, and
     * oftPosition indexes into it.
     */
    private ArrayList<RootCauseOrgFactor> rootCauseOrgFactors = new ArrayList<>();

    @BindView(R.id.title1)
    TextView title1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_analys);
        assignGuideScreenData(getResources().getString(R.string.interpret_analysys_screen_guide));
        // Loading starts at once, because every control on the screen reads from the list this
        // call fills.
        serverCallForGet();
    }

    @Override
    protected String getTitleStr() {
        // The toolbar title is set for each factor by getOFT, so no fixed title is given here.
        return "";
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

    /**
     * Index of the factor shown. cvPreviousOFT and cvNextOFT check the bounds before changing it,
     * which keeps it within 0..size-1.
     */
    int oftPosition = 0;

    @OnClick(R.id.cvPrevious)
    void cvPreviousComment() {
        // On the first comment of a factor, Previous moves to the previous factor instead. A
        // blank box is not saved; the position simply moves back.
        if (commentPosition > 0)
            saveAnalysis(new CallBack() {
                @Override
                public void onSuccess() {
                    // Runs after a successful save, or at once when the box is blank. A failed
                    // save only shows a snackbar, so the position stays put.
                    editTextComment.setText("");
                    commentPosition--;
                    getComment();
                }
            }, true);
        else
            cvPreviousOFT();
    }

    @OnClick(R.id.cvNext)
    void cvNextComment() {
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess() {
                // The box is cleared before the fetch, so the old comment's text does not show
                // while the next one loads.
                editTextComment.setText("");
                commentPosition++;

                getComment();
            }
        };
        // With text typed, Next saves here only when another comment follows. On the last comment
        // the save happens inside cvNextOFT instead.
        if (!editTextComment.getText().toString().trim().isEmpty()) {
            // With three comments at index 1, 3 > 2 holds, so the text is saved and the index
            // moves to 2. At index 2, 3 > 3 fails, and control passes to the next factor.
            if (rootCauseOrgFactors.get(oftPosition).getItemModelArrayList().size() > commentPosition + 1)
                saveAnalysis(callBack, false);
            else
//                Go to the next factor when this one has no more comments
                cvNextOFT();
        } else {
            // A blank box moves on without any request. The size check covers the case where no
            // factors loaded: there get(oftPosition) would throw, and cvNextOFT then does nothing.
            if (rootCauseOrgFactors.size() != 0 && rootCauseOrgFactors.get(oftPosition).getItemModelArrayList().size() > commentPosition + 1)
                callBack.onSuccess();
            else
                cvNextOFT();
        }
    }

    int commentPosition = 0;

    @OnClick(R.id.cvPreviousOFT)
    void cvPreviousOFT() {
        // On the first factor nothing happens. Previous on that factor's first comment therefore
        // does nothing either.
        if (oftPosition > 0)
            saveAnalysis(new CallBack() {
                @Override
                public void onSuccess() {
                    // The index changes only after the save. slideRight then calls getOFT when the
                    // exit animation ends, so moving back lands on the previous factor's first
                    // comment, not its last.
                    oftPosition--;
                    slideRight();
                }
            }, true);
    }

    @OnClick(R.id.cvNextOFT)
    void cvNextOFT() {
        // On the last factor nothing happens, and text typed there is not saved by Next.
        if (oftPosition < rootCauseOrgFactors.size() - 1)
            saveAnalysis(new CallBack() {
                @Override
                public void onSuccess() {
                    oftPosition++;
                    slideLeft();
                }
            }, true);
    }

    /**
     * Builds rootCauseOrgFactors by using each factor name from the string array as a key into the
     * data object. It shows the first factor when any are found.
     */
    void parseResponse(Response<ResponseBody> response) throws IOException {
        // The body stream can be read only once, so the text is read here a single time and
        // reused. An error status has no body: the screen then stays empty.
        if (response.body() == null) return;
        String body = response.body().string();
        Log.e("Response", body);
        rootCauseOrgFactors = new ArrayList<>();
        // This resource fixes both which keys are read and the order of the factors.
        List<String> orgFactors = Arrays.asList(getResources().getStringArray(R.array.organisational_facts));
        try {
            for (String orgFactor : orgFactors) {
                // The body is parsed again on every pass. If data is missing, the first pass
                // throws, so the list stays empty and no factor is shown.
                JSONObject data = new JSONObject(body).getJSONObject("data");
                RootCauseOrgFactor rootCauseOrgFactor = new RootCauseOrgFactor();
                rootCauseOrgFactor.setOrgFactor(orgFactor);
                // optJSONArray returns null when the key is absent or does not hold an array, so
                // such a factor is skipped.
                JSONArray itemArray = data.optJSONArray(orgFactor);
                // A factor is kept only with at least one comment, since getComment reads item 0.
                if (itemArray != null && itemArray.length() > 0) {
                    ArrayList<ItemModel> itemModelArrayList = new ArrayList<>();
                    for (int j = 0; j < itemArray.length(); j++) {
                        ItemModel itemModel = new ItemModel();
                        JSONObject item = itemArray.getJSONObject(j);
                        // The opt getters do not throw on a missing key, so an item with missing
                        // fields is still added.
                        itemModel.setComment(item.optString("comment"));
                        itemModel.setFlowmenuId(item.optString("flowmenu_id"));
                        itemModel.setIsRootCause(item.optString("is_root_cause"));
                        itemModelArrayList.add(itemModel);
                    }
                    rootCauseOrgFactor.setItemModelArrayList(itemModelArrayList);
                }

                if (rootCauseOrgFactor.getItemModelArrayList() != null) {
                    rootCauseOrgFactors.add(rootCauseOrgFactor);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getOFT reads index oftPosition, so it runs only once at least one factor exists.
        if (rootCauseOrgFactors != null && rootCauseOrgFactors.size() > 0)
            getOFT();

    }

    /**
     * Fetches every factor and comment for the stored form and user. The reply is taken as a raw
     * ResponseBody and parsed by hand in parseResponse.
     */
    void serverCallForGet() {
        loadingDialog.show();
        CommonDataRequest request = new CommonDataRequest();
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());

        App.getInstance()
                .getRetroService()
                .getCrossPempAnalysis(request)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            parseResponse(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the list stays empty and nothing is shown.
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Slides the toolbar title out to the left, then in from the right, and loads the factor when
     * the exit ends. oftPosition must already hold the new index, because getOFT reads it at that
     * moment.
     */
    void slideLeft() {
        Animation exitAnimation = AnimationUtils.loadAnimation(InterpretAnalysisActivity.this,
                R.anim.exit_left);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation enterAnimation = AnimationUtils.loadAnimation(InterpretAnalysisActivity.this,
                        R.anim.enter_right);
                toolbarTitle.startAnimation(enterAnimation);
                getOFT();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toolbarTitle.startAnimation(exitAnimation);
    }

    /**
     * Shows the comment at commentPosition in title1 and asks the server for the interpretation
     * saved against it. The saved text is keyed by form, user, factor name and comment number.
     */
    void getComment() {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        GetInterpretAnalysisRequest request = new GetInterpretAnalysisRequest();
        // Index 0 is sent as "1", matching the number used when saving.
        request.setCommentnumber(String.valueOf(commentPosition + 1));
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());
        request.setTitle(rootCauseOrgFactors.get(oftPosition).getOrgFactor());
        // This reads the local comment before the request, so an out-of-range commentPosition
        // throws here. Every caller keeps it below the factor's comment count.
        title1.setText(rootCauseOrgFactors.get(oftPosition).getItemModelArrayList().get(commentPosition).getComment());
        Log.e("request", request.toString());
        App.getInstance()
                .getRetroService()
                .fetchInterpretAnalysis(request)
                .enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        GetInterpretResponse getInterpretResponse = data.getData(GetInterpretResponse.class);
                        // With no stored interpretation, the box keeps the blank text its caller
                        // set. llComment is made visible only when a result arrives, and it is
                        // never hidden again here.
                        if (getInterpretResponse != null) {
                            llComment.setVisibility(View.VISIBLE);
                            editTextComment.setText(getInterpretResponse.getInterpretanalysis());
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(String message) {
                        editTextComment.setText("");
                        ActivityManager.showSnack(InterpretAnalysisActivity.this, message);
                        hideProgressDialog();
                    }
                }));


    }

    /**
     * Continuation that runs once a save succeeds or is skipped. Each move waits on it, so
     * positions change only after the save finishes.
     */
    interface CallBack {
        void onSuccess();
    }

    /**
     * Posts the box text as the interpretation for the current comment and runs callBack only
     * after the server accepts it. With a blank box nothing is sent: callBack runs at once when
     * moveToNext is true, and nothing happens when it is false.
     */
    void saveAnalysis(CallBack callBack, boolean moveToNext) {
        if (!editTextComment.getText().toString().trim().isEmpty()) {
            loadingDialog.show();
            SaveInterPretAnalysis request = new SaveInterPretAnalysis();
            request.setFormid(SharedPrefManager.getFormId());
            request.setUserid(SharedPrefManager.getId());
            // The comment field carries the displayed comment text from title1, not the typed
            // interpretation.
            request.setComment(title1.getText().toString());
            request.setInterpretanalysis(editTextComment.getText().toString());
            request.setCommentnumber(String.valueOf(commentPosition + 1));
            request.setCommentTitle(rootCauseOrgFactors.get(oftPosition).getOrgFactor());
            Log.e("request", request.toString());
            App.getInstance()
                    .getRetroService()
                    .saveInterpretAnalysis(request)
                    .enqueue(new RetroFitCallBack<>(new RetroFitCallBack.Callback() {
                        @Override
                        public void onSuccess(ApiResponse data) {
                            // The dialog stays up on success. Either the callback or the
                            // getComment it triggers hides it.
                            callBack.onSuccess();
                        }

                        @Override
                        public void onError(String message) {
                            // A failed save leaves both positions and the typed text unchanged, so
                            // the same move can be tried again.
                            hideProgressDialog();
                            ActivityManager.showSnack(InterpretAnalysisActivity.this, message);
                        }
                    }));
        } else if (moveToNext) {
            hideProgressDialog();
            callBack.onSuccess();
        }
    }

    /**
     * Mirror of slideLeft for moving back: the title exits to the right and enters from the left
     * before getOFT runs.
     */
    void slideRight() {
        Animation exitAnimation = AnimationUtils.loadAnimation(InterpretAnalysisActivity.this,
                R.anim.exit_right);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation enterAnimation = AnimationUtils.loadAnimation(InterpretAnalysisActivity.this,
                        R.anim.enter_left);
                toolbarTitle.startAnimation(enterAnimation);
                getOFT();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toolbarTitle.startAnimation(exitAnimation);
    }

    void getOFT() {
        toolbarTitle.setText(rootCauseOrgFactors.get(oftPosition).getOrgFactor());
        // The previous factor's text must not stay in the box when nothing is stored here.
        editTextComment.setText("");
        // Every factor switch starts from comment 0, including moves backwards.
        commentPosition = 0;
        getComment();
    }

    /**
     * Saves any typed text for the current comment, then opens the task-factors screen. A blank
     * box skips the save and opens the screen at once; a failed save stays on this screen.
     */
    @OnClick(R.id.cvSubmit)
    void cvSubmit() {
        saveAnalysis(new CallBack() {
            @Override
            public void onSuccess() {
                hideProgressDialog();
                ActivityManager.startActivity(InterpretAnalysisActivity.this, TaskFactorsActivity.class, null);
            }
        }, true);
    }
}
