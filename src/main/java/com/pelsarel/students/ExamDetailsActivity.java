/*
 * Shows one student's results in one exam as a list, with one row per subject giving the obtained
 * marks, maximum marks and result. onCreate binds the list view to the results list and only then
 * sends the request. The reply handler fills that same list and tells rv's adapter, so the adapter
 * and the request share one ArrayList.
 */
package com.pelsarel.students;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelsarel.students.adapter.ExamResultsRecyclerAdapter;
import com.pelsarel.students.model.ExamResultsModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One exam's results for a student, one row per subject. Started with CLASS_ID, EXAM_ID and STU_ID.
 */
public class ExamDetailsActivity extends AppCompatActivity
{
    RecyclerView rv;
    /**
     * This list is shared by the adapter and the reply handler. loadRows clears it before each
     * reply, so calling requestExamResults again replaces the rows instead of appending to them.
     */
    ArrayList<ExamResultsModel> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be set before requestExamResults runs, because the reply handler calls
        // notifyDataSetChanged on rv's adapter.
        rv.setAdapter(new ExamResultsRecyclerAdapter(results, this));
        requestExamResults();
    }

    /**
     * Sends {"classId": ..., "examId": ..., "studentId": ...} and lists the reply's subjects.
     */
    public void requestExamResults() {
        JSONObject params = new JSONObject();
        try {
            // A missing extra gives null, and JSONObject.put with a null value removes the key, so
            // that id is left out of the body.
            params.put("classId", getIntent().getStringExtra("CLASS_ID"));
            params.put("examId", getIntent().getStringExtra("EXAM_ID"));
            params.put("studentId", getIntent().getStringExtra("STU_ID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://erp.college.example/cadegreeandroid/api/v1/examresults/studentresults";
        JsonPostRequest.loadRows(this, url, params.toString(), new HashMap<String, String>(), results, rv, new JsonPostRequest.RowReader() {
            @Override
            public void read(JSONObject row) throws JSONException {
                // getString throws on a missing key. loadRows catches the exception outside its
                // loop, so it stops reading at that row and still shows the subjects read before
                // it.
                results.add(new ExamResultsModel(row.getString("subjectName"), row.getString("obtainedMarks"),
                        row.getString("maximumMarks"), row.getString("result")));
            }
        });
    }
}
