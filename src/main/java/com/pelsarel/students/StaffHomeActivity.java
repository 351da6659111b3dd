/*
 * Hosts the staff screens in a single container. The attendance report is shown first, then
 * whichever screen the options menu picks. A menu choice replaces the container's fragment and
 * pushes the change on the back stack, so Back pops to the previous fragment. On recreation, the
 * fragment manager restores the current fragment instead of adding the report again.
 */
package com.pelsarel.students;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.pelsarel.students.fragment.LeaveApprovalFragment;
import com.pelsarel.students.fragment.StudentsAttendanceAutomaticFragment;
import com.pelsarel.students.fragment.StudentsAttendanceRegisterFragment;
import com.pelsarel.students.fragment.StudentsAttendanceReportFragment;

/**
 * Staff home: shows the attendance report; the options menu opens the two attendance selection
 * screens and the leave approval in its place, and Back returns to the report.
 */
public class StaffHomeActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_home);
        // On recreation, the saved state already holds the fragment in the container. Replacing it
        // here would throw away the screen the user was on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, StudentsAttendanceReportFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are added in code using ids from resources, and onOptionsItemSelected matches
        // on those same ids.
        menu.add(Menu.NONE, R.id.automatic_attendance, Menu.NONE, R.string.automatic_attendance);
        menu.add(Menu.NONE, R.id.register_attendance, Menu.NONE, R.string.register_attendance);
        menu.add(Menu.NONE, R.id.leave_approval, Menu.NONE, R.string.leave_approval);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The fragment stays null for any other item, which the superclass then handles.
        Fragment fragment = null;
        if (item.getItemId() == R.id.automatic_attendance) {
            fragment = new StudentsAttendanceAutomaticFragment();
        } else if (item.getItemId() == R.id.register_attendance) {
            fragment = new StudentsAttendanceRegisterFragment();
        } else if (item.getItemId() == R.id.leave_approval) {
            fragment = new LeaveApprovalFragment();
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
