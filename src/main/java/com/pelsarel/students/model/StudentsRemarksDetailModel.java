package com.pelsarel.students.model;

/**
 * One remark on a student: the student's id and name, the comment, the employee who wrote it and
 * its date.
 */
public class StudentsRemarksDetailModel
{
    private String sid, sname, comments, empname, createddate;

    public StudentsRemarksDetailModel(String sid, String sname, String comments, String empname, String createddate) {
        this.sid = sid;
        this.sname = sname;
        this.comments = comments;
        this.empname = empname;
        this.createddate = createddate;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getComments() {
        return comments;
    }

    public String getEmpname() {
        return empname;
    }

    public String getCreateddate() {
        return createddate;
    }
}
