package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

/**
 * The four views are numbered, not named. The adapter fills them with department, name, date and
 * description, in that order.
 */
public class AdminComplaintForumHolder extends RecyclerView.ViewHolder {
    TextView one;
    TextView two;
    TextView three;
    TextView four;

    public AdminComplaintForumHolder(View itemView) {
        super(itemView);
        one = (TextView) itemView.findViewById(R.id.cfoneTxt);
        two = (TextView) itemView.findViewById(R.id.cftwoTxt);
        three = (TextView) itemView.findViewById(R.id.cfthreeTxt);
        four = (TextView) itemView.findViewById(R.id.cffourTxt);
    }
}
