/*
 * Holds choices for a remarks screen: a class as id and name, and a student as id, roll number and
 * name. Both are non-static inner classes, created through an outer instance. Each displays only
 * its name through toString and compares by name plus id, treating two null ids as equal.
 */
package com.pelsarel.students.model;

import java.util.Objects;

public class StudentsRemarksModel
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

        @Override
        public String toString() {
            return classname;
        }

        @Override
        public boolean equals(Object o) {
            if(o instanceof Classmodel)
            {
                Classmodel c = (Classmodel)o;
                // The other class name must be non-null because it is dereferenced; for example
                // ("3","BA") equals ("3","BA") but not ("4","BA").
                if(c.getClassname().equals(classname)&&(c.getCid()==null ? cid==null : c.getCid().equals(cid))) return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(classname, cid);
        }
    }
    public class Studentsmodel
    {
        private String stid;
        private String strollno;
        private String stname;

        /**
         * The roll number sits between the id and the name, and all three are strings, so swapped
         * arguments compile without error.
         */
        public Studentsmodel(String stid, String strollno, String stname) {
            this.stid = stid;
            this.strollno = strollno;
            this.stname = stname;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getStrollno() {
            return strollno;
        }

        public void setStrollno(String strollno) {
            this.strollno = strollno;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname)
        {
            this.stname = stname;
        }

        @Override
        public String toString() {
            return stname;
        }

        @Override
        public boolean equals(Object o) {
            if(o instanceof Studentsmodel)
            {
                Studentsmodel sm = (Studentsmodel)o;
                // The roll number is left out, so two objects with the same name and id are equal
                // even if their roll numbers differ.
                if(sm.getStname().equals(stname)&&(sm.getStid()==null ? stid==null : sm.getStid().equals(stid))) return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same name and id that equals compares.
            return Objects.hash(stname, stid);
        }
    }

}
