package com.quatavel.icamback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatavel.icamback.login.ui.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The program's start: the stand-in web service, then App and the launcher activity SplashScreen
 * under Robolectric, pointed at the stand-in. Prints what the first screen shows after its splash.
 * Run with `mvn -q test -Dtest=StartProgram`.
 */
public class StartProgram extends AppTestBase {

    @Test
    public void start() {
        System.out.println("Web service stand-in on 127.0.0.1:" + server.getPort());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idleFor(1000);
        System.out.println("First screen: " + splash.getClass().getSimpleName());
        print(splash.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String hint = textView.getHint() == null ? "" : textView.getHint().toString();
            if (textView.getText().length() > 0 || !hint.isEmpty())
                System.out.println(indent + view.getClass().getSimpleName() + ": "
                        + (textView.getText().length() > 0 ? textView.getText() : "[" + hint + "]"));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
    }
}
