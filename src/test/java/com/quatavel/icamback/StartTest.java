/*
 * Checks that the app starts under Robolectric with App as its Application and that, once the
 * splash is done, the launcher screen shows its login section with the username, password and
 * login views.
 */
package com.quatavel.icamback;

import android.view.View;

import com.quatavel.icamback.abstract_structure.android_ui.App;
import com.quatavel.icamback.login.ui.SplashScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** App starts, the splash shows, then the login form. */
public class StartTest extends AppTestBase {

    @Test
    public void splashThenLoginForm() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashScreen splash = startAtLogin();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loginLL).getVisibility());
        // isShown also needs every ancestor to be visible, so these pass only when loginLL's
        // contents are really on screen.
        assertTrue(splash.findViewById(R.id.editTextUserName).isShown());
        assertTrue(splash.findViewById(R.id.editTextPassword).isShown());
        assertTrue(splash.findViewById(R.id.textViewLogin).isShown());
    }
}
