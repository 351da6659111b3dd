/*
 * Holds the views of one leave-approval card: four text fields for name, leave type and the date
 * range, plus the approve and deny buttons. LeaveApprovalAdapter fills the text and attaches click
 * handlers to the buttons on each bind.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsarel.students.R;

public class LeaveApprovalHolder extends RecyclerView.ViewHolder {

    TextView  nameTxt, leaveTypeTxt, fromDateTxt, toDateTxt;
    Button approveBtn, denyBtn;


    public LeaveApprovalHolder(View itemView) {
        super(itemView);

        nameTxt = (TextView)itemView.findViewById(R.id.lafnTxt);
        leaveTypeTxt = (TextView)itemView.findViewById(R.id.laltTxt);
        fromDateTxt = (TextView)itemView.findViewById(R.id.lafdateTxt);
        toDateTxt = (TextView)itemView.findViewById(R.id.latdateTxt);
        approveBtn=(Button)itemView.findViewById(R.id.approvebtn);
        denyBtn=(Button)itemView.findViewById(R.id.denybtn);


    }
}
