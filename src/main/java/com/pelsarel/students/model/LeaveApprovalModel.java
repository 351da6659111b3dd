/*
 * Carries one pending leave request as seven strings. The inner Selectedmodel keeps only the ids
 * and name needed to act on a chosen request. Nothing is validated, and no value changes after
 * construction.
 */
package com.pelsarel.students.model;

/**
 * One pending leave request. Selectedmodel is a request chosen for approval or denial; it is an
 * inner class, so it needs an instance of this class, e.g. new LeaveApprovalModel().new
 * Selectedmodel(...).
 */
public class LeaveApprovalModel
{
    private String empleaveid, empid, empName, leaveTypeId, leaveType, fromDate, toDate;

    /**
     * Leaves all seven fields null, so every getter returns null. This form gives an outer
     * instance to build Selectedmodel items from.
     */
    public LeaveApprovalModel() {
    }

    public LeaveApprovalModel(String empleaveid, String empid, String empName, String leaveTypeId, String leaveType, String fromDate, String toDate) {
        this.empleaveid = empleaveid;
        this.empid = empid;
        this.empName = empName;
        this.leaveTypeId = leaveTypeId;
        this.leaveType = leaveType;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getEmpleaveid() {
        return empleaveid;
    }

    public String getEmpid() {
        return empid;
    }

    public String getEmpName() {
        return empName;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * Selectedmodel's fields have the same names as some outer fields but are separate. Its
     * getters return the values given to its own constructor, not the enclosing request's. Its
     * name field is spelled empname, not empName.
     */
    public class Selectedmodel
    {
        private String empleaveid, empid, empname, leavetypeid;

        public Selectedmodel(String empleaveid, String empid, String empname, String leavetypeid) {
            this.empleaveid = empleaveid;
            this.empid = empid;
            this.empname = empname;
            this.leavetypeid = leavetypeid;
        }

        public String getEmpleaveid() {
            return empleaveid;
        }

        public String getEmpid() {
            return empid;
        }

        public String getLeavetypeid() {
            return leavetypeid;
        }
    }
}
