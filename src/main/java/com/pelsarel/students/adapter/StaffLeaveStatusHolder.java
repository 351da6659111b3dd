/*
 * Caches the four text views of a leave-status card, so StaffLeaveStatusAdapter can set the from
 * date, to date, type and status without a lookup on each bind.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class StaffLeaveStatusHolder extends RecyclerView.ViewHolder {

    TextView fromTxt, toTxt, typeTxt, statusTxt;

    public StaffLeaveStatusHolder(View itemView) {
        super(itemView);

        fromTxt = (TextView)itemView.findViewById(R.id.fromTxt);
        toTxt = (TextView)itemView.findViewById(R.id.toTxt);
        typeTxt = (TextView)itemView.findViewById(R.id.typeTxt);
        statusTxt = (TextView)itemView.findViewById(R.id.statusTxt);



    }
}
