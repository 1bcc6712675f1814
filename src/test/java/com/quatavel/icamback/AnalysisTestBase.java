package com.quatavel.icamback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.quatavel.icamback.abstract_structure.managers.ActivityManager;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.comment.ui.CommentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Helpers for the analysis screens: a form with comments, waits, stand-in records. */
public abstract class AnalysisTestBase extends AppTestBase {

    /** Lets time pass (animations) until no progress dialog is showing; waitFor also awaits every call's answer. */
    protected static void settle() {
        waitFor(() -> {
            idleFor(100);
            for (android.app.Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            return true;
        });
    }

    /** Starts a screen with the intent ActivityManager.startActivity gives it. */
    protected static <T extends Activity> T start(Class<T> screen, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(ActivityManager.BUNDLE, bundle);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** A new user logged in through the login screen, with a saved incident: the current form. */
    protected static void newForm() throws java.io.IOException {
        saveIncident(newUserLoggedIn(), "Pump leak");
    }

    /** The Comments screen of a People point, opened with the intent FlowMenuActivity gives it. */
    protected static CommentActivity peopleComments(String point) {
        Bundle bundle = new Bundle();
        bundle.putInt(CommentActivity.TITLE, R.string.people);
        bundle.putString(CommentActivity.SUBTITLE, point);
        bundle.putString(CommentActivity.SUBTITLE2, "");
        return start(CommentActivity.class, bundle);
    }

    /** Files the current comment with a BDA choice and the given organisational factors (indexes). */
    protected static void fileComment(CommentActivity screen, String text, int... factors) {
        ((Spinner) screen.findViewById(R.id.bdaSpinner)).setSelection(1);
        if (factors.length > 0) {
            click(screen, R.id.orgFactorSpinner);
            for (int f : factors) ((AlertDialog) latestDialog()).getListView().performItemClick(null, f, f);
            answerYes();
        }
        type(screen, R.id.editTextComment, text);
        click(screen, R.id.cvNext);
        settle();
    }

    /** What the stand-in holds for the current form and user under a save endpoint. */
    protected static List<JsonObject> saved(String endpoint) {
        return server.getStore().records(endpoint, SharedPrefManager.getFormId(), SharedPrefManager.getId());
    }

    /** The stand-in's record for the current form and user whose fields have the given values. */
    protected static JsonObject record(String endpoint, String... keysAndValues) {
        for (JsonObject r : saved(endpoint)) {
            boolean match = true;
            for (int i = 0; i < keysAndValues.length; i += 2)
                match &= r.get(keysAndValues[i]).getAsString().equals(keysAndValues[i + 1]);
            if (match) return r;
        }
        return null;
    }

    /** Fails unless the screen started the given one (without starting it). */
    protected static void assertStarted(Activity from, Class<?> expected) {
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    protected static void assertShows(Activity screen, int id, String expected) {
        assertEquals(expected, text(screen, id));
    }
}
