package com.pelsarel.students.model;

/**
 * Report rows of the staff attendance report. FinalReportModel is AdminStudentReportModel's;
 * DateHoursmodel is one day on which a student was absent, with the hours missed.
 */
public class AbsentReportModel extends AdminStudentReportModel
{
    public class DateHoursmodel
    {
        private String date;
        private String hour;

        public DateHoursmodel(String date, String hour) {
            this.date = date;
            this.hour = hour;
        }

        public String getDate() {
            return date;
        }

        public String getHour() {
            return hour;
        }
    }
}
