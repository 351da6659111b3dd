package com.pelsarel.students;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.pelsarel.students.adapter.DateHoursAdapter;
import com.pelsarel.students.model.AbsentReportModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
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
    ArrayList<AbsentReportModel.DateHoursmodel> days = new ArrayList<>();
    String studentid, classid, subjectid;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);

        ((TextView) findViewById(R.id.nameTxt)).setText(getIntent().getStringExtra("NAME_KEY"));
        ((TextView) findViewById(R.id.percentageTxt)).setText(getIntent().getStringExtra("percentage"));
        studentid = getIntent().getStringExtra("studentid");
        classid = getIntent().getStringExtra("classid");
        subjectid = getIntent().getStringExtra("subjectid");

        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new DateHoursAdapter(this, days));
        requestAbsentDays();
    }

    /**
     * Sends {"studentId": ..., "classId": ..., "subjectId": ...} and lists the reply's date and
     * hours entries.
     */
    public void requestAbsentDays() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);

        JSONObject params = new JSONObject();
        try {
            params.put("studentId", studentid);
            params.put("classId", classid);
            params.put("subjectId", subjectid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendancereport/absentdetails";
        Volley.newRequestQueue(this).add(new JsonPostRequest(url, params.toString(), new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("Response", response);
                days.clear();
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        AbsentReportModel arm = new AbsentReportModel();
                        days.add(arm.new DateHoursmodel(jsonobject.getString("date"), jsonobject.getString("hours")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rv.getAdapter().notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
                progressDialog.dismiss();
            }
        }));
    }
}
