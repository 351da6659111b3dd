/*
 * Shows a staff member's leave requests, one card per StaffLeaveStatusModel. Each card copies the
 * from date, to date, leave type and status straight into text views. Unlike the other adapters
 * here, it keeps the default view type and item id, so holders are recycled freely between rows.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.model.StaffLeaveStatusModel;

import java.util.ArrayList;

public class StaffLeaveStatusAdapter extends RecyclerView.Adapter<StaffLeaveStatusHolder>{

    Context c;
    ArrayList<StaffLeaveStatusModel> leaves;

    public StaffLeaveStatusAdapter(Context c, ArrayList<StaffLeaveStatusModel> leaves) {
        this.c = c;
        this.leaves = leaves;
    }

    @Override
    public StaffLeaveStatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(c).inflate(R.layout.activity_leavestatus_cardview,parent,false);

        StaffLeaveStatusHolder holder = new StaffLeaveStatusHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StaffLeaveStatusHolder holder, int position) {

        // All four fields are set on every bind, which overwrites whatever a recycled holder
        // showed for an earlier row.
        StaffLeaveStatusModel staffLeaveStatusModel = leaves.get(position);
        String fromdate = staffLeaveStatusModel.getFromdate();
        String todate = staffLeaveStatusModel.getTodate();
        String leavetype = staffLeaveStatusModel.getLeavetype();
        String status = staffLeaveStatusModel.getStatus();

        holder.fromTxt.setText(fromdate);
        holder.toTxt.setText(todate);
        holder.typeTxt.setText(leavetype);
        holder.statusTxt.setText(status);
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }
}
