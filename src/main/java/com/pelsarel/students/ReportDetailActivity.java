/*
 * Shows one student's attendance in a class and subject. The name and percentage come straight
 * from the intent, and the absent days are fetched from the server. The three ids from the intent
 * are kept in fields, then requestAbsentDays sends them and the reply fills days, the list the
 * adapter already shows. AdminReportDetailActivity inherits this whole screen unchanged.
 */
package com.pelsarel.students;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelsarel.students.adapter.DateHoursAdapter;
import com.pelsarel.students.model.AbsentReportModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One student's attendance in a class and subject: name, percentage, and the days on which the
 * student was absent with the hours missed. Started with NAME_KEY, percentage, studentid, classid
 * and subjectid.
 */
public class ReportDetailActivity extends AppCompatActivity
{
    RecyclerView rv;
    /**
     * This list is bound to the DateHoursAdapter in onCreate, and loadRows clears it before each
     * reply is read.
     */
    ArrayList<AbsentReportModel.DateHoursmodel> days = new ArrayList<>();
    String studentid, classid, subjectid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);

        ((TextView) findViewById(R.id.nameTxt)).setText(getIntent().getStringExtra("NAME_KEY"));
        ((TextView) findViewById(R.id.percentageTxt)).setText(getIntent().getStringExtra("percentage"));
        // requestAbsentDays reads these fields, so they must be set before it runs.
        studentid = getIntent().getStringExtra("studentid");
        classid = getIntent().getStringExtra("classid");
        subjectid = getIntent().getStringExtra("subjectid");

        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be set before the request, because the reply handler calls
        // notifyDataSetChanged on rv's adapter.
        rv.setAdapter(new DateHoursAdapter(this, days));
        requestAbsentDays();
    }

    /**
     * Sends {"studentId": ..., "classId": ..., "subjectId": ...} and lists the reply's date and
     * hours entries.
     */
    public void requestAbsentDays() {

        JSONObject params = new JSONObject();
        try {
            // If an extra is missing, its id is null, and put then removes the key from the body
            // instead of sending a null value.
            params.put("studentId", studentid);
            params.put("classId", classid);
            params.put("subjectId", subjectid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendancereport/absentdetails";
        JsonPostRequest.loadRows(this, url, params.toString(), new HashMap<String, String>(), days, rv, new JsonPostRequest.RowReader() {
            @Override
            public void read(JSONObject row) throws JSONException {
                // DateHoursmodel is an inner class, so each entry needs an enclosing
                // AbsentReportModel instance. A new one is made for every row.
                AbsentReportModel arm = new AbsentReportModel();
                days.add(arm.new DateHoursmodel(row.getString("date"), row.getString("hours")));
            }
        });
    }
}
