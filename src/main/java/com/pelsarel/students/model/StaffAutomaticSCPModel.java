/*
 * Holds choices for a staff screen: a period as id and name, and a combined entry that ties
 * together a period, a class, a subject and an acty id and name. Both are non-static inner
 * classes, created through an outer instance. Periodmodel displays and compares by its name plus
 * id. CombinedClassmodel displays its class name but compares by class and subject, so entries
 * that differ only in period or acty count as the same.
 */
package com.pelsarel.students.model;

import java.util.Objects;

public class StaffAutomaticSCPModel
{
    public class Periodmodel
    {
        private String pid;
        private String periodname;
        public Periodmodel(String pid, String periodname) {
            this.pid = pid;
            this.periodname = periodname;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPeriodname() {
            return periodname;
        }

        public void setPeriodname(String periodname) {
            this.periodname = periodname;
        }

        @Override
        public String toString() {
            // The period name is the display text for adapters that call toString().
            return periodname;
        }
        @Override
        public boolean equals(Object o) {
            if(o instanceof Periodmodel)
            {
                Periodmodel s = (Periodmodel)o;
                // The period name is dereferenced, so the other object's name must be non-null;
                // ids match when equal or both null.
                if(s.getPeriodname().equals(periodname)&&(s.getPid()==null ? pid==null : s.getPid().equals(pid))) return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(periodname, pid);
        }
    }

    public class CombinedClassmodel
    {
        /**
         * Each value is stored as given; the constructor takes them in the same order as this
         * declaration.
         */
        private String periodId,periodName,cid,cclassname,csubid,csubname,actyid,actyname;

        public CombinedClassmodel(String periodId, String periodName, String cid, String cclassname, String csubid, String csubname,String actyid,String actyname)
        {
            this.periodId = periodId;
            this.periodName = periodName;
            this.cid = cid;
            this.cclassname = cclassname;
            this.csubid = csubid;
            this.csubname = csubname;
            this.actyid = actyid;
            this.actyname = actyname;
        }

        public String getPeriodId()
        {
            return periodId;
        }

        public void setPeriodId(String periodId)
        {
            this.periodId = periodId;
        }

        public String getPeriodName()
        {
            return periodName;
        }

        public void setPeriodName(String periodName) {
            this.periodName = periodName;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCclassname() {
            return cclassname;
        }

        public void setCclassname(String cclassname) {
            this.cclassname = cclassname;
        }

        public String getCsubid()
        {
            return csubid;
        }

        public String getCsubname()
        {
            return csubname;
        }

        public void setCsubid(String csubid)
        {
            this.csubid = csubid;
        }

        public void setCsubname(String csubname)
        {
            this.csubname = csubname;
        }

        public String getActyid()
        {
            return actyid;
        }

        public String getActyname()
        {
            return actyname;
        }

        public void setActyid(String actyid)
        {
            this.actyid = actyid;
        }

        public void setActyname(String actyname)
        {
            this.actyname = actyname;
        }

        @Override
        public String toString()
        {
            // Only the class name is shown, so two entries for the same class with different
            // subjects look alike in a list.
            return cclassname;
        }

        /**
         * True if both the class name and id and the subject name and id match. Period and acty
         * fields are ignored. Both names on the other object must be non-null.
         */
        @Override
        public boolean equals(Object o)
        {
            if(o instanceof CombinedClassmodel)
            {
                CombinedClassmodel s = (CombinedClassmodel)o;
                if((s.getCclassname().equals(cclassname)&&(s.getCid()==null ? cid==null : s.getCid().equals(cid)))&&(s.getCsubname().equals(csubname)&&(s.getCsubid()==null ? csubid==null : s.getCsubid().equals(csubid)))) return true;
            }
            return false;
        }

        @Override
        public int hashCode()
        {
            // Uses exactly the four fields equals compares; for example, entries for class "5" and
            // subject "9" in periods "1" and "2" are equal and hash alike, so a HashSet keeps only
            // one.
            return Objects.hash(cclassname, cid, csubname, csubid);
        }
    }
}
