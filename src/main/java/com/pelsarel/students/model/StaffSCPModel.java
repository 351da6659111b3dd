package com.pelsarel.students.model;

/**
 * The staff member's classes, selected classes and periods for the register attendance. Classmodel
 * is AdminStudentReportModel's. Inner classes, so each needs an instance of this class.
 */
public class StaffSCPModel extends AdminStudentReportModel
{
    public class SelectedRoleModel
    {
        private String scname;

        public SelectedRoleModel(String scname) {
            this.scname = scname;
        }

        public String getScname() {
            return scname;
        }
    }

    public class FinalPeriodModel
    {
        private String id;
        private String name;

        public FinalPeriodModel(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public class FinalRoleModel
    {
    }

    public class FinalCPModel
    {
    }
}
