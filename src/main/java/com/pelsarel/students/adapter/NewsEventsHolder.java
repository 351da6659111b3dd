/*
 * Caches the three text views of a news card, looked up once per inflated view, so
 * NewsEventsAdapter can fill them on each bind.
 */
package com.pelsarel.students.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsarel.students.R;

public class NewsEventsHolder extends RecyclerView.ViewHolder {

    TextView descriptionTxt, createddateTxt, linkTxt;

    public NewsEventsHolder(View itemView) {
        super(itemView);

        descriptionTxt = (TextView) itemView.findViewById(R.id.descriptionTxt);
        createddateTxt = (TextView) itemView.findViewById(R.id.createddateTxt);
        linkTxt = (TextView) itemView.findViewById(R.id.notifylinkTxt);
    }
}
