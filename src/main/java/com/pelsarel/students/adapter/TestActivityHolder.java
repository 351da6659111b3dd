/*
 * Caches a student's name and roll-number text views, plus the checkbox that TestActivityAdapter
 * binds to each student's checked flag.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelsarel.students.R;

public class TestActivityHolder extends RecyclerView.ViewHolder {
    TextView  studentnameTxt, studentrollno;
    CheckBox cb;

    public TestActivityHolder(View itemView) {
        super(itemView);

        studentnameTxt = (TextView)itemView.findViewById(R.id.studentnameTxt);
        studentrollno=(TextView)itemView.findViewById(R.id.studentrollTxt);
        cb=(CheckBox)itemView.findViewById(R.id.absentbtn);

    }
}
