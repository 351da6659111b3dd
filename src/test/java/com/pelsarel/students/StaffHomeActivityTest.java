package com.pelsarel.students;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.pelsarel.students.fragment.StudentsAttendanceReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaffHomeActivityTest extends AppTestSupport {

    @Test
    public void startShowsReportWithTheSignedInStaffMembersPairs() throws Exception {
        final StaffHomeActivity a = Robolectric.buildActivity(StaffHomeActivity.class).setup().get();
        final Spinner spinner = (Spinner) a.findViewById(R.id.spinclasses);
        // The pairs arrive from a background reply, so the test waits for exactly three entries
        // before asserting.
        waitFor(() -> spinner.getCount() == 3);

        assertEquals(StudentsAttendanceReportFragment.class,
                a.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        // Each label comes from ClassSubmodel.toString, which joins the class name and subject
        // name with " - ".
        assertEquals("BSc I - Physics", spinner.getItemAtPosition(0).toString());
        assertEquals("BSc II - Chemistry", spinner.getItemAtPosition(1).toString());
        assertEquals("MSc I - Physics", spinner.getItemAtPosition(2).toString());
    }
}
