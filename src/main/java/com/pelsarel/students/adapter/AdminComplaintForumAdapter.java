/*
 * Binds a list of AdminComplaintForumModel complaints to activity_admin_cfcv cards, copying each
 * complaint's department, name, date and description strings into an AdminComplaintForumHolder.
 * The rows are display-only, since no click handling is attached.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.model.AdminComplaintForumModel;

import java.util.ArrayList;

public class AdminComplaintForumAdapter extends RecyclerView.Adapter<AdminComplaintForumHolder>  {
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes need a
     * notify call on the adapter to be redrawn.
     */
    ArrayList<AdminComplaintForumModel> complaints;
    Context context;


    public AdminComplaintForumAdapter(Context context, ArrayList<AdminComplaintForumModel> complaints) {
        this.context = context;
        this.complaints = complaints;

    }


    @Override
    public AdminComplaintForumHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflates through the stored context, with attachToRoot false because RecyclerView adds
        // the card itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_admin_cfcv, viewGroup, false);
        AdminComplaintForumHolder holder = new AdminComplaintForumHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AdminComplaintForumHolder myViewHolder, int position) {
        // RecyclerView passes a position from 0 to size minus one, so the get stays in range while
        // the list is unchanged.
        AdminComplaintForumModel complaint = complaints.get(position);

     String dept = complaint.getDept();
     String name = complaint.getName();
     String date = complaint.getDate();
     String desc = complaint.getDesc();

     myViewHolder.deptTxt.setText(dept);
     myViewHolder.nameTxt.setText(name);
     myViewHolder.dateTxt.setText(date);
     myViewHolder.descTxt.setText(desc);
    }




    @Override
    public int getItemCount() {
        return complaints.size();
    }
}
