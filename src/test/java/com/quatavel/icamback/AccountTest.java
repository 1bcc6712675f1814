/*
 * Covers sign-up, log-in, forgotten password, profile edits and log-out, including a forced one,
 * by driving the real screens under Robolectric. Results are checked against the server's store,
 * the toasts and dialogs, and SharedPrefManager. Each test makes its own account under a fresh
 * newEmail address, most of them by posting straight to the sign-up endpoint, then logging in
 * through the splash form. next turns the intent a screen recorded into a running activity, and
 * waitFor loops until a toast or dialog appears and no web call is still out.
 */
package com.quatavel.icamback;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;
import com.quatavel.icamback.login.ui.ForgetPasswrdActivity;
import com.quatavel.icamback.login.ui.SplashScreen;
import com.quatavel.icamback.sign_up.ui.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, log in, forgot password, profile, log out (also forced), through the real screens. */
public class AccountTest extends AppTestBase {

    /**
     * The profile is the same SignUpActivity class used for registering, reached from the details
     * screen's overflow menu.
     */
    private static SignUpActivity openProfile(IncidentDetailsActivity details) {
        click(details, R.id.imgMore);
        click(details, R.id.viewProfile);
        return next(details, SignUpActivity.class);
    }

    /**
     * Only submits; callers decide what to wait for, a finishing screen on success or a toast on
     * refusal.
     */
    private static void fillSignUp(SignUpActivity screen, String name, String email, String password) {
        type(screen, R.id.editTextName, name);
        type(screen, R.id.editTextUserName, email);
        type(screen, R.id.editTextPassword, password);
        click(screen, R.id.cvNext);
    }

    @Test
    public void signUpFromLoginScreenThenSameEmailAgain() {
        String email = newEmail();
        SplashScreen splash = startAtLogin();
        click(splash, R.id.textViewSignUp);
        SignUpActivity signUp = next(splash, SignUpActivity.class);
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.termsAndConditions).getVisibility());
        fillSignUp(signUp, "Ann Tester", email, "secret1");
        // The screen finishes only after the server's answer, so waiting on isFinishing also waits
        // for the success toast.
        waitFor(signUp::isFinishing);
        assertEquals(str(R.string.user_register_success), latestToast());
        Store.User user = server.getStore().user(email);
        assertEquals("Ann Tester", user.name);
        assertEquals("secret1", user.password);

        // A second sign-up with the same address must be refused by the server: the screen stays
        // open and the stored password keeps the first value.
        click(splash, R.id.textViewSignUp);
        SignUpActivity again = next(splash, SignUpActivity.class);
        fillSignUp(again, "Ann Other", email, "other");
        waitFor(() -> "An account with this email already exists.".equals(latestToast()));
        assertFalse(again.isFinishing());
        assertEquals("secret1", server.getStore().user(email).password);
    }

    @Test
    public void logInChecksFieldsAndPasswordThenStoresSessionAndSkipsLoginOnRestart() throws Exception {
        String email = newEmail();
        // The account is made over HTTP so that this test exercises only the login form.
        signUpAtStandIn("Ann Marie Tester", email, "secret1");
        SplashScreen splash = startAtLogin();
        // The form checks its fields in order: an empty user name gives the first dialog, and a
        // filled name with an empty password gives the second.
        click(splash, R.id.textViewLogin);
        assertEquals(str(R.string.user_name_enter), dialogMessage());
        type(splash, R.id.editTextUserName, email);
        click(splash, R.id.textViewLogin);
        assertEquals(str(R.string.password_empty_error), dialogMessage());
        type(splash, R.id.editTextPassword, "wrong");
        click(splash, R.id.textViewLogin);
        // A wrong password shows the server's message as a toast, opens no screen and leaves no
        // session.
        waitFor(() -> "Invalid email or password.".equals(latestToast()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SharedPrefManager.isLogin());

        logIn(email, "secret1");
        assertTrue(SharedPrefManager.isLogin());
        assertEquals(server.getStore().user(email).id, SharedPrefManager.getId());
        assertEquals(email, SharedPrefManager.getEMAIL());
        // The stored name is split at its first space: "Ann Marie Tester" gives first name "Ann"
        // and last name "Marie Tester".
        assertEquals("Ann", SharedPrefManager.getFirstName());
        assertEquals("Marie Tester", SharedPrefManager.getLastName());
        // The session records the device language at login;
        // languageChangedSinceLoginForcesLogoutAtNextResponse depends on this value.
        assertEquals(Locale.getDefault().getLanguage(), SharedPrefManager.getUserLang());
        // No incident form has been saved yet, so the current form id is empty.
        assertEquals("", SharedPrefManager.getFormId());
        assertFalse(App.getInstance().getSp().getAll().containsValue("secret1"));   // kept in memory only

        // A fresh splash with a stored session goes on to Incident details once the splash delay
        // passes, and keeps the login layout hidden.
        SplashScreen restarted = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idleFor(1000);
        next(restarted, IncidentDetailsActivity.class);
        assertEquals(View.INVISIBLE, restarted.findViewById(R.id.loginLL).getVisibility());
    }

    @Test
    public void forgotPasswordShowsServerMessagesAndMailsKnownAccount() throws Exception {
        String email = newEmail();
        signUpAtStandIn("Ann Tester", email, "secret1");
        SplashScreen splash = startAtLogin();
        click(splash, R.id.textViewForgetPassword);
        ForgetPasswrdActivity forgot = next(splash, ForgetPasswrdActivity.class);
        // Proceed with an empty field gives the same user-name dialog as the login form.
        click(forgot, R.id.cvProceed);
        assertEquals(str(R.string.user_name_enter), dialogMessage());

        type(forgot, R.id.editTextUserName, "nobody." + email);
        click(forgot, R.id.cvProceed);
        waitFor(() -> "No account was found for this email.".equals(latestToast()));

        // The outbox size is taken first, so the new mail is the one at index mails.
        int mails = server.getStore().outbox.size();
        type(forgot, R.id.editTextUserName, email);
        click(forgot, R.id.cvProceed);
        String message = "A password reset mail has been sent to " + email + ".";
        // Success comes as a dialog rather than a toast, and answering it closes the
        // forgot-password screen.
        waitFor(() -> latestDialog().isShowing() && message.equals(dialogMessage()));
        assertEquals(mails + 1, server.getStore().outbox.size());
        assertEquals(email, server.getStore().outbox.get(mails).to);
        answerYes();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void profileShowsStoredAccountSavesToServerAndNameDoesNotGrow() throws Exception {
        String email = newEmail();
        signUpAtStandIn("Ann Tester", email, "secret1");
        IncidentDetailsActivity details = logIn(email, "secret1");
        SignUpActivity profile = openProfile(details);
        assertEquals("Ann Tester", text(profile, R.id.editTextName));
        assertEquals(email, text(profile, R.id.editTextUserName));
        // Opened from the menu, the screen shows the stored account and labels its button Save
        // instead of offering sign-up.
        assertEquals(str(R.string.save), text(profile, R.id.textViewCreate));

        type(profile, R.id.editTextName, "Bea Smith");
        type(profile, R.id.editTextPassword, "secret2");
        // One save changes both name and password on the server.
        click(profile, R.id.cvNext);
        waitFor(profile::isFinishing);
        assertEquals(str(R.string.password_change_success), latestToast());
        assertEquals("Bea Smith", server.getStore().user(email).name);
        assertEquals("secret2", server.getStore().user(email).password);

        SignUpActivity again = openProfile(details);
        assertEquals("Bea Smith", text(again, R.id.editTextName));
        // Saving again without edits must leave the stored name exactly as shown, with nothing
        // added to it.
        click(again, R.id.cvNext);
        waitFor(again::isFinishing);
        assertEquals("Bea Smith", server.getStore().user(email).name);

        // Logging in with the new password reloads the session, and the name "Bea Smith" splits
        // into "Bea" and "Smith".
        logIn(email, "secret2");
        assertEquals("Bea", SharedPrefManager.getFirstName());
        assertEquals("Smith", SharedPrefManager.getLastName());
    }

    @Test
    public void logoutAsksThenClearsEverythingAndOpensLoginForm() throws Exception {
        IncidentDetailsActivity details = newUserLoggedIn();
        click(details, R.id.imgMore);
        click(details, R.id.logout);
        assertEquals(str(R.string.are_you_sure_logout), dialogMessage());
        // The negative answer must keep the session.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(SharedPrefManager.isLogin());

        click(details, R.id.imgMore);
        click(details, R.id.logout);
        answerYes();
        assertFalse(SharedPrefManager.isLogin());
        // Log-out empties every preference value, not only the login flag.
        assertTrue(App.getInstance().getSp().getAll().isEmpty());
        SplashScreen splash = next(details, SplashScreen.class);
        idleFor(1000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loginLL).getVisibility());
    }

    @Test
    public void languageChangedSinceLoginForcesLogoutAtNextResponse() throws Exception {
        IncidentDetailsActivity details = newUserLoggedIn();
        Locale device = Locale.getDefault();
        // Switches to a language other than the one stored at login: French, or German when the
        // device is already French.
        Locale.setDefault(device.getLanguage().equals("fr") ? Locale.GERMAN : Locale.FRENCH);
        // The interceptor opens the login screen from the network thread; the save's own callback
        // may open the next screen too, before or after it.
        boolean[] loginOpened = {false};
        try {
            // Saving the incident makes a call whose response carries the mismatch that forces the
            // log-out.
            for (int id : INCIDENT_FIELDS) type(details, id, "Value");
            click(details, R.id.textViewNext);
            // Reads the application's started intents rather than the details screen's, and drains
            // them all, because the login screen and the save's next screen may be recorded in
            // either order.
            waitFor(() -> {
                for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                    loginOpened[0] |= started.getComponent() != null && SplashScreen.class.getName().equals(started.getComponent().getClassName());
                return loginOpened[0] && str(R.string.language_mismatch_error).equals(latestToast());
            });
        } finally {
            // Restored in finally so the changed default does not reach later tests, even when the
            // wait times out.
            Locale.setDefault(device);
        }
        assertFalse(SharedPrefManager.isLogin());
        // The forced log-out clears the user id as well as the login flag.
        assertNull(SharedPrefManager.getId());
    }
}
