/*
 * Lists the remarks recorded about one student, each with the student's id and name, the comment
 * text, the employee name and the created date. onCreate binds the list to its adapter and then
 * posts the student's id. The reply handler fills the shared list, which loadRows clears first,
 * and then notifies rv's adapter.
 */
package com.pelsarel.students;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelsarel.students.adapter.StudentsRemarksDetailAdapter;
import com.pelsarel.students.model.StudentsRemarksDetailModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remarks on one student, started with the student's id under "student".
 */
public class StudentsRemarksDetailActivity extends AppCompatActivity
{
    RecyclerView rv;
    ArrayList<StudentsRemarksDetailModel> remarks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before the request, because the reply handler notifies rv's adapter.
        rv.setAdapter(new StudentsRemarksDetailAdapter(this, remarks));
        requestRemarks();
    }

    /**
     * Sends {"studentId": ...} and lists the reply's remarks.
     */
    public void requestRemarks() {
        JSONObject params = new JSONObject();
        try {
            // With no "student" extra the value is null, and put then leaves the key out of the
            // body.
            params.put("studentId", getIntent().getStringExtra("student"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://erp.college.example/cadegreeandroid/api/v1/remarks/studentremarks";
        JsonPostRequest.loadRows(this, url, params.toString(), new HashMap<String, String>(), remarks, rv, new JsonPostRequest.RowReader() {
            @Override
            public void read(JSONObject row) throws JSONException {
                // Each remark needs all five keys. If one is missing, getString throws, loadRows
                // stops reading at that row, and the remarks read so far are still shown.
                remarks.add(new StudentsRemarksDetailModel(row.getString("studentId"), row.getString("studentName"),
                        row.getString("comments"), row.getString("employeeName"), row.getString("createdDate")));
            }
        });
    }
}
