/*
 * Checks the leave approval screen against ErpStandIn's pending leave requests. Each row offers
 * Approve and Deny; a decision is posted to the server and confirmed in a dialog, and the request
 * leaves the list. openLeaves reaches the screen from a freshly built staff home's menu and waits
 * for the given number of rows, so two homes can hold the same list at once. The last test uses
 * that to post a decision on a request that the other home has already decided.
 */
package com.pelsarel.students.fragment;

import static com.pelsarel.students.AppTestSupport.dialogTexts;
import static com.pelsarel.students.AppTestSupport.texts;
import static com.pelsarel.students.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.pelsarel.students.AppTestSupport;
import com.pelsarel.students.R;
import com.pelsarel.students.StaffHomeActivity;
import com.pelsarel.students.adapter.LeaveApprovalAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ErpStandIn;

@RunWith(RobolectricTestRunner.class)
public class LeaveApprovalFragmentTest extends AppTestSupport {

    /** Opens the leave approval from the staff home's menu and waits for the pending requests. */
    private static RecyclerView openLeaves(StaffHomeActivity a, int rows) throws Exception {
        shadowOf(a).clickMenuItem(R.id.leave_approval);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.container).findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == rows);
        return rv;
    }

    private static StaffHomeActivity home() {
        return Robolectric.buildActivity(StaffHomeActivity.class).setup().get();
    }

    @Test
    public void approveRecordsTheDecisionAndTheListDropsTheRequest() throws Exception {
        StaffHomeActivity a = home();
        RecyclerView rv = openLeaves(a, 2);
        assertEquals(Arrays.asList("Vikram Shah", "Casual Leave", "2026-12-21", "2026-12-22", "Approve", "Deny",
                "Meera Iyer", "Medical Leave", "2027-01-05", "2027-01-07", "Approve", "Deny"), texts(rv));

        rv.getChildAt(0).findViewById(R.id.approvebtn).performClick();
        waitFor(() -> dialogTexts().contains("Leave Approved."));
        waitFor(() -> rv.getChildCount() == 1);
        // 501 is row 0, Vikram's request; 502, Meera's, must stay pending.
        assertEquals("Approved", ErpStandIn.decisionOf("501"));
        assertNull(ErpStandIn.decisionOf("502"));
        // The adapter keeps its selection in a static field shared by every instance, so it must
        // be empty once the decision is done.
        assertTrue(LeaveApprovalAdapter.selected.isEmpty());

        // Back leaves the leave screen for the home's report fragment.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StudentsAttendanceReportFragment);
    }

    @Test
    public void denyRecordsTheDecision() throws Exception {
        RecyclerView rv = openLeaves(home(), 2);
        // Row 1 is Meera's request, 502.
        rv.getChildAt(1).findViewById(R.id.denybtn).performClick();

        waitFor(() -> dialogTexts().contains("Leave Denied."));
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("Denied", ErpStandIn.decisionOf("502"));
        assertEquals(Arrays.asList("Vikram Shah", "Casual Leave", "2026-12-21", "2026-12-22", "Approve", "Deny"), texts(rv));
    }

    @Test
    public void aRequestDecidedMeanwhileIsRefused() throws Exception {
        RecyclerView first = openLeaves(home(), 2);
        RecyclerView second = openLeaves(home(), 2);
        // Denying 501 from the first home turns the second home's Approve on its stale row into a
        // repeat decision, which the server refuses without changing the recorded one.
        first.getChildAt(0).findViewById(R.id.denybtn).performClick();
        waitFor(() -> dialogTexts().contains("Leave Denied."));

        second.getChildAt(0).findViewById(R.id.approvebtn).performClick();
        waitFor(() -> dialogTexts().contains("Failed to update Leave."));
        waitFor(() -> second.getChildCount() == 1);
        assertEquals("Denied", ErpStandIn.decisionOf("501"));
    }
}
