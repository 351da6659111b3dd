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
import com.pelsarel.students.adapter.StudentsRemarksDetailAdapter;
import com.pelsarel.students.model.StudentsRemarksDetailModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remarks on one student, started with the student's id under "student".
 */
public class StudentsRemarksDetailActivity extends AppCompatActivity
{
    RecyclerView rv;
    ArrayList<StudentsRemarksDetailModel> remarks = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new StudentsRemarksDetailAdapter(this, remarks));
        requestRemarks();
    }

    /**
     * Sends {"studentId": ...} and lists the reply's remarks.
     */
    public void requestRemarks() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);

        JSONObject params = new JSONObject();
        try {
            params.put("studentId", getIntent().getStringExtra("student"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://erp.college.example/cadegreeandroid/api/v1/remarks/studentremarks";
        Volley.newRequestQueue(this).add(new JsonPostRequest(url, params.toString(), new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("Response", response);
                remarks.clear();
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        remarks.add(new StudentsRemarksDetailModel(jsonobject.getString("studentId"), jsonobject.getString("studentName"),
                                jsonobject.getString("comments"), jsonobject.getString("employeeName"), jsonobject.getString("createdDate")));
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
