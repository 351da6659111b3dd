/*
 * Shows one exam's per-subject results from ExamResultsModel in exam_data_list_item rows. Each row
 * holds the subject name, the marks obtained, the maximum marks and the result text. The values go
 * into the views without arithmetic or formatting, and rows take no clicks.
 */
package com.pelsarel.students.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsarel.students.R;
import com.pelsarel.students.model.ExamResultsModel;

import java.util.List;

public class ExamResultsRecyclerAdapter
        extends RecyclerView.Adapter<ExamResultsRecyclerAdapter.ViewHolder> {

    private final List<ExamResultsModel> mValues;
    private final Activity activity;


    public ExamResultsRecyclerAdapter(List<ExamResultsModel> items,Activity activity) {
        mValues = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_data_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each field is read again from the list by position, and the model is also kept in mItem.
        holder.mItem = mValues.get(position);
        holder.mIdView.setText(mValues.get(position).getSubjectName());
        holder.scored.setText(mValues.get(position).getObtainedMarks());
        holder.outof.setText(mValues.get(position).getMaximumMarks());
        holder.result.setText(mValues.get(position).getResult());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * mIdView holds the subject-name view; scored, outof and result hold the mark views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView scored;
        public final TextView outof;
        public final TextView result;

        public ExamResultsModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // These ids have to exist in exam_data_list_item, because findViewById returns null
            // for a missing id and the later setText would then throw.
            mIdView = (TextView) view.findViewById(R.id.sub_name);
            scored = (TextView) view.findViewById(R.id.scored);
            outof = (TextView) view.findViewById(R.id.outof);
            result = (TextView) view.findViewById(R.id.result);
        }

        @Override
        public String toString() {
            // Reports the subject name for debugging output.
            return super.toString() + " '" + mIdView.getText() + "'";
        }
    }
}
