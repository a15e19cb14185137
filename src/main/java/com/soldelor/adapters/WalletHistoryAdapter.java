/*
 * Shows one row per wallet history entry. The first time a row is built it inflates
 * new_history_ui, stores a WalletHistoryViewHolder in the tag and records the status bar's
 * original background. Each bind loads the logo, writes the date, reward, points, message and
 * status text, shows the debit amount only for positive amounts, and colors the status bar from
 * the entry or restores the original background.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.soldelor.android.R;
import co.soldelor.android.AppUtils;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.WalletHistory;

import java.util.List;

/**
 * Adapter for binding the wallet history data with the list view and
 * inflating the view
 */
public class WalletHistoryAdapter extends ArrayAdapter<WalletHistory> {

	List<WalletHistory> history;

	Context context;

	LayoutInflater inflater;

	WalletHistoryViewHolder holder;

	private String imageBaseUrl;

	/**
	 * A constant state lets every row get its own fresh copy of the original background through
	 * newDrawable.
	 */
	private Drawable.ConstantState statusBackground;

	public WalletHistoryAdapter(Context context, int resource,
			List<WalletHistory> history, String imageBaseUrl) {
		super(context, resource, history);
		this.context = context;
		this.imageBaseUrl = imageBaseUrl;
		// Initialize the layout inflater
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.history = history;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Initialise the view holder
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.new_history_ui, null);
			holder = new WalletHistoryViewHolder(this, convertView);
			Drawable background = holder.bottomLayout.getBackground();
			// Taken from a freshly inflated row, before any status color has replaced the layout's
			// own background.
			statusBackground = background == null ? null : background.getConstantState();
			convertView.setTag(holder);
		} else {
			holder = (WalletHistoryViewHolder) convertView.getTag();
		}
		// Background Image
		ImageOptions options = new ImageOptions();
		// A blank or null rewards text leaves options unset. "Gift Voucher" gives the words "Gift"
		// and "Voucher", while "Cashback" gives "Cashback" and null.
		if (history.get(position).getRewards() != null
				&& history.get(position).getRewards().trim().length() > 0) {
			String[] splited = history.get(position).getRewards().split(" ");
			if (splited.length >= 2) {
				// userId must be numeric text, because parseInt throws NumberFormatException
				// otherwise.
				options.setInfo(
						Integer.parseInt(history.get(position).getUserId()),
						splited[0], splited[1], true);
			} else {
				options.setInfo(
						Integer.parseInt(history.get(position).getUserId()),
						splited[0], null, true);
			}

		}

		// The logo path is URL-decoded and then appended to imageBaseUrl.
		holder.userImage.setImage(imageBaseUrl
				+ AppUtils.urlDecode(history.get(position).getLogoUrl()),
				null, options);
		// Date
		holder.rewardDateText.setText(AppUtils.formatDate(history.get(position)
				.getLastUpdated()));
		holder.rewardText.setText(history.get(position).getRewards());
		// Details
		if (history.get(position).getPgAmount() > 0) {
			holder.amountPaidText.setVisibility(View.VISIBLE);
			holder.amountPaidText.setText("Debit amount : "
					+ AppUtils.getStringById(R.string.rsHint)
					+ history.get(position).getPgAmount());
		} else {
			holder.amountPaidText.setVisibility(View.GONE);
		}
		// Assign points data
		holder.rewardPointsText.setText("Debit points  : "
				+ history.get(position).getPoint());
		// Reasons details
		holder.reasonsDetailsText.setText(history.get(position).getMessage());
		// Status
		if (history.get(position).getsText() != null) {
			holder.rewardStatusText.setText(history.get(position).getsText());
		} else {
			holder.rewardStatusText.setText("");
		}
		// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
		// text it cannot parse.
		if (history.get(position).getsColor() != null) {
			holder.bottomLayout.setBackgroundColor(Color.parseColor(history
					.get(position).getsColor()));
		} else {
			// Without this reset, a recycled row would keep the status color of the entry it
			// showed before.
			holder.bottomLayout.setBackgroundDrawable(statusBackground == null ? null
					: statusBackground.newDrawable());
		}

		return convertView;
	}
}
