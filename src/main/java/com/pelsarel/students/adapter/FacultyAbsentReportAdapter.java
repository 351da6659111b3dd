/*
 * Shows biometric records from BioMetricDetailsModel as activity_biometric_details_cardview cards
 * with the date, in time, out time and employee id. The two time views are coloured according to
 * their values. Every branch sets both colours, because holders are reused and a card tinted for
 * one record must not carry that tint to the next. Rows take no clicks.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.R;
import com.pelsarel.students.model.BioMetricDetailsModel;

import java.util.ArrayList;

public class FacultyAbsentReportAdapter extends RecyclerView.Adapter<BiometricViewHolder>  {
    /**
     * Held by reference; row i binds biometriclist.get(i).
     */
    ArrayList<BioMetricDetailsModel> biometriclist;
    Context context;


    public FacultyAbsentReportAdapter(Context context, ArrayList<BioMetricDetailsModel> biometriclist) {
        this.context = context;
        this.biometriclist = biometriclist;

    }


    @Override
    public BiometricViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_biometric_details_cardview, viewGroup, false);
        BiometricViewHolder holder = new BiometricViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BiometricViewHolder myViewHolder, int position) {
        BioMetricDetailsModel bioMetricDetailsModel = biometriclist.get(position);

     String date = bioMetricDetailsModel.getCreatedDate();
     String intime = bioMetricDetailsModel.getInTime();
     String outtime = bioMetricDetailsModel.getOutTime();
     String id = bioMetricDetailsModel.getEmployeeId();
     String name = bioMetricDetailsModel.getEmployeeName();
     String month = bioMetricDetailsModel.getMonth();

        myViewHolder.dateTxt.setText(date);

        myViewHolder.intimeTxt.setText(intime);

        myViewHolder.outtimeTxt.setText(outtime);

        myViewHolder.sidTxt.setText(id);
        // intime must be non-null because equals is called on it. The comparisons are exact and
        // case-sensitive, so "Sunday" falls to the blue branch, and so does "09:05" with "17:30".
        if(intime.equals("SUNDAY")&& outtime.equals("-")){
            // Colour rules: SUNDAY with out time "-" turns the in time red and keeps the out time
            // plain, like the date. AB for both turns both green. Any other pair turns both blue.
            myViewHolder.intimeTxt.setText(intime);
            myViewHolder.intimeTxt.setTextColor(Color.RED);
            // Copies the date view's colour state list, giving the out-time view back the layout's
            // normal colour after a reused holder was tinted green or blue.
            myViewHolder.outtimeTxt.setTextColor(myViewHolder.dateTxt.getTextColors());
        }
        else if(intime.equals("AB") && outtime.equals("AB")){
            myViewHolder.intimeTxt.setText(intime);
            myViewHolder.outtimeTxt.setText(outtime);
            // The hex colour is parsed again on each bind that reaches this branch.
            myViewHolder.intimeTxt.setTextColor(Color.parseColor("#27ae60"));
            myViewHolder.outtimeTxt.setTextColor(Color.parseColor("#27ae60"));
        }
        else{
            myViewHolder.intimeTxt.setText(intime);
            myViewHolder.outtimeTxt.setText(outtime);
            myViewHolder.intimeTxt.setTextColor(Color.BLUE);
            myViewHolder.outtimeTxt.setTextColor(Color.BLUE);
        }

    }




    @Override
    public int getItemCount() {
        return biometriclist.size();
    }
}
