/*
 * Caches the child views of one lead response row so the adapter can bind data without repeated
 * lookups. The constructor finds each view by id in the inflated item and casts it to a fixed
 * widget type, so changing a widget's type in the layout makes this constructor throw a
 * ClassCastException. It also keeps a reference to the owning adapter.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldelor.app.UI.BackupImageView1;

/**
 * View holder for lead response items.
 */
class LeadViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    TextView messageText;
    TextView bizNameText;
    TextView tagText;
    TextView addressText;
    BackupImageView1 bizImage;
    LinearLayout bizItemLayout;
    TextView quotedPriceText;
    LinearLayout chatLayout;
    LinearLayout hireLayout;
    LinearLayout callLayout;
    LinearLayout chatCallLayout;
    Button completedButton;
    TextView followCountText;
    TextView hiredText;
    ImageView ignoreIcon;

    final LeadResponseAdapter owner;

    public LeadViewHolder(LeadResponseAdapter ownerAdapter, View itemView) {
        super(itemView);
        owner = ownerAdapter;
        // A lookup returns null when its id is absent from the inflated layout, and that field
        // stays null until some binding code touches it.
        messageText = (TextView) itemView.findViewById(R.id.messageTxt);
        bizNameText = (TextView) itemView.findViewById(R.id.biz_name);
        tagText = (TextView) itemView.findViewById(R.id.tagTxt);
        addressText = (TextView) itemView.findViewById(R.id.addressTxt);
        bizImage = (BackupImageView1) itemView.findViewById(R.id.bizImage);
        bizItemLayout = (LinearLayout) itemView.findViewById(R.id.bizItem);
        quotedPriceText = (TextView) itemView.findViewById(R.id.qouted_price);
        chatLayout = (LinearLayout) itemView.findViewById(R.id.chatview);
        hireLayout = (LinearLayout) itemView.findViewById(R.id.hireview);
        callLayout = (LinearLayout) itemView.findViewById(R.id.callView);
        chatCallLayout = (LinearLayout) itemView.findViewById(R.id.chatCallView);
        completedButton = (Button) itemView.findViewById(R.id.completed_txt);
        followCountText = (TextView) itemView.findViewById(R.id.followCount);
        hiredText = (TextView) itemView.findViewById(R.id.hired_Txt);
        ignoreIcon = (ImageView) itemView.findViewById(R.id.ignoreIcon);
    }
}
