package com.pelsarel.students.model;

/**
 * Faculty attendance types. AttendanceModel is one employee in the attendance list; it is an
 * inner class, so it needs an instance of this class.
 */
public class FacultyAttendanceModel
{
    public class AttendanceModel
    {
        private String empname;

        public AttendanceModel(String empname) {
            this.empname = empname;
        }

        public String getEmpname() {
            return empname;
        }
    }
}
