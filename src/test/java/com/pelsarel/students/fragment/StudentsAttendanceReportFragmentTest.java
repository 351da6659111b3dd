/*
 * Checks the attendance report that the staff home opens with. It is built from the two periods of
 * BSc I Physics that takeTwoPeriods stores on the server before each test. The report lists each
 * student with the share of held hours attended. Tapping a student starts a detail activity, which
 * openDetail checks by class name, builds from the recorded intent and fills with the days absent.
 * The admin adapter is checked to start its own detail for the same data, and two more tests cover
 * leaving during a load and a pair with no students.
 */
package com.pelsarel.students.fragment;

import static com.pelsarel.students.AppTestSupport.dialogTexts;
import static com.pelsarel.students.AppTestSupport.host;
import static com.pelsarel.students.AppTestSupport.takeAttendance;
import static com.pelsarel.students.AppTestSupport.texts;
import static com.pelsarel.students.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.pelsarel.students.AdminReportDetailActivity;
import com.pelsarel.students.AppTestSupport;
import com.pelsarel.students.R;
import com.pelsarel.students.ReportDetailActivity;
import com.pelsarel.students.StaffHomeActivity;
import com.pelsarel.students.adapter.AdminStudentReportAdapter;
import com.pelsarel.students.model.AdminStudentReportModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudentsAttendanceReportFragmentTest extends AppTestSupport {

    /**
     * Both stored periods are expected under the local date of the run, which the detail screens
     * show.
     */
    private final String today = LocalDate.now().toString();

    /** BSc I Physics: Asha absent in periods 1 and 2, Bala in period 2, Chitra present in both. */
    @Before
    public void takeTwoPeriods() throws Exception {
        takeAttendance("1", "11", "21", 3, 0);
        takeAttendance("2", "11", "21", 3, 0, 1);
    }

    private static StaffHomeActivity openReport() throws Exception {
        StaffHomeActivity a = Robolectric.buildActivity(StaffHomeActivity.class).setup().get();
        // The home shows the report without a menu tap; its three rows are BSc I's students.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv)).getChildCount() == 3);
        return a;
    }

    /** Opens the detail screen that the tap started and waits for its absent days. */
    private static Activity openDetail(Activity from, Class<? extends Activity> expected, int days) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(expected, started).setup().get();
        waitFor(() -> ((RecyclerView) d.findViewById(R.id.rv)).getChildCount() == days);
        return d;
    }

    @Test
    public void reportShowsEachStudentsShareOfTheHoursHeld() throws Exception {
        StaffHomeActivity a = openReport();

        // Two hours were held for each student: Asha was present in neither (0 %), Bala in one (50
        // %) and Chitra in both (100 %).
        assertEquals(Arrays.asList("Asha Kumar", "0 %", "BS101", "1001", "Bala Murugan", "50 %", "BS102", "1002",
                "Chitra Das", "100 %", "BS103", "1003"), texts(a.findViewById(R.id.rv)));
    }

    @Test
    public void tappingAStudentShowsTheDaysAndHoursAbsent() throws Exception {
        StaffHomeActivity a = openReport();
        ((RecyclerView) a.findViewById(R.id.rv)).getChildAt(1).performClick();

        Activity d = openDetail(a, ReportDetailActivity.class, 1);
        // Bala's one missed hour, in period 2, falls on today, so there is one day row with hours
        // 1.
        assertEquals(Arrays.asList("Bala Murugan", "50 %", today, "1"), texts(d.findViewById(android.R.id.content)));
    }

    @Test
    public void adminReportOpensTheSameDetail() throws Exception {
        AdminStudentReportModel m = new AdminStudentReportModel();
        ArrayList<AdminStudentReportModel.FinalReportModel> students = new ArrayList<>(Arrays.asList(
                m.new FinalReportModel("Asha Kumar", "0 %", "1001", "11", "21", "BS101"),
                m.new FinalReportModel("Chitra Das", "100 %", "1003", "11", "21", "BS103")));
        RecyclerView rv = host(a -> new AdminStudentReportAdapter(a, students));
        rv.getChildAt(0).performClick();

        Activity d = openDetail((Activity) rv.getContext(), AdminReportDetailActivity.class, 1);
        // Asha missed both periods on the same day, and the server sums these into one date row
        // with 2 hours.
        assertEquals(Arrays.asList("Asha Kumar", "0 %", today, "2"), texts(d.findViewById(android.R.id.content)));
    }

    @Test
    public void leavingTheHomeWhileTheClassesLoadUsesNoneOfTheReply() throws Exception {
        ActivityController<StaffHomeActivity> c = Robolectric.buildActivity(StaffHomeActivity.class).create().start();
        // The home is stopped and destroyed before the class list's reply arrives; the latest
        // dialog must still end up hidden.
        c.stop().destroy();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPairWithoutStudentsSaysSo() throws Exception {
        StaffHomeActivity a = openReport();
        ((Spinner) a.findViewById(R.id.spinclasses)).setSelection(2);

        waitFor(() -> dialogTexts().contains("Students list are not available for the selected Class"));
    }
}
