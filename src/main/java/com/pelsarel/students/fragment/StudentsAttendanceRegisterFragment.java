/*
 * Lets staff tick classes and periods, pick one subject and enter a topic, then opens
 * TestActivity. Two requests run when the view is created. One fills the static class list, the
 * subject spinner and a map from subject to attendance type, all from class/subject pairs. The
 * other fills the period list. Picking a subject sets subid and atttype from that map. Submit
 * copies the ticked classes and periods into the static lists and sends the first of each as
 * intent extras.
 */
package com.pelsarel.students.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelsarel.students.JsonPostRequest;
import com.pelsarel.students.MyApplication;
import com.pelsarel.students.R;
import com.pelsarel.students.model.StaffSCPModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selection screen of the register attendance. claList holds the staff member's classes,
 * selectedcls the chosen ones and finalperiod the chosen periods, which TestActivity reads when it
 * loads and submits the students.
 */
public class StudentsAttendanceRegisterFragment extends Fragment
{
    /**
     * Static and read by TestActivity. loadRows clears it before each reply, so it holds only the
     * classes from the latest pairs.
     */
    public static ArrayList<StaffSCPModel.Classmodel> claList = new ArrayList<>();
    /**
     * Cleared and refilled on every submit, and it holds only class names.
     */
    public static ArrayList<StaffSCPModel.SelectedRoleModel> selectedcls = new ArrayList<>();
    public static ArrayList<StaffSCPModel.FinalPeriodModel> finalperiod = new ArrayList<>();

    ListView classlist, periodlist;
    Spinner spinsubject;
    EditText topic;
    /**
     * subid and atttype stay empty until the spinner reports a selection; its listener then sets
     * both.
     */
    String userid, subid = "", atttype = "";
    StaffSCPModel model = new StaffSCPModel();
    ArrayList<StaffSCPModel.Subjectmodel> subList;
    ArrayList<StaffSCPModel.FinalPeriodModel> periods;
    // The attendance type id that the pairs give for each subject id.
    Map<String, String> types;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_attendance_register, container, false);
        userid = String.valueOf(((MyApplication) getActivity().getApplicationContext()).getLoginResponse().getUserId());
        classlist = (ListView) v.findViewById(R.id.classlist);
        spinsubject = (Spinner) v.findViewById(R.id.spinsubject);
        periodlist = (ListView) v.findViewById(R.id.periodlist);
        topic = (EditText) v.findViewById(R.id.topic);
        subList = new ArrayList<>();
        periods = new ArrayList<>();
        types = new HashMap<>();
        // With multiple-choice rows, isItemChecked reports ticks by position. Those positions
        // match claList indexes, because the adapter shows claList itself.
        classlist.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, claList));
        spinsubject.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, subList));
        periodlist.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, periods));
        // The two requests run independently and can finish in either order. Each one notifies
        // only the adapters of its own lists.
        requestClassSubjects();
        requestPeriods();

        spinsubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The subject is read from the spinner's selected item and then used as the key
                // into types.
                subid = ((StaffSCPModel.Subjectmodel) parent.getSelectedItem()).getSid();
                // The map has an entry for every subject in the spinner, because
                // requestClassSubjects puts one for each pair it reads.
                atttype = types.get(subid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        v.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAttendance();
            }
        });
        return v;
    }

    /**
     * The user's class/subject pairs give the classes and the subjects to choose from.
     */
    public void requestClassSubjects() {
        Map<String, String> headers = new HashMap<>();
        // This request sends the user id under the header name "userid".
        headers.put("userid", userid);
        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendancereport/subjectdetails";
        // loadRows clears only claList. subList and types are new collections made in
        // onCreateView.
        JsonPostRequest.loadRows(getActivity(), url, "{}", headers, claList, new JsonPostRequest.RowReader() {
            @Override
            public void read(JSONObject o) throws JSONException {
                StaffSCPModel.Classmodel cm = model.new Classmodel(o.getString("classId"), o.getString("className"));
                StaffSCPModel.Subjectmodel sm = model.new Subjectmodel(o.getString("subjectId"), o.getString("subjectName"));
                // contains uses Classmodel.equals, so a class is added only when no equal one is
                // already listed. Subjects are handled the same way below with
                // Subjectmodel.equals.
                if (!claList.contains(cm)) {
                    claList.add(cm);
                }
                if (!subList.contains(sm)) {
                    subList.add(sm);
                }
                // put replaces any earlier value, so the last pair read for a subject decides its
                // type.
                types.put(sm.getSid(), o.getString("attendanceTypeId"));
            }
        }, new Runnable() {
            @Override
            public void run() {
                ((ArrayAdapter<?>) classlist.getAdapter()).notifyDataSetChanged();
                ((ArrayAdapter<?>) spinsubject.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the tickable period list from the reply, adding rows in the order they arrive with no
     * check for repeats.
     */
    public void requestPeriods() {
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", userid);
        String url = "https://erp.college.example/cadegreeandroid/api/v1/attendanceentry/periods";
        JsonPostRequest.loadRows(getActivity(), url, "{}", headers, periods, new JsonPostRequest.RowReader() {
            @Override
            public void read(JSONObject o) throws JSONException {
                periods.add(model.new FinalPeriodModel(o.getString("periodId"), o.getString("periodName")));
            }
        }, new Runnable() {
            @Override
            public void run() {
                ((ArrayAdapter<?>) periodlist.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Keeps the ticked classes and periods and opens TestActivity with the subject, the first ticked
     * class and period, and the subject's attendance type.
     */
    void startAttendance() {
        // These stay empty strings when nothing is ticked, and TestActivity then gets an empty
        // class or period id.
        String clasid = "", perid = "";
        selectedcls.clear();
        finalperiod.clear();
        // Ticks are read by position, which relies on claList indexes matching the list's rows.
        for (int i = 0; i < claList.size(); i++) {
            if (classlist.isItemChecked(i)) {
                // TestActivity matches a selected class to claList by its name.
                selectedcls.add(model.new SelectedRoleModel(claList.get(i).getClassname()));
                // Only the first ticked class gives the id. Ticking rows 1 and 3 sends row 1's
                // class id, while both names go into selectedcls.
                clasid = clasid.isEmpty() ? claList.get(i).getCid() : clasid;
            }
        }
        for (int i = 0; i < periods.size(); i++) {
            if (periodlist.isItemChecked(i)) {
                // The ticked period objects themselves are placed into finalperiod.
                finalperiod.add(periods.get(i));
                perid = perid.isEmpty() ? periods.get(i).getId() : perid;
            }
        }
        Intent in = new Intent(getActivity(), TestActivity.class);
        in.putExtra("clasid", clasid);
        // subid and atttype come from the last spinner selection, whatever classes are ticked.
        in.putExtra("subid", subid);
        in.putExtra("perid", perid);
        in.putExtra("atttype", atttype);
        in.putExtra("topic", topic.getText().toString());
        in.putExtra("atype", "register");
        startActivity(in);
    }
}
