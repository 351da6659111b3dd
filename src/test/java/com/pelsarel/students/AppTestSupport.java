package com.pelsarel.students;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsarel.students.fragment.StudentsAttendanceAutomaticFragment;
import com.pelsarel.students.fragment.TestActivity;
import com.pelsarel.students.model.LoginResponse;
import com.pelsarel.students.model.StaffAutomaticSCPModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** The texts of the dialog shown last, or none when it is closed. */
    public static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? Collections.<String>emptyList() : texts(d.getWindow().getDecorView());
    }

    public static void pressDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The attendance screen for one period, class and subject, as the automatic selection opens it. */
    public static TestActivity openAutomatic(String periodId, String classId, String className, String subjectId) throws Exception {
        StudentsAttendanceAutomaticFragment.cclassList = new ArrayList<>(Collections.singletonList(new StaffAutomaticSCPModel()
                .new CombinedClassmodel(periodId, "Period " + periodId, classId, className, subjectId, "Physics", null, null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("clasid", classId).putExtra("subid", subjectId).putExtra("perid", periodId)
                .putExtra("atttype", "1").putExtra("topic", "Optics").putExtra("atype", "automatic");
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }

    /** Ticks the rows at those positions once the list shows rows rows, submits and presses Ok. */
    public static void tickAndSubmit(TestActivity a, int rows, int... absent) throws Exception {
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.testrv);
        waitFor(() -> rv.getChildCount() == rows);
        for (int i : absent) rv.getChildAt(i).findViewById(R.id.absentbtn).performClick();
        a.findViewById(R.id.submit).performClick();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Takes attendance through the automatic screen and waits for the server's answer. */
    public static void takeAttendance(String periodId, String classId, String subjectId, int rows, int... absent) throws Exception {
        tickAndSubmit(openAutomatic(periodId, classId, "class " + classId, subjectId), rows, absent);
        waitFor(() -> dialogTexts().contains("Attendance Saved Successfully."));
    }

    /** A screen that shows the adapter's rows, as the screens that use the adapter would. */
    public static RecyclerView host(Function<Activity, RecyclerView.Adapter<?>> adapter) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter.apply(a));
        a.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }
}
