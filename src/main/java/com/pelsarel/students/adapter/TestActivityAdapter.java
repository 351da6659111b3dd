/*
 * Shows a list of students with a checkbox each, and writes every checkbox toggle to the local
 * database through DatabaseHelper.updateAttendance. The checked flag lives on each
 * StudentsListModel, and the checkbox is redrawn from that flag on each bind. A toggle flips the
 * model's flag and saves the row's ids with one of two status triples.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pelsarel.students.DatabaseHelper;
import com.pelsarel.students.R;
import com.pelsarel.students.model.FinalAbsentModel;
import com.pelsarel.students.model.StudentsListModel;

import java.util.ArrayList;

public class TestActivityAdapter extends RecyclerView.Adapter<TestActivityHolder>{

    Context c;
    /**
     * Replaced by a new helper each time a holder is created. Listeners read this field at click
     * time, so they use the latest helper.
     */
    DatabaseHelper mydb;
    ArrayList<StudentsListModel> students;
    ArrayList<FinalAbsentModel> finalabspreList = new ArrayList<>();

    public TestActivityAdapter(Context c, ArrayList<StudentsListModel> students) {
        this.c = c;
        this.students = students;
    }

    @Override
    public TestActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(c).inflate(R.layout.staff_attendance_cardview,parent,false);
        mydb = new DatabaseHelper(c);
        TestActivityHolder holder = new TestActivityHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TestActivityHolder holder, final int position) {

            StudentsListModel studentsListModel = students.get(position);
                String stuname = studentsListModel.getStuname();
                final String sturollno = studentsListModel.getSturollno();
                final String studentid = studentsListModel.getStuid();
                final String perid = studentsListModel.getPerid();
                final  String subid = studentsListModel.getSubid();
                final  String claid = studentsListModel.getClaid();
                final  String actid = studentsListModel.getActid();


                holder.studentnameTxt.setText(stuname);
                holder.studentrollno.setText(sturollno);

                // Restores the box from the model, so a row that is bound again shows its stored
                // state.
                holder.cb.setChecked(students.get(position).getChecked());

                // The tag stores the bound position; the listener reads it back at click time.
                holder.cb.setTag(position);
                holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Integer pos = (Integer) holder.cb.getTag();

                        // The branch follows the model's flag, not isChecked. For example, a model
                        // at false becomes true and is saved with "0","1","0"; a model at true
                        // becomes false and is saved with "1","0","0".
                        if (students.get(pos).getChecked()) {
                            students.get(pos).setChecked(false);
                            Log.i("unchecked", students.get(pos).getStuname());
                            mydb.updateAttendance(studentid, sturollno, "1", "0", "0", perid, subid, claid,actid);

                        } else {
                            students.get(pos).setChecked(true);
                            Log.i("checked", students.get(pos).getStuname());
                            mydb.updateAttendance(studentid, sturollno, "0", "1", "0", perid, subid, claid,actid);
                            // Only checking refreshes the whole list; unchecking leaves the views
                            // as they are.
                            notifyDataSetChanged();
                        }
                    }
                });


    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
