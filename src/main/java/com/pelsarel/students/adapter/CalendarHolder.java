/*
 * Finds a holiday card's title, start-date and end-date text views once, at construction, so
 * CalendarAdapter can bind each row just by setting text. The fields are package-private and are
 * written from that adapter.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class CalendarHolder extends RecyclerView.ViewHolder {
    TextView titleTxt;
    TextView startdateTxt;
    TextView enddateTxt;

    public CalendarHolder(View itemView) {
        super(itemView);
        titleTxt = (TextView) itemView.findViewById(R.id.titleTxt);
        startdateTxt = (TextView) itemView.findViewById(R.id.startdateTxt);
        enddateTxt = (TextView) itemView.findViewById(R.id.enddateTxt);
    }
}
