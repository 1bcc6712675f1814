/*
 * Drives the absent or failed defence screen for a new user's saved incident, going through
 * comments and defences and then submitting at the last defence. It then reopens the screen to
 * check that the saved comments and root-cause choices come back. Each tap clicks and then
 * settles, so checks run only after the screen's calls have answered and progress dialogs have
 * closed. assertComment checks the defence label, comment number, text and checked radio together.
 * stored looks up the current form and user's record by defence name and comment number.
 */
package com.quatavel.icamback;

import com.google.gson.JsonObject;
import com.quatavel.icamback.absent_failed_defence.ui.AbsentFailedDeffenceActivity;
import com.quatavel.icamback.root_cause_org_factors.ui.RootCauseOrgFactorsActivity;

import org.junit.Test;

import android.content.Intent;
import android.widget.RadioGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Numbered comments per absent / failed defence, each a root cause or not. */
public class AbsentDefenceTest extends AnalysisTestBase {

    /**
     * A click on its own only idles the main looper; settle also waits for the save or load the
     * tap starts, so the next assertion sees the screen after the answer.
     */
    private static void tap(AbsentFailedDeffenceActivity screen, int id) {
        click(screen, id);
        settle();
    }

    /**
     * radio is a view id compared with getCheckedRadioButtonId, so passing R.id.radioRootCause
     * means the root-cause option is the checked one.
     */
    private static void assertComment(AbsentFailedDeffenceActivity screen, String defence, String number, String comment, int radio) {
        assertShows(screen, R.id.textViewTaskFactor, defence);
        assertShows(screen, R.id.textViewCommentNo, number);
        assertShows(screen, R.id.editTextComment, comment);
        assertEquals(radio, ((RadioGroup) screen.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }

    /**
     * Both taskfactor and Commentno must match as strings; with no match record returns null, and
     * the caller's get then throws instead of failing an assertion.
     */
    private static JsonObject stored(String defence, String number) {
        return record("absent_defence", "taskfactor", defence, "Commentno", number);
    }

    @Test
    public void commentsPerDefenceSavedReloadedThenRootCauses() throws Exception {
        newForm();
        AbsentFailedDeffenceActivity screen = start(AbsentFailedDeffenceActivity.class, null);
        assertShows(screen, R.id.textViewGotoPoint, "Go to Isolation");
        // The typed text is only filed when the screen moves on: the tap below saves it as comment
        // 1.
        type(screen, R.id.editTextComment, "Interlock bypassed");   // root cause: the default
        tap(screen, R.id.cvGotoCoomentNo);
        assertComment(screen, "Interlocks", "Comment 2", "", R.id.radioRootCause);
        type(screen, R.id.editTextComment, "Alarm muted");
        screen.<RadioGroup>findViewById(R.id.radioGroup).check(R.id.radioNoRootCause);
        // Previous files comment 2 with its No choice before loading comment 1, as the check
        // against the server below shows.
        tap(screen, R.id.cvPrevious);
        assertComment(screen, "Interlocks", "Comment 1", "Interlock bypassed", R.id.radioRootCause);
        assertEquals("no", stored("Interlocks", "2").get("is_rootcause").getAsString());
        tap(screen, R.id.cvGotoPoint);
        assertComment(screen, "Isolation", "Comment 1", "", R.id.radioRootCause);
        tap(screen, R.id.cvPreviousPoint);
        assertShows(screen, R.id.textViewTaskFactor, "Interlocks");
        // Supervision is reached after eight more steps from Interlocks and is the last defence,
        // so the go-to label turns into Submit.
        for (int i = 0; i < 8; i++) tap(screen, R.id.cvGotoPoint);
        assertShows(screen, R.id.textViewTaskFactor, "Supervision");
        assertShows(screen, R.id.textViewGotoPoint, screen.getString(R.string.submit));
        type(screen, R.id.editTextComment, "No one checked");
        screen.<RadioGroup>findViewById(R.id.radioGroup).check(R.id.radioNoRootCause);
        tap(screen, R.id.cvGotoPoint);   // the last defence: the closing dialog
        assertEquals(screen.getString(R.string.team_comment_is_completed), dialogMessage());
        answerYes();
        settle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RootCauseOrgFactorsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBundleExtra("bundle").getBoolean("IS_FOR_ROOTCAUSE"));
        assertEquals("No one checked", stored("Supervision", "1").get("comment").getAsString());
        assertEquals("no", stored("Supervision", "1").get("is_rootcause").getAsString());
        assertEquals("yes", stored("Interlocks", "1").get("is_rootcause").getAsString());
        // Three records are Interlocks 1 and 2 and Supervision 1; the Isolation visit, left empty,
        // added none.
        assertEquals(3, saved("absent_defence").size());

        screen = start(AbsentFailedDeffenceActivity.class, null);
        assertComment(screen, "Interlocks", "Comment 1", "Interlock bypassed", R.id.radioRootCause);
        tap(screen, R.id.cvGotoCoomentNo);
        assertComment(screen, "Interlocks", "Comment 2", "Alarm muted", R.id.radioNoRootCause);
    }
}
