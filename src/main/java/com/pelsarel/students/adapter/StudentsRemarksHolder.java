/*
 * Caches the id and name text views of one student row; StudentsRemarksAdapter fills them and sets
 * the row's click handler on each bind.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class StudentsRemarksHolder extends RecyclerView.ViewHolder {

    TextView StudentIdTxt, StudentNameTxt;


    public StudentsRemarksHolder(View itemView) {
        super(itemView);

        StudentIdTxt = (TextView)itemView.findViewById(R.id.StudentIdTxt);
        StudentNameTxt = (TextView)itemView.findViewById(R.id.StudentNameTxt);


    }
}
