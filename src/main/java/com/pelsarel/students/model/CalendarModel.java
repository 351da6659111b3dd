package com.pelsarel.students.model;

/**
 * One holiday with its title, start date and end date, kept as text.
 */
public class CalendarModel
{
    private String title, startdate, enddate;

    public CalendarModel(String title, String startdate, String enddate) {
        this.title = title;
        this.startdate = startdate;
        this.enddate = enddate;
    }

    public String getTitle() {
        return title;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }
}
