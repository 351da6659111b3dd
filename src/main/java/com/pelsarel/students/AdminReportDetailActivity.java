package com.pelsarel.students;

/**
 * The admin report's student detail: the same screen as ReportDetailActivity.
 */
public class AdminReportDetailActivity extends ReportDetailActivity
{
}
