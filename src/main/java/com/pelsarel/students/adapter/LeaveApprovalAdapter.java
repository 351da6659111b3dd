/*
 * Shows pending leave requests in a RecyclerView, one card per LeaveApprovalModel, each with
 * approve and deny buttons. A button tap wraps that row's ids and name in a Selectedmodel and
 * appends it to the static selected list. It then calls back into the owning
 * LeaveApprovalFragment, which reads that list. Binding also copies each row's fields into static
 * strings that are shared across instances.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.fragment.LeaveApprovalFragment;
import com.pelsarel.students.model.LeaveApprovalModel;

import java.util.ArrayList;

public class LeaveApprovalAdapter extends RecyclerView.Adapter<LeaveApprovalHolder> {

    /**
     * Shared with the fragment across adapter instances. This class only ever appends to it, one
     * entry per button tap, so tapping the same row twice adds two entries.
     */
    public static ArrayList<LeaveApprovalModel.Selectedmodel> selected = new ArrayList<>();
    /**
     * Overwritten on every bind, so these hold the values of whichever row was bound most
     * recently, which need not be the row a user tapped.
     */
    public static String empName, leaveType, fromDate, toDate, empLeaveId, empId, leaveTypeId;
    private LeaveApprovalFragment fragment;
    Context c;
    ArrayList<LeaveApprovalModel> leaves;

    public LeaveApprovalAdapter(Context c, ArrayList<LeaveApprovalModel> leaves, LeaveApprovalFragment fragment) {
        this.c = c;
        this.leaves = leaves;
        this.fragment = fragment;

    }

    @Override
    public LeaveApprovalHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(c).inflate(R.layout.activity_lea_app_cv,parent,false);

        LeaveApprovalHolder holder = new LeaveApprovalHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LeaveApprovalHolder holder, int position) {
        final LeaveApprovalModel leaveApprovalModel = leaves.get(position);
         empName = leaveApprovalModel.getEmpName();
         leaveType = leaveApprovalModel.getLeaveType();
         fromDate = leaveApprovalModel.getFromDate();
         toDate = leaveApprovalModel.getToDate();
        empLeaveId = leaveApprovalModel.getEmpleaveid();
        empId = leaveApprovalModel.getEmpid();
        leaveTypeId = leaveApprovalModel.getLeaveTypeId();

        holder.nameTxt.setText(empName);
        holder.leaveTypeTxt.setText(leaveType);
        holder.fromDateTxt.setText(fromDate);
        holder.toDateTxt.setText(toDate);

        // The click handlers read from the final leaveApprovalModel captured above, not from the
        // static strings, so each button acts on its own row.
        holder.approveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveApprovalModel model = new LeaveApprovalModel();
                // Selectedmodel is an inner class, so it needs an enclosing LeaveApprovalModel
                // instance; an empty one is made only for that.
                LeaveApprovalModel.Selectedmodel su = model.new Selectedmodel(leaveApprovalModel.getEmpleaveid(),
                        leaveApprovalModel.getEmpid(), leaveApprovalModel.getEmpName(), leaveApprovalModel.getLeaveTypeId());
                selected.add(su);

                // The entry is already in selected when approveSelected is called.
                fragment.approveSelected();
            }
        });

        holder.denyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveApprovalModel model = new LeaveApprovalModel();
                LeaveApprovalModel.Selectedmodel su = model.new Selectedmodel(leaveApprovalModel.getEmpleaveid(),
                        leaveApprovalModel.getEmpid(), leaveApprovalModel.getEmpName(), leaveApprovalModel.getLeaveTypeId());
                selected.add(su);

                // Same path as approve, but it ends in the fragment's deny handler.
                fragment.denySelected();
            }
        });


    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
