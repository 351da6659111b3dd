/*
 * Holds one student report card's four text views and passes taps on the whole card to the
 * listener the adapter sets. The constructor registers the holder itself as the card's click
 * listener. onClick then hands its current layout position to whichever
 * AdminStudentReportAdapter.ItemClickListener was set last.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class AdminStudentReportHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {


    TextView nameTxt;
    TextView percentageTxt;
    TextView studentreportnoTxt;
    TextView sidTxt;
    /**
     * Null until setItemClickListener runs; onBindViewHolder sets it on every bind.
     */
    AdminStudentReportAdapter.ItemClickListener itemClickListener;

    public AdminStudentReportHolder(View itemView) {
        super(itemView);
        nameTxt = (TextView) itemView.findViewById(R.id.nameTxt);
        percentageTxt = (TextView) itemView.findViewById(R.id.percentageTxt);
        studentreportnoTxt = (TextView) itemView.findViewById(R.id.studentreportnoTxt);
        sidTxt = (TextView) itemView.findViewById(R.id.sidTxt);


        // Registered before any listener exists, so a tap relies on the adapter having already
        // bound this holder.
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // getLayoutPosition gives the position as currently laid out on screen.
        itemClickListener.onItemClick(getLayoutPosition());

    }


    public void setItemClickListener(AdminStudentReportAdapter.ItemClickListener ic) {
        this.itemClickListener = ic;
    }
}
