/*
 * Lists faculty attendance entries, showing only each employee's name in an activity_fac_att_cv
 * card. getItemId and getItemViewType both return the position, which changes how RecyclerView
 * reuses holders for these rows.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.model.FacultyAttendanceModel;

import java.util.ArrayList;

public class FacultyAttendanceAdapter extends RecyclerView.Adapter<FacultyAttendanceHolder>  {
    ArrayList<FacultyAttendanceModel.AttendanceModel> attendance;
    Context context;


    public FacultyAttendanceAdapter(Context context, ArrayList<FacultyAttendanceModel.AttendanceModel> attendance) {
        this.context = context;
        this.attendance = attendance;

    }


    @Override
    public FacultyAttendanceHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_fac_att_cv, viewGroup, false);
        FacultyAttendanceHolder holder = new FacultyAttendanceHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FacultyAttendanceHolder myViewHolder, int position) {

     String name = attendance.get(position).getEmpname();

     // The employee name is written into PresentIdTxt.
     myViewHolder.PresentIdTxt.setText(name);

    }




    @Override
    public int getItemCount() {
        return attendance.size();
    }

    /**
     * The id is the position, so it stays with the slot, not the entry, when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Using the position as the view type gives every row its own type, so pooled holders are
     * reused only for the same position. onCreateViewHolder ignores this type argument and always
     * builds the same card.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
