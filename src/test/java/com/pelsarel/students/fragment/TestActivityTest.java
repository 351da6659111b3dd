/*
 * Checks TestActivity, which lists a class's students for attendance, against ErpStandIn's HTTPS
 * server and the app's local SQLite table. Automatic mode is opened through openAutomatic.
 * Register mode is opened with its selections placed in StudentsAttendanceRegisterFragment's
 * static lists. Rows come from the server, each tick toggles a student's local present/absent
 * mark, and submit confirms the absentees and then posts the marks. Assertions read both the local
 * table, through localTable, and the rows the server stored, through ErpStandIn.attendanceOf. The
 * last tests cover an empty class, a repeated submit and a stopped server.
 */
package com.pelsarel.students.fragment;

import static com.pelsarel.students.AppTestSupport.dialogTexts;
import static com.pelsarel.students.AppTestSupport.openAutomatic;
import static com.pelsarel.students.AppTestSupport.pressDialogButton;
import static com.pelsarel.students.AppTestSupport.texts;
import static com.pelsarel.students.AppTestSupport.tickAndSubmit;
import static com.pelsarel.students.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

import com.pelsarel.students.AppTestSupport;
import com.pelsarel.students.DatabaseHelper;
import com.pelsarel.students.R;
import com.pelsarel.students.StaffHomeActivity;
import com.pelsarel.students.model.StaffSCPModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ErpStandIn;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest extends AppTestSupport {

    /** "sid:sispre/sisabs" of every row of the local attendance table. */
    private static List<String> localTable() {
        List<String> rows = new ArrayList<>();
        // Each row becomes, for example, "1002:0/1": the sid followed by its sispre and sisabs
        // columns, where 1/0 is the present state that the assertions start from.
        Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select sid, sispre, sisabs from attendance", null);
        while (c.moveToNext()) rows.add(c.getString(0) + ":" + c.getString(1) + "/" + c.getString(2));
        c.close();
        return rows;
    }

    private static RecyclerView list(TestActivity a) {
        return (RecyclerView) a.findViewById(R.id.testrv);
    }

    private static String startedActivity(TestActivity a) {
        // Robolectric records the started intent without running it, so only its target class can
        // be checked.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void automaticListsTheClassesStudentsAndStoresThemLocally() throws Exception {
        TestActivity a = openAutomatic("1", "11", "BSc I", "21");
        waitFor(() -> list(a).getChildCount() == 3);

        assertEquals(Arrays.asList("Asha Kumar", "BS101", "Bala Murugan", "BS102", "Chitra Das", "BS103"), texts(list(a)));
        // Loading alone stores every listed student locally as present, 1/0.
        assertEquals(Arrays.asList("1001:1/0", "1002:1/0", "1003:1/0"), localTable());
    }

    @Test
    public void registerListsTheSelectedClassesStudentsForEveryPeriod() throws Exception {
        StaffSCPModel m = new StaffSCPModel();
        // TestActivity reads the register's selections from these static fields, so they are set
        // before it is built.
        StudentsAttendanceRegisterFragment.claList = new ArrayList<>(Arrays.asList(m.new Classmodel("11", "BSc I"), m.new Classmodel("12", "BSc II")));
        // The selected name equals the listed one as text only, as a name read from a reply would.
        StudentsAttendanceRegisterFragment.selectedcls = new ArrayList<>(Arrays.asList(m.new SelectedRoleModel(new String("BSc II"))));
        StudentsAttendanceRegisterFragment.finalperiod = new ArrayList<>(Arrays.asList(m.new FinalPeriodModel("3", "Period 3"), m.new FinalPeriodModel("4", "Period 4")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("clasid", "12").putExtra("subid", "22").putExtra("perid", "3")
                .putExtra("atttype", "1").putExtra("topic", "Bonds").putExtra("atype", "register");
        TestActivity a = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        // Two BSc II students for each of the two periods give four rows.
        waitFor(() -> list(a).getChildCount() == 4);
        assertEquals(Arrays.asList("Deepak Nair", "BS201", "Esther Paul", "BS202", "Deepak Nair", "BS201", "Esther Paul", "BS202"), texts(list(a)));

        // Deepak is ticked for period 3 only; the register's upload names no period per row.
        tickAndSubmit(a, 4, 0);
        waitFor(() -> dialogTexts().contains("Attendance Saved Successfully."));
        // 1101 is Deepak's id on the server. The server merges his two posted rows with a logical
        // or, so true with false gives true. It stores that one mark once per posted period, in
        // posted order: 3, then 4.
        List<JSONObject> deepak = ErpStandIn.attendanceOf("1101");
        assertEquals(2, deepak.size());
        assertEquals("3", deepak.get(0).getString("periodId"));
        assertEquals("4", deepak.get(1).getString("periodId"));
        assertTrue(deepak.get(0).getBoolean("absent"));
        assertEquals("22", deepak.get(0).getString("subjectId"));
    }

    @Test
    public void tickingMarksAbsentAndUntickingMarksPresentAgain() throws Exception {
        TestActivity a = openAutomatic("1", "11", "BSc I", "21");
        waitFor(() -> list(a).getChildCount() == 3);

        list(a).getChildAt(1).findViewById(R.id.absentbtn).performClick();
        // Row 1 is Bala, 1002: the tick flips his marks to 0/1, and a second tick flips them back
        // to 1/0.
        assertEquals(Arrays.asList("1001:1/0", "1002:0/1", "1003:1/0"), localTable());
        list(a).getChildAt(1).findViewById(R.id.absentbtn).performClick();
        assertEquals(Arrays.asList("1001:1/0", "1002:1/0", "1003:1/0"), localTable());
    }

    @Test
    public void submitShowsTheAbsenteesStoresTheMarksAndRefusesTheSameDayAgain() throws Exception {
        TestActivity a = openAutomatic("2", "11", "BSc I", "21");
        waitFor(() -> list(a).getChildCount() == 3);
        list(a).getChildAt(0).findViewById(R.id.absentbtn).performClick();
        a.findViewById(R.id.submit).performClick();
        // The confirm dialog lists each absentee as "name (roll)" followed by a newline, before
        // anything is posted.
        assertEquals(Arrays.asList("Absent list :", "Asha Kumar (BS101)\n", "Cancel", "Ok"), dialogTexts());

        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogTexts().contains("Attendance Saved Successfully."));
        assertTrue(ErpStandIn.attendanceOf("1001").get(0).getBoolean("absent"));
        assertEquals(false, ErpStandIn.attendanceOf("1002").get(0).getBoolean("absent"));
        // Ok on the success dialog sends the user back to the staff home.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(StaffHomeActivity.class.getName(), startedActivity(a));

        // The server answers "exists" for the same class and period on the same day and stores
        // nothing, so Asha keeps a single row.
        tickAndSubmit(openAutomatic("2", "11", "BSc I", "21"), 3);
        waitFor(() -> dialogTexts().contains("Attendance Exists."));
        assertEquals(1, ErpStandIn.attendanceOf("1001").size());
    }

    @Test
    public void aClassWithoutStudentsGoesBackHome() throws Exception {
        TestActivity a = openAutomatic("1", "13", "MSc I", "21");
        // Class 13 has no students on the server, so the screen shows a toast and finishes instead
        // of listing.
        waitFor(() -> a.isFinishing());

        assertEquals("Students List are Empty..", ShadowToast.getTextOfLatestToast());
        assertEquals(StaffHomeActivity.class.getName(), startedActivity(a));
    }

    @Test
    public void withoutTheServerLoadingAndSubmittingReportNetworkFailures() throws Exception {
        // With no server listening, the load fails and a toast reports it.
        ErpStandIn.stop();
        openAutomatic("1", "11", "BSc I", "21");
        waitFor(() -> "Network Issues, try again later.".equals(ShadowToast.getTextOfLatestToast()));

        // start also resets the server's data and its stored marks before the next load.
        ErpStandIn.start();
        TestActivity a = openAutomatic("1", "11", "BSc I", "21");
        waitFor(() -> list(a).getChildCount() == 3);
        // Stopping the server after the list has loaded makes only the upload fail.
        ErpStandIn.stop();
        tickAndSubmit(a, 3);
        waitFor(() -> dialogTexts().contains("Failed to store Attendance."));
    }
}
