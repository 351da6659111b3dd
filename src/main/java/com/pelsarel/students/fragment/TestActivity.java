/*
 * Loads the students for the classes and periods picked on an earlier screen, caches them in the
 * local SQLite attendance table, shows them in a RecyclerView, and on submit posts the attendance
 * to the server. onCreate reads the intent extras and then starts one of two Volley fetches,
 * chosen by whether atype contains "auto". The automatic fetch builds its request from
 * StudentsAttendanceAutomaticFragment.cclassList. The manual fetch builds it from the static lists
 * of StudentsAttendanceRegisterFragment. Each reply empties the attendance table, refills it and
 * shows the students in a new TestActivityAdapter. The submit button reads the table back and
 * lists the absentees in a dialog. Its OK button runs the matching AsyncTask, which sends every
 * table row and shows a result dialog based on the reply's status.
 */
package com.pelsarel.students.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.pelsarel.students.DatabaseHelper;
import com.pelsarel.students.MyApplication;
import com.pelsarel.students.R;
import com.pelsarel.students.StaffHomeActivity;
import com.pelsarel.students.adapter.TestActivityAdapter;
import com.pelsarel.students.model.FinalAbsentModel;
import com.pelsarel.students.model.StaffAutomaticSCPModel;
import com.pelsarel.students.model.StaffSCPModel;
import com.pelsarel.students.model.StudentsListModel;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Volley callbacks run on the main thread. The doInBackground methods of the two AsyncTask
 * classes run off it, reading userid, dateString, periodid, subjectid, topic and atttype and
 * overwriting the per-row scratch fields below.
 */
public class TestActivity extends AppCompatActivity {

    /**
     * Holds the students parsed from the latest server reply. Each response handler clears it,
     * refills it and passes it to a new TestActivityAdapter.
     */
    ArrayList<StudentsListModel> studentsList = new ArrayList<StudentsListModel>();
    ArrayList<FinalAbsentModel> finalabspreList = new ArrayList<>();
    TestActivityAdapter slsa;
    /**
     * Static, so it outlives any one activity instance. onCreate replaces it with a new empty list
     * every time this screen opens.
     */
    public static ArrayList<StaffSCPModel.FinalCPModel> finalscperiodlist = new ArrayList<>();
    StaffAutomaticSCPModel.CombinedClassmodel scp;
    ArrayAdapter<String> adapter;
    /**
     * Request parameters taken from the intent. atype picks the automatic or manual path, and
     * periodid, subjectid, topic and atttype go into the body of the final attendance post.
     */
    String classid, subjectid, periodid, atttype, topic, atype, userid, year;
    StudentsListModel studentz;
    long startDate;
    /**
     * Student names appended after each non-empty reply.
     */
    ArrayList<String> myStudentsList = new ArrayList<>();
    ArrayList<StaffSCPModel.FinalRoleModel> finalclasslist = new ArrayList<>();
    ArrayList<StaffSCPModel.FinalPeriodModel> finalperiodlist = new ArrayList<>();
    ArrayList<StaffSCPModel.FinalCPModel> finalcperiodlist = new ArrayList<>();

    /**
     * A single slot shared by showProgressDialog and both AsyncTasks. Each dismiss() acts on
     * whichever dialog was stored here last.
     */
    private ProgressDialog progressDialog;
    RecyclerView rv;
    Button button, submit;
    String studentName;
    String studentRollno, stuid, stuname, studentrollno;
    String periodname;
    ArrayList<String> Presentlist;
    ArrayList<String> Absentlist;
    ArrayList<String> FinalStudentsList;
    /**
     * Opens the local attendance table. The table holds the loaded students between the fetch and
     * the submit, and the submitted statuses are read from it.
     */
    private DatabaseHelper mydb;
    String presentStatus, absentStatus;
    /**
     * Per-row scratch values, overwritten for each cursor row by the submit handler and by both
     * doInBackground methods.
     */
    String studentId, isPresent = "1", isAbsent = "0", isLatePresent, attendanceId = "null", createdDate, dateString, datestr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must provide the ids testrv and submit, which are looked up below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_list);

        // Reads the user id from the login response kept on the application object. It is sent as
        // the userId header on every request and as a body field in the final post.
        userid = String.valueOf(((MyApplication) getApplicationContext()).getLoginResponse().getUserId());
        // Each extra goes through toString(), so if any of the six string extras is missing,
        // onCreate throws here before the screen is built. After this point classid, subjectid and
        // the others are never null.
        classid = getIntent().getStringExtra("clasid").toString();
        subjectid = getIntent().getStringExtra("subid").toString();
        periodid = getIntent().getStringExtra("perid").toString();
        atttype = getIntent().getStringExtra("atttype").toString();
        topic = getIntent().getStringExtra("topic").toString();
        atype = getIntent().getStringExtra("atype").toString();

        // Start from empty lists on every open. The static finalscperiodlist would otherwise keep
        // entries left by an earlier instance.
        finalclasslist = new ArrayList<>();
        finalperiodlist = new ArrayList<>();
        finalscperiodlist = new ArrayList<>();




        Log.i("classid", classid);
        Log.i("subjectid", subjectid);
        Log.i("periodid", periodid);
        Log.i("atttype", atttype);
        Log.i("topic", topic);
        Log.i("atype", atype);

        // Created before any request is sent. The response handlers delete and insert rows through
        // it, and the submit path reads the rows back.
        mydb = new DatabaseHelper(this);
        rv = (RecyclerView) findViewById(R.id.testrv);
        submit = (Button) findViewById(R.id.submit);

        // The submit flow has two steps. This handler only lists the absentees for confirmation;
        // the real upload starts from the dialog's OK button.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> absents = new ArrayList<>();
                // This query runs on the main thread. The table is small: one row per student in
                // the current reply.
                SQLiteDatabase dbr = mydb.getReadableDatabase();
                String e = "select * from attendance";
                Cursor cursor = dbr.rawQuery(e, null);
                if (cursor.moveToFirst()) {
                    do {
                        // Column values are read by name, so they stay correct if the table's
                        // column order changes.
                        studentId = cursor.getString(cursor.getColumnIndex("sid"));
                        studentName = cursor.getString(cursor.getColumnIndex("sname"));
                        presentStatus = cursor.getString(cursor.getColumnIndex("sispre"));
                        absentStatus = cursor.getString(cursor.getColumnIndex("sisabs"));
                        isLatePresent = cursor.getString(cursor.getColumnIndex("sislat"));
                        studentRollno = cursor.getString(cursor.getColumnIndex("sregno"));

                        // A row counts as absent when its sisabs value contains the character 1.
                        // For example, "1" matches and "0" does not. A null sisabs value would
                        // throw here.
                        if (absentStatus.contains("1")) {
                            // Builds an entry such as "Name (12)" from the sname and sregno
                            // columns.
                            absents.add(studentName+" (" + studentRollno+")");
                        }


                    } while (cursor.moveToNext());
                }
                cursor.close();
                // Closing the helper here does not block the later upload, because
                // getReadableDatabase in doInBackground opens the database again.
                mydb.close();

                // The absentee list is shown in a plain TextView with a scroller and
                // ScrollingMovementMethod, so long lists scroll inside the dialog.
                AlertDialog.Builder d = new AlertDialog.Builder(TestActivity.this);
                    d.setTitle("Absent list :");
                    TextView tv = new TextView(TestActivity.this);
                    d.setView(tv);
                    tv.setScroller(new Scroller(TestActivity.this));
                    tv.setVerticalScrollBarEnabled(true);
                    tv.setMovementMethod(new ScrollingMovementMethod());
                    StringBuilder sb = new StringBuilder();

                    // Text, colour, size and padding are all set inside the loop. If nobody is
                    // absent the loop never runs and the dialog shows only its title.
                    for (String data : absents) {
                        sb.append(data + "\n");
                        tv.setText(sb.toString());
                        tv.setTextColor(Color.parseColor("#FF4081"));
                        tv.setTextSize(17);
                        tv.setPadding(30, 10, 0, 0);
                    }

                d.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Uses the same atype test as onCreate, so the upload reads the same
                        // fragment lists that were used to fetch the students.
                        if(atype.contains("auto")){
                            new sendAutomaticStudentsList().execute();
                        }else {
                            new sendManualStudentsList().execute();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog. Nothing is sent and the table is left as
                        // it is.
                        dialog.cancel();
                    }
                });
                d.show();
            }
        });

        // This adapter is bound to the list object that exists at this moment, before the
        // reassignment below.
        slsa = new TestActivityAdapter(getApplicationContext(), studentsList);



        // The request is only queued here. Volley delivers its reply on the main thread after
        // onCreate returns, so the assignments below always run first.
        if(atype.contains("auto")){
            requestAutomaticStudentsList();
        }else {
            requestManualStudentsList();
        }
        // These lines replace the list objects. The response callbacks fill the new studentsList
        // and bind it through a fresh TestActivityAdapter; slsa keeps the older list.
        studentsList = new ArrayList<StudentsListModel>();
        finalabspreList = new ArrayList<FinalAbsentModel>();

        // current time in milliseconds, sent as the attendance date
        // Captured once when the screen opens, so the posted date is the opening time, not the
        // moment of submitting.
        dateString = Long.toString(new Date().getTime());

        // Starts rv with the adapter from above. A successful reply swaps in a new adapter.
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setAdapter(slsa);


    }

    void showProgressDialog() {
        // Not cancelable, by the back key or by touching outside. Only a dismiss() from a response
        // or error callback removes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Called after show(). show() runs the dialog's own setup, which installs the stock
        // progress layout, so this replaces that with R.layout.progress_dialog.
        progressDialog.setContentView(R.layout.progress_dialog);

    }

    /**
     * Fetches students for the automatic selection. It posts a JSON array with one object per
     * entry of StudentsAttendanceAutomaticFragment.cclassList, so that list must be filled before
     * this screen starts.
     */
    public void requestAutomaticStudentsList() {

        showProgressDialog();

        JSONArray requestbody = new JSONArray();

        try {

            // Each entry already pairs a class with its period, subject and activity, so the
            // object count equals the list size. For example, three entries give three objects.
            for (StaffAutomaticSCPModel.CombinedClassmodel co : StudentsAttendanceAutomaticFragment.cclassList) {


                JSONObject obj = new JSONObject();
                // The date field is sent as JSON null in this lookup request. The attendance date
                // is only sent in the final upload.
                obj.put("date", JSONObject.NULL);
                obj.put("periodId", co.getPeriodId());
                obj.put("periodName", co.getPeriodName());

                // Sends a JSON null subjectId when the stored value is null, empty or the literal
                // text "null". For example, "" and "null" both become null, while "12" is sent as
                // "12".
                if(co.getCsubid()!=null && !co.getCsubid().isEmpty() && !co.getCsubid().equals("null")) {
                    obj.put("subjectId", co.getCsubid());
                }else{
                    obj.put("subjectId", JSONObject.NULL);
                }
                obj.put("classId", co.getCid());
                obj.put("className", co.getCclassname());
                // The hours held are always "1", in both fetch paths and both uploads.
                obj.put("hoursHeld", "1");
                obj.put("topicsCovered", topic);
                obj.put("academicYear", year);
                obj.put("attendanceTypeId", atttype);
                // Applies the same null, empty and "null" rule to the activity id.
                if(co.getActyid()!=null && !co.getActyid().isEmpty() && !co.getActyid().equals("null")) {
                    obj.put("activityId", co.getActyid());
                }else{
                    obj.put("activityId", JSONObject.NULL);
                }


                requestbody.put(obj);


            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Copied into a final local so the anonymous request below can return it from getBody.
        final String requestBody = requestbody.toString();
        Log.i("requestBod", requestBody);

        RequestQueue requestQueue = ((MyApplication) getApplication()).getRequestQueue();
        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendanceentry/students";
        Log.i("url", url);

        // Both fetch paths post to the same endpoint. The server tells them apart only by the
        // contents of the array.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Dismissed first, so an exception later in this handler does not leave the
                // uncancelable dialog on screen.
                progressDialog.dismiss();
                Log.i("respnse", response);
                if (response != null) {
                    // The list and the table are both emptied before parsing. They then hold
                    // exactly the students of this reply, and rows from an earlier load are not
                    // submitted.
                    studentsList.clear();
                    mydb.deleteAttendance();
                    try {

                        // The reply is expected to be an array of period entries, each carrying
                        // periodId, subjectId, classId, activityId and an attendanceStudentTO
                        // array of students.
                        JSONArray dataArray = new JSONArray(response);
                        for (int j = 0; j < dataArray.length(); j++) {

                            JSONObject studObject = dataArray.getJSONObject(j);
                            // These locals hide the activity fields of the same names. The fields
                            // taken from the intent are unchanged and are still the values sent in
                            // the final upload.
                            String periodid = studObject.getString("periodId");
                            String subjectid = studObject.getString("subjectId");
                            String classid = studObject.getString("classId");
                            String activityid = studObject.getString("activityId");
                            JSONArray studentsarray = studObject.getJSONArray("attendanceStudentTO");

                            for (int i = 0; i < studentsarray.length(); i++) {
                                JSONObject detailsObject = studentsarray.getJSONObject(i);
                                stuid = detailsObject.getString("studentId");
                                stuname = detailsObject.getString("studentName");
                                studentrollno = detailsObject.getString("studentRollno");
                                // Only one of the two ids is normalised per student. If subjectid
                                // is empty it becomes null and activityid is kept as received;
                                // otherwise an empty activityid becomes null.
                                if (subjectid == null || subjectid.equals("")) {
                                    subjectid = null;
                                } else if (activityid == null || activityid.equals("")) {
                                    activityid = null;
                                }
                                studentsList.add(new StudentsListModel(stuid, stuname, studentrollno, periodid, subjectid, classid, activityid));
                                // Each student is written with the fixed values "1", "0", null,
                                // null and "0", followed by the period, subject, class and
                                // activity ids. The submit path later reads the status columns of
                                // these rows.
                                mydb.insertAttendance(stuid, studentrollno, stuname, "1", "0", null, null, "0", periodid, subjectid, classid,activityid);
                            }
                        }

                        // Notifies slsa. The list that is actually shown is rebound below.
                        slsa.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // When the reply has no students, the user sees a toast and goes back to the
                    // staff home screen, and this activity is finished.
                    if (studentsList.size() > 0) {
                        for (StudentsListModel a : studentsList)
                            myStudentsList.add(a.getStuname());
                        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        rv.setAdapter(new TestActivityAdapter(getApplicationContext(), studentsList));
                    } else {
                        Toast.makeText(getApplicationContext(), "Students List are Empty..", Toast.LENGTH_LONG).show();
                        Intent in = new Intent(getApplicationContext(), StaffHomeActivity.class);
                        startActivity(in);
                        finish();

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Network Issues, try again later.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error only shows a toast. The screen stays open with no
                // students loaded.
                Log.d("ERROR", "error => " + error.toString());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Network Issues, try again later.", Toast.LENGTH_LONG).show();
            }
        }
        ) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The server identifies the staff member from this userId header.
                headers.put("userId", userid);
                headers.put("Content-Type", "application/json");

                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // requestBody comes from JSONArray.toString(), so it is never null here. It is
                    // encoded as UTF-8 to match the declared charset.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // Declares JSON as the body type, so the server parses the raw array instead of
                // form fields.
                return "application/json; charset=utf-8";

            }
        };
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches students for the manual selection, built from the static claList, selectedcls and
     * finalperiod lists of StudentsAttendanceRegisterFragment.
     */
    public void requestManualStudentsList() {

        showProgressDialog();

        JSONArray requestbody = new JSONArray();

        try {

            // A class is kept when a selected role has the same name. Each kept pair then gets one
            // object per period, so 2 matching classes with 3 periods give 6 objects.
            for (StaffSCPModel.Classmodel co : StudentsAttendanceRegisterFragment.claList) {


                for (StaffSCPModel.SelectedRoleModel roleModel : StudentsAttendanceRegisterFragment.selectedcls) {


                    // Matching uses the class name with equals, so it is case-sensitive. Two
                    // selected roles with the same name produce duplicate objects.
                    if (roleModel.getScname().equals(co.getClassname())) {

                        for (StaffSCPModel.FinalPeriodModel finalPeriodModel : StudentsAttendanceRegisterFragment.finalperiod) {

                            JSONObject obj = new JSONObject();
                            obj.put("date", JSONObject.NULL);
                            obj.put("periodId", finalPeriodModel.getId());
                            obj.put("periodName", finalPeriodModel.getName());
                            // subjectid went through toString() in onCreate, so it is never null
                            // here. If it were, the object would still be added without a
                            // subjectId while the screen closes.
                            if(subjectid!=null) {
                                obj.put("subjectId", subjectid);
                            }else{
                                Toast.makeText(getApplicationContext(), "Select the class ..", Toast.LENGTH_LONG).show();
                                startActivity(new Intent(getApplicationContext(), StaffHomeActivity.class));
                                finish();
                            }
                            obj.put("classId", co.getCid());
                            obj.put("className", roleModel.getScname());
                            obj.put("hoursHeld", "1");
                            obj.put("topicsCovered", topic);
                            obj.put("academicYear", year);
                            obj.put("attendanceTypeId", atttype);
                            // The manual path always sends a null activity, unlike the automatic
                            // path, which passes the entry's activity id.
                            obj.put("activityId", JSONObject.NULL);

                            requestbody.put(obj);

                        }
                    }

                }


            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final String requestBody = requestbody.toString();
        Log.i("requestBody", requestBody);

        RequestQueue requestQueue = ((MyApplication) getApplication()).getRequestQueue();
        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendanceentry/students";
        Log.i("url", url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                Log.i("respnse", response);
                if (response != null) {
                    // Same reset and rebuild as the automatic handler: the table and the list both
                    // end up holding only this reply's students.
                    studentsList.clear();
                    mydb.deleteAttendance();
                    try {

                        JSONArray dataArray = new JSONArray(response);
                        for (int j = 0; j < dataArray.length(); j++) {

                            JSONObject studObject = dataArray.getJSONObject(j);
                            // These locals hide the intent-derived fields. The final upload still
                            // sends the fields set in onCreate.
                            String periodid = studObject.getString("periodId");
                            String subjectid = studObject.getString("subjectId");
                            String classid = studObject.getString("classId");
                            String activityid = studObject.getString("activityId");
                            JSONArray studentsarray = studObject.getJSONArray("attendanceStudentTO");

                            for (int i = 0; i < studentsarray.length(); i++) {
                                JSONObject detailsObject = studentsarray.getJSONObject(i);
                                stuid = detailsObject.getString("studentId");
                                stuname = detailsObject.getString("studentName");
                                studentrollno = detailsObject.getString("studentRollno");

                                // Unlike the automatic path, empty subject or activity ids are
                                // stored exactly as received.
                                studentsList.add(new StudentsListModel(stuid, stuname, studentrollno, periodid, subjectid, classid, activityid));
                                mydb.insertAttendance(stuid, studentrollno, stuname, "1", "0", null, null, "0", periodid, subjectid, classid,activityid);
                            }
                        }

                        slsa.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An empty reply sends the user back to the staff home screen and finishes
                    // this activity.
                    if (studentsList.size() > 0) {
                        for (StudentsListModel a : studentsList)
                            myStudentsList.add(a.getStuname());
                        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        rv.setAdapter(new TestActivityAdapter(getApplicationContext(), studentsList));
                    } else {
                        Toast.makeText(getApplicationContext(), "Students List are Empty..", Toast.LENGTH_LONG).show();
                        Intent in = new Intent(getApplicationContext(), StaffHomeActivity.class);
                        startActivity(in);
                        finish();

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Network Issues, try again later.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Network Issues, try again later.", Toast.LENGTH_LONG).show();
            }
        }
        ) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("userId", userid);
                headers.put("Content-Type", "application/json");

                return headers;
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
                return "application/json; charset=utf-8";

            }
        };
        requestQueue.add(stringRequest);


    }


    /**
     * Uploads the automatic attendance. The body carries the selected classes and periods from
     * cclassList and one student entry per row of the local attendance table. The server's status
     * string is passed to onPostExecute.
     */
    class sendAutomaticStudentsList extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Replaces the shared progressDialog field with a plain message dialog. onPostExecute
            // dismisses this one.
            progressDialog = new ProgressDialog(TestActivity.this);
            // Set progressdialog message
            progressDialog.setMessage("Loading...");
            // Show progressdialog
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {


            try {
                URL url = new URL("https://erp.college.example/cadegreeandroid/api/v1/attendanceentry/studentattendance");


                // Uses HttpURLConnection directly on the AsyncTask worker thread, not the Volley
                // queue used by the fetches.
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("userId", userid);
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                //Create JSONObject here
                final JSONObject jsonBody = new JSONObject();

                jsonBody.put("userId", userid);
                // dateString is the time in milliseconds recorded when the screen opened.
                jsonBody.put("date", dateString);
                jsonBody.put("academicYear", JSONObject.NULL);
                jsonBody.put("attendanceTypeId", atttype);
                jsonBody.put("attendanceClassId", JSONObject.NULL);
                jsonBody.put("attendanceClassDetailsTO", JSONObject.NULL);
                // The top-level period and subject are the intent values. The full period list is
                // sent separately in attendancePeriods.
                jsonBody.put("periodId", periodid);
                jsonBody.put("subjectId", subjectid);
                jsonBody.put("classId", JSONObject.NULL);
                jsonBody.put("activityId", JSONObject.NULL);
                jsonBody.put("hoursHeld", "1");
                jsonBody.put("topicsCovered", topic);

                // attendanceClasses
                jsonBody.put("attendanceClasses", JSONObject.NULL);
                JSONArray aclassesArray = new JSONArray();

                // Adds one class entry per cclassList item. Duplicates are not merged, so a class
                // that appears with two periods is listed twice.
                for (StaffAutomaticSCPModel.CombinedClassmodel co : StudentsAttendanceAutomaticFragment.cclassList) {

                    JSONObject attendanceClasses = new JSONObject();

                    attendanceClasses.put("classId", co.getCid());
                    attendanceClasses.put("className",co.getCclassname());
                    attendanceClasses.put("classSchemewiseId", JSONObject.NULL);

                    aclassesArray.put(attendanceClasses);
                }

                jsonBody.put("attendanceClasses", aclassesArray);

                // attendancetypes
                jsonBody.put("attendanceTypes", JSONObject.NULL);

                // attendanceSubjects 
                jsonBody.put("attendanceSubjects", JSONObject.NULL);

                // attendancePeriods
                JSONArray periodArray = new JSONArray();

                // Adds the periods from the same list, one per entry and in the same order as the
                // classes.
                for (StaffAutomaticSCPModel.CombinedClassmodel co : StudentsAttendanceAutomaticFragment.cclassList) {

                    JSONObject period = new JSONObject();
                    period.put("periodId", co.getPeriodId());
                    period.put("periodName",co.getPeriodName());

                    periodArray.put(period);
                }
                jsonBody.put("attendancePeriods", periodArray);

                // attendanceStudentTO
                JSONArray detailsArray = new JSONArray();
                // The table is read off the main thread. The statuses sent are whatever the rows
                // hold at this moment.
                SQLiteDatabase db = mydb.getReadableDatabase();
                String sel = "select * from attendance";
                Cursor cursor = db.rawQuery(sel, null);
                if (cursor.moveToFirst()) {
                    do {
                        // Writes to the activity's scratch fields from the worker thread.
                        studentId = cursor.getString(cursor.getColumnIndex("sid"));
                        studentName = cursor.getString(cursor.getColumnIndex("sname"));
                        presentStatus = cursor.getString(cursor.getColumnIndex("sispre"));
                        absentStatus = cursor.getString(cursor.getColumnIndex("sisabs"));
                        studentRollno = cursor.getString(cursor.getColumnIndex("sregno"));

                        JSONObject studentDetails = new JSONObject();
                        studentDetails.put("studentId", studentId);
                        studentDetails.put("studentName", studentName);
                        // isPresent and isAbsent are taken from the sispre and sisabs columns as
                        // stored, for example "1" and "0".
                        studentDetails.put("isPresent", presentStatus);
                        studentDetails.put("isAbsent", absentStatus);
                        studentDetails.put("createdDate", JSONObject.NULL);
                        studentDetails.put("attendanceId", JSONObject.NULL);
                        // isLatePresent is always sent as "0"; the sislat column is not read here.
                        studentDetails.put("isLatePresent", "0");
                        studentDetails.put("studentRollno", studentRollno);
                        studentDetails.put("activityId", JSONObject.NULL);
                        studentDetails.put("activityName", JSONObject.NULL);


                        detailsArray.put(studentDetails);
                        // The same array is stored again after every row, so the key ends up
                        // pointing at the full array. If the table is empty, attendanceStudentTO
                        // is never added to the body.
                        jsonBody.put("attendanceStudentTO", detailsArray);

                    } while (cursor.moveToNext());
                }
                cursor.close();

                Log.i("jsonbody", jsonBody.toString());
                // The database is closed before the network write, so the cursor work is already
                // finished when the upload starts.
                mydb.close();

                // write the JSON body
                OutputStream out = new DataOutputStream(urlConnection.getOutputStream());
                // The body is sent as UTF-8 bytes to match the charset in the Content-Type header.
                out.write(jsonBody.toString().getBytes("UTF-8"));
                out.flush();
                out.close();


                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuffer stringBuffer = new StringBuffer("");
                String line = "";
                // Only the first line of the reply is read. A reply spread over several lines
                // makes the JSON parse fail, which returns "error".
                line = reader.readLine();
                if (line != null) {
                    stringBuffer.append(line);
                }

                in.close();
                JSONObject jRoot = new JSONObject(String.valueOf(stringBuffer));

                Log.i("response", "" + stringBuffer);

                // getString throws if status or code is missing, and the catch below turns that
                // into "error".
                String status = jRoot.getString("status");
                String code = jRoot.getString("code");

                Log.i("status", status);
                Log.i("code", code);


                urlConnection.disconnect();

                return status;


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error3", e.getMessage());
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Dismisses the dialog created in onPreExecute, since that is what the shared field
            // holds at this point.
            progressDialog.dismiss();

            // The status comparisons are exact and case-sensitive. "Success", "error" and "exists"
            // each get their own message, and any other status shows the connection message.
            if (result.equals("Success")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                builder.setMessage("Attendance Saved Successfully.");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Opens the staff home screen. No finish() is called, so this activity
                        // stays on the back stack.
                        startActivity(new Intent(TestActivity.this, StaffHomeActivity.class));


                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();


            } else if (result.equals("error")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                builder.setMessage("Failed to store Attendance.");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        startActivity(new Intent(TestActivity.this, StaffHomeActivity.class));
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else if (result.equals("exists")) {


                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                // set message to display
                builder.setMessage("Attendance Exists.");

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        startActivity(new Intent(TestActivity.this, StaffHomeActivity.class));
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                builder.setMessage("Couldn't connect to server");
                // This button only closes the dialog, so the user stays here and can submit again.
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        }

    }

    /**
     * Uploads the manual attendance. It builds the same body as the automatic task, but takes the
     * classes from claList matched to selectedcls, takes the periods from finalperiod and sends a
     * null roll number for each student.
     */
    class sendManualStudentsList extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Replaces the shared progressDialog field; onPostExecute dismisses this dialog.
            progressDialog = new ProgressDialog(TestActivity.this);
            // Set progressdialog message
            progressDialog.setMessage("Loading...");
            // Show progressdialog
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {


            try {
                URL url = new URL("https://erp.college.example/cadegreeandroid/api/v1/attendanceentry/studentattendance");


                // Opens a direct connection on the worker thread, with the same headers as the
                // automatic upload.
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("userId", userid);
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                //Create JSONObject here
                final JSONObject jsonBody = new JSONObject();

                jsonBody.put("userId", userid);
                // Sends the time in milliseconds recorded when the screen opened, not the time of
                // submitting.
                jsonBody.put("date", dateString);
                jsonBody.put("academicYear", JSONObject.NULL);
                jsonBody.put("attendanceTypeId", atttype);
                jsonBody.put("attendanceClassId", JSONObject.NULL);
                jsonBody.put("attendanceClassDetailsTO", JSONObject.NULL);
                jsonBody.put("periodId", periodid);
                jsonBody.put("subjectId", subjectid);
                jsonBody.put("classId", JSONObject.NULL);
                jsonBody.put("activityId", JSONObject.NULL);
                jsonBody.put("hoursHeld", "1");
                jsonBody.put("topicsCovered", topic);

                // attendanceClasses
                jsonBody.put("attendanceClasses", JSONObject.NULL);
                JSONArray aclassesArray = new JSONArray();

                // Uses the same name match as requestManualStudentsList, so the class list matches
                // the classes used to fetch the students.
                for (StaffSCPModel.Classmodel co : StudentsAttendanceRegisterFragment.claList) {


                    for (StaffSCPModel.SelectedRoleModel roleModel : StudentsAttendanceRegisterFragment.selectedcls) {


                        if (roleModel.getScname().equals(co.getClassname())) {

                            JSONObject attendanceClasses = new JSONObject();

                            attendanceClasses.put("classId", co.getCid());
                            attendanceClasses.put("className", roleModel.getScname());
                            attendanceClasses.put("classSchemewiseId", JSONObject.NULL);


                            aclassesArray.put(attendanceClasses);
                        }


                    }

                }

                // Replaces the null placeholder set above with the matched classes.
                jsonBody.put("attendanceClasses", aclassesArray);

                // attendancetypes
                jsonBody.put("attendanceTypes", null);

                // A Java null, unlike JSONObject.NULL, leaves the key out of the body, so
                // attendanceTypes and attendanceSubjects are not sent at all.
                jsonBody.put("attendanceSubjects", null);


                // attendancePeriods
                JSONArray periodArray = new JSONArray();

                // Adds one entry per selected period, in the order of finalperiod.
                for (StaffSCPModel.FinalPeriodModel co : StudentsAttendanceRegisterFragment.finalperiod) {

                    JSONObject period = new JSONObject();
                    period.put("periodId", co.getId());
                    period.put("periodName", co.getName());

                    periodArray.put(period);
                }
                jsonBody.put("attendancePeriods", periodArray);

                // attendanceStudentTO
                JSONArray detailsArray = new JSONArray();
                // Reads the cached rows on the worker thread; each row becomes one student entry.
                SQLiteDatabase db = mydb.getReadableDatabase();
                String sel = "select * from attendance";
                Cursor cursor = db.rawQuery(sel, null);
                if (cursor.moveToFirst()) {
                    do {
                        studentId = cursor.getString(cursor.getColumnIndex("sid"));
                        studentName = cursor.getString(cursor.getColumnIndex("sname"));
                        presentStatus = cursor.getString(cursor.getColumnIndex("sispre"));
                        absentStatus = cursor.getString(cursor.getColumnIndex("sisabs"));
                        studentRollno = cursor.getString(cursor.getColumnIndex("sregno"));

                        JSONObject studentDetails = new JSONObject();
                        studentDetails.put("studentId", studentId);
                        studentDetails.put("studentName", studentName);
                        studentDetails.put("isPresent", presentStatus);
                        studentDetails.put("isAbsent", absentStatus);
                        studentDetails.put("createdDate", JSONObject.NULL);
                        studentDetails.put("attendanceId", JSONObject.NULL);
                        studentDetails.put("isLatePresent", "0");
                        // The roll number is sent as JSON null on this path, although it is read
                        // from the sregno column above.
                        studentDetails.put("studentRollno", JSONObject.NULL);
                        studentDetails.put("activityId", JSONObject.NULL);
                        studentDetails.put("activityName", JSONObject.NULL);


                        detailsArray.put(studentDetails);
                        // The same array is stored again after each row. If the table has no rows,
                        // the key is never set.
                        jsonBody.put("attendanceStudentTO", detailsArray);

                    } while (cursor.moveToNext());
                }
                cursor.close();

                Log.i("jsonbody", jsonBody.toString());
                mydb.close();

                // write the JSON body
                OutputStream out = new DataOutputStream(urlConnection.getOutputStream());
                out.write(jsonBody.toString().getBytes("UTF-8"));
                out.flush();
                out.close();


                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuffer stringBuffer = new StringBuffer("");
                String line = "";
                // Only the first line of the reply is read; a multi-line reply fails to parse and
                // returns "error".
                line = reader.readLine();
                if (line != null) {
                    stringBuffer.append(line);
                }

                in.close();
                JSONObject jRoot = new JSONObject(String.valueOf(stringBuffer));

                Log.i("response", "" + stringBuffer);

                // A reply without status or code throws here and ends in the catch, which returns
                // "error".
                String status = jRoot.getString("status");
                String code = jRoot.getString("code");

                Log.i("status", status);
                Log.i("code", code);


                urlConnection.disconnect();

                return status;


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error3", e.getMessage());
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Dismisses the dialog created in onPreExecute.
            progressDialog.dismiss();

            // Maps the status string to a message. Only the three exact values get specific
            // dialogs; anything else shows the connection message.
            if (result.equals("Success")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                builder.setMessage("Attendance Saved Successfully.");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivity(new Intent(TestActivity.this, StaffHomeActivity.class));


                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();


            } else if (result.equals("error")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                builder.setMessage("Failed to store Attendance.");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Goes to the staff home screen after a failure, so to retry the user has
                        // to reopen this screen and fetch the students again.
                        startActivity(new Intent(TestActivity.this, StaffHomeActivity.class));
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else if (result.equals("exists")) {


                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                // set message to display
                builder.setMessage("Attendance Exists.");

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        startActivity(new Intent(TestActivity.this, StaffHomeActivity.class));
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                builder.setMessage("Couldn't connect to server");
                // This button only closes the dialog, so the screen and its cached rows stay
                // available for another submit.
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        }

    }

}
