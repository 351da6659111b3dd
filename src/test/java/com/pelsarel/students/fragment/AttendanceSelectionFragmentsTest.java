/*
 * Drives the staff home's two ways of choosing a class and period for attendance, through to the
 * attendance screen: automatic, from the timetable, and register, from ticked lists. Each test
 * opens a fragment from the home's menu, waits for its lists to fill from the server and makes a
 * choice. takeAttendance then types a topic and presses submit. It checks the six extras of the
 * started intent as one joined string, then opens TestActivity with that intent and counts its
 * student rows.
 */
package com.pelsarel.students.fragment;

import static com.pelsarel.students.AppTestSupport.texts;
import static com.pelsarel.students.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelsarel.students.AppTestSupport;
import com.pelsarel.students.R;
import com.pelsarel.students.StaffHomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttendanceSelectionFragmentsTest extends AppTestSupport {

    private static StaffHomeActivity openFromMenu(int item) {
        StaffHomeActivity home = Robolectric.buildActivity(StaffHomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(item);
        // Idling the main looper lets the menu's fragment transaction run, so the fragment's views
        // exist for findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Types the topic and presses the button; checks the extras of the attendance screen that it
     * starts, opens that screen and waits for its rows.
     */
    private static RecyclerView takeAttendance(StaffHomeActivity home, String topic, String extras, int rows) throws Exception {
        ((EditText) home.findViewById(R.id.topic)).setText(topic);
        home.findViewById(R.id.submit).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        StringBuilder sb = new StringBuilder();
        // Joining in this fixed order, as in "clasid=11 subid=21 ...", lets one assertion show
        // every wrong extra at once; a missing extra appears as "null".
        for (String key : Arrays.asList("clasid", "subid", "perid", "atttype", "topic", "atype")) {
            sb.append(key).append('=').append(intent.getStringExtra(key)).append(' ');
        }
        assertEquals(extras, sb.toString().trim());
        // Robolectric only records the started intent without running it, so the attendance screen
        // is built here from that intent.
        RecyclerView rv = (RecyclerView) Robolectric.buildActivity(TestActivity.class, intent).setup().get().findViewById(R.id.testrv);
        waitFor(() -> rv.getChildCount() == rows);
        return rv;
    }

    @Test
    public void automaticOpensTheChosenPeriodsClassesFromTheTimetable() throws Exception {
        StaffHomeActivity home = openFromMenu(R.id.automatic_attendance);
        Spinner periods = (Spinner) home.findViewById(R.id.spinperiod);
        waitFor(() -> periods.getCount() == 3);
        assertEquals("Period 4", periods.getItemAtPosition(2).toString());
        periods.setSelection(2);

        // MSc I, the period's other class, adds no students, so all three rows are BSc I's.
        RecyclerView rv = takeAttendance(home, "Optics lab", "clasid=11 subid=21 perid=4 atttype=2 topic=Optics lab atype=automatic", 3);
        assertEquals("[BSc I, MSc I]", StudentsAttendanceAutomaticFragment.cclassList.toString());
        assertEquals(Arrays.asList("Asha Kumar", "BS101", "Bala Murugan", "BS102", "Chitra Das", "BS103"), texts(rv));
    }

    @Test
    public void registerOpensTheTickedClassesForEveryTickedPeriod() throws Exception {
        StaffHomeActivity home = openFromMenu(R.id.register_attendance);
        ListView classes = (ListView) home.findViewById(R.id.classlist);
        ListView periods = (ListView) home.findViewById(R.id.periodlist);
        Spinner subjects = (Spinner) home.findViewById(R.id.spinsubject);
        waitFor(() -> classes.getCount() == 3 && periods.getCount() == 5 && subjects.getCount() == 2);
        assertEquals("[BSc I, BSc II, MSc I]", StudentsAttendanceRegisterFragment.claList.toString());
        classes.performItemClick(null, 1, 1);
        periods.performItemClick(null, 2, 2);
        periods.performItemClick(null, 3, 3);
        subjects.setSelection(1);
        // Idling lets the spinner's new selection reach the fragment before submit reads it.
        shadowOf(Looper.getMainLooper()).idle();

        // Four rows: BSc II's two students, once for each of the two ticked periods.
        RecyclerView rv = takeAttendance(home, "Bonds", "clasid=12 subid=22 perid=3 atttype=1 topic=Bonds atype=register", 4);
        assertEquals(Arrays.asList("Deepak Nair", "BS201", "Esther Paul", "BS202", "Deepak Nair", "BS201", "Esther Paul", "BS202"), texts(rv));
    }
}
