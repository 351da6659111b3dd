package com.pelsarel.students;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsarel.students.model.LoginResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.ErpStandIn;

/** Starts (or resets) the ERP stand-in and signs in staff member 101 before each test. */
public abstract class AppTestSupport {

    @Before
    public void startStandInAndSignIn() throws Exception {
        ErpStandIn.start();
        signIn("101", "7");
    }

    /** Stores the login response as the sign-in would. */
    public static void signIn(String userId, String id) {
        ((MyApplication) RuntimeEnvironment.getApplication()).setLoginResponse(new LoginResponse(userId, id));
    }

    /** Runs the main looper until the condition holds; replies arrive from background threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views under the view, in screen order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
