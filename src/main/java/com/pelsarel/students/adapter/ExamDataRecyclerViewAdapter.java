/*
 * Lists exams from ExamDataResponse in academic_list_item rows, showing each exam's name and its
 * percentage with "%" appended. Tapping the percentage text opens ExamDetailsActivity with the
 * exam's class id, its exam id and the logged-in student's id. The student id is read from
 * MyApplication's stored login response when the tap happens. The activity given to the
 * constructor supplies both that application context and the launch context.
 */
package com.pelsarel.students.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsarel.students.ExamDetailsActivity;
import com.pelsarel.students.MyApplication;
import com.pelsarel.students.R;
import com.pelsarel.students.model.ExamDataResponse;
import com.pelsarel.students.model.LoginResponse;

import java.util.List;

public class ExamDataRecyclerViewAdapter
        extends RecyclerView.Adapter<ExamDataRecyclerViewAdapter.ViewHolder> {

    private final List<ExamDataResponse> mValues;
    private final Activity activity;


    public ExamDataRecyclerViewAdapter(List<ExamDataResponse> items, Activity activity) {
        mValues = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.academic_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        // Logs the exam name at error level on every bind.
        Log.e("@@@@@@@@",""+ mValues.get(position).getExamName());
        holder.mIdView.setText(mValues.get(position).getExamName());
        // The percentage is joined with "%", so a value of 72.5 shows as "72.5%".
        holder.mContentView.setText(mValues.get(position).getExamPercentage() + "%");

        // Only the percentage view is clickable, not the whole row, and a new listener is set on
        // each bind.
        holder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the app's Application class to be MyApplication, and the login
                // is read when the tap happens, not when the row is bound.
                LoginResponse loginResponse = ((MyApplication)activity.getApplicationContext()).getLoginResponse();

                Intent intent = new Intent(activity, ExamDetailsActivity.class);
                // ExamDetailsActivity has to read these keys: CLASS_ID, EXAM_ID and STU_ID.
                intent.putExtra("CLASS_ID",mValues.get(position).getClassId());
                intent.putExtra("EXAM_ID",mValues.get(position).getExamId());
                intent.putExtra("STU_ID",loginResponse.getId());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Logs the row count at error level each time RecyclerView asks for it.
        Log.e("#####",""+mValues.size());
        return mValues.size();

    }

    /**
     * mIdView is the exam-name view and mContentView the clickable percentage view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mContentView;
        public ExamDataResponse mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIdView = (TextView) view.findViewById(R.id.semname);
            mContentView = (TextView) view.findViewById(R.id.marksPercent);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
