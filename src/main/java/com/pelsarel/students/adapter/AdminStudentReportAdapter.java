/*
 * Admin list of student reports, using the same activity_absent_cardview card, bound with name,
 * percentage and student id. A tap opens AdminReportDetailActivity with five values as extras.
 * onBindViewHolder gives each AdminStudentReportHolder a new listener, and the holder's onClick
 * calls it. openDetailActivity then builds the intent from the strings captured at bind time, and
 * the constructor's context inflates the cards and starts the activity.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.AdminReportDetailActivity;
import com.pelsarel.students.R;
import com.pelsarel.students.model.AdminStudentReportModel;

import java.util.ArrayList;

public class AdminStudentReportAdapter extends RecyclerView.Adapter<AdminStudentReportHolder>  {
    ArrayList<AdminStudentReportModel.FinalReportModel> students;
    Context context;


    public AdminStudentReportAdapter(Context context, ArrayList<AdminStudentReportModel.FinalReportModel> students) {
        this.context = context;
        this.students = students;

    }


    @Override
    public AdminStudentReportHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_absent_cardview, viewGroup, false);
        AdminStudentReportHolder holder = new AdminStudentReportHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AdminStudentReportHolder myViewHolder, int position) {
        // Row i is students.get(i), and the following locals are final so the listener can capture
        // them.
        final AdminStudentReportModel.FinalReportModel student = students.get(position);

     final String sname = student.getStudentname();
     final String percentage = student.getPercentage();
     final String sid = student.getStudentid();
     final String cid = student.getClassid();
     final String subid = student.getSubjectid();

     // Three views are filled here; the holder's studentreportnoTxt is not written by this
     // adapter.
     myViewHolder.nameTxt.setText(sname);
     myViewHolder.percentageTxt.setText(percentage);
     myViewHolder.sidTxt.setText(sid);

        // Set on every bind, replacing the holder's previous listener, so a reused holder opens
        // the row it now shows.
        myViewHolder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The pos from the holder is not used; the row is identified by the captured
                // strings.
                openDetailActivity(sname,percentage,sid,cid,subid);
            }
        });

    }




    @Override
    public int getItemCount() {
        return students.size();
    }


    /**
     * Implemented per row in onBindViewHolder and stored by AdminStudentReportHolder, whose
     * onClick passes getLayoutPosition.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
    }


    /**
     * Needs at least five values in the order name, percentage, student id, class id, subject id,
     * or it throws ArrayIndexOutOfBoundsException. The keys match those of AbsentReportAdapter.
     */
    private void openDetailActivity(String ... values) {
        Intent intent = new Intent(context, AdminReportDetailActivity.class);
        intent.putExtra("NAME_KEY", values[0]);
        intent.putExtra("percentage", values[1]);
        intent.putExtra("studentid", values[2]);
        intent.putExtra("classid", values[3]);
        intent.putExtra("subjectid", values[4]);

        context.startActivity(intent);
    }
}
