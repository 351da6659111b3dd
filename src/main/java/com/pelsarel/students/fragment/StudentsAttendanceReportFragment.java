/*
 * Lets a user pick a class-subject pair and see each student's attendance percentage for it.
 * onCreateView reads the logged-in user id from the application object and posts a request for the
 * pairs available to that user, and that response fills the class spinner with ClassSubmodel
 * entries. Choosing an entry stores it in csm and posts that pair's subject and class ids. The
 * reply replaces the contents of students, which the RecyclerView shows, or an alert says none
 * came back. Both requests use the application's shared Volley queue behind a non-cancelable
 * progress dialog that their listeners dismiss.
 */
package com.pelsarel.students.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.pelsarel.students.MyApplication;
import com.pelsarel.students.R;
import com.pelsarel.students.adapter.AbsentReportAdapter;
import com.pelsarel.students.model.AbsentReportModel;
import com.pelsarel.students.model.StudentsReportModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentsAttendanceReportFragment extends Fragment
{
    Spinner spinclass,spinsubject;
    RecyclerView rv;
    /**
     * The pair fields hold the values of the class-subject object parsed most recently; userid is
     * sent as a header with the class-subject request.
     */
    String pairClassId,pairClassName,pairSubjectId,pairSubjectName,userid;
    StudentsReportModel.Classmodel cmod;
    StudentsReportModel.Subjectmodel smod;
    ArrayList<StudentsReportModel.Classmodel> claList=new ArrayList<>();
    ArrayList<StudentsReportModel.Subjectmodel> subList=new ArrayList<>();
    /**
     * csm holds the spinner's current selection and supplies the ids for requestStudentsList, so
     * it must be set before that method runs.
     */
    StudentsReportModel.ClassSubmodel csm;
    AbsentReportModel.FinalReportModel student;
    /**
     * students is shared by reference with every adapter built on it, so clearing or filling it
     * changes what those adapters show.
     */
    ArrayList<AbsentReportModel.FinalReportModel> students=new ArrayList<>();
    ArrayList<StudentsReportModel.ClassSubmodel> classsub=new ArrayList<StudentsReportModel.ClassSubmodel>();
    String sname,spercentage,classid,subjectid,sturollno,studentid,subjectname,classname;
    AbsentReportAdapter ara;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    public static StudentsAttendanceReportFragment newInstance()
    {
        return new StudentsAttendanceReportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View v=inflater.inflate(R.layout.fragment_student_absent_report,container,false);
        spinclass=(Spinner) v.findViewById(R.id.spinclasses);
        rv=(RecyclerView)v.findViewById(R.id.rv);

        // The user id is read from the login response kept by the application object and converted
        // to a string for the request header.
        userid= String.valueOf(((MyApplication) getActivity().getApplicationContext()).getLoginResponse().getUserId());
        Log.i("userid",userid);

        // The request is only queued here; Volley delivers its response later on the main thread,
        // after this method has returned.
        requestClassSubjectsList();

        // Because of that later delivery, these fresh lists are the ones the responses fill and
        // the adapter below wraps.
        students=new ArrayList<>();
        classsub=new ArrayList<>();

        // ara wraps the students list itself, so changes made to the list show once the adapter is
        // notified.
        ara=new AbsentReportAdapter(getActivity(),students);

        // Setting an adapter on the spinner normally makes it report its first item as selected,
        // so the first students request usually follows the class-subject response without any
        // user action.
        spinclass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // getSelectedItem returns an element of classsub, since that list backs the
                // spinner's adapter; requestStudentsList then reads its ids.
                csm=(StudentsReportModel.ClassSubmodel) parent.getSelectedItem();
                requestStudentsList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(ara);
        return v;
    }
    /**
     * Each call creates a new dialog and stores it in progressDialog; the listeners dismiss
     * whatever that field holds when they run.
     */
    void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // Neither the back button nor an outside touch closes it; only the request listeners
        // dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The custom layout is set after show() so it replaces the view the dialog builds when it
        // is first shown.
        progressDialog.setContentView(R.layout.progress_dialog);
    }
    /**
     * Posts with no body, identifying the user only through the userid header, and expects a JSON
     * array of class-subject objects.
     */
    public void requestClassSubjectsList() {

        showProgressDialog();
        //RequestQueue initialized
        RequestQueue mRequestQueue = ((MyApplication) getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendancereport/subjectdetails";
        Log.i("url",url);
        //String Request initialized
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so the dialog closes even if the body is not valid
                // JSON. A screen left meanwhile fills nothing; it loads again when shown.
                progressDialog.dismiss();
                if (!isAdded()) return;
                Log.d("Response", response);


                if (response != null) {
                    try {
                        // Each object must have classId, className, subjectId and subjectName; a
                        // missing key throws JSONException, which stops the loop with earlier
                        // pairs already in classsub and skips the setAdapter call below.
                        JSONArray jsonarray = new JSONArray(response);

                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);

                            pairClassId = jsonobject.getString("classId");
                            pairClassName = jsonobject.getString("className");
                            pairSubjectId = jsonobject.getString("subjectId");
                            pairSubjectName = jsonobject.getString("subjectName");

                            // ClassSubmodel is an inner class, so each one needs an enclosing
                            // StudentsReportModel instance, created fresh for every item.
                            StudentsReportModel srm=new StudentsReportModel();
                            StudentsReportModel.ClassSubmodel clsm=srm.new ClassSubmodel(pairClassId,pairClassName,pairSubjectId,pairSubjectName);
                            // Pairs are appended to classsub; the list is not cleared in this
                            // method.
                            classsub.add(clsm);
                        }
                        // ArrayAdapter renders each item's toString() in the platform's simple
                        // spinner row.
                        spinclass.setAdapter(new ArrayAdapter(getActivity() ,android.R.layout.simple_spinner_item, classsub));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog closes and the spinner stays without entries.
                Log.d("ERROR", "error => " + error.toString());
                progressDialog.dismiss();

            }
        }

        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userid", userid);
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        mRequestQueue.add(stringRequest);
    }

    /**
     * Needs csm set by the spinner listener; sends {"subjectId":…,"classId":…} as a JSON body and
     * expects a JSON array of student rows.
     */
    public void requestStudentsList() {

        showProgressDialog();
        // POST parameters
        JSONObject params = new JSONObject();
        try {
            // Add your data
            params.put("subjectId", csm.getSubjectId());
            params.put("classId", csm.getClassId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialized once here and declared final so the anonymous request's getBody can capture
        // it.
        final String requestBody = params.toString();
        Log.i("requestStudents", requestBody);
//RequestQueue initialized
        RequestQueue mRequestQueue = ((MyApplication) getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendancereport/studentpercentlist";
        Log.i("url",url);
//String Request initialized
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                if (!isAdded()) return;
                Log.d("Response", response);

                if (response != null) {
                    // Old rows are cleared before parsing, so a reply that fails to parse leaves
                    // only the rows read before the failure; a null response skips this block and
                    // keeps the previous rows.
                    students.clear();

                    try {
                        JSONArray jsonarray = new JSONArray(response);

                        for (int i = 0; i < jsonarray.length(); i++) {

                            JSONObject jsonobject = jsonarray.getJSONObject(i);

                            // Every object must have these six keys, each read as a string; a
                            // missing one throws and ends the loop.
                            sname = jsonobject.getString("studentName");
                            spercentage = jsonobject.getString("presentPercentage");
                            studentid = jsonobject.getString("studentId");
                            classid = jsonobject.getString("classId");
                            subjectid = jsonobject.getString("subjectId");
                            sturollno = jsonobject.getString("studentRollNo");

                            AbsentReportModel markrm = new AbsentReportModel();
                            // The percentage is shown with " %" appended, so "87.5" becomes "87.5
                            // %".
                            AbsentReportModel.FinalReportModel markmod = markrm.new FinalReportModel(sname, spercentage + " %", studentid, classid, subjectid, sturollno);
                            students.add(markmod);
                        }
                        ara.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // An empty list, whether the reply was an empty array or parsing failed at its
                // first element, leads to the alert branch.
                if(students.size()>0)
                {
                    rv.setBackgroundColor(Color.parseColor("#ffffff"));
                    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // A new adapter over the same students list is installed, along with a new
                    // layout manager.
                    rv.setAdapter(new AbsentReportAdapter(getActivity(),students));
                }
                else
                {
                    rv.setBackgroundColor(Color.parseColor("#ffffff"));
                    // The message is fixed text; pressing ok leaves an empty list shown.
                    AlertDialog.Builder dialog=new AlertDialog.Builder(getContext());
                    dialog.setMessage("Students list are not available for the selected Class");
                    dialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // students is already empty in this branch; clearing it again and
                            // installing a fresh adapter leaves the RecyclerView with no rows.
                            students.clear();
                            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv.setAdapter(new AbsentReportAdapter(getActivity(),students));

                        }
                    });
                            AlertDialog alert=dialog.create();
                    alert.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog closes; rows from an earlier selection stay in the
                // list.
                Log.d("ERROR", "error => " + error.toString());
                progressDialog.dismiss();
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // This request sends no userid header; the class and subject ids in the body
                // select the rows.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
            @Override
            public String getBodyContentType() {
                // Declares the body as UTF-8 JSON, matching the bytes getBody produces.
                return "application/json; charset=utf-8";
            }

        };
        mRequestQueue.add(stringRequest);
    }



}
