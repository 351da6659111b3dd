/*
 * Lists AbsentReportModel.DateHoursmodel entries as activity_reportdetail_cardview cards, each
 * showing a date and its hours value unchanged. Rows take no clicks, and the adapter only reads
 * the list it was built with.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.model.AbsentReportModel;

import java.util.ArrayList;

public class DateHoursAdapter extends RecyclerView.Adapter<DateHoursHolder>  {
    /**
     * Entries are shown in list order; row i binds students.get(i).
     */
    ArrayList<AbsentReportModel.DateHoursmodel> students;
    Context context;


    public DateHoursAdapter(Context context, ArrayList<AbsentReportModel.DateHoursmodel> students) {
        this.context = context;
        this.students = students;

    }



    @Override
    public DateHoursHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_reportdetail_cardview, viewGroup, false);
        DateHoursHolder holder = new DateHoursHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DateHoursHolder myViewHolder, int position) {
        AbsentReportModel.DateHoursmodel student = students.get(position);

     String date = student.getDate();
     // Hours arrives as a string and is displayed unchanged, with no arithmetic.
     String hours = student.getHour();

     myViewHolder.dateTxt.setText(date);
     myViewHolder.hoursTxt.setText(hours);

    }




    @Override
    public int getItemCount() {
        return students.size();
    }
}
