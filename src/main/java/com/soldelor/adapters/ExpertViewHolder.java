/*
 * Holds the card, picture, name and tags views of one expert grid cell, looked up once from the
 * expert_grid layout.
 */
package com.soldelor.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

class ExpertViewHolder extends RecyclerView.ViewHolder{
	final ExpertGridAdapter owner;
    CardView card;
    BackupImageView1 pic;
    TextView nameView;
    TextView tagsView;
    
    public ExpertViewHolder(ExpertGridAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // The root card receives the click listener in ExpertGridAdapter, so a tap anywhere on the
        // cell selects it.
        card = (CardView) itemView.findViewById(R.id.rootLayout);
        pic = (BackupImageView1) itemView.findViewById(R.id.expertPic);
        nameView = (TextView) itemView.findViewById(R.id.expert_name);
        tagsView = (TextView) itemView.findViewById(R.id.expert_tags);
    }
    
}
