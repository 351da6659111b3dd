/*
 * Caches the date, in-time, out-time and id text views of a biometric card, so
 * FacultyAbsentReportAdapter only sets text and colours on each bind. The fields are
 * package-private and are written from that adapter.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class BiometricViewHolder extends RecyclerView.ViewHolder {
    TextView dateTxt;
    TextView intimeTxt;
    TextView outtimeTxt;
    TextView sidTxt;

    public BiometricViewHolder(View itemView) {
        super(itemView);
        dateTxt = (TextView) itemView.findViewById(R.id.dateTxt);
        intimeTxt = (TextView) itemView.findViewById(R.id.intimeTxt);
        outtimeTxt = (TextView) itemView.findViewById(R.id.outtimeTxt);
        sidTxt = (TextView) itemView.findViewById(R.id.sidTxt);
    }
}
