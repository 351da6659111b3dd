package com.pelsarel.students.model;

/**
 * One attendance entry of a subject: the date and the period it was taken in.
 */
public class SubjectWiseAttendanceModel
{
    private String attendanceDate, periodName;

    public SubjectWiseAttendanceModel(String attendanceDate, String periodName) {
        this.attendanceDate = attendanceDate;
        this.periodName = periodName;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getPeriodName() {
        return periodName;
    }
}
