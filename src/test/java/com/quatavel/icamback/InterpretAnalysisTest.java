/*
 * Robolectric tests of the interpretive analysis screen, which shows one comment at a time,
 * grouped under the organisational factor it was filed with. Comments are filed first through the
 * comment screen of the shared base class, each with one or more factor indices. The screen then
 * steps through comments within a factor and between factors, saving each non-blank analysis to
 * the "interpret_analysis" table keyed by factor title and comment number. Submit leads to the
 * task factors screen, and a restart reloads what was saved.
 */
package com.quatavel.icamback;

import com.quatavel.icamback.comment.ui.CommentActivity;
import com.quatavel.icamback.interpret_analysis.ui.InterpretAnalysisActivity;
import com.quatavel.icamback.task_factors.ui.TaskFactorsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Interpretive analysis of the comments filed under each organisational factor. */
public class InterpretAnalysisTest extends AnalysisTestBase {

    /**
     * The toolbar title names the factor now shown.
     */
    private static String title(InterpretAnalysisActivity screen) {
        return screen.toolbarTitle.getText().toString();
    }

    @Test
    public void analysesPerCommentSavedReloadedThenTaskFactors() throws Exception {
        newForm();
        CommentActivity comments = peopleComments("Supervision");
        // The numbers after the text are factor indices; the trailing notes name them.
        fileComment(comments, "Valve left open", 1, 5);   // Training, Procedures
        fileComment(comments, "No permit issued", 1);     // Training

        InterpretAnalysisActivity screen = start(InterpretAnalysisActivity.class, null);
        assertEquals("Training", title(screen));
        assertShows(screen, R.id.title1, "Valve left open");
        type(screen, R.id.editTextComment, "Not trained on valves");
        click(screen, R.id.cvNext);
        // Each move saves and loads in the background, so settle before reading the screen.
        settle();
        assertShows(screen, R.id.title1, "No permit issued");
        type(screen, R.id.editTextComment, "Permit rules unknown");
        click(screen, R.id.cvNext);   // last comment of the factor: on to the next factor
        settle();
        assertEquals("Procedures", title(screen));
        assertShows(screen, R.id.title1, "Valve left open");
        // The same comment under a second factor starts with a blank box, since analyses are kept
        // per factor.
        assertShows(screen, R.id.editTextComment, "");
        type(screen, R.id.editTextComment, "Procedure unclear");
        click(screen, R.id.cvSubmit);
        settle();
        assertStarted(screen, TaskFactorsActivity.class);
        // Comment numbers count from 1 within a factor, so 2 is the second comment filed under
        // Training.
        assertEquals("Permit rules unknown", record("interpret_analysis", "title", "Training", "commentnumber", "2").get("interpretanalysis").getAsString());
        // Each record also keeps the text of the comment it analyses.
        assertEquals("Valve left open", record("interpret_analysis", "title", "Procedures", "commentnumber", "1").get("comment").getAsString());

        screen = start(InterpretAnalysisActivity.class, null);
        // On restart the first comment's saved analysis is loaded into the box.
        assertShows(screen, R.id.editTextComment, "Not trained on valves");
        click(screen, R.id.cvNext);
        settle();
        assertShows(screen, R.id.editTextComment, "Permit rules unknown");
        click(screen, R.id.cvPrevious);
        settle();
        assertShows(screen, R.id.title1, "Valve left open");
        assertShows(screen, R.id.editTextComment, "Not trained on valves");
        // Next factor jumps to the following factor's first comment, skipping Training's remaining
        // one.
        click(screen, R.id.cvNextOFT);
        settle();
        assertEquals("Procedures", title(screen));
        assertShows(screen, R.id.editTextComment, "Procedure unclear");
        click(screen, R.id.cvPreviousOFT);
        settle();
        assertEquals("Training", title(screen));
        // Two Training records and one Procedures record; browsing after the restart added none.
        assertEquals(3, saved("interpret_analysis").size());
    }

    /** Factors come in the list's order, not the filing order; a blank box moves on unsaved; the last factor stays. */
    @Test
    public void walksOnlyCommentedFactorsInListOrder() throws Exception {
        newForm();
        CommentActivity comments = peopleComments("Equipment guarding");
        // Filed before the Hardware comments, yet shown after them.
        fileComment(comments, "Guard missing", 11);   // Organisational culture
        fileComment(comments, "Worn hose", 0);        // Hardware
        fileComment(comments, "Hose not inspected", 0);

        InterpretAnalysisActivity screen = start(InterpretAnalysisActivity.class, null);
        assertEquals("Hardware", title(screen));
        assertShows(screen, R.id.title1, "Worn hose");
        click(screen, R.id.cvNext);
        settle();
        assertShows(screen, R.id.title1, "Hose not inspected");
        click(screen, R.id.cvPrevious);   // a blank box moves back too
        settle();
        assertShows(screen, R.id.title1, "Worn hose");
        click(screen, R.id.cvNext);
        settle();
        // Next on Hardware's last comment moves on to the next factor that has comments.
        click(screen, R.id.cvNext);
        settle();
        assertEquals("Organisational culture", title(screen));
        assertShows(screen, R.id.title1, "Guard missing");
        click(screen, R.id.cvNextOFT);
        settle();
        assertEquals("Organisational culture", title(screen));
        // All four moves above were made with blank boxes, so nothing reached the table.
        assertTrue(saved("interpret_analysis").isEmpty());
    }

    /** A load that fails leaves no factor: Next factor does nothing, and Submit still moves on. */
    @Test
    public void failedLoadLeavesTheScreenUsable() throws Exception {
        newForm();
        // The screen's load of filed comments fails from here on.
        networkDown();
        InterpretAnalysisActivity screen = start(InterpretAnalysisActivity.class, null);
        click(screen, R.id.cvNextOFT);
        // With no factor loaded the title stays empty.
        assertEquals("", title(screen));
        click(screen, R.id.cvSubmit);
        settle();
        assertStarted(screen, TaskFactorsActivity.class);
    }
}
