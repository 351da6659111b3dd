/*
 * Shows the remarks recorded for one student, one card per StudentsRemarksDetailModel. Each card
 * holds the student id, name, comment text, employee name and creation date. It only displays
 * data: rows have no click handling, and the list is read as it was passed in.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.model.StudentsRemarksDetailModel;

import java.util.ArrayList;

public class StudentsRemarksDetailAdapter extends RecyclerView.Adapter<StudentsRemarksDetailHolder>{

    Context c;
    ArrayList<StudentsRemarksDetailModel> remarks;

    public StudentsRemarksDetailAdapter(Context c, ArrayList<StudentsRemarksDetailModel> remarks) {
        this.c = c;
        this.remarks = remarks;
    }

    @Override
    public StudentsRemarksDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(c).inflate(R.layout.activity_remarksdetails_cv,parent,false);

        StudentsRemarksDetailHolder holder = new StudentsRemarksDetailHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentsRemarksDetailHolder holder, int position) {

        // Every row repeats the student id and name, taken from each remark rather than from one
        // shared value.
        StudentsRemarksDetailModel studentsRemarksDetailModel = remarks.get(position);
        String studentId = studentsRemarksDetailModel.getSid();
        String studentName = studentsRemarksDetailModel.getSname();
        String comments = studentsRemarksDetailModel.getComments();
        String employeeName = studentsRemarksDetailModel.getEmpname();
        String createdDate = studentsRemarksDetailModel.getCreateddate();


        holder.studentId.setText(studentId);
        holder.studentName.setText(studentName);
        holder.comments.setText(comments);
        holder.employeeName.setText(employeeName);
        holder.createdDate.setText(createdDate);
    }

    @Override
    public int getItemCount() {
        return remarks.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own recycling pool.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
