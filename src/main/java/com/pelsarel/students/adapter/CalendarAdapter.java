/*
 * Shows holiday entries from CalendarModel as activity_calendar_cardview cards, each with a title,
 * a start date and an end date. Rows take no clicks, and the size of the list held by reference is
 * the row count.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.model.CalendarModel;

import java.util.ArrayList;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarHolder>  {
    /**
     * The caller's list, read on every bind; an edit appears once the adapter is notified.
     */
    ArrayList<CalendarModel> holidays;
    Context context;


    public CalendarAdapter(Context context, ArrayList<CalendarModel> holidays) {
        this.context = context;
        this.holidays = holidays;

    }



    @Override
    public CalendarHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_calendar_cardview, viewGroup, false);
        CalendarHolder holder = new CalendarHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CalendarHolder myViewHolder, int position) {
        // The dates are shown exactly as the model's strings, with no parsing or formatting here.
        CalendarModel holiday = holidays.get(position);

     String title = holiday.getTitle();
     String startdate = holiday.getStartdate();
     String enddate = holiday.getEnddate();

     myViewHolder.titleTxt.setText(title);
     myViewHolder.startdateTxt.setText(startdate);
     myViewHolder.enddateTxt.setText(enddate);

    }




    @Override
    public int getItemCount() {
        return holidays.size();
    }
}
