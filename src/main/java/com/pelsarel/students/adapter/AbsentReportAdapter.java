/*
 * Lists absent-report rows in activity_absent_cardview cards, each showing a student's name,
 * percentage, roll number and id, and opens ReportDetailActivity when a card is tapped.
 * onBindViewHolder copies the row's strings into final locals and gives the holder a listener
 * built from them. When that listener runs, openDetailActivity packs five of the values into
 * intent extras in a fixed order. The context given to the constructor both inflates the cards and
 * starts the detail screen.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.ReportDetailActivity;
import com.pelsarel.students.model.AbsentReportModel;

import java.util.ArrayList;

public class AbsentReportAdapter extends RecyclerView.Adapter<MyViewHolder>  {
    /**
     * Held by reference; row i binds students.get(i), and the size is the row count.
     */
    ArrayList<AbsentReportModel.FinalReportModel> students;
    Context context;


    public AbsentReportAdapter(Context context, ArrayList<AbsentReportModel.FinalReportModel> students) {
        this.context = context;
        this.students = students;

    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_absent_cardview, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        AbsentReportModel.FinalReportModel student = students.get(position);

     // Final so the anonymous listener can capture them; the detail screen gets the values bound
     // here, not values looked up again at tap time.
     final String sname = student.getStudentname();
     final String percentage = student.getPercentage();
     final String sturollno = student.getSturollno();
     final String sid = student.getStudentid();
     final String cid = student.getClassid();
     final String subid = student.getSubjectid();

     myViewHolder.nameTxt.setText(sname);
     myViewHolder.percentageTxt.setText(percentage);
     // The roll number is displayed only; it is not among the values sent to the detail screen.
     myViewHolder.studentreportnoTxt.setText(sturollno);
     myViewHolder.sidTxt.setText(sid);

        // The pos argument is not used; the captured strings already identify the row.
        myViewHolder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                openDetailActivity(sname,percentage,sid,cid,subid);
            }
        });

    }




    @Override
    public int getItemCount() {
        return students.size();
    }


    /**
     * Callback a holder invokes with a position when its card is tapped; the implementation here
     * ignores that position.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
    }


    /**
     * values must hold at least five strings in the order name, percentage, student id, class id,
     * subject id. Fewer throws ArrayIndexOutOfBoundsException, and any beyond the fifth are
     * ignored. These keys are the ones the detail activity has to read.
     */
    private void openDetailActivity(String ... values) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("NAME_KEY", values[0]);
        intent.putExtra("percentage", values[1]);
        intent.putExtra("studentid", values[2]);
        intent.putExtra("classid", values[3]);
        intent.putExtra("subjectid", values[4]);

        context.startActivity(intent);

    }
}
