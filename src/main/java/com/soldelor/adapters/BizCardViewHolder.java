/*
 * Resolves by id, once in its constructor, the views of one business-card row (text fields, image,
 * call, chat and deal areas, follow and deal icons) and keeps them with a reference to the owning
 * BizCardAdapter.
 */
package com.soldelor.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

/**
 * Holds the views of one business card row, so BizCardAdapter can bind them without calling
 * findViewById again on every rebind.
 */
class BizCardViewHolder extends RecyclerView.ViewHolder {
    final BizCardAdapter adapter;
    LinearLayout chatLayout;
    LinearLayout callLayout;
    TextView descText;
    TextView bizNameText;
    TextView tagText;
    TextView distanceText;
    TextView addressText;
    BackupImageView1 bizImage;
    TextView categoryText;
    LinearLayout outerLayout;
    CardView bizCard;
    LinearLayout dealLayout;
    TextView dealText;
    ImageView followIcon;
    ImageView dealIcon;

    /**
     * Each id must exist in the inflated layout with the cast type: findViewById returns null for
     * a missing id, leaving that field null, and a different view type makes the cast throw
     * ClassCastException.
     */
    public BizCardViewHolder(BizCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.chatLayout = (LinearLayout)view.findViewById(R.id.chatview);
        this.callLayout = (LinearLayout)view.findViewById(R.id.callView);
        this.descText = (TextView)view.findViewById(R.id.descTxt);
        this.bizNameText = (TextView)view.findViewById(R.id.biz_name);
        this.tagText = (TextView)view.findViewById(R.id.tagTxt);
        this.distanceText = (TextView)view.findViewById(R.id.distancetxt);
        this.addressText = (TextView)view.findViewById(R.id.addressTxt);
        // The row layout must declare this view as BackupImageView1, the same custom image view
        // the media gallery rows use.
        this.bizImage = (BackupImageView1)view.findViewById(R.id.bizImage);
        this.categoryText = (TextView)view.findViewById(R.id.cateogryTxt);
        this.outerLayout = (LinearLayout)view.findViewById(R.id.outer);
        this.bizCard = (CardView)view.findViewById(R.id.bizItem);
        this.dealLayout = (LinearLayout)view.findViewById(R.id.dealView);
        this.dealText = (TextView)view.findViewById(R.id.dealTxt);
        this.followIcon = (ImageView)view.findViewById(R.id.follow_Img);
        this.dealIcon = (ImageView)view.findViewById(R.id.deal_icon);
    }
}
