package com.pelsarel.students.model;

/**
 * One of the staff member's leave requests with its dates, type and status.
 */
public class StaffLeaveStatusModel
{
    private String fromdate, todate, leavetype, status;

    public StaffLeaveStatusModel(String fromdate, String todate, String leavetype, String status) {
        this.fromdate = fromdate;
        this.todate = todate;
        this.leavetype = leavetype;
        this.status = status;
    }

    public String getFromdate() {
        return fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public String getStatus() {
        return status;
    }
}
