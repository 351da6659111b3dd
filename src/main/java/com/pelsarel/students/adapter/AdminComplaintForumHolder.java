/*
 * Looks up a complaint card's four text views once, when the holder is built, so that each bind
 * only has to set text. The ids are generic, cfoneTxt through cffourTxt, so the order of the
 * assignments decides which view shows which field.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

/**
 * Holds the department, name, date and description views of one complaint card.
 */
public class AdminComplaintForumHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so that AdminComplaintForumAdapter, in the same package, writes the text
     * directly.
     */
    TextView deptTxt;
    TextView nameTxt;
    TextView dateTxt;
    TextView descTxt;

    public AdminComplaintForumHolder(View itemView) {
        super(itemView);
        deptTxt = (TextView) itemView.findViewById(R.id.cfoneTxt);
        nameTxt = (TextView) itemView.findViewById(R.id.cftwoTxt);
        dateTxt = (TextView) itemView.findViewById(R.id.cfthreeTxt);
        descTxt = (TextView) itemView.findViewById(R.id.cffourTxt);
    }
}
