/*
 * Holds one biometric attendance entry for an employee: month, employee id and name, created date,
 * and in and out times. All are strings stored exactly as given, with no parsing or checks. It
 * does not override equals or hashCode, so two entries compare equal only when they are the same
 * object.
 */
package com.pelsarel.students.model;

public class BioMetricDetailsModel {

    private String month;
    private String employeeId;
    private String employeeName;
    private String createdDate;
    private String inTime;
    private String outTime;

    /**
     * All six parameters are strings, so the compiler cannot catch arguments passed in the wrong
     * order; the order is month, id, name, created date, in time, out time.
     */
    public BioMetricDetailsModel(String month, String employeeId, String employeeName,String createdDate,String inTime,String outTime) {
        this.month=month;
        this.employeeId = employeeId;
        this.employeeName = employeeName;
        this.createdDate = createdDate;
        this.inTime = inTime;
        this.outTime = outTime;

    }

    public String getMonth() {
        return month;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
