/*
 * Lists news and event items, each card showing a description, an updated date and a link line.
 * Tapping a card that has a usable link opens the link through an ACTION_VIEW intent. Cards
 * without one show a placeholder and do nothing when tapped.
 */
package com.pelsarel.students.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelsarel.students.R;
import com.pelsarel.students.model.NewsEventsModel;

import java.util.ArrayList;

public class NewsEventsAdapter extends RecyclerView.Adapter<NewsEventsHolder>{

    Context c;
    ArrayList<NewsEventsModel> news;

    public NewsEventsAdapter(Context c, ArrayList<NewsEventsModel> news) {
        this.c = c;
        this.news = news;
    }

    @Override
    public NewsEventsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(c).inflate(R.layout.activity_news_cardview,parent,false);

        NewsEventsHolder holder = new NewsEventsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsEventsHolder holder, int position) {

        NewsEventsModel newsEventsModel = news.get(position);
        final String description = newsEventsModel.getDescription();
        String createddate = newsEventsModel.getCreateddate();
        final String links = newsEventsModel.getLinks();

        holder.descriptionTxt.setText(description);
        holder.createddateTxt.setText("Updated Date :  "+createddate);

        // A link counts as usable only if it is non-null, non-empty and not the literal text
        // "null". For example, a link of "null" shows "Link Not Available".
        if(links != null && !links.isEmpty() && !links.equals("null")) {
            holder.linkTxt.setText("Link :  " + links);

        }
        else
        {
            holder.linkTxt.setText("Link Not Available");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same test as for the label, so a tap acts exactly when the card shows a link.
                if(links != null && !links.isEmpty() && !links.equals("null")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse does no validation, so a malformed link reaches startActivity as
                    // it is.
                    intent.setData(Uri.parse(links));
                    // startActivity throws ActivityNotFoundException if no installed app can
                    // handle the URI; a toast then says so.
                    try {
                        v.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(v.getContext(), "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between rows.
        return position;
    }
}
