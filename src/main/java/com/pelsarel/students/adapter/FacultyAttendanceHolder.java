/*
 * Caches the single PresentIdTxt text view of a faculty attendance card, which
 * FacultyAttendanceAdapter fills with the employee name on every bind.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class FacultyAttendanceHolder extends RecyclerView.ViewHolder {
    TextView PresentIdTxt;

    public FacultyAttendanceHolder(View itemView) {
        super(itemView);
        PresentIdTxt = (TextView) itemView.findViewById(R.id.PresentIdTxt);
    }
}
