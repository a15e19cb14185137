package com.soldelor.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.soldelor.android.R;
import co.soldelor.android.AppUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.Address;
import com.soldelor.app.bean.SearchedBusiness;

import java.util.List;

/**
 * Adapter class to bind the reference data with the recyclerview list view row
 * items (bizCards)
 */
public class BizCardAdapter extends RecyclerView.Adapter<BizCardViewHolder> {

    private ImageLoader imageLoader;

    private DisplayImageOptions imageOptions;

    Context context;

    List<SearchedBusiness> businesses;

    String imageBaseUrl;

    /**
     * Holds the most recently created unfollow confirmation. Both of its buttons dismiss through
     * this field, so only one dialog is tracked at a time.
     */
    AlertDialog dialog;

    SharedPreferences prefs;

    String screenName;

    String categoryParam;

    String token;

    AnalyticsTracker tracker;

    public BizCardAdapter(Context context, List<SearchedBusiness> businesses, String imageBaseUrl, String categoryParam, String token) {
        this.context = context;
        this.businesses = businesses;
        this.imageBaseUrl = imageBaseUrl;
        this.categoryParam = categoryParam;
        this.token=token;
        // assign the screen name based on the activity of the adapter in order to be used in tracking data
        if ("SearchResult".equalsIgnoreCase(context.getClass().getSimpleName())) {
            this.screenName = "SearchResult";
        } else {
            this.screenName = "NearByScreen";
        }
        // initialize the prefs
        prefs = context.getSharedPreferences("heyBizpref", 0);
        // Initialze the image loading process options and configuration
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).cacheInMemory(true)
                .cacheOnDisc(true).build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(imageOptions).build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        if (tracker == null) {
            tracker = new AnalyticsTracker(context);
        }

    }

    @Override
    public BizCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card the RecyclerView's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_layout_home_page, parent, false);
        return new BizCardViewHolder(this, view);
    }


    @Override
    public int getItemCount() {
        return businesses.size();
    }

    /**
     * Inflate the bizCard view with the reference data
     * @param  holder business card view holder
     * @param  position position of the business in the list
     */
    public void bindBusiness(BizCardViewHolder holder, int position) {
        SearchedBusiness business = businesses.get(position);
        // Background Image
        ImageOptions options = new ImageOptions();
        // The placeholder name parts are the first two space-separated words of the name. For
        // example, "Blue Cafe" gives "Blue" and "Cafe", and a single word passes null. getbId must
        // parse as an int or parseInt throws.
        if (business.getbName() != null && business.getbName().trim().length() > 0) {
            String[] splited = business.getbName().split(" ");
            if (splited.length >= 2) {
                options.setInfo(Integer.parseInt(business.getbId()), splited[0], splited[1], true);
            } else {
                options.setInfo(Integer.parseInt(business.getbId()), splited[0], null, true);
            }

        }

        holder.bizImage.setImage(imageBaseUrl + AppUtils.urlDecode(business.getlUrl()), null, options);

        // Description
        holder.descText.setText(business.getDesc());
        // Tags
        holder.tagText.setText(business.getTag());
        // Deals availability
        if (business.getHasDeal() > 0) {
            holder.dealLayout.setClickable(true);
            holder.dealIcon.setImageResource(R.drawable.ic_icon_deal);
            holder.dealText.setText("Deals");
            holder.dealText.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.dealLayout.setClickable(false);
            holder.dealText.setText("No deal");
            holder.dealIcon.setImageResource(R.drawable.ic_icon_no_deal);
            holder.dealText.setTextColor(Color.parseColor("#757575"));
        }


        // The address is written when present and cleared otherwise. Its parts are joined with commas, and a null
        // part appears as the text "null".
        if (business.getAddress() != null) {
            Address address = business.getAddress();
            holder.addressText.setText(address.getAdd() + "," + address.getCity()
                    + "," + address.getState() + "," + address.getCountry());
        } else {
            holder.addressText.setText("");
        }

        // Distance
        holder.distanceText.setText(business.getDist().toString());
        // Name of business
        holder.bizNameText.setText(business.getbName());
        // Name of category of business
        holder.categoryText.setText(business.getSubCatName());
        // Set the color of the cardview if the business
        // is eligible for forwarding deal
        if ("1".equals(business.getFd())) {
            holder.bizCard.setCardBackgroundColor(Color
                    .parseColor("#FFFFDF"));
        } else {
        	holder.bizCard.setCardBackgroundColor(Color
                    .parseColor("#FFFFFF"));
        }
        // Assign the OnClick action for full card view click
        holder.bizCard.setOnClickListener(new BusinessDetailClickListener(
                this, business));
        // Assign the OnClick Listener for deal button click event
        holder.dealLayout
                .setOnClickListener(new DealListClickListener(this, business));

        // Follow icon visibility
        if ("1".equals(business.getFollow()) && !prefs.getString("userId", null).equals(business.getuId())) {
            holder.followIcon.setVisibility(View.VISIBLE);
            holder.followIcon.setBackgroundResource(R.drawable.likes);

        } else {
            holder.followIcon.setVisibility(View.GONE);
        }
        // Assign the click action of the follow icon to action the unfollow
        holder.followIcon.setOnClickListener(new BizCardUnfollowClickListener(
                this, business, holder));
        // Assign the click action of the bottom layout of the card for
        // chat or refer action
        holder.chatLayout.setOnClickListener(new BusinessActionListener(
                this, business, position));
    }

    @Override
    public void onBindViewHolder(final BizCardViewHolder holder, final int position) {
        bindBusiness(holder, position);
    }

}
