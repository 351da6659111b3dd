package com.pelsarel.students;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.pelsarel.students.adapter.ExamResultsRecyclerAdapter;
import com.pelsarel.students.model.ExamResultsModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One exam's results for a student, one row per subject. Started with CLASS_ID, EXAM_ID and STU_ID.
 */
public class ExamDetailsActivity extends AppCompatActivity
{
    RecyclerView rv;
    ArrayList<ExamResultsModel> results = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new ExamResultsRecyclerAdapter(results, this));
        requestExamResults();
    }

    /**
     * Sends {"classId": ..., "examId": ..., "studentId": ...} and lists the reply's subjects.
     */
    public void requestExamResults() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);

        JSONObject params = new JSONObject();
        try {
            params.put("classId", getIntent().getStringExtra("CLASS_ID"));
            params.put("examId", getIntent().getStringExtra("EXAM_ID"));
            params.put("studentId", getIntent().getStringExtra("STU_ID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://erp.college.example/cadegreeandroid/api/v1/examresults/studentresults";
        Volley.newRequestQueue(this).add(new JsonPostRequest(url, params.toString(), new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("Response", response);
                results.clear();
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        results.add(new ExamResultsModel(jsonobject.getString("subjectName"), jsonobject.getString("obtainedMarks"),
                                jsonobject.getString("maximumMarks"), jsonobject.getString("result")));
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
