/*
 * Exercises data collection: the dashboard and its checklists, process selection, the flow menu,
 * numbered comments, the event chart and key findings. Each test starts from a new user with a
 * saved incident. Screens are either opened from the intent the previous screen recorded, through
 * next or awaitNext, or built directly with the bundle ActivityManager would pass. List contents
 * are read by creating and binding view holders through the RecyclerView adapter, and the process
 * drop-down is read through its ListView adapter. Saved data is looked up in the server's store
 * under SharedPrefManager's current form id and user id.
 */
package com.quatavel.icamback;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.comment.ui.CommentActivity;
import com.quatavel.icamback.dashboard.ui.DashboardActivity;
import com.quatavel.icamback.flow_menu.ui.FlowMenuActivity;
import com.quatavel.icamback.interpret_analysis.ui.InterpretAnalysisActivity;
import com.quatavel.icamback.investigation_procedure.ui.InvestigationProcedureActivity;
import com.quatavel.icamback.key_findings.ui.KeyFindingsActivity;
import com.quatavel.icamback.ordered_event_chart.ui.WebViewActivity;
import com.quatavel.icamback.process.ui.ProcessActivity;
import com.quatavel.icamback.process_overview.ui.ProcessOverViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Data collection dashboard, process selection, flow menu, comments, event chart and key findings. */
public class DataCollectionTest extends AppTestBase {

    /** From the start: the five checklists open the flow menu, the process spinner opens Process selection. */
    @Test
    public void dashboardOpensChecklistsAndProcesses() throws Exception {
        // saveIncident waits until the procedure screen has been started and returns it.
        InvestigationProcedureActivity procedure = saveIncident(newUserLoggedIn(), "Conveyor fire");
        while (shadowOf(procedure).getNextStartedActivity() != null) ; // its permission request, if any
        click(procedure, R.id.cvNext);
        ProcessOverViewActivity overview = awaitNext(procedure, ProcessOverViewActivity.class);
        click(overview, R.id.textViewNext);
        // loaded waits until the dashboard's first loading dialog has closed before its cards are
        // clicked.
        DashboardActivity dashboard = loaded(next(overview, DashboardActivity.class));
        // Each row holds a card id, the flow menu title it must open and the text of that menu's
        // first row.
        Object[][] cards = {{R.id.cvPeople, "People", "Training and competence"},
                {R.id.cvEquipment, "Equipment", "Condition of equipment"},
                {R.id.cvMaterial, "Materials", "Hazardous substances"},
                {R.id.cvEnvironment, "Environment", "Workplace conditions"},
                {R.id.cvGeneralProcess, "General process", "Procedures"}};
        // next takes each recorded intent off the dashboard's queue, so every click is checked
        // against the screen it started.
        for (Object[] card : cards) {
            click(dashboard, (Integer) card[0]);
            FlowMenuActivity menu = loaded(next(dashboard, FlowMenuActivity.class));
            assertEquals(card[1], menu.toolbarTitle.getText().toString());
            assertEquals(card[2], rowText(menu, 0));
        }
        // A new form has six process categories and none of them ticked.
        List<CheckBox> categories = processCategories(dashboard);
        assertEquals(6, categories.size());
        for (CheckBox category : categories) assertFalse(category.isChecked());
        // Category index 3 opens the Mining process list.
        categories.get(3).performClick();
        ProcessActivity process = next(dashboard, ProcessActivity.class);
        assertEquals("Mining", process.toolbarTitle.getText().toString());
    }

    /** Process selection, and the flow menu's process mode: search, ticks, saving, restoring ticks for the same category only. */
    @Test
    public void processSelectionSavesAndRestoresTicks() throws Exception {
        saveIncident(newUserLoggedIn(), "Incident");
        // The controller is kept so that pause and resume can later make the dashboard reload its
        // saved selection.
        ActivityController<DashboardActivity> controller = startDashboard();
        DashboardActivity dashboard = loaded(controller.get());
        processCategories(dashboard).get(3).performClick();
        ProcessActivity mining = next(dashboard, ProcessActivity.class);
        int all = list(mining).getAdapter().getItemCount();
        assertTrue(all > 100);
        // The search ignores case: "first AID" leaves only the row "WHSPR17 first aid".
        type(mining, R.id.editTextSearch, "first AID");
        assertEquals(1, list(mining).getAdapter().getItemCount());
        assertEquals("WHSPR17 first aid", rowText(mining, 0));
        type(mining, R.id.editTextSearch, "");
        assertEquals(all, list(mining).getAdapter().getItemCount());
        // Next with nothing ticked is refused with a toast.
        click(mining, R.id.cvNext);
        assertEquals("Please select at least one item.", latestToast());
        // Rows 0 and 13 are the WHSPR04 and WHSPR17 points that the flow menu lists after saving.
        row(mining, 0).performClick();
        row(mining, 13).performClick();
        type(mining, R.id.editTextSearch, "first AID");   // the search hides the first tick: both are saved
        click(mining, R.id.cvNext);
        FlowMenuActivity menu = awaitNext(mining, FlowMenuActivity.class);
        assertEquals("Mining", menu.toolbarTitle.getText().toString());
        // In process mode the flow menu lists only the ticked points, in list order.
        assertEquals(2, list(menu).getAdapter().getItemCount());
        assertEquals("WHSPR04 whs risk management", rowText(menu, 0));
        assertEquals("WHSPR17 first aid", rowText(menu, 1));
        // The record is keyed by form id, user id and an empty last part; subdata joins the ticked
        // points with commas and no spaces.
        JsonObject saved = server.getStore().records("savechecklistwithsubdata").get(SharedPrefManager.getFormId() + "|" + SharedPrefManager.getId() + "|");
        assertEquals("Mining", saved.get("subtype").getAsString());
        assertEquals("WHSPR04 whs risk management,WHSPR17 first aid", saved.get("subdata").getAsString());

        // After the reload, only the category with a saved selection (index 3) is ticked.
        controller.pause().resume();
        loaded(dashboard);
        List<CheckBox> categories = processCategories(dashboard);
        for (int i = 0; i < 6; i++) assertEquals(i == 3, categories.get(i).isChecked());
        categories.get(3).performClick();
        mining = next(dashboard, ProcessActivity.class);
        // Reopening Mining restores the ticks on rows 0 and 13; the first 20 rows are checked.
        for (int i = 0; i < 20; i++) assertEquals(i == 0 || i == 13, ((CheckBox) row(mining, i)).isChecked());
        processCategories(dashboard).get(4).performClick();
        ProcessActivity rail = next(dashboard, ProcessActivity.class);
        // Another category opens with nothing ticked, so restored ticks belong to their own
        // category only.
        for (int i = 0; i < 20; i++) assertFalse(((CheckBox) row(rail, i)).isChecked());
    }

    /** The checklist points of a category with their sub-points; a point opens its comments. */
    @Test
    public void flowMenuListsChecklistPoints() throws Exception {
        DashboardActivity dashboard = dashboard();
        click(dashboard, R.id.cvEquipment);
        FlowMenuActivity menu = loaded(next(dashboard, FlowMenuActivity.class));
        // Equipment's menu has 16 rows, points and sub-points together.
        assertEquals(16, list(menu).getAdapter().getItemCount());
        assertEquals("Condition of equipment", rowText(menu, 0));
        // Sub-point rows show their text in textViewSubPoint, not in textViewItem.
        assertEquals("Wear, damage or corrosion", ((TextView) row(menu, 1).findViewById(R.id.textViewSubPoint)).getText().toString());
        assertEquals("Maintenance and inspection", rowText(menu, 4));
        // A sub-point row sends the category title resource, its parent point as SUBTITLE and its
        // own text as SUBTITLE2.
        row(menu, 2).performClick();
        Bundle bundle = shadowOf(menu).getNextStartedActivity().getBundleExtra(ActivityManager.BUNDLE);
        assertEquals(R.string.equipment, bundle.getInt(CommentActivity.TITLE));
        assertEquals("Condition of equipment", bundle.getString(CommentActivity.SUBTITLE));
        assertEquals("Missing guards or covers", bundle.getString(CommentActivity.SUBTITLE2));
    }

    /** Next's refusals, numbered comments saved, Previous, and a point reopened shows what was saved. */
    @Test
    public void commentsAreNumberedSavedAndReloaded() throws Exception {
        DashboardActivity dashboard = dashboard();
        click(dashboard, R.id.cvPeople);
        FlowMenuActivity menu = loaded(next(dashboard, FlowMenuActivity.class));
        row(menu, 1).performClick();
        // The intent is kept so that the same point can be reopened later in a new
        // CommentActivity.
        Intent point = shadowOf(menu).getNextStartedActivity();
        CommentActivity comment = loaded(Robolectric.buildActivity(CommentActivity.class, point).setup().get());
        assertEquals("Comment 1", comment.toolbarTitle.getText().toString());
        // An empty comment is refused without any toast.
        click(comment, R.id.cvNext);
        assertNull(latestToast());
        type(comment, R.id.editTextComment, "No refresher training since 2019");
        click(comment, R.id.cvNext);
        // The checks run in order: the text, then the before/during/after choice, then the
        // organisational factors.
        assertEquals("Please choose before, during or after.", latestToast());
        ((Spinner) comment.findViewById(R.id.bdaSpinner)).setSelection(1);
        click(comment, R.id.cvNext);
        assertEquals("Please select at least one organisational factor.", latestToast());
        // Waits for any call to end, so that the empty store shows the refusals saved nothing.
        waitFor(() -> true);
        assertTrue(comments().isEmpty());
        // Positions 1 and 3 are saved as "Training,Communication" and shown as "Training,
        // Communication" when the comment is reloaded.
        tickFactors(comment, 1, 3);
        click(comment, R.id.cvNext);
        loaded(comment);
        assertEquals("Comment 2", comment.toolbarTitle.getText().toString());
        assertEquals("", text(comment, R.id.editTextComment));
        // People's comments are saved with pempid "1"; the point is stored as subtitle and the
        // question row as subtiltle2.
        JsonObject first = comments().get(0);
        assertEquals("1", first.get("pempid").getAsString());
        assertEquals("Training and competence", first.get("subtitle").getAsString());
        assertEquals("Was the person trained for the task?", first.get("subtiltle2").getAsString());
        // Choice 1 of the spinner is saved as "Before"; choice 2 comes back below as "During".
        assertEquals("Before", first.get("bda").getAsString());
        assertEquals("Training,Communication", first.get("OFT").getAsString());

        type(comment, R.id.editTextComment, "Supervisor was on leave");
        ((Spinner) comment.findViewById(R.id.bdaSpinner)).setSelection(2);
        tickFactors(comment, 2);
        click(comment, R.id.cvNext);
        loaded(comment);
        assertEquals("Comment 3", comment.toolbarTitle.getText().toString());
        // Previous loads comment 2 back from the saved data, including its spinner choices.
        click(comment, R.id.cvPrevious);
        loaded(comment);
        assertEquals("Comment 2", comment.toolbarTitle.getText().toString());
        assertEquals("Supervisor was on leave", text(comment, R.id.editTextComment));
        assertEquals("During", ((Spinner) comment.findViewById(R.id.bdaSpinner)).getSelectedItem());
        assertEquals("Organisation", ((Spinner) comment.findViewById(R.id.orgFactorSpinner)).getSelectedItem());
        click(comment, R.id.cvBackToPoint);
        assertTrue(comment.isFinishing());

        // A new screen for the same point starts again at comment 1, showing its saved values.
        comment = loaded(Robolectric.buildActivity(CommentActivity.class, point).setup().get());
        assertEquals("Comment 1", comment.toolbarTitle.getText().toString());
        assertEquals("No refresher training since 2019", text(comment, R.id.editTextComment));
        assertEquals("Before", ((Spinner) comment.findViewById(R.id.bdaSpinner)).getSelectedItem());
        assertEquals("Training, Communication", ((Spinner) comment.findViewById(R.id.orgFactorSpinner)).getSelectedItem());

        SharedPrefManager.setFormId("");   // no current form: nothing to fetch after the save
        CommentActivity formless = Robolectric.buildActivity(CommentActivity.class, point).setup().get();
        type(formless, R.id.editTextComment, "Filed without a form");
        ((Spinner) formless.findViewById(R.id.bdaSpinner)).setSelection(1);
        tickFactors(formless, 0);
        click(formless, R.id.cvNext);
        // Without a form the number still advances after the save, and no loading dialog is left
        // showing.
        waitFor(() -> "Comment 2".equals(formless.toolbarTitle.getText().toString()));
        assertFalse(formless.loadingDialog.isShowing());
    }

    /** The PEMPID each title saves under; Environment hides the factors and saves without one. */
    @Test
    public void commentsFileUnderTheirCategory() throws Exception {
        dashboard();
        // The title at index i saves under pempid i + 1, from People as "1" up to Mining as "6".
        int[] titles = {R.string.people, R.string.equipment, R.string.materials, R.string.environment,
                R.string.general_process, R.string.mining};
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt(CommentActivity.TITLE, titles[i]);
            bundle.putString(CommentActivity.SUBTITLE, "Point");
            bundle.putString(CommentActivity.SUBTITLE2, "");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra(ActivityManager.BUNDLE, bundle);
            CommentActivity comment = loaded(Robolectric.buildActivity(CommentActivity.class, intent).setup().get());
            // Environment hides the factor card, and its comment is saved with OFT as JSON null.
            boolean environment = titles[i] == R.string.environment;
            assertEquals(environment ? View.GONE : View.VISIBLE, comment.findViewById(R.id.cvSelectOrgFactor).getVisibility());
            type(comment, R.id.editTextComment, "Comment " + i);
            ((Spinner) comment.findViewById(R.id.bdaSpinner)).setSelection(3);
            if (!environment) tickFactors(comment, 0);
            click(comment, R.id.cvNext);
            loaded(comment);
            // The i-th record is expected to belong to the i-th title, so the store must return
            // records in the order they were saved.
            JsonObject saved = comments().get(i);
            assertEquals(String.valueOf(i + 1), saved.get("pempid").getAsString());
            assertEquals(environment, saved.get("OFT").isJsonNull());
        }
    }

    /** Submit's alert, the event chart for this user and form, then key findings saved and reloaded. */
    @Test
    public void eventChartThenKeyFindings() throws Exception {
        DashboardActivity dashboard = dashboard();
        click(dashboard, R.id.cvSubmit);
        assertEquals("Data collection is complete. Next is the time-ordered event chart.", dialogMessage());
        answerYes();
        WebViewActivity chart = next(dashboard, WebViewActivity.class);
        // The chart page is loaded with the user id and the current form id in its query.
        assertEquals("https://webapp.example/drag.php?id=" + SharedPrefManager.getId() + "&formid=" + SharedPrefManager.getFormId(),
                shadowOf((android.webkit.WebView) chart.findViewById(R.id.webView)).getLastLoadedUrl());
        click(chart, R.id.cvNext);
        KeyFindingsActivity findings = loaded(next(chart, KeyFindingsActivity.class));
        assertEquals("", text(findings, R.id.editTextComment));
        type(findings, R.id.editTextComment, "Guard removed and not replaced");
        // Submitting over a closed port fails with the generic toast, and the key findings screen
        // starts nothing.
        networkDown();
        click(findings, R.id.cvSubmit);
        waitFor(() -> str(R.string.something_went_wrong).equals(latestToast()));
        skipPermissionRequests(findings);
        assertNull(shadowOf(findings).getNextStartedActivity());   // a failed save stays
        // Points the proxy properties back at the server's port, so the retried submit reaches it.
        pointAppAtStandIn();
        click(findings, R.id.cvSubmit);
        awaitNext(findings, InterpretAnalysisActivity.class);
        // Waits until the key findings are stored for this form and user before a new screen reads
        // them.
        waitFor(() -> !server.getStore().records("key_findings", SharedPrefManager.getFormId(), SharedPrefManager.getId()).isEmpty());
        // Built without an intent, the screen loads the saved text for the current form.
        findings = loaded(Robolectric.buildActivity(KeyFindingsActivity.class).setup().get());
        assertEquals("Guard removed and not replaced", text(findings, R.id.editTextComment));
    }

    // ---- helpers ----

    /** A new user with a saved incident, on the dashboard as Process overview opens it. */
    private static DashboardActivity dashboard() throws Exception {
        // The test skips the procedure and process overview screens and builds the dashboard
        // directly.
        saveIncident(newUserLoggedIn(), "Incident");
        return loaded(startDashboard().get());
    }

    private static ActivityController<DashboardActivity> startDashboard() {
        // The extra is present but null, as ActivityManager gives it when no bundle is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra(ActivityManager.BUNDLE, (Bundle) null);
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup();
    }

    /** Taps the Process card and returns the rows of the drop-down it opens. */
    private static List<CheckBox> processCategories(DashboardActivity dashboard) {
        // The Process card opens a PopupWindow whose content is a ListView of CheckBox rows.
        click(dashboard, R.id.cvProcess);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView listView = (ListView) popup.getContentView();
        List<CheckBox> rows = new ArrayList<>();
        // Each row is built by the adapter with no view to reuse, so clicking a returned CheckBox
        // runs the listener the adapter set, and the process screen starts.
        for (int i = 0; i < listView.getAdapter().getCount(); i++)
            rows.add((CheckBox) listView.getAdapter().getView(i, null, listView));
        return rows;
    }

    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The row the list shows at a position, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(android.app.Activity activity, int position) {
        // A new holder is created and bound on every call, so positions that are not laid out on
        // screen can be read too.
        RecyclerView list = list(activity);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String rowText(android.app.Activity activity, int position) {
        View row = row(activity, position);
        // Process rows are TextViews themselves, while checklist rows hold their text in
        // textViewItem.
        TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.textViewItem);
        return text.getText().toString();
    }

    /** Opens the organisational factors' list, ticks the given ones, and closes it with OK. */
    private static void tickFactors(CommentActivity comment, int... positions) {
        // The factor spinner opens a multi-choice AlertDialog: each item click toggles a tick, and
        // OK applies the ticks to the comment.
        comment.findViewById(R.id.orgFactorSpinner).performClick();
        ListView listView = ((AlertDialog) latestDialog()).getListView();
        for (int position : positions) listView.performItemClick(null, position, position);
        answerYes();
    }

    private static List<JsonObject> comments() {
        // Comments are stored under the flowmenu endpoint for the current form and user.
        return server.getStore().records("flowmenu", SharedPrefManager.getFormId(), SharedPrefManager.getId());
    }
}
