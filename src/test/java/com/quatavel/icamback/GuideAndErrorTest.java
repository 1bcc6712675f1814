package com.quatavel.icamback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.error.ErrorActivity;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;
import com.quatavel.icamback.investigation_procedure.ui.InvestigationProcedureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** The first-use guides (asked once, Yes / No remembered) and the code 1029 error. */
public class GuideAndErrorTest extends AppTestBase {

    /**
     * Walks every dialog shown so far in the test and counts those whose standard message view
     * holds the guide question; dialogs without that view are skipped by the null check.
     */
    private static int timesAsked() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            if (message != null && str(R.string.guidlines_msg).equals(message.getText().toString())) n++;
        }
        return n;
    }

    @Test
    public void yesShowsEachScreensGuideAndOkHidesIt() throws Exception {
        IncidentDetailsActivity details = newUserLoggedIn();
        assertEquals(str(R.string.guidlines_msg), dialogMessage());
        // Answering Yes shows the guide panel on this screen at once.
        answerYes();
        assertEquals(View.VISIBLE, details.findViewById(R.id.rlGuide).getVisibility());
        assertEquals(str(R.string.incident_details_guid), text(details, R.id.textViewGuide));
        // The panel's OK hides it for this screen only; the next screen still shows its own guide.
        click(details, R.id.textViewOk);
        assertEquals(View.GONE, details.findViewById(R.id.rlGuide).getVisibility());

        InvestigationProcedureActivity procedure = saveIncident(details, "Spill");
        assertEquals(View.VISIBLE, procedure.findViewById(R.id.rlGuide).getVisibility());
        assertEquals(str(R.string.investigation_proce_screen_guide), text(procedure, R.id.textViewGuide));
        // Only one ask over both screens, so the answer given on the first screen was remembered.
        assertEquals(1, timesAsked());
    }

    @Test
    public void noIsRememberedAndNoGuideShows() throws Exception {
        IncidentDetailsActivity details = newUserLoggedIn();
        // The negative button is the No answer; the screen keeps its guide panel hidden.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.GONE, details.findViewById(R.id.rlGuide).getVisibility());
        InvestigationProcedureActivity procedure = saveIncident(details, "Spill");
        assertEquals(View.GONE, procedure.findViewById(R.id.rlGuide).getVisibility());
        assertEquals(1, timesAsked());
    }

    @Test
    public void saveToFinishedFormStoresNewFormIdAndOpensErrorWithServerMessage() throws Exception {
        IncidentDetailsActivity details = newUserLoggedIn();
        saveIncident(details, "Spill");
        // Keep the id from the first save, then flag that form finished in the store so the next
        // save meets the finished case.
        String finishedId = SharedPrefManager.getFormId();
        server.getStore().form(finishedId).finished = true;

        type(details, R.id.edtName, "Spill again");
        click(details, R.id.textViewNext);
        ErrorActivity error = awaitNext(details, ErrorActivity.class);
        assertEquals("This investigation has already been finished. Your changes were saved as a new investigation.",
                text(error, R.id.textViewMessage));
        // After the error, the stored current form id is the server's new copy, not the finished
        // one.
        String newId = SharedPrefManager.getFormId();
        assertNotEquals(finishedId, newId);
        Store.Form copy = server.getStore().form(newId);
        assertFalse(copy.finished);
        assertEquals("Spill again", copy.fields.get("name").getAsString());
    }
}
