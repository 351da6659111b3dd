package com.pelsarel.students;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.pelsarel.students.fragment.LeaveApprovalFragment;
import com.pelsarel.students.fragment.StudentsAttendanceReportFragment;

/**
 * Staff home: shows the attendance report; the options menu opens the leave approval in its place,
 * and Back returns to the report.
 */
public class StaffHomeActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, StudentsAttendanceReportFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.leave_approval, Menu.NONE, R.string.leave_approval);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.leave_approval) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new LeaveApprovalFragment())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
