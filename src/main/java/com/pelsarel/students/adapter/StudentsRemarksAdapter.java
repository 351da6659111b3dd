/*
 * Lists students by id and name, and tapping a row opens StudentsRemarksDetailActivity for that
 * student. Only the student id is passed to the detail screen, as the "student" intent extra.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.StudentsRemarksDetailActivity;
import com.pelsarel.students.model.StudentsRemarksModel;

import java.util.ArrayList;

public class StudentsRemarksAdapter extends RecyclerView.Adapter<StudentsRemarksHolder>{

    Context c;
    ArrayList<StudentsRemarksModel.Studentsmodel> students;

    public StudentsRemarksAdapter(Context c, ArrayList<StudentsRemarksModel.Studentsmodel> students) {
        this.c = c;
        this.students = students;
    }

    @Override
    public StudentsRemarksHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(c).inflate(R.layout.activity_stu_remarks_cv,parent,false);

        StudentsRemarksHolder holder = new StudentsRemarksHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentsRemarksHolder holder, final int position) {

        StudentsRemarksModel.Studentsmodel studentsRemarksModel = students.get(position);
        // Declared final so the click listener below can capture this row's id and name.
        final String studentId = studentsRemarksModel.getStid();
        final String studentName = studentsRemarksModel.getStname();

        holder.StudentIdTxt.setText(studentId);
        holder.StudentNameTxt.setText(studentName);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("res..",studentName);

                // Uses the clicked view's context, so the activity starts from the context that
                // hosts the list rather than from the adapter's stored c.
                Intent intent = new Intent(v.getContext(), StudentsRemarksDetailActivity.class);
                intent.putExtra("student", studentId);
                v.getContext().startActivity(intent);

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
