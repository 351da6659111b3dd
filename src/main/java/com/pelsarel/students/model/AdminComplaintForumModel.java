package com.pelsarel.students.model;

/**
 * One complaint of the complaint forum, with its department, name, date and description.
 */
public class AdminComplaintForumModel
{
    private String dept, name, date, desc;

    public AdminComplaintForumModel(String dept, String name, String date, String desc) {
        this.dept = dept;
        this.name = name;
        this.date = date;
        this.desc = desc;
    }

    public String getDept() {
        return dept;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }
}
