package com.pelsarel.students.model;

/**
 * Class and subject types of the attendance report. Classmodel and Subjectmodel are
 * AdminStudentReportModel's; ClassSubmodel is one class/subject pair that the staff member teaches.
 */
public class StudentsReportModel extends AdminStudentReportModel
{
    public class ClassSubmodel
    {
        private String classId, className, subjectId, subjectName;

        public ClassSubmodel(String classId, String className, String subjectId, String subjectName) {
            this.classId = classId;
            this.className = className;
            this.subjectId = subjectId;
            this.subjectName = subjectName;
        }

        public String getClassId() {
            return classId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        /**
         * The spinner labels each pair with its class and subject.
         */
        @Override
        public String toString() {
            return className + " - " + subjectName;
        }
    }
}
