/*
 * Holds one student row for an attendance list: ids for the student, period, subject, class and
 * acty, plus the name, roll number and a checked flag. The constructor does not set the flag, so
 * it starts false and changes only through setChecked. Equality and hashing use the student name
 * and id alone, so toggling checked or changing the period, subject, class or acty ids never
 * affects them.
 */
package com.pelsarel.students.model;

import java.util.Objects;

public class StudentsListModel
{
    private String stuid,stuname,sturollno,perid,subid,claid,actid;
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean checked;

    public StudentsListModel(String stuid, String stuname, String sturollno,String perid,String subid,String claid,String actid)
    {
        this.stuid = stuid;
        this.stuname = stuname;
        this.sturollno = sturollno;
        this.perid = perid;
        this.subid = subid;
        this.claid = claid;
        this.actid = actid;
    }

    public String getStuid() {
        return stuid;
    }

    public void setStuid(String stuid) {
        this.stuid = stuid;
    }

    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public boolean getChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public String getSturollno() {
        return sturollno;
    }

    public void setSturollno(String sturollno) {
        this.sturollno = sturollno;
    }

    public String getPerid() {
        return perid;
    }

    public String getSubid() {
        return subid;
    }

    public String getClaid() {
        return claid;
    }

    public String getActid()
    {
        return actid;
    }

    public void setPerid(String perid) {
        this.perid = perid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    public void setClaid(String claid) {
        this.claid = claid;
    }

    public void setActid(String actid)
    {
        this.actid = actid;
    }

    @Override
    public String toString()
    {
        // The name is the display text for adapters that call toString().
        return stuname;
    }
    @Override
    public boolean equals(Object o)
    {
        if(o instanceof StudentsListModel)
        {
            StudentsListModel c=(StudentsListModel)o;
            // The other student's name is dereferenced, so it must be non-null; ids match when
            // equal or both null.
            if(c.getStuname().equals(stuname)&&(c.getStuid()==null ? stuid==null : c.getStuid().equals(stuid)))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(stuname, stuid);
    }
}
