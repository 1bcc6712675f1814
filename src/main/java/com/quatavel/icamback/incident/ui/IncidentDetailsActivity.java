/*
 * Loads, edits and saves the incident-details section of a form, and asks for payment when the
 * server says the subscription has ended. On create it sets up the DoPayment helper and fetches
 * any saved details for the stored form id, which fills the fields. If that response reports an
 * ended subscription, a payment dialog asks DoPayment to show the drop-in UI. A result with
 * REQUEST_CODE is then read as the drop-in result, and its nonce is posted to the server before
 * the details are fetched again. Next validates the fields, saves them, stores the returned form
 * id and opens the investigation procedure screen; SharedPrefManager holds the user id and form id
 * that link these calls.
 */
package com.quatavel.icamback.incident.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.AlertDialogManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.abstract_structure.retrofit.RetroFitCallBack;
import com.quatavel.icamback.abstract_structure.retrofit.request.CommonDataRequest;
import com.quatavel.icamback.abstract_structure.retrofit.request.PaymentRequestWithNonce;
import com.quatavel.icamback.abstract_structure.retrofit.response.ApiResponse;
import com.quatavel.icamback.incident.retrofit.request.GetIncidentDetailsRequest;
import com.quatavel.icamback.incident.retrofit.response.IncidentDetailsRequestResponse;
import com.quatavel.icamback.investigation_procedure.ui.InvestigationProcedureActivity;
import com.quatavel.icamback.payment.DoPayment;
import com.quatavel.icamback.utils.DatePickerUtils;

public class IncidentDetailsActivity extends _Activity implements DoPayment.PaymentListener {
    /**
     * Only activity results carrying this request code are read as drop-in payment results in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 23;
    @BindView(R.id.damageToEquipment)
    EditText damageToEquipment;
    @BindView(R.id.editTextLocation)
    EditText editTextLocation;
    @BindView(R.id.edtActualConsequence)
    EditText edtActualConsequence;
    @BindView(R.id.edtCompany)
    EditText edtCompany;
    @BindView(R.id.edtDate)
    EditText edtDate;
    @BindView(R.id.edtEnvironmentalImpact)
    EditText edtEnvironmentalImpact;
    @BindView(R.id.edtInjuries)
    EditText edtInjuries;
    @BindView(R.id.edtMedicalTreatmentReference)
    EditText edtMedicalTreatmentReference;
    @BindView(R.id.edtMember1)
    EditText edtMember1;
    @BindView(R.id.edtMember2)
    EditText edtMember2;
    @BindView(R.id.edtMember3)
    EditText edtMember3;
    @BindView(R.id.edtMember4)
    EditText edtMember4;
    @BindView(R.id.edtMember5)
    EditText edtMember5;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtPotentialConsequence)
    EditText edtPotentialConsequence;
    @BindView(R.id.edtProductDamage)
    EditText edtProductDamage;
    @BindView(R.id.edtQHSE)
    EditText edtQHSE;
    @BindView(R.id.edtTime)
    EditText edtTime;
    /**
     * Set in onActivityResult just before serverCallForDoPaymentFromNonce reads it, so that call
     * must never run before a drop-in result has arrived.
     */
    private String nonce;

    /**
     * Created in onCreate with this activity as both context and listener, so its callbacks land
     * in onPaymentCancel, onPaymentError and onPaymentMethodNonceCreated; its listeners are
     * removed in onDestroy.
     */
    DoPayment payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_details);
        // The helper must exist before serverCallForGet below, because a subscription-ended
        // response leads straight to payment.showDropInUi.
        payment = new DoPayment(this, this);
        payment.initiateBraintree();
        assignGuideScreenData(getResources().getString(R.string.incident_details_guid));
        serverCallForGet();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The drop-in returns its result as a parcelable under this extra key; the nonce
                // is copied into the field because the payment call reads it from there.
                DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                nonce = result.getPaymentMethodNonce().getNonce();
                serverCallForDoPaymentFromNonce();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the drop-in closes the whole screen, the same outcome as
                // onPaymentCancel.
                finish();
            } else {
                // the drop-in error, if any, comes as a serializable extra
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
            }
        }
    }

    /**
     * Posts the user id, the stored nonce and a fixed amount to the payment endpoint. On success
     * it clears the local subscription-ended flag, shows the server's message and fetches the
     * details again so the form fills. On error it shows a non-cancelable alert whose Retry button
     * reopens the drop-in, which can lead back here through onActivityResult.
     */
    private void serverCallForDoPaymentFromNonce() {
        loadingDialog.show();
        PaymentRequestWithNonce request = new PaymentRequestWithNonce();
        request.setmUserid(SharedPrefManager.getId());
        request.setNonce(nonce);
        // Same amount string passed to showDropInUi, and shown as "44 AUD" in the payment dialog;
        // the three must change together.
        request.setAmount("44");
        AlertDialogManager dialogManager = new AlertDialogManager(this);
        App.getInstance().getRetroService().doPaymentWithNonce(request).enqueue(
                new RetroFitCallBack(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        SharedPrefManager.setIsSubscriptionEnd(false);
                        hideProgressDialog();
                        dialogManager.showAlert(response.getMessage(), "ICAM", new AlertDialogManager.PositiveButton(getString(R.string.ok), null));
                        // The refetch fills the form now that the subscription flag is cleared; it
                        // does nothing if no form id is stored.
                        serverCallForGet();
                    }

                    @Override
                    public void onError(String msg) {
                        dialogManager.setCancelable(false);
                        dialogManager.showAlert(getString(R.string.something_went_wrong), "ICAM", new AlertDialogManager.PositiveButton("Retry", new AlertDialogManager.AlertPositiveButtonCallBack() {
                            @Override
                            public void onPositiveButtonClick() {
                                payment.showDropInUi("44");
                            }
                        }));
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * Bound to textViewNext by the view binding; a save is sent only when every check passes,
     * using the current text of the fields.
     */
    @OnClick(R.id.textViewNext)
    void onNextClick() {
        if (isValidDataEntered())
            serverCallForSave(makeRequest());
    }

    @OnClick(R.id.edtDate)
    void edtDate() {
        // The callback only clears the "please fill" error that isValidDataEntered may have left
        // on the field, once a date is chosen.
        new DatePickerUtils().showDatePicker(this, edtDate, true, false, new DatePickerUtils.MyOnDateSetListener() {
            @Override
            public void onDateSet(String dateStr) {
                edtDate.setError(null);
            }
        });
    }

    @OnClick(R.id.edtTime)
    void edtTime() {
        // Same pattern as the date picker: choosing a time clears the field's earlier validation
        // error.
        new DatePickerUtils().showTimePicker(this, edtTime, new DatePickerUtils.MyOnTimeSetListener() {
            @Override
            public void onTimeSet(String timeStr) {
                edtTime.setError(null);
            }
        });
    }

    /**
     * Runs every check instead of stopping at the first failure, so each empty field shows its own
     * inline error at once. Text that is only whitespace counts as empty because of the trim.
     * Returns false if any check failed.
     */
    boolean isValidDataEntered() {
        boolean isValid = true;
        if (edtTime.getText().toString().trim().isEmpty()) {
            edtTime.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtDate.getText().toString().trim().isEmpty()) {
            edtDate.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (editTextLocation.getText().toString().trim().isEmpty()) {
            editTextLocation.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtQHSE.getText().toString().trim().isEmpty()) {
            edtQHSE.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtName.getText().toString().trim().isEmpty()) {
            edtName.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtCompany.getText().toString().trim().isEmpty()) {
            edtCompany.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtInjuries.getText().toString().trim().isEmpty()) {
            edtInjuries.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtMedicalTreatmentReference.getText().toString().trim().isEmpty()) {
            edtMedicalTreatmentReference.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (damageToEquipment.getText().toString().trim().isEmpty()) {
            damageToEquipment.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtEnvironmentalImpact.getText().toString().trim().isEmpty()) {
            edtEnvironmentalImpact.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtProductDamage.getText().toString().trim().isEmpty()) {
            edtProductDamage.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtActualConsequence.getText().toString().trim().isEmpty()) {
            edtActualConsequence.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        if (edtPotentialConsequence.getText().toString().trim().isEmpty()) {
            edtPotentialConsequence.setError(getString(R.string.please_fill_this_field));
            isValid = false;
        }
        // The five member fields are judged together: for example, if only edtMember3 is filled
        // the check passes. If all five are blank, one alert is shown instead of inline errors.
        if (edtMember1.getText().toString().trim().isEmpty() &&
                edtMember2.getText().toString().trim().isEmpty() &&
                edtMember3.getText().toString().trim().isEmpty() &&
                edtMember4.getText().toString().trim().isEmpty() &&
                edtMember5.getText().toString().trim().isEmpty()
                ) {
            showAlert(getString(R.string.please_enter_atleast_one_investigation_member));
            isValid = false;

        }
        return isValid;
    }


    /**
     * Fills the form from a details response; a null response or null data leaves the fields as
     * they are. The subscription check runs before the fields are set, so the dialog opens over a
     * form that still gets filled. The field mapping mirrors makeRequest, so each saved value
     * comes back in the same field.
     */
    void getEnterdData(ApiResponse apiResponse) {
        if (apiResponse == null)
            return;
        // The same class serves as the save request built in makeRequest.
        IncidentDetailsRequestResponse response = (IncidentDetailsRequestResponse) apiResponse.getData(IncidentDetailsRequestResponse.class);
        if (response == null)
            return;
        if (response.isSubscriptionEnd())
            showSubscriptionEndDialog();

        editTextLocation.setText(response.getLocation());
        edtTime.setText(response.getTime());
        edtDate.setText(response.getDate());
        edtQHSE.setText(response.getQhseRef());
        edtCompany.setText(response.getCompany());
        edtInjuries.setText(response.getInjuriesSustained());
        edtMedicalTreatmentReference.setText(response.getMedicalTreatmentRef());
        damageToEquipment.setText(response.getDamageEquipment());
        edtActualConsequence.setText(response.getActualConsequenceLevel());
        edtName.setText(response.getName());
        edtEnvironmentalImpact.setText(response.getInvironmentImpect());
        edtProductDamage.setText(response.getProductDamage());
        edtPotentialConsequence.setText(response.getPotentialConsequenceLevel());
        edtMember1.setText(response.getInvestmentTeamMembar1());
        edtMember2.setText(response.getInvestmentTeamMembar2());
        edtMember3.setText(response.getInvestmentTeamMembar3());
        edtMember4.setText(response.getInvestmentTeamMembar4());
        edtMember5.setText(response.getInvestmentTeamMembar5());

    }

    /**
     * The dialog is non-cancelable, so continuing to payment is the only action it offers.
     */
    private void showSubscriptionEndDialog() {

        PaymentDialog paymentDialog = new PaymentDialog(this);
        paymentDialog.setCancelable(false);
        paymentDialog.show();
        // Must come after show(): PaymentDialog looks up tvAmount in its onCreate, which Dialog
        // runs on first show, so calling this earlier would hit a null view.
        paymentDialog.setAmount("44 AUD");
        // Must be set before the user can tap continue, because PaymentDialog calls the listener
        // with no null check.
        paymentDialog.setListener(new PaymentDialog.ClickListener() {
            @Override
            public void onContinueClick() {
                payment.showDropInUi("44");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Non-cancelable alert with a single OK button; used here for the investigation-member rule.
     */
    void showAlert(String message) {
        AlertDialogManager dialogManager = new AlertDialogManager(this);
        dialogManager.setCancelable(false);
        dialogManager.showAlert(message, "Icam", new AlertDialogManager.PositiveButton(getString(R.string.ok), null));

    }

    /**
     * Copies the raw, untrimmed field text into a new request and adds the form id and user id
     * from SharedPrefManager.
     */
    IncidentDetailsRequestResponse makeRequest() {

        IncidentDetailsRequestResponse request = new IncidentDetailsRequestResponse();
        request.setLocation(editTextLocation.getText().toString());
        request.setTime(edtTime.getText().toString());
        request.setName(edtName.getText().toString());
        request.setDate(edtDate.getText().toString());
        request.setQhseRef(edtQHSE.getText().toString());
        request.setCompany(edtCompany.getText().toString());
        request.setInjuriesSustained(edtInjuries.getText().toString());
        request.setMedicalTreatmentRef(edtMedicalTreatmentReference.getText().toString());
        request.setDamageEquipment(damageToEquipment.getText().toString());
        request.setInvironmentImpect(edtEnvironmentalImpact.getText().toString());
        request.setProductDamage(edtProductDamage.getText().toString());
        request.setPotentialConsequenceLevel(edtPotentialConsequence.getText().toString());
        request.setActualConsequenceLevel(edtActualConsequence.getText().toString());


        // The form id may be empty for a new form; serverCallForSave stores whichever id the
        // server returns.
        request.setFormid(SharedPrefManager.getFormId());
        request.setUserid(SharedPrefManager.getId());


        request.setInvestmentTeamMembar1(edtMember1.getText().toString());
        request.setInvestmentTeamMembar2(edtMember2.getText().toString());
        request.setInvestmentTeamMembar3(edtMember3.getText().toString());
        request.setInvestmentTeamMembar4(edtMember4.getText().toString());
        request.setInvestmentTeamMembar5(edtMember5.getText().toString());
        return request;
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.incident_details_screen);
    }

    /**
     * Returns before showing the loading dialog when the stored form id equals "", so no request
     * is sent and the fields keep their contents.
     */
    void serverCallForGet() {
        if (TextUtils.equals(SharedPrefManager.getFormId(), ""))
            return;
        loadingDialog.show();
        GetIncidentDetailsRequest request = new GetIncidentDetailsRequest(SharedPrefManager.getId(), SharedPrefManager.getFormId());

        Log.e("request", request.toString());
        App.getInstance().getRetroService().getIncidentDetails(request).enqueue(
                new RetroFitCallBack(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        getEnterdData(response);
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        // The server's error message is shown as it is, and the form stays blank
                        // or unchanged.
                        ActivityManager.showToast(IncidentDetailsActivity.this, msg);
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * On success it stores the returned data string as the form id before opening the next screen,
     * so the next screen and later fetches use that id. On error it shows a generic toast rather
     * than the server message, and the user stays on this screen with their input.
     */
    public void serverCallForSave(final IncidentDetailsRequestResponse request) {
        Log.e("request", request.toString());
        loadingDialog.show();
        App.getInstance().getRetroService().saveIncidentDetails(request).enqueue(
                new RetroFitCallBack(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {

                        SharedPrefManager.setFormId(response.getData(String.class));
                        // The next screen is started with no extras; it can only find the form
                        // through the stored form id.
                        ActivityManager.startActivity(IncidentDetailsActivity.this, InvestigationProcedureActivity.class, null);
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        ActivityManager.showToast(IncidentDetailsActivity.this, getString(R.string.something_went_wrong));
                        hideProgressDialog();
                    }
                }));
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }


    @Override
    protected void initData() {

    }

    /**
     * Posts only the user id. On success it clears the local subscription-ended flag and fetches
     * the details again, following the nonce payment's success path but with no alert. On error it
     * shows the server message.
     */
    public void serverCallForUpgradeSubscription() {
        loadingDialog.show();
        CommonDataRequest request = new CommonDataRequest();
        request.setUserid(SharedPrefManager.getId());
        App.getInstance().getRetroService().upgradeSubscription(request).enqueue(
                new RetroFitCallBack(new RetroFitCallBack.Callback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        SharedPrefManager.setIsSubscriptionEnd(false);
                        hideProgressDialog();
                        serverCallForGet();
                    }

                    @Override
                    public void onError(String msg) {
                        ActivityManager.showToast(IncidentDetailsActivity.this, msg);
                        hideProgressDialog();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before super.onDestroy so the helper stops calling back into this
        // activity once it is gone.
        payment.removeListeners();
        super.onDestroy();
    }

    @Override
    public void onPaymentCancel(int requestCode) {
        finish();
    }

    /**
     * For an ErrorWithResponse, only an expiration-month error under "creditCard" produces a
     * toast, and the screen stays open. Any other exception type closes the screen.
     */
    @Override
    public void onPaymentError(Exception error) {
        if (error instanceof ErrorWithResponse) {
            ErrorWithResponse errorWithResponse = (ErrorWithResponse) error;
            BraintreeError cardErrors = errorWithResponse.errorFor("creditCard");
            if (cardErrors != null) {
                // There is an issue with the credit card.
                BraintreeError expirationMonthError = cardErrors.errorFor("expirationMonth");
                if (expirationMonthError != null) {
                    // Uses the application context for the toast, so the toast does not depend on
                    // this activity's window.
                    ActivityManager.showToast(IncidentDetailsActivity.this.getApplicationContext(), expirationMonthError.getMessage());

                }

            }
        } else {
            //Unexpected Error
            finish();
        }

    }

    /**
     * Nonces used for payment come from onActivityResult, not from this callback.
     */
    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {

    }
}
