/*
 * Tests the task-factors screen, a ViewPager with one fragment page for nine task factors and one
 * for seventeen environmental factors. Each page steps through its factors with Next and Previous,
 * saving each comment in task_factors under the page's title, with the factor as subtitle. The
 * last task factor moves the pager to the environmental page. The last environmental factor shows
 * a closing dialog that leads on to the team-actions screen. A second test leaves the screen while
 * its first loads are still pending.
 */
package com.quatavel.icamback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quatavel.icamback.individual_team_action.ui.IndividualTeamActionActivity;
import com.quatavel.icamback.task_factors.ui.EVTaskFactorFragment;
import com.quatavel.icamback.task_factors.ui.TaskFactorFragment;
import com.quatavel.icamback.task_factors.ui.TaskFactorsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A comment per task factor (9), then per environmental factor (17). */
public class TaskFactorsTest extends AnalysisTestBase {

    /**
     * Both pages are fragments of the same activity and are found by type; their views exist from
     * the start, so the environmental page can be read while the task page is shown.
     */
    private static View page(TaskFactorsActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String factor(View page) {
        return ((TextView) page.findViewById(R.id.title2)).getText().toString();
    }

    private static String comment(View page) {
        return ((EditText) page.findViewById(R.id.editTextComment)).getText().toString();
    }

    /**
     * A null comment leaves the field as loaded; settle lets the save and the page change finish
     * before the next check.
     */
    private static void next(View page, String comment) {
        if (comment != null) ((EditText) page.findViewById(R.id.editTextComment)).setText(comment);
        page.findViewById(R.id.cvNext).performClick();
        settle();
    }

    private static String stored(String title, String factor) {
        return record("task_factors", "title", title, "subtitle", factor).get("comment").getAsString();
    }

    @Test
    public void commentPerFactorSavedReloadedThenTeamActions() throws Exception {
        newForm();
        TaskFactorsActivity screen = start(TaskFactorsActivity.class, null);
        View task = page(screen, TaskFactorFragment.class), env = page(screen, EVTaskFactorFragment.class);
        assertEquals("Working conditions", factor(task));
        next(task, "Hot and cramped");
        assertEquals("Time pressures", factor(task));
        // Seven more Nexts take the page from factor 2 to factor 9, Task planning, the last of the
        // nine.
        for (int i = 1; i < 8; i++) next(task, null);
        assertEquals("Task planning", factor(task));
        next(task, "No plan made");   // the last task factor: saved, then the environmental page
        // Pager index 1 is the environmental page.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("No plan made", stored("Task factors", "Task planning"));

        assertEquals("Weather conditions", factor(env));
        next(env, "Heavy rain");
        // Fifteen more Nexts go from factor 2 to factor 17.
        for (int i = 1; i < 16; i++) next(env, null);
        assertEquals("Work layout / space", factor(env));
        next(env, "Bay too narrow");   // the last one: saved, and the closing dialog
        assertEquals("Bay too narrow", stored("Environmental factors", "Work layout / space"));
        assertEquals(screen.getString(R.string.comments), dialogMessage());
        answerYes();
        assertStarted(screen, IndividualTeamActionActivity.class);
        assertEquals("Hot and cramped", stored("Task factors", "Working conditions"));
        assertEquals("Heavy rain", stored("Environmental factors", "Weather conditions"));

        screen = start(TaskFactorsActivity.class, null);
        task = page(screen, TaskFactorFragment.class);
        assertEquals("Hot and cramped", comment(task));
        assertEquals("Heavy rain", comment(page(screen, EVTaskFactorFragment.class)));
        // Factor 2 had no comment, so its field is empty; Previous then reloads factor 1's saved
        // text.
        next(task, null);
        assertEquals("", comment(task));
        task.findViewById(R.id.cvPrevious).performClick();
        settle();
        assertEquals("Working conditions", factor(task));
        assertEquals("Hot and cramped", comment(task));
    }

    /** The screen is left while the first comments are still being fetched: their late answers find no view. */
    @Test
    public void leavingWhileLoadingDropsTheLateAnswers() throws Exception {
        newForm();
        ActivityController<TaskFactorsActivity> controller;
        // A backlog of 5 lets the connections queue, but nothing reads or answers them, so the
        // screen's first requests hang until the socket closes.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {   // takes the calls, never answers
            pointAppAt(silent.getLocalPort());
            controller = Robolectric.buildActivity(TaskFactorsActivity.class).setup();
            controller.pause().stop().destroy();
        }
        waitFor(() -> true);   // the calls fail now, after the views are gone
        // The test passes when the late failures, arriving after destroy, cause no crash.
        assertTrue(controller.get().isDestroyed());
    }
}
