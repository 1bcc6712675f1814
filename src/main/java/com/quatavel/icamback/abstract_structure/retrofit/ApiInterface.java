/*
 * Declares the Retrofit endpoints of the backend service. The string constants are relative paths
 * used by the @POST annotations, and each one is resolved against the Retrofit base URL. Most
 * endpoints send a request object as the body and return Call<ApiResponse>, which RetroFitCallBack
 * can split into success or error. A few return a raw ResponseBody or their own response type,
 * which the caller must handle itself. Two endpoints upload a file as a multipart form. Nothing is
 * sent until a Call is executed or enqueued.
 */
package com.quatavel.icamback.abstract_structure.retrofit;

import com.quatavel.icamback.absent_failed_defence.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.absent_failed_defence.retrofit.request.GetAbsentFailedRequest;
import com.quatavel.icamback.absent_failed_defence.retrofit.request.SaveAbsentFailedRequest;
import com.quatavel.icamback.abstract_structure.retrofit.request.PaymentRequestWithNonce;
import com.quatavel.icamback.abstract_structure.retrofit.request.UpdateProfileRequest;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.comment.retrofit.request.GetCommentRequest;
import com.quatavel.icamback.comment.retrofit.request.SaveCommentRequest;
import com.quatavel.icamback.corrective_action_plan.retrofit.request.SaveCorrectiveActionPlanRequest;
import com.quatavel.icamback.dashboard.retrofit.request.CheckStatusRequest;
import com.quatavel.icamback.flow_menu.model.GetCheckListResponse;
import com.quatavel.icamback.flow_menu.retrofit.GetCheckListRequest;
import com.quatavel.icamback.incident.retrofit.request.GetImgScreen;
import com.quatavel.icamback.incident.retrofit.request.GetIncidentDetailsRequest;
import com.quatavel.icamback.incident.retrofit.response.IncidentDetailsRequestResponse;
import com.quatavel.icamback.individual_team_action.retrofit.request.GetMatrixRequest;
import com.quatavel.icamback.individual_team_action.retrofit.request.SaveMatrixRequest;
import com.quatavel.icamback.interpret_analysis.retrofit.request.GetInterpretAnalysisRequest;
import com.quatavel.icamback.interpret_analysis.retrofit.request.SaveInterPretAnalysis;
import com.quatavel.icamback.key_findings.retrofit.request.KeyFindingsRequest;
import com.quatavel.icamback.login.retrofit.LoginSignUpRequest;
import com.quatavel.icamback.matrix.retrofit.request.FormMatrixRequest;
import com.quatavel.icamback.matrix.retrofit.response.FormMatrixResponse;
import com.quatavel.icamback.process.retrofit.request.SaveSelectedItemRequest;
import com.quatavel.icamback.report.retrofit.request.MailToMobileRequest;
import com.quatavel.icamback.root_cause_org_factors.retrofit.request.SaveRequest;
import com.quatavel.icamback.task_factors.retrofit.request.GetTaskFactorRequest;
import com.quatavel.icamback.task_factors.retrofit.request.SaveTaskFactorRequest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * Annotation values must be compile-time constants, which is why the paths are constant
     * Strings. Each value is resolved relative to the base URL exactly as written, so case and
     * spelling must match the server's paths.
     */
    String LOGIN_METHOD = "login";
    String SIGNUP_METHOD = "signup";
    String GETCHECK_METHOD = "getcheckAndroid";
    String FLOWMENU_METHOD = "flowmenu";
    String FORGETPASSWORD_METHOD = "forgotpassword";
    String SAVEPHOTO_METHOD = "savephotographs";
    String UPDATEPROFILE_METHOD = "updateProfile";
    String upgradeSubscription = "upgradeSubscription";
    String finishServe = "finishServe";
    String doPaymentWithNonce = "doPaymentWithNonce";
    String getrootcauseorgfactor = "getrootcauseorgfactor";
    String submitRootCauseOrgFactors = "submitRootCauseOrgFactors";
    String getOtherLatentFactor = "getOtherLatentFactor";
    String saveOtherLatentFactor = "saveOtherLatentFactor";
    String getCorrectiveActionPlan = "getCorrectiveActionPlan";
    String saveCorrectiveActionPlan = "saveCorrectiveActionPlan";
    String getFormListByUser = "getFormListByUser";
    String mailToMobileApp = "mailToMobileApp";
    String savechecklistwithsubdata = "savechecklistwithsubdata";
    String absent_defence_get = "absent_defence_get";
    String absent_defence = "absent_defence";
    String fetch_task_factors = "fetch_task_factors";
    String task_factors = "task_factors";
    String fetch_img_screen = "fetch_img_screen";
    String img_screen = "img_screen";

    String fetch_key_findings =  "fetch_key_findings";
    String key_findings = "key_findings";

    String fetch_interpret_analysis = "fetch_interpret_analysis";
    String interpret_analysis = "interpret_analysis";

    String matrix_get = "matrix_get";
    String matrix = "matrix";

    String Incident_Details = "Incident_Details";
    String get_Incident_Details = "get_Incident_Details";

    String fetch_distribution_com = "fetch_distribution_com";
    String distribution_com = "distribution_com";

    String check_status_flowmenu = "check_status_flowmenu";
    String fetch_flowmenu = "fetch_flowmenu";
    String cross_pemp_analysis = "cross_pemp_analysis";

    String formation_matrix = "formation_matrix";

    //Login Request
    @POST(LOGIN_METHOD)
    Call<ApiResponse> loginUser(@Body LoginSignUpRequest loginSignUpRequest);

    //Sign up Request
    @POST(SIGNUP_METHOD)
    Call<ApiResponse> signUp(@Body LoginSignUpRequest loginSignUpRequest);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. pmpe and lng replace the braces and are URL-encoded by default.
     */
    @GET("/Webservice/getchecklist/{pmpe}/{lng}")
    Call<GetCheckListResponse> getCheckListWithPath(@Path("pmpe") String pmpe, @Path("lng") String lng);

    /**
     * Wraps the checklist in ApiResponse, unlike the GET variant above, which maps straight to
     * GetCheckListResponse.
     */
    @POST(GETCHECK_METHOD)
    Call<ApiResponse> getCheckList(@Body GetCheckListRequest getCheckListRequest);

    /**
     * Reuses SaveCommentRequest as the body type, so the JSON field names sent come from that
     * class.
     */
    @POST(FLOWMENU_METHOD)
    Call<ApiResponse> flowMenu(@Body SaveCommentRequest saveCommentRequest);

    /**
     * Sends a multipart/form-data body. The file part has no name in the annotation because
     * Retrofit takes the name and headers from the MultipartBody.Part itself. userId goes as a
     * separate form part named userId.
     */
    @POST(SAVEPHOTO_METHOD)
    @Multipart
    Call<ApiResponse> savePhoto(@Part MultipartBody.Part file,
                                @Part("userId") RequestBody userId
    );

    @POST(FORGETPASSWORD_METHOD)
    Call<ApiResponse> forgotpassword(@Body LoginSignUpRequest loginSignUpRequest);

    @POST(UPDATEPROFILE_METHOD)
    Call<ApiResponse> updateProfile(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * The fully qualified CommonDataRequest is the abstract_structure class. The unqualified name
     * imported at the top is a different class from absent_failed_defence, used by the
     * distribution endpoints.
     */
    @POST(upgradeSubscription)
    Call<ApiResponse> upgradeSubscription(@Body com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest commonDataRequest);


    @POST(finishServe)
    Call<ApiResponse> finishServe(@Body com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest commonDataRequest);

    @POST(doPaymentWithNonce)
    Call<ApiResponse> doPaymentWithNonce(@Body PaymentRequestWithNonce paymentRequestWithNonce);


    /**
     * Returns a raw ResponseBody, so the caller parses the bytes and closes the body itself.
     * RetroFitCallBack cannot handle this call because its type parameter must extend ApiResponse.
     */
    @POST(getrootcauseorgfactor)
    Call<ResponseBody> getrootcauseorgfactor(@Body com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest commonDataRequest);

    @POST(submitRootCauseOrgFactors)
    Call<ApiResponse> submitRootCauseOrgFactors(@Body SaveRequest saveRequest);

    @POST(getOtherLatentFactor)
    Call<ApiResponse> getOtherLatentFactor(@Body com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest commonDataRequest);

    /**
     * Uses the same body type as saveCorrectiveActionPlan, so a change to that class affects both
     * saves.
     */
    @POST(saveOtherLatentFactor)
    Call<ApiResponse> saveOtherLatentFactor(@Body SaveCorrectiveActionPlanRequest saveCorrectiveActionPlanRequest);

    @POST(getCorrectiveActionPlan)
    Call<ApiResponse> getCorrectiveActionPlan(@Body com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest commonDataRequest);

    @POST(saveCorrectiveActionPlan)
    Call<ApiResponse> saveCorrectiveActionPlan(@Body SaveCorrectiveActionPlanRequest saveCorrectiveActionPlanRequest);

    @POST(getFormListByUser)
    Call<ApiResponse> getFormListByUser(@Body com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest commonDataRequest);

    @POST(mailToMobileApp)
    Call<ApiResponse> mailToMobileApp(@Body MailToMobileRequest mailToMobileRequest);

    /**
     * Raw ResponseBody result, like getrootcauseorgfactor, so parsing is left to the caller.
     */
    @POST(check_status_flowmenu)
    Call<ResponseBody> getCheckStatusFlowMenu(@Body CheckStatusRequest checkStatusRequest);

    /**
     * Also returns a raw ResponseBody and takes the abstract_structure CommonDataRequest.
     */
    @POST(cross_pemp_analysis)
    Call<ResponseBody> getCrossPempAnalysis(@Body com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest commonDataRequest);

    /**
     * Answers with FormMatrixResponse, the same type formation_matrix returns, rather than
     * ApiResponse.
     */
    @POST(savechecklistwithsubdata)
    Call<FormMatrixResponse> savechecklistwithsubdata(@Body SaveSelectedItemRequest saveSelectedItemRequest);

    @POST(absent_defence_get)
    Call<ApiResponse> getAbsentDefence(@Body GetAbsentFailedRequest getAbsentFailedRequest);

    @POST(absent_defence)
    Call<ApiResponse> saveAbsentDefence(@Body SaveAbsentFailedRequest saveAbsentFailedRequest);

    @POST(fetch_task_factors)
    Call<ApiResponse>fetchTaskFactors(@Body GetTaskFactorRequest getTaskFactorRequest);

    @POST(task_factors)
    Call<ApiResponse> saveTaskFactors(@Body SaveTaskFactorRequest saveTaskFactorRequest);

    @POST(fetch_img_screen)
    Call<ApiResponse>fetchImgScreen(@Body GetImgScreen getImgScreen);

    /**
     * Fetch and save of key findings send the same KeyFindingsRequest type; only the path tells
     * the server which action to take.
     */
    @POST(fetch_key_findings)
    Call<ApiResponse> getKeyFindings(@Body KeyFindingsRequest keyFindingsRequest);

    @POST(key_findings)
    Call<ApiResponse> saveKeyFindings(@Body KeyFindingsRequest keyFindingsRequest);

    @POST(fetch_interpret_analysis)
    Call<ApiResponse> fetchInterpretAnalysis(@Body GetInterpretAnalysisRequest getInterpretAnalysisRequest);

    @POST(interpret_analysis)
    Call<ApiResponse> saveInterpretAnalysis(@Body SaveInterPretAnalysis saveInterPretAnalysis);

    @POST(matrix_get)
    Call<ApiResponse>matrixGet(@Body GetMatrixRequest getMatrixRequest);

    @POST(matrix)
    Call<ApiResponse>matrix(@Body SaveMatrixRequest saveMatrixRequest);

    @POST(fetch_flowmenu)
    Call<ApiResponse>fetchFlowmenu(@Body GetCommentRequest getCommentRequest);

    /**
     * Fetch and save of the distribution data send the same CommonDataRequest type, here the class
     * imported from absent_failed_defence; only the path differs.
     */
    @POST(fetch_distribution_com)
    Call<ApiResponse>fetchDistributionCom(@Body CommonDataRequest commonDataRequest);

    @POST(distribution_com)
    Call<ApiResponse>saveDistributionCom(@Body CommonDataRequest commonDataRequest);

    /**
     * Saving sends IncidentDetailsRequestResponse as the body, while fetching sends
     * GetIncidentDetailsRequest.
     */
    @POST(Incident_Details)
    Call<ApiResponse> saveIncidentDetails(@Body IncidentDetailsRequestResponse incidentDetailsRequest);

    @POST(get_Incident_Details)
    Call<ApiResponse> getIncidentDetails(@Body GetIncidentDetailsRequest getIncidentDetailsRequest);

    /**
     * Each text field travels as its own RequestBody part, so the caller wraps every string before
     * calling. The part names are sent exactly as written, so Userid here and userId in savePhoto
     * are different field names to the server. The image part takes its name from the
     * MultipartBody.Part, as in savePhoto.
     */
    @POST(img_screen)
    @Multipart
    Call<ApiResponse>saveImgScreen(@Part MultipartBody.Part image,
                                   @Part("Userid") RequestBody userId,
                                   @Part("formid") RequestBody formId,
                                   @Part("Executive_Summary") RequestBody Executive_Summary,
                                   @Part("Event_Description") RequestBody Event_Description,
                                   @Part("imagedeletestatus") RequestBody imageDeleteStatus);

    @POST(formation_matrix)
    Call<FormMatrixResponse> formation_matrix(@Body FormMatrixRequest formMatrixRequest);

}
