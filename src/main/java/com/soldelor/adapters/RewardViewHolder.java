/*
 * Finds the views of one reward row by id once, in the constructor, and keeps them alongside the
 * RedeemAdapter the holder was created for. Binding code can then set the row's text, button and
 * logo through these fields without looking the views up again.
 */
package com.soldelor.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;

public class RewardViewHolder {

    final RedeemAdapter adapter;

    Button buyButton;

    TextView rewardDescText;

    TextView serviceMsgText;

    /**
     * A BackupImageView1, the same view type that WalletHistoryAdapter fills through setImage with
     * a URL and ImageOptions.
     */
    BackupImageView1 rewardLogo;

    TextView rewardTypeText;

    TextView rewardPointText;

    TextView arrowText;

    LinearLayout buyLayout;

    TextView priceText;

    RewardViewHolder(RedeemAdapter adapter, View view) {
        this.adapter = adapter;
        // Initialize the reference object
        this.buyButton = (Button) view.findViewById(R.id.buyBtn);
        this.rewardDescText = (TextView) view.findViewById(R.id.rewarddesc);
        this.serviceMsgText = (TextView) view.findViewById(R.id.servicemsz);
        this.rewardLogo = (BackupImageView1) view.findViewById(R.id.rewardlogo);
        this.rewardTypeText = (TextView) view.findViewById(R.id.rewardtype);
        this.rewardPointText = (TextView) view.findViewById(R.id.rewardpoint);
        // This cast requires the id arrow in the inflated layout to be a TextView. Any other view
        // type makes the constructor throw ClassCastException.
        this.arrowText = (TextView) view.findViewById(R.id.arrow);
        this.buyLayout = (LinearLayout) view.findViewById(R.id.buyLayout);
        this.priceText = (TextView) view.findViewById(R.id.priceTxt);
    }
}
