/*
 * Tests the individual/team action screen, where each point takes a comment and two dropdown
 * choices, and the 3x3 matrix screen that places each saved point in a cell chosen by them. Points
 * are saved as matrix records keyed by comment number. Next refuses to go on while either dropdown
 * is unset, while the back-to-point button saves without that check. Reopening the screen reloads
 * each point's comment and choices, and Previous goes back to them.
 */
package com.quatavel.icamback;

import android.widget.Spinner;

import com.quatavel.icamback.absent_failed_defence.ui.AbsentFailedDeffenceActivity;
import com.quatavel.icamback.individual_team_action.ui.IndividualTeamActionActivity;
import com.quatavel.icamback.matrix.ui.MapActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Individual / team actions (points 1-10, two dropdowns, a comment), then their 3x3 matrix. */
public class TeamActionMatrixTest extends AnalysisTestBase {

    private static Spinner spinner(IndividualTeamActionActivity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Position 0 of each spinner is the unset choice, which Next refuses.
     */
    private static void choose(IndividualTeamActionActivity screen, int first, int second) {
        spinner(screen, R.id.bdaSpinner).setSelection(first);
        spinner(screen, R.id.orgFactorSpinner).setSelection(second);
    }

    private static void assertPoint(IndividualTeamActionActivity screen, String point, int first, int second, String comment) {
        assertShows(screen, R.id.title2, point);
        assertEquals(first, spinner(screen, R.id.bdaSpinner).getSelectedItemPosition());
        assertEquals(second, spinner(screen, R.id.orgFactorSpinner).getSelectedItemPosition());
        assertShows(screen, R.id.editTextComment, comment);
    }

    @Test
    public void pointsSavedReloadedAndPlacedInTheMatrix() throws Exception {
        newForm();
        IndividualTeamActionActivity screen = start(IndividualTeamActionActivity.class, null);
        assertShows(screen, R.id.title2, "Point 1");
        type(screen, R.id.editTextComment, "Skipped the lock-out");
        choose(screen, 1, 0);
        click(screen, R.id.cvNext);   // the second dropdown is unset: refused
        assertEquals(screen.getString(R.string.select_drop1_drop2), latestToast());
        assertShows(screen, R.id.title2, "Point 1");
        // Lets any pending save run, so the missing record below shows nothing was saved, not just
        // that the save was slow.
        waitFor(() -> true);
        assertNull(record("matrix", "commentnumber", "1"));
        choose(screen, 1, 3);          // Skill-based, Violation
        click(screen, R.id.cvNext);
        settle();
        // Point 2 starts blank, with both spinners unset.
        assertPoint(screen, "Point 2", 0, 0, "");
        type(screen, R.id.editTextComment, "Misread the gauge");
        choose(screen, 3, 2);          // Knowledge-based, Mistake
        // Saves point 2 too, so both records exist before the matrix opens.
        click(screen, R.id.cvBackToPoint);
        settle();
        assertEquals("Violation", record("matrix", "commentnumber", "1").get("drop_2").getAsString());
        assertEquals("Misread the gauge", record("matrix", "commentnumber", "2").get("comment").getAsString());

        MapActivity matrix = next(screen, MapActivity.class);
        settle();
        // The cell is content, then first choice + 1, then second choice + 1: point 1 (1, 3) lands
        // in content24 and point 2 (3, 2) in content43, each written as its number and a comma.
        assertShows(matrix, R.id.content24, "1,");
        assertShows(matrix, R.id.content43, "2,");
        // The other seven of the nine cells stay empty.
        for (int id : new int[]{R.id.content22, R.id.content23, R.id.content32, R.id.content33, R.id.content34, R.id.content42, R.id.content44})
            assertShows(matrix, id, "");
        click(matrix, R.id.cvSubmit);
        // Submit leads on to the absent/failed defences screen.
        assertStarted(matrix, AbsentFailedDeffenceActivity.class);

        screen = start(IndividualTeamActionActivity.class, null);
        assertPoint(screen, "Point 1", 1, 3, "Skipped the lock-out");
        click(screen, R.id.cvNext);
        settle();
        assertPoint(screen, "Point 2", 3, 2, "Misread the gauge");
        click(screen, R.id.cvPrevious);
        settle();
        assertPoint(screen, "Point 1", 1, 3, "Skipped the lock-out");
    }

    /** Submit saves a point without the dropdown check; one left unset puts it in no cell (no crash). */
    @Test
    public void pointWithOneChoiceUnsetIsInNoCell() throws Exception {
        newForm();
        IndividualTeamActionActivity screen = start(IndividualTeamActionActivity.class, null);
        type(screen, R.id.editTextComment, "Half chosen");
        choose(screen, 2, 0);
        click(screen, R.id.cvBackToPoint);
        settle();
        // The unset second choice is saved as index 0.
        assertEquals("0", record("matrix", "commentnumber", "1").get("drop2_index").getAsString());
        MapActivity matrix = next(screen, MapActivity.class);
        settle();
        // A first choice of 2 gives row 3, yet none of content32 to content34 shows the point.
        for (int id : new int[]{R.id.content32, R.id.content33, R.id.content34})
            assertShows(matrix, id, "");
    }
}
