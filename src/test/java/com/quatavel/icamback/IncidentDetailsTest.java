package com.quatavel.icamback;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.form_list.ui.FormListActivity;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;
import com.quatavel.icamback.incident.ui.PaymentDialog;
import com.quatavel.icamback.investigation_procedure.ui.InvestigationProcedureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Incident details, the form list, the subscription-ended prompt. */
public class IncidentDetailsTest extends AppTestBase {

    /**
     * Order matters: indices 0 and 1 are the date and time pickers, the first REQUIRED entries are
     * the mandatory fields, and the last five are team members; index 4 is edtName.
     */
    static final int[] ALL_FIELDS = {R.id.edtTime, R.id.edtDate, R.id.editTextLocation, R.id.edtQHSE, R.id.edtName,
            R.id.edtCompany, R.id.edtInjuries, R.id.edtMedicalTreatmentReference, R.id.damageToEquipment,
            R.id.edtEnvironmentalImpact, R.id.edtProductDamage, R.id.edtActualConsequence, R.id.edtPotentialConsequence,
            R.id.edtMember1, R.id.edtMember2, R.id.edtMember3, R.id.edtMember4, R.id.edtMember5};
    /**
     * The first 13 entries of ALL_FIELDS (indices 0 to 12) must be filled before Next saves.
     */
    static final int REQUIRED = 13;
    /**
     * Set by tests that sign up directly, so later steps can look the account up in the store.
     */
    private String email;

    @After
    public void resetBilling() {
        DropInActivity.setAnswer(null);
        // From here on the gateway refuses every payment, whatever user, nonce and amount.
        server.setPaymentGateway((u, n, a) -> false);
    }

    @Test
    public void pickersFillSaveAndReopenPrefilled() throws Exception {
        email = newEmail();
        signUpAtStandIn("Ann Tester", email, "secret1");
        IncidentDetailsActivity details = logIn(email, "secret1");
        // A new account has no saved form, so every field starts empty.
        for (int id : ALL_FIELDS) assertEquals("", text(details, id));

        click(details, R.id.edtDate);
        ((DatePickerDialog) latestDialog()).updateDate(2024, 2, 5);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("05/03/2024", text(details, R.id.edtDate));
        click(details, R.id.edtTime);
        ((TimePickerDialog) latestDialog()).updateTime(9, 7);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("09:07", text(details, R.id.edtTime));

        // Starts at index 2 because the pickers already filled date and time; each field gets
        // "Entry " and its index.
        for (int i = 2; i < ALL_FIELDS.length; i++) type(details, ALL_FIELDS[i], "Entry " + i);
        click(details, R.id.textViewNext);
        awaitNext(details, InvestigationProcedureActivity.class);
        // The new user's only form is the one just saved, and its id becomes the current form id.
        Store.Form form = server.getStore().forms(server.getStore().user(email).id).get(0);
        assertEquals(form.id, SharedPrefManager.getFormId());
        assertEquals("Entry 4", form.fields.get("name").getAsString());

        IncidentDetailsActivity again = logIn(email, "secret1");
        // Logging in again reloads the saved form asynchronously; the last field is filled last,
        // so wait for it before reading.
        waitFor(() -> !text(again, R.id.edtMember5).isEmpty());
        assertEquals("05/03/2024", text(again, R.id.edtDate));
        assertEquals("09:07", text(again, R.id.edtTime));
        for (int i = 2; i < ALL_FIELDS.length; i++) assertEquals("Entry " + i, text(again, ALL_FIELDS[i]));
    }

    @Test
    public void nextMarksEveryEmptyFieldAndWantsATeamMember() throws Exception {
        IncidentDetailsActivity details = newUserLoggedIn();
        // Fills indices 0 to 12, typing straight into the date and time boxes too.
        for (int i = 0; i < REQUIRED; i++) type(details, ALL_FIELDS[i], "Entry " + i);
        // Blank spaces count as empty, so only this field should be marked.
        type(details, R.id.edtInjuries, "   ");
        // One team member is enough; no member dialog appears.
        type(details, R.id.edtMember3, "Bob");
        click(details, R.id.textViewNext);
        assertFalse(details.loadingDialog.isShowing());                     // no save started
        for (int id : ALL_FIELDS)
            assertEquals(id == R.id.edtInjuries ? details.getString(R.string.please_fill_this_field) : null, error(details, id));

        // With everything cleared, each required field is marked and the missing members are
        // reported in a dialog.
        for (int id : ALL_FIELDS) type(details, id, "");
        click(details, R.id.textViewNext);
        for (int i = 0; i < REQUIRED; i++) assertEquals(details.getString(R.string.please_fill_this_field), error(details, ALL_FIELDS[i]));
        assertEquals(details.getString(R.string.please_enter_atleast_one_investigation_member), dialogMessage());
        assertFalse(details.loadingDialog.isShowing());
    }

    @Test
    public void formListShowsFormsByStatusAndOpensOne() throws Exception {
        IncidentDetailsActivity details = newUserLoggedIn();
        InvestigationProcedureActivity photos = saveIncident(details, "Spill at dock");
        String first = SharedPrefManager.getFormId();
        // Adds a second form for the same user straight at the server, bypassing the screen.
        post("Incident_Details", "{\"Userid\":\"" + SharedPrefManager.getId() + "\",\"name\":\"Fall\",\"company\":\"Beta Ltd\"}");
        // Flagging the first form finished decides its row colour below.
        server.getStore().form(first).finished = true;

        click(photos, R.id.imgMore);
        click(photos, R.id.formList);
        FormListActivity list = awaitNext(photos, FormListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcFormList);
        waitFor(() -> rows.getChildCount() == 2);
        // The later form comes first; the unfinished form gets red and the finished one dark
        // green.
        assertRow(list, rows, 0, "Fall", "Beta Ltd", R.color.materialRed);
        // The expected company is "Value " followed by the numeric id of edtCompany, the text
        // saveIncident typed.
        assertRow(list, rows, 1, "Spill at dock", "Value " + R.id.edtCompany, R.color.dark_material_green);

        rows.getChildAt(1).performClick();
        // Tapping a row makes its form the current one before the details screen opens.
        assertEquals(first, SharedPrefManager.getFormId());
        IncidentDetailsActivity opened = next(list, IncidentDetailsActivity.class);
        waitFor(() -> !text(opened, R.id.edtName).isEmpty());
        assertEquals("Spill at dock", text(opened, R.id.edtName));
    }

    @Test
    public void endedSubscriptionUnpaidClosesTheScreen() throws Exception {
        IncidentDetailsActivity details = atPaymentPrompt();
        Intent dropIn = shadowOf(details).getNextStartedActivity();
        deliver(details, dropIn);
        assertTrue(details.isFinishing());
    }

    @Test
    public void endedSubscriptionPaidShowsServerMessageAndReloads() throws Exception {
        IncidentDetailsActivity details = atPaymentPrompt();
        DropInActivity.setAnswer(request -> new DropInResult(new PaymentMethodNonce("nonce-1")));
        deliver(details, shadowOf(details).getNextStartedActivity());
        // The payment isn't accepted at this point, so the screen reports a failure with a Retry
        // button and stays open.
        waitFor(() -> details.getString(R.string.something_went_wrong).equals(dialogMessage()));
        assertFalse(details.isFinishing());

        // Accept only the nonce the drop-in now returns with the amount 44 shown in the prompt.
        server.setPaymentGateway((u, n, a) -> "nonce-1".equals(n) && "44".equals(a));
        // Clearing the name lets the wait below prove the form was loaded again from the server.
        type(details, R.id.edtName, "");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);                  // Retry opens the drop-in again
        deliver(details, shadowOf(details).getNextStartedActivity());
        waitFor(() -> !text(details, R.id.edtName).isEmpty());
        // Looks through every shown dialog for one still open that carries the server's thank-you
        // message.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof AlertDialog
                && "Thank you, your payment was received and your subscription renewed.".equals(message(d))));
        // "Dock" is the name saved when the account was set up in atPaymentPrompt.
        assertEquals("Dock", text(details, R.id.edtName));
        // The paid renewal cleared the ended flag in the store.
        assertFalse(server.getStore().isSubscriptionEnded(email));
    }

    /** An account with a saved form, marked ended at the stand-in, logged in again: the prompt is showing. */
    private IncidentDetailsActivity atPaymentPrompt() throws Exception {
        email = newEmail();
        signUpAtStandIn("Ann Tester", email, "secret1");
        saveIncident(logIn(email, "secret1"), "Dock");
        // Flag the subscription ended only after the form exists, so the next login meets the
        // prompt.
        server.setSubscriptionEnded(email, true);
        IncidentDetailsActivity details = logIn(email, "secret1");
        // The prompt appears after the login finishes loading, so wait for it to be the latest
        // dialog and showing.
        waitFor(() -> latestDialog() instanceof PaymentDialog && latestDialog().isShowing());
        PaymentDialog prompt = (PaymentDialog) latestDialog();
        assertEquals("44 AUD", prompt.tvAmount.getText().toString());
        // Continue starts the billing drop-in; callers pick its intent up from the shadow's
        // started activities.
        prompt.tvContinue.performClick();
        return details;
    }

    /** Runs the billing drop-in on the request and hands its result back, as Android would. */
    private static void deliver(Activity from, Intent request) {
        // Guards that the screen really asked for the drop-in before running it.
        assertEquals(DropInActivity.class.getName(), request.getComponent().getClassName());
        // Runs the drop-in through its setup, which sets its result code and data that are then
        // read back from the shadow.
        ShadowActivity dropIn = shadowOf(Robolectric.buildActivity(DropInActivity.class, request).setup().get());
        // Hands that result to the screen as the answer to its request.
        shadowOf(from).receiveResult(request, dropIn.getResultCode(), dropIn.getResultIntent());
        // Gives the screen time to act on the result before the caller checks it.
        idleFor(100);
    }

    /**
     * Checks row i's name and company texts and its indicator card colour against the given colour
     * resource.
     */
    private static void assertRow(Activity list, RecyclerView rows, int i, String name, String company, int colour) {
        assertEquals(name, ((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.textViewName)).getText().toString());
        assertEquals(company, ((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.textViewCompany)).getText().toString());
        assertEquals(list.getResources().getColor(colour),
                ((CardView) rows.getChildAt(i).findViewById(R.id.indicator)).getCardBackgroundColor().getDefaultColor());
    }

    /**
     * Text of the dialog's standard message view.
     */
    private static String message(android.app.Dialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The field's error as a String, or null when unset, so it compares directly with expected
     * values.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    static void post(String endpoint, String json) throws Exception {
        // Goes to the same base URL the app uses.
        HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.BASE_URL + endpoint).openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        // Reading the response code completes the request; anything but 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }
}
