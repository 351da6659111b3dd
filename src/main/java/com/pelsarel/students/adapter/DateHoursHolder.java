/*
 * Caches the date and hours text views of one report-detail card for DateHoursAdapter; the hours
 * view is found by the id HoursTxt.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class DateHoursHolder extends RecyclerView.ViewHolder{
    TextView dateTxt;
    TextView hoursTxt;
    AbsentReportAdapter.ItemClickListener itemClickListener;

    public DateHoursHolder(View itemView) {
        super(itemView);
        dateTxt = (TextView) itemView.findViewById(R.id.dateTxt);
        hoursTxt = (TextView) itemView.findViewById(R.id.HoursTxt);

    }


}
