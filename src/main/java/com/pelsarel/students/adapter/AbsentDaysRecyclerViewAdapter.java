/*
 * Shows one row per SubjectWiseAttendanceModel with its attendance date and period name, using
 * subject_attendance_detail_list_item for each row. The list given to the constructor is stored as
 * is, not copied. Each bind reads it by position, and its size is the row count, so changes the
 * caller makes show up once RecyclerView is told through the adapter's notify calls.
 */
package com.pelsarel.students.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsarel.students.R;
import com.pelsarel.students.model.SubjectWiseAttendanceModel;

import java.util.List;

public class AbsentDaysRecyclerViewAdapter
        extends RecyclerView.Adapter<AbsentDaysRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference; position i binds element i.
     */
    private final List<SubjectWiseAttendanceModel> mValues;
    private final Activity activity;

    public AbsentDaysRecyclerViewAdapter(List<SubjectWiseAttendanceModel> items,Activity activity) {
        mValues = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context with attachToRoot false leaves adding the row to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subject_attendance_detail_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bound model is kept on the holder next to the text it produced.
        holder.mItem = mValues.get(position);
        holder.mIdView.setText(mValues.get(position).getAttendanceDate());
        holder.mContentView.setText(mValues.get(position).getPeriodName());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mContentView;
        public SubjectWiseAttendanceModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // mIdView holds the date view and mContentView the period view, matching what
            // onBindViewHolder writes into them.
            mIdView = (TextView) view.findViewById(R.id.date);
            mContentView = (TextView) view.findViewById(R.id.period);
        }

        @Override
        public String toString() {
            // Appends the period text, the content of mContentView, for debugging output.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
