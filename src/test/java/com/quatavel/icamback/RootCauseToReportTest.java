/*
 * Drives the app's later incident screens end to end against a local test server: marking root
 * causes among stored interpret analyses, the four closing text screens, the corrective and
 * other-latent plans, and finally the report's downloads, mail and finish. Each test first calls
 * formWithAnalyses, which logs in a new user, saves an incident and posts analyses through the
 * app's own Retrofit service. That call sets base, formId and userId, which open, stored and every
 * later screen depend on. Screens are started from base as the app starts them and driven by
 * clicking their views. The results are then checked both in the UI and in the server's stored
 * records.
 */
package com.quatavel.icamback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatavel.icamback.absent_failed_defence.ui.DistributionActivity;
import com.quatavel.icamback.absent_failed_defence.ui.DocumentArchivalActivity;
import com.quatavel.icamback.absent_failed_defence.ui.ExecutiveSummaryActivity;
import com.quatavel.icamback.absent_failed_defence.ui.LearningActivity;
import com.quatavel.icamback.absent_failed_defence.ui.RootCauseConsolidatedActivity;
import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.corrective_action_plan.ui.CorrectiveActionPlanActivity;
import com.quatavel.icamback.corrective_action_plan.ui.OtherLatentFactorsActivity;
import com.quatavel.icamback.form_list.ui.FormListActivity;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;
import com.quatavel.icamback.interpret_analysis.retrofit.request.SaveInterPretAnalysis;
import com.quatavel.icamback.report.ui.ReportActivity;
import com.quatavel.icamback.root_cause_org_factors.ui.RootCauseOrgFactorsActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Root causes, the closing texts, the corrective and other-latent plans, the report. */
public class RootCauseToReportTest extends AppTestBase {

    private Activity base;                              // a screen of the form, to start others from
    /**
     * Ids of the current form and user, read from SharedPrefManager once the incident is saved;
     * stored() uses them to pick this form's analysis records.
     */
    private String formId, userId;

    /** A new user's form named name, with analyses stored as InterpretAnalysisActivity does. */
    private void formWithAnalyses(String name, String... factorAndAnalysis) throws IOException {
        base = saveIncident(newUserLoggedIn(), name);
        // its permission request would stand among the started activities, which awaitNext would take
        while (shadowOf(base).getNextStartedActivity() != null) ;
        // Read only after saveIncident, so these hold the new form's and the new user's ids.
        formId = SharedPrefManager.getFormId();
        userId = SharedPrefManager.getId();
        // Strings are read as factor/analysis pairs, two at a time, so pair i/2 gets comment
        // number i/2+1: six strings give numbers 1, 2 and 3. An odd count would throw at
        // factorAndAnalysis[i + 1].
        for (int i = 0; i < factorAndAnalysis.length; i += 2) {
            SaveInterPretAnalysis request = new SaveInterPretAnalysis();
            request.setFormid(formId);
            request.setUserid(userId);
            request.setCommentTitle(factorAndAnalysis[i]);
            request.setCommentnumber(String.valueOf(i / 2 + 1));
            request.setComment("Comment " + (i / 2 + 1));
            request.setInterpretanalysis(factorAndAnalysis[i + 1]);
            // execute() calls the service synchronously, so each analysis is stored before the
            // next is sent and before any screen loads them; the tests below index the records by
            // this sending order.
            assertEquals("success", App.getInstance().getRetroService().saveInterpretAnalysis(request).execute().body().getStatus());
        }
    }

    /** Starts a screen as the app does (ActivityManager.startActivity) and waits for its data. */
    private <T extends _Activity> T open(Class<T> screen, Bundle bundle) {
        ActivityManager.startActivity(base, screen, bundle);
        // The started screen is looked up on base, the screen every open starts from, so open
        // behaves the same whichever screen the test is on.
        return loaded(next(base, screen));
    }

    /** The org-factors screen, in root-cause mode as the defences' Submit opens it, or other-latent mode. */
    private RootCauseOrgFactorsActivity orgFactors(boolean forRootCause) {
        Bundle bundle = new Bundle();
        // true gives the 'Root-cause organisational factors' title and saves is_root_cause; false
        // gives 'Other latent factors' and saves is_other_latent, as the tests check.
        bundle.putBoolean(RootCauseOrgFactorsActivity.IS_FOR_ROOTCAUSE, forRootCause);
        return open(RootCauseOrgFactorsActivity.class, bundle);
    }

    /** Ticks or unticks the named analyses, then Next. */
    private static void tickThenNext(RootCauseOrgFactorsActivity screen, String... analyses) {
        // performClick toggles the box, so naming an analysis that is already ticked unticks it,
        // as the reopened part of the first test does with Driver not certified.
        for (String a : analyses) box(screen, a).performClick();
        click(screen, R.id.cvNext);
    }

    /**
     * Ticks the given analyses in root-cause mode and waits for the consolidated screen, so the
     * ticks are saved before the test goes on.
     */
    private void markRootCauses(String... analyses) {
        RootCauseOrgFactorsActivity factors = orgFactors(true);
        tickThenNext(factors, analyses);
        awaitNext(factors, RootCauseConsolidatedActivity.class);
    }

    /** A field of the i-th analysis as the stand-in holds it. */
    private String stored(int i, String key) {
        // Index i counts this form's and user's interpret_analysis records in saving order: with
        // three pairs passed to formWithAnalyses, index 2 is the third pair.
        return server.getStore().records("interpret_analysis", formId, userId).get(i).get(key).getAsString();
    }

    /**
     * Collects v and all its descendants depth-first, each parent before its children; a plain
     * View gives a one-element list.
     */
    private static List<View> views(View v) {
        List<View> all = new ArrayList<>();
        all.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(views(((ViewGroup) v).getChildAt(i)));
        return all;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // EditText is a TextView subclass, so it is excluded explicitly; only labels and headers
        // are collected, in layout order.
        for (View v : views(root)) if (v instanceof TextView && !(v instanceof EditText)) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** The check box of an analysis, scrolling the cards down to it. */
    private static CheckBox box(Activity screen, String text) {
        // The RecyclerView only lays out visible cards, so each pass searches the views present
        // and, failing that, scrolls to the next position and idles 100 ms for it to lay out;
        // after every card the search fails with an AssertionError.
        RecyclerView cards = screen.findViewById(R.id.recyclerView);
        for (int card = 0; card < cards.getAdapter().getItemCount(); card++) {
            for (View v : views(cards))
                if (v instanceof CheckBox && ((CheckBox) v).getText().toString().equals(text)) return (CheckBox) v;
            cards.scrollToPosition(card);
            idleFor(100);
        }
        throw new AssertionError("no check box " + text);
    }

    /** The plan boxes' headers, and the box under a header. */
    private static List<String> planHeaders(Activity screen) {
        // texts leaves out the EditTexts, so only the headers remain, in the order the boxes are
        // laid out.
        return texts(screen.findViewById(R.id.llPlans));
    }

    private static EditText planBox(Activity screen, String header) {
        LinearLayout plans = screen.findViewById(R.id.llPlans);
        // Each child of llPlans is one box holding a textViewHeader and an editTextComment; the
        // header must match exactly, its number included.
        for (int i = 0; i < plans.getChildCount(); i++)
            if (((TextView) plans.getChildAt(i).findViewById(R.id.textViewHeader)).getText().toString().equals(header))
                return plans.getChildAt(i).findViewById(R.id.editTextComment);
        throw new AssertionError("no plan box " + header);
    }

    @Test
    public void rootCausesAreTickedShownAgainAndConsolidated() throws IOException {
        // Two analyses share the Hardware factor, so the screen lists both under a single Hardware
        // heading, as the texts check shows.
        formWithAnalyses("Forklift collision", "Hardware", "Brakes worn", "Hardware", "Horn broken", "Training", "Driver not certified");
        RootCauseOrgFactorsActivity factors = orgFactors(true);
        assertEquals("Root-cause organisational factors", text(factors, R.id.toolbar_title));
        RecyclerView cards = factors.findViewById(R.id.recyclerView);
        // One card is shown per entry of the organisational_facts array, whether or not that
        // factor has analyses.
        assertEquals(factors.getResources().getStringArray(R.array.organisational_facts).length, cards.getAdapter().getItemCount());
        // The first six texts are Hardware's heading and its two analyses, Training's heading and
        // its analysis, then the Organisation card's heading.
        assertEquals(Arrays.asList("Hardware", "Brakes worn", "Horn broken", "Training", "Driver not certified", "Organisation"),
                texts(cards).subList(0, 6));
        assertFalse(box(factors, "Brakes worn").isChecked());
        // With the network down the save fails: the snack appears and no screen is started, so the
        // screen stays with its ticks in place.
        networkDown();
        tickThenNext(factors, "Brakes worn", "Driver not certified");
        // A separate variable is needed because the lambda requires an effectively final
        // reference, and factors is reassigned further down.
        RootCauseOrgFactorsActivity failed = factors;
        waitFor(() -> "Internet not available".equals(snack(failed)));
        assertNull(shadowOf(factors).getNextStartedActivity());   // a failed save stays, with the ticks
        pointAppAtStandIn();
        // Next is pressed again without re-ticking, showing the ticks survived the failed save.
        click(factors, R.id.cvNext);

        RootCauseConsolidatedActivity consolidated = loaded(awaitNext(factors, RootCauseConsolidatedActivity.class));
        // The records are Brakes worn, Horn broken, Driver not certified in saving order, so
        // ticking the first and third gives 1, 0, 1.
        assertEquals(Arrays.asList("1", "0", "1"), Arrays.asList(stored(0, "is_root_cause"), stored(1, "is_root_cause"), stored(2, "is_root_cause")));
        // Only ticked analyses are listed, numbered from 1 in record order.
        assertEquals(Arrays.asList("1) Brakes worn", "2) Driver not certified"), texts(consolidated.findViewById(R.id.recyclerView)));
        click(consolidated, R.id.cvNext);
        next(consolidated, DistributionActivity.class);

        // reopened: the ticks show again, and an untick is saved too
        factors = orgFactors(true);
        assertTrue(box(factors, "Brakes worn").isChecked());
        assertFalse(box(factors, "Horn broken").isChecked());
        assertTrue(box(factors, "Driver not certified").isChecked());
        // Driver not certified was ticked, so this click unticks it; the save writes 0 for it
        // while Brakes worn stays 1.
        tickThenNext(factors, "Driver not certified");
        awaitNext(factors, RootCauseConsolidatedActivity.class);
        assertEquals("0", stored(2, "is_root_cause"));
        assertEquals("1", stored(0, "is_root_cause"));
    }

    @Test
    public void closingTextsAreSavedUnderTheirKeysAndShownAgain() throws IOException {
        // No analyses are needed here; the call only sets up the user and the form.
        formWithAnalyses("Scaffold fall");
        List<Class<? extends _Activity>> screens = Arrays.asList(DistributionActivity.class, DocumentArchivalActivity.class,
                LearningActivity.class, ExecutiveSummaryActivity.class);
        List<Class<? extends _Activity>> nexts = Arrays.asList(DocumentArchivalActivity.class, LearningActivity.class,
                CorrectiveActionPlanActivity.class, ReportActivity.class);
        // keys[i] is the save key of screens[i]; each text is stored in distribution_com under
        // formId|userId|key.
        String[] keys = {"Distribution", "Document_Archival", "Significant_Learnings", "Executive_Summary"};
        _Activity screen = open(DistributionActivity.class, null);
        for (int i = 0; i < keys.length; i++) {
            assertEquals("", text(screen, R.id.editTextComment));
            type(screen, R.id.editTextComment, "About " + keys[i]);
            click(screen, R.id.cvSubmit);
            // awaitNext returns once the following screen has been started, and only then is the
            // store read, so the save has finished.
            _Activity following = awaitNext(screen, nexts.get(i));
            JsonObject saved = server.getStore().records("distribution_com").get(formId + "|" + userId + "|" + keys[i]);
            assertEquals("About " + keys[i], saved.get("comment").getAsString());
            screen = i == 2 ? open(ExecutiveSummaryActivity.class, null) : loaded(following);   // the summary comes after the plans
        }
        assertEquals(View.VISIBLE, open(LearningActivity.class, null).findViewById(R.id.text).getVisibility());
        // Each screen reopened from base shows its own saved text, so no two keys are mixed up.
        for (int i = 0; i < keys.length; i++)
            assertEquals("About " + keys[i], text(open(screens.get(i), null), R.id.editTextComment));
    }

    @Test
    public void plansAreSavedPerRootCauseThenOtherLatentFactorsTickedAndPlanned() throws IOException {
        // Three analyses, of which the first and third become root causes.
        formWithAnalyses("Tank overflow", "Hardware", "Level gauge stuck", "Training", "New operator", "Procedures", "No filling checklist");
        markRootCauses("Level gauge stuck", "No filling checklist");

        CorrectiveActionPlanActivity plan = open(CorrectiveActionPlanActivity.class, null);
        // Only root causes get plan boxes, numbered in record order.
        assertEquals(Arrays.asList("1) Level gauge stuck", "2) No filling checklist"), planHeaders(plan));
        planBox(plan, "1) Level gauge stuck").setText("Replace the gauge");
        planBox(plan, "2) No filling checklist").setText("Write a filling checklist");
        click(plan, R.id.cvNext);
        // The plan's Next opens the org-factors screen in other-latent mode.
        RootCauseOrgFactorsActivity latent = loaded(awaitNext(plan, RootCauseOrgFactorsActivity.class));
        assertEquals("Replace the gauge", stored(0, "corrective_comment"));
        assertEquals("Write a filling checklist", stored(2, "corrective_comment"));
        // Plans are saved on the analysis records themselves; records 0 and 2 are the root causes,
        // while record 1 keeps an empty corrective_comment.
        assertEquals("", stored(1, "corrective_comment"));

        assertEquals("Other latent factors", text(latent, R.id.toolbar_title));
        assertFalse(box(latent, "Level gauge stuck").isChecked());   // its own flag, not the root cause's
        tickThenNext(latent, "New operator");
        OtherLatentFactorsActivity other = loaded(awaitNext(latent, OtherLatentFactorsActivity.class));
        // is_other_latent is a field of its own: only New operator (record 1) gets 1, and record
        // 0's is_root_cause stays 1.
        assertEquals(Arrays.asList("0", "1", "0"), Arrays.asList(stored(0, "is_other_latent"), stored(1, "is_other_latent"), stored(2, "is_other_latent")));
        assertEquals("1", stored(0, "is_root_cause"));
        // Only analyses ticked as other latent factors get boxes here.
        assertEquals(Arrays.asList("1) New operator"), planHeaders(other));
        planBox(other, "1) New operator").setText("Pair new operators with a mentor");
        click(other, R.id.cvNext);
        awaitNext(other, ExecutiveSummaryActivity.class);
        // The other-latent plan text goes into consolidated_comment, not corrective_comment.
        assertEquals("Pair new operators with a mentor", stored(1, "consolidated_comment"));

        // reopened: each box and tick shows what was saved
        assertEquals("Write a filling checklist", planBox(open(CorrectiveActionPlanActivity.class, null), "2) No filling checklist").getText().toString());
        assertTrue(box(orgFactors(false), "New operator").isChecked());
        assertEquals("Pair new operators with a mentor", planBox(open(OtherLatentFactorsActivity.class, null), "1) New operator").getText().toString());
    }

    /** The file the report screen just offered to open, with the chooser's MIME type checked. */
    private static File opened(ReportActivity report, String type) {
        // The chooser wraps the view intent in EXTRA_INTENT; that intent's type and data path
        // identify the file.
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, view.getType());
        return new File(view.getData().getPath());
    }

    private static File downloaded(ReportActivity report, String type) {
        // The download finishes later, so this waits until the report screen has started
        // something; peek leaves that intent for opened to consume.
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        File file = opened(report, type);
        // Both files are saved in the public Downloads directory.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        return file;
    }

    @Test
    public void reportsDownloadAndOpenThenMailThenFinish() throws IOException {
        formWithAnalyses("Pump room flood", "Maintenance management", "Bilge pump not serviced");
        markRootCauses("Bilge pump not serviced");
        CorrectiveActionPlanActivity plan = open(CorrectiveActionPlanActivity.class, null);
        planBox(plan, "1) Bilge pump not serviced").setText("Service the bilge pumps monthly");
        click(plan, R.id.cvNext);
        awaitNext(plan, RootCauseOrgFactorsActivity.class);

        ReportActivity report = open(ReportActivity.class, null);
        click(report, R.id.cvPdfFile);
        File pdf = downloaded(report, "application/pdf");
        assertEquals(report.getString(R.string.pdf_download_msg), latestToast());
        // Parsing with PDFBox, and then with POI, shows the files are real documents holding the
        // incident name and the plan text.
        try (PDDocument doc = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(doc);
            assertTrue(text, text.contains("Pump room flood") && text.contains("Service the bilge pumps monthly"));
        }
        click(report, R.id.cvDocFile);
        File docx = downloaded(report, "application/msword");
        assertEquals(report.getString(R.string.doc_download_msg), latestToast());
        try (XWPFWordExtractor doc = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(docx)))) {
            String text = doc.getText();
            assertTrue(text, text.contains("Pump room flood") && text.contains("Service the bilge pumps monthly"));
        }
        // a second tap opens the saved file at once
        click(report, R.id.cvPdfFile);
        // The second tap opens the file at once, with no wait, and it is the same file as before.
        assertEquals(pdf, opened(report, "application/pdf"));
        click(report, R.id.cvDocFile);
        assertEquals(docx, opened(report, "application/msword"));

        click(report, R.id.cvViewReport);
        // The dialog offers exactly two items; item 1 sends the DOCX.
        AlertDialog choice = (AlertDialog) latestDialog();
        assertArrayEquals(new CharSequence[]{"Send PDF", "Send DOCX"}, shadowOf(choice).getItems());
        shadowOf(choice).clickOnItem(1);
        String email = server.getStore().userById(userId).email;
        waitFor(() -> report.getString(R.string.mail_msg).equals(latestToast()));
        Store.Mail mail = null;
        // The last mail in the outbox addressed to this user's email is the one checked.
        for (Store.Mail m : server.getStore().outbox) if (m.to.equals(email)) mail = m;
        assertTrue(mail.attachment.getName().endsWith(".docx"));

        // Finishing marks the form finished, clears the stored form id, closes the report and
        // opens a blank incident screen.
        click(report, R.id.cvFinishServe);
        IncidentDetailsActivity blank = awaitNext(report, IncidentDetailsActivity.class);
        assertTrue(server.getStore().form(formId).finished);
        assertEquals("", SharedPrefManager.getFormId());
        assertTrue(report.isFinishing());
        loaded(blank);
        assertEquals("", text(blank, R.id.edtName));

        click(blank, R.id.imgMore);
        click(blank, R.id.formList);
        FormListActivity forms = loaded(next(blank, FormListActivity.class));
        // Index 0 is the RecyclerView itself, so index 1 is its first row.
        View row = views(forms.findViewById(R.id.rcFormList)).get(1);
        assertEquals(Arrays.asList("Pump room flood", "Value " + R.id.edtCompany), texts(row));
        // The finished form's indicator card is dark green.
        assertEquals(forms.getResources().getColor(R.color.dark_material_green),
                ((CardView) row.findViewById(R.id.indicator)).getCardBackgroundColor().getDefaultColor());
    }
}
