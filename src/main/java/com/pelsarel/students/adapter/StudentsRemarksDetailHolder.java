/*
 * Caches the five text views of a remark card, mapping ids rd1 to rd5, in order, to student id,
 * student name, comment, employee name and creation date.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class StudentsRemarksDetailHolder extends RecyclerView.ViewHolder {

    TextView studentId, studentName, comments, employeeName, createdDate;


    public StudentsRemarksDetailHolder(View itemView) {
        super(itemView);

        studentId = (TextView)itemView.findViewById(R.id.rd1);
        studentName = (TextView)itemView.findViewById(R.id.rd2);
        comments = (TextView)itemView.findViewById(R.id.rd3);
        employeeName = (TextView)itemView.findViewById(R.id.rd4);
        createdDate = (TextView)itemView.findViewById(R.id.rd5);


    }
}
