/*
 * Lets staff pick one timetable period and a topic, then opens TestActivity for it.
 * requestTimetable fills three lists from one reply: the timetable rows, their attendance type ids
 * at the same indexes, and the distinct periods shown in the spinner. On submit, startAttendance
 * copies the chosen period's rows into the static cclassList and sends the first of them as intent
 * extras. TestActivity reads that static list after it opens, so the list must be filled before
 * startActivity.
 */
package com.pelsarel.students.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelsarel.students.JsonPostRequest;
import com.pelsarel.students.MyApplication;
import com.pelsarel.students.R;
import com.pelsarel.students.model.StaffAutomaticSCPModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selection screen of the automatic attendance. cclassList holds the chosen period, class and
 * subject rows that TestActivity reads when it loads and submits the students.
 */
public class StudentsAttendanceAutomaticFragment extends Fragment
{
    /**
     * Static, so it outlives this fragment and TestActivity can read it. Each submit clears it and
     * fills it again.
     */
    public static ArrayList<StaffAutomaticSCPModel.CombinedClassmodel> cclassList = new ArrayList<>();

    Spinner spinperiod;
    EditText topic;
    String userid;
    StaffAutomaticSCPModel model = new StaffAutomaticSCPModel();
    // The staff member's timetable rows, the attendance type id of each row, and their periods.
    ArrayList<StaffAutomaticSCPModel.CombinedClassmodel> rows;
    /**
     * Index i in types lines up with rows.get(i), because both are appended in the same reader
     * call. loadRows clears only rows; types and periods are new lists made in onCreateView, so
     * they start empty for each view.
     */
    ArrayList<String> types;
    ArrayList<StaffAutomaticSCPModel.Periodmodel> periods;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_attendance_automatic, container, false);
        userid = String.valueOf(((MyApplication) getActivity().getApplicationContext()).getLoginResponse().getUserId());
        spinperiod = (Spinner) v.findViewById(R.id.spinperiod);
        topic = (EditText) v.findViewById(R.id.topic);
        rows = new ArrayList<>();
        types = new ArrayList<>();
        periods = new ArrayList<>();
        // The adapter holds the periods list itself, so the reply only has to notify it.
        spinperiod.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, periods));
        requestTimetable();

        v.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAttendance();
            }
        });
        return v;
    }

    /**
     * Reads the rows of period, class, subject and activity that the server gives for the user.
     */
    public void requestTimetable() {
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", userid);
        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendanceentry/timetable";
        // This overload takes a Runnable, because the periods are shown by a spinner rather than a
        // RecyclerView.
        JsonPostRequest.loadRows(getActivity(), url, "{}", headers, rows, new JsonPostRequest.RowReader() {
            @Override
            public void read(JSONObject o) throws JSONException {
                rows.add(model.new CombinedClassmodel(o.getString("periodId"), o.getString("periodName"), o.getString("classId"),
                        o.getString("className"), o.getString("subjectId"), o.getString("subjectName"),
                        o.getString("activityId"), o.getString("activityName")));
                types.add(o.getString("attendanceTypeId"));
                StaffAutomaticSCPModel.Periodmodel period = model.new Periodmodel(o.getString("periodId"), o.getString("periodName"));
                // contains compares with Periodmodel.equals, so a period is added only when no
                // equal one is already listed.
                if (!periods.contains(period)) {
                    periods.add(period);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                ((ArrayAdapter<?>) spinperiod.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills cclassList with the chosen period's rows and opens TestActivity with the first row's
     * class, subject, period and attendance type.
     */
    void startAttendance() {
        // These stay empty strings when no row matches the selected period, for example when the
        // timetable has not loaded and the spinner has no selection. TestActivity then receives
        // empty ids.
        String clasid = "", subid = "", perid = "", atttype = "";
        cclassList.clear();
        for (int i = 0; i < rows.size(); i++) {
            StaffAutomaticSCPModel.CombinedClassmodel row = rows.get(i);
            // A row matches when a Periodmodel built from its id and name equals the spinner's
            // selected item under Periodmodel.equals.
            if (model.new Periodmodel(row.getPeriodId(), row.getPeriodName()).equals(spinperiod.getSelectedItem())) {
                // Only the first matching row sets the extras. For a period with rows for classes
                // A and B, A's class, subject and type are sent, while both rows go into
                // cclassList.
                if (cclassList.isEmpty()) {
                    clasid = row.getCid();
                    subid = row.getCsubid();
                    perid = row.getPeriodId();
                    // This lookup reuses index i from rows, which relies on the two lists having
                    // been appended together.
                    atttype = types.get(i);
                }
                cclassList.add(row);
            }
        }
        Intent in = new Intent(getActivity(), TestActivity.class);
        in.putExtra("clasid", clasid);
        in.putExtra("subid", subid);
        in.putExtra("perid", perid);
        in.putExtra("atttype", atttype);
        in.putExtra("topic", topic.getText().toString());
        // The register screen sends "register" under the same key.
        in.putExtra("atype", "automatic");
        startActivity(in);
    }
}
