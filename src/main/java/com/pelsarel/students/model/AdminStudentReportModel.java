/*
 * Holds report data in three mutable inner classes: a class as id and name, a subject as id and
 * name, and one student's result row with name, percentage, ids and roll number. They are
 * non-static inner classes, so instances are created through an outer object, as in outer.new
 * Classmodel(id, name). Each toString returns the name alone, so an adapter that renders
 * toString() shows only the name. Equality and hashing combine the name with the id.
 */
package com.pelsarel.students.model;

import java.util.Objects;

public class AdminStudentReportModel
{
    public class Classmodel
    {
        private String cid;
        private String classname;

        public Classmodel(String cid, String classname) {
            this.cid = cid;
            this.classname = classname;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        /**
         * Only the class name is returned, so an ArrayAdapter built on these objects shows it as
         * the label.
         */
        @Override
        public String toString() {
            return classname;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when the names match and the ids match, with two null ids counting as a match;
            // c.getClassname() is dereferenced, so the other object's name must be non-null. For
            // example ("1","BSc") equals ("1","BSc") but not ("2","BSc").
            if(o instanceof Classmodel)
            {
                Classmodel c = (Classmodel)o;
                if(c.getClassname().equals(classname)&&(c.getCid()==null ? cid==null : c.getCid().equals(cid))) return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal objects give equal hashes.
            return Objects.hash(classname, cid);
        }
    }
    public class Subjectmodel
    {
        private String sid;
        private String subjectname;
        public Subjectmodel(String sid, String subjectname) {
            this.sid = sid;
            this.subjectname = subjectname;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        @Override
        public String toString() {
            return subjectname;
        }
        @Override
        public boolean equals(Object o) {
            if(o instanceof Subjectmodel)
            {
                Subjectmodel s = (Subjectmodel)o;
                // Same rule as Classmodel: the subject name is compared directly, and the id is
                // compared with two nulls counting as equal.
                if(s.getSubjectname().equals(subjectname)&&(s.getSid()==null ? sid==null : s.getSid().equals(sid))) return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(subjectname, sid);
        }
    }

    public class FinalReportModel
    {
        /**
         * percentage is stored as whatever string the caller passes; no number is parsed here.
         */
        private String studentname,percentage,studentid,classid,subjectid,sturollno;

        public FinalReportModel(String studentname, String percentage, String studentid, String classid, String subjectid, String sturollno) {
            this.studentname = studentname;
            this.percentage = percentage;
            this.studentid = studentid;
            this.classid = classid;
            this.subjectid = subjectid;
            this.sturollno = sturollno;
        }

        public String getStudentname() {
            return studentname;
        }

        public void setStudentname(String studentname) {
            this.studentname = studentname;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(String subjectid) {
            this.subjectid = subjectid;
        }

        public String getSturollno() {
            return sturollno;
        }

        public void setSturollno(String sturollno) {
            this.sturollno = sturollno;
        }

        @Override
        public String toString() {
            return studentname;
        }

        @Override
        public boolean equals(Object o)
        {
            // Only the name and student id decide equality; two rows for the same student with
            // different percentages, classes or subjects are equal.
            if(o instanceof FinalReportModel)
            {
                FinalReportModel f=(FinalReportModel)o;
                if(f.getStudentname().equals(studentname)&&(f.getStudentid()==null ? studentid==null : f.getStudentid().equals(studentid)))
                    return true;
            }
            return false;
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(studentname, studentid);
        }
    }
}
