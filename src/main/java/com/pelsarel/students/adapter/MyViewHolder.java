/*
 * Row holder that shows four text fields and passes a tap on the whole row to an
 * AbsentReportAdapter.ItemClickListener, together with the row's layout position.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    TextView nameTxt, percentageTxt, studentreportnoTxt, sidTxt;

    public MyViewHolder(View itemView) {
        super(itemView);

        nameTxt = (TextView)itemView.findViewById(R.id.nameTxt);
        percentageTxt = (TextView)itemView.findViewById(R.id.percentageTxt);
        studentreportnoTxt=(TextView)itemView.findViewById(R.id.studentreportnoTxt);
        sidTxt=(TextView)itemView.findViewById(R.id.sidTxt);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The listener is read here without a check, so setItemClickListener must be called before
        // the row can be tapped.
        itemClickListener.onItemClick(getLayoutPosition());
    }


    AbsentReportAdapter.ItemClickListener itemClickListener;

    public void setItemClickListener(AbsentReportAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
