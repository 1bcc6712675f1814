package com.quatavel.icamback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;
import com.quatavel.icamback.investigation_procedure.ui.InvestigationProcedureActivity;
import com.quatavel.icamback.login.ui.SplashScreen;

import standin.WebServiceStandIn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the real activities under Robolectric against the web-service stand-in, which runs in this
 * JVM on a free port of 127.0.0.1 and is reached over https through the standard proxy properties.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static WebServiceStandIn server;
    private static final AtomicInteger counter = new AtomicInteger();

    @Before
    public void pointAppAtStandIn() throws java.io.IOException {
        if (server == null) server = WebServiceStandIn.start(0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
    }

    /** Points the app's next calls at another port of this machine, dropping its open connections. */
    protected static void pointAppAt(int port) {
        System.setProperty("https.proxyPort", String.valueOf(port));
        ((okhttp3.OkHttpClient) App.getInstance().getRetroClient().callFactory()).connectionPool().evictAll();
    }

    /** Points the app at a closed port: its calls then fail as with no network. */
    protected static void networkDown() throws java.io.IOException {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            pointAppAt(closed.getLocalPort());
        }
    }

    /** A new e-mail address for each account a test makes. */
    protected static String newEmail() {
        return "user" + counter.incrementAndGet() + "." + System.nanoTime() + "@mail.example";
    }

    /**
     * Runs the main looper until the condition holds and no call to the web service is still out
     * or its answer still queued (answers arrive on other threads; a screen may look done before).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() && noCallsOut()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** No call queued or running (a call ends after posting its answer), and nothing due on the main looper. */
    private static boolean noCallsOut() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) App.getInstance().getRetroClient().callFactory()).dispatcher();
        return calls.queuedCallsCount() + calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Lets a test's last calls answer within it, not in the next test. */
    @After
    public void letCallsEnd() {
        waitFor(() -> true);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        skipPermissionRequests(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName()))
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits for the activity to start another one, then starts that one. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        waitFor(() -> {
            skipPermissionRequests(from);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return next(from, expected);
    }

    /** Permission requests are recorded as started activities without a class: pass over them. */
    protected static void skipPermissionRequests(Activity from) {
        while (shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent() == null)
            shadowOf(from).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view to click", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits until the screen's first loading is over and lets its lists lay out their rows. */
    protected static <T extends _Activity> T loaded(T screen) {
        waitFor(() -> !screen.loadingDialog.isShowing());
        idleFor(100);
        return screen;
    }

    protected static android.app.Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String dialogMessage() {
        return ((android.widget.TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks a button of the latest dialog: DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    protected static void clickDialogButton(int which) {
        latestDialog().findViewById(which == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void answerYes() {
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The text of the snackbar the screen shows, or null. */
    protected static String snack(Activity screen) {
        android.widget.TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Makes an account at the stand-in directly (the sign-up screen has its own test). */
    protected static void signUpAtStandIn(String name, String email, String password) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(BuildConfig.BASE_URL + "signup").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(("{\"name\":\"" + name + "\",\"email\":\"" + email
                + "\",\"password\":\"" + password + "\",\"lang\":\"en\"}").getBytes("UTF-8"));
        if (!new String(readAll(connection.getInputStream()), "UTF-8").contains("success"))
            fail("sign-up refused");
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Starts the app at its splash and logs in through the login form. */
    protected static SplashScreen startAtLogin() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idleFor(1000);
        return splash;
    }

    protected static IncidentDetailsActivity logIn(String email, String password) {
        SplashScreen splash = startAtLogin();
        type(splash, R.id.editTextUserName, email);
        type(splash, R.id.editTextPassword, password);
        click(splash, R.id.textViewLogin);
        return awaitNext(splash, IncidentDetailsActivity.class);
    }

    /** A new account, logged in, on the Incident details screen. */
    protected static IncidentDetailsActivity newUserLoggedIn() throws java.io.IOException {
        String email = newEmail();
        signUpAtStandIn("Ann Tester", email, "secret1");
        return logIn(email, "secret1");
    }

    protected static final int[] INCIDENT_FIELDS = {R.id.edtTime, R.id.edtDate, R.id.editTextLocation,
            R.id.edtQHSE, R.id.edtName, R.id.edtCompany, R.id.edtInjuries, R.id.edtMedicalTreatmentReference,
            R.id.damageToEquipment, R.id.edtEnvironmentalImpact, R.id.edtProductDamage,
            R.id.edtActualConsequence, R.id.edtPotentialConsequence, R.id.edtMember1};

    /** Fills every required field (the incident is named after the given name) and saves it. */
    protected static InvestigationProcedureActivity saveIncident(IncidentDetailsActivity details, String name) {
        for (int id : INCIDENT_FIELDS) type(details, id, "Value " + id);
        type(details, R.id.edtName, name);
        click(details, R.id.textViewNext);
        return awaitNext(details, InvestigationProcedureActivity.class);
    }
}
