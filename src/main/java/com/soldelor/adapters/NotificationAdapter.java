/*
 * Shows notification rows from a cursor in a RecyclerView. bindViewHolder receives a cursor and
 * position and forwards them to bindItem. bindItem turns the row into NotificationData and fills
 * in the name, picture, message and relative date according to the notification type. The adapter
 * also tracks a multi-selection by adapter position; selected rows are marked activated and show
 * the sent icon.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.messenger.pojo.Deal;
import com.soldelor.messenger.pojo.NotificationData;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class NotificationAdapter extends CursorRecyclerAdapter
{
	/**
	 * Keys are adapter positions and values are true. Unselected positions are deleted rather than
	 * stored as false, so size() equals the number of selected rows.
	 */
	private SparseBooleanArray selectedItems = new SparseBooleanArray();

	// creates the view holder for a row
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return newViewHolder(parent, viewType);
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor, int position)
	{
		bindItem((NotificationViewHolder) holder, cursor, position);
	}

	LayoutInflater inflater;

	public NotificationAdapter(Context context, Cursor cursor)
	{
		super(context, cursor);
		inflater = LayoutInflater.from(context);
	}

	public NotificationViewHolder newViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_demo, parent, false);
		return new NotificationViewHolder(view);
	}

	public void bindItem(NotificationViewHolder holder, Cursor cursor, int position)
	{
		NotificationData data = NotificationData.fromCursor(cursor);

		holder.typeIcon.setVisibility(View.GONE);

		Deal deal = data.getDeal();

		ImageOptions imageOption = new ImageOptions();
		// Passes the business id and the first two words of the business name to the image
		// options. "Blue Cafe Shop" gives "Blue" and "Cafe", and a one-word name gives null as the
		// second part. A null name or a non-numeric id is caught and printed, and the options are
		// left without this info.
		try
		{
			String[] str = data.getbName().split(" ");
			if (str.length >= 2)
				imageOption.setInfo(Integer.parseInt(data.getBid()), str[0], str[1], true);
			else
				imageOption.setInfo(Integer.parseInt(data.getBid()), str[0], null, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Type "12" prefers the deal's name, image and title when there is a deal, and otherwise
		// uses the business fields and description.
		if ("12".equals(data.getmInfo()))
		{
			if (deal != null)
			{
				holder.nameText.setText(deal.getN());
				holder.profileImage.setImage(data.getBaseUrl() + AppUtils.urlDecode(deal.getDimg()), null, imageOption);
				// Lines are unlimited on every bind, so a recycled row never keeps an earlier
				// limit.
				holder.messageText.setMaxLines(Integer.MAX_VALUE);
				holder.messageText.setText(deal.getTl());
			}
			else
			{
				holder.nameText.setText(data.getbName());
				holder.profileImage.setImage(data.getBaseUrl() + AppUtils.urlDecode(data.getBizPic()), null, imageOption);
				holder.messageText.setMaxLines(Integer.MAX_VALUE);
				holder.messageText.setText(data.getDescription());
			}
		}
		else if ("13".equals(data.getmInfo()) || "14".equals(data.getmInfo()) || "15".equals(data.getmInfo()))
		{
			// For types "13", "14" and "15", the business name and picture are shown, with the
			// deal title used as the message when there is one.
			holder.nameText.setText(data.getbName());
			holder.profileImage.setImage(data.getBaseUrl() + AppUtils.urlDecode(data.getBizPic()), null, imageOption);
			holder.messageText.setMaxLines(Integer.MAX_VALUE);
			if (deal != null && deal.getTl() != null)
				holder.messageText.setText(deal.getTl());
			else
				holder.messageText.setText(data.getDescription());
		}
		else
		{
			// Any other type shows the business name, picture and description.
			holder.nameText.setText(data.getbName());
			holder.profileImage.setImage(data.getBaseUrl() + AppUtils.urlDecode(data.getBizPic()), null, imageOption);
			holder.messageText.setMaxLines(Integer.MAX_VALUE);
			holder.messageText.setText(data.getDescription());
		}

		// Passes the stamp as text, with GMT as the source zone and the device's default zone as
		// the target.
		holder.dateText.setText(AppUtils.getShortRelativeTime(String.valueOf(data.getTimeStamp()), TimeZone.getTimeZone("GMT"),
		        TimeZone.getDefault()));

		// The activated state is set on every bind, so a recycled row does not keep another
		// position's selection. The sent icon is applied after setImage, so it replaces the
		// picture on selected rows.
		holder.itemView.setActivated(selectedItems.get(position, false));
		if (selectedItems.get(position, false) == true)
		{
			setSentIcon(holder.itemView, position);
		}
	}

	/**
	 * Looks up the profile picture again from the row view rather than through the holder.
	 */
	public void setSentIcon(View itemView, int position)
	{
		BackupImageView1 bivProfilePic = (BackupImageView1) itemView.findViewById(R.id.profilePic);
		bivProfilePic.setImageResource(R.drawable.ic_sent);
	}

	/**
	 * Only the toggled position is notified, so only that row is rebound.
	 */
	public void toggleSelection(int pos)
	{
		if (selectedItems.get(pos, false))
			selectedItems.delete(pos);
		else
			selectedItems.put(pos, true);
		notifyItemChanged(pos);
	}

	/**
	 * Drops every selection and rebinds all rows so that none stays activated.
	 */
	public void clearSelection()
	{
		selectedItems.clear();
		notifyDataSetChanged();
	}

	public int getSelectedCount()
	{
		return selectedItems.size();
	}

	/**
	 * Keys come back in ascending order, so the positions are sorted from low to high.
	 */
	public List<Integer> getSelectedItems()
	{
		List<Integer> items =
		        new ArrayList<Integer>(selectedItems.size());
		for (int i = 0; i < selectedItems.size(); i++)
		{
			items.add(selectedItems.keyAt(i));
		}
		return items;
	}
}
