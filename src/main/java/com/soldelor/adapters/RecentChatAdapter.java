package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.database.ChatStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Binds rows of the recent chat cursor: the last message preview, delivery state, name and
 * picture, relative time, and unread count.
 */
public class RecentChatAdapter extends CursorAdapter {

	private Context context;

	private LayoutInflater inflater = null;

	SharedPreferences prefs;

	ChatStore chatStore;

	public RecentChatAdapter(Context context, Cursor c) {
		super(context, c);
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs = this.context.getSharedPreferences("heyBizpref", 0);

		chatStore = new ChatStore(this.context);

	}

	@Override
	public void bindView(View listItem, Context context, Cursor cursor) {

		RecentChatViewHolder viewHolder = (RecentChatViewHolder) listItem
				.getTag();

		try {

			viewHolder.profileImage.setTag(cursor.getPosition());

			// Columns are read by their position in the recent chat query
			String contactData = cursor.getString(cursor.getColumnIndex(cursor
					.getColumnName(4)));
			// getColumnIndex(getColumnName(n)) returns n only when column names are unique; a
			// repeated name resolves to its first match.
			String bizName = cursor.getString(cursor.getColumnIndex(cursor
					.getColumnName(16)));
			int unreadMsg = cursor.getInt(cursor.getColumnIndex(cursor
					.getColumnName(5)));
			long createdDate = cursor.getLong(cursor.getColumnIndex(cursor
					.getColumnName(7)));

			int sendingFlag = cursor.getInt(cursor.getColumnIndex(cursor
					.getColumnName(8)));
			;
			String imgUrl = cursor.getString(cursor.getColumnIndex(cursor
					.getColumnName(10)));
			;
			String baseUrl = cursor.getString(cursor.getColumnIndex(cursor
					.getColumnName(11)));
			;
			String contactName = cursor.getString(cursor.getColumnIndex(cursor
					.getColumnName(12)));
			;

			String msgType = cursor.getString(cursor.getColumnIndex(cursor
					.getColumnName(13)));
			String businessFlag = cursor
					.getString(cursor.getColumnIndex(cursor
							.getColumnName(17)));
			String mediaUrl = cursor.getString(cursor.getColumnIndex(cursor
					.getColumnName(18)));
			String cateId = cursor.getString(cursor.getColumnIndex(cursor
					.getColumnName(14)));

			// sendingFlag picks one of four status icons: 0 waiting, -1 received, 1 sent, 2
			// delivered. Any other value leaves whatever icons the recycled row already had.
			if (sendingFlag == 0) {

				viewHolder.deliveredIcon.setVisibility(View.GONE);

				viewHolder.waitingIcon.setVisibility(View.VISIBLE);

				viewHolder.receivedIcon.setVisibility(View.GONE);

				viewHolder.sentIcon.setVisibility(View.GONE);

			} else if (sendingFlag == -1) {
				viewHolder.deliveredIcon.setVisibility(View.GONE);

				viewHolder.waitingIcon.setVisibility(View.GONE);

				viewHolder.receivedIcon.setVisibility(View.VISIBLE);

				viewHolder.sentIcon.setVisibility(View.GONE);

			} else if (sendingFlag == 1) {

				viewHolder.deliveredIcon.setVisibility(View.GONE);

				viewHolder.sentIcon.setVisibility(View.VISIBLE);

				viewHolder.receivedIcon.setVisibility(View.GONE);

				viewHolder.waitingIcon.setVisibility(View.GONE);

			}

			else if (sendingFlag == 2) {
				viewHolder.deliveredIcon.setVisibility(View.VISIBLE);

				viewHolder.waitingIcon.setVisibility(View.GONE);

				viewHolder.receivedIcon.setVisibility(View.GONE);

				viewHolder.sentIcon.setVisibility(View.GONE);
			}
			viewHolder = (RecentChatViewHolder) listItem.getTag();

			// Type 1 is text; when its content is null, the recycled row keeps its old preview.
			// Type 2 is an image. Types 5, 6 and 7 are shared businesses parsed as JSON from
			// contactData. Any other type shows the raw content.
			if ("1".equals(msgType)) {

				if (contactData != null) {

					viewHolder.lastMsgText.setText(contactData);
				}
				viewHolder.msgTypeIcon.setVisibility(View.GONE);

			} else if ("2".equals(msgType)) {
				viewHolder.msgTypeIcon.setVisibility(View.VISIBLE);
				viewHolder.lastMsgText.setText("Image");

			} else if ("5".equals(msgType)) {
				// A bad type 5 payload is printed and clears the preview. Types 6
				// and 7 have no such guard, so their failures reach the outer catch.
				try {
					SearchedBusiness searchedBusiness = GsonHolder.getGson()
							.fromJson(contactData, SearchedBusiness.class);

					viewHolder.msgTypeIcon.setVisibility(View.VISIBLE);
					viewHolder.msgTypeIcon
							.setImageResource(R.drawable.ic_nd_my_business);

					viewHolder.lastMsgText.setText("Shared "
							+ searchedBusiness.getbName());

				} catch (Exception e) {
					e.printStackTrace();
					viewHolder.lastMsgText.setText("");
				}

			} else if ("6".equals(msgType)) {

				GoogleBizDetails googleBizDetails = GsonHolder.getGson().fromJson(
						contactData, GoogleBizDetails.class);
				viewHolder.msgTypeIcon.setVisibility(View.VISIBLE);
				viewHolder.msgTypeIcon
						.setImageResource(R.drawable.ic_nd_my_business);
				viewHolder.lastMsgText.setText("Shared "
						+ googleBizDetails.getName());

			} else if ("7".equals(msgType)) {

				Recent recent = GsonHolder.getGson().fromJson(contactData,
						Recent.class);
				viewHolder.msgTypeIcon.setVisibility(View.VISIBLE);
				viewHolder.msgTypeIcon
						.setImageResource(R.drawable.ic_nd_my_business);
				viewHolder.lastMsgText.setText("Shared " + recent.getName());

			} else {

				viewHolder.msgTypeIcon.setVisibility(View.VISIBLE);
				viewHolder.lastMsgText.setText(contactData);
			}

			// Business rows use bizName as the title and hide the second name line. Other rows use
			// the contact name as the title and show bizName beneath it.
			if (businessFlag != null && businessFlag.equals("1")) {

				if (bizName != null) {
					viewHolder.contactName.setText(bizName);
				}

				// A picture loads only when baseUrl is non-null, and bizName must then be non-null
				// as well, because it is split.
				if (baseUrl != null) {
					ImageOptions opt = new ImageOptions();
					// The first two space-separated words go to configure. For example, "Blue Fern
					// Cafe" passes "Blue" and "Fern", and a single word passes only itself. cateId
					// must parse as an int, or the exception reaches the outer catch.
					String[] splitter = bizName.split(" ");
					if (splitter.length >= 2) {

						opt.configure(Integer.parseInt(cateId), splitter[0],
								splitter[1], true);
					} else {
						opt.configure(Integer.parseInt(cateId), splitter[0],
								null, true);

					}
					viewHolder.profileImage.setImage(baseUrl
							+ AppUtils.urlDecode(mediaUrl), null, opt);

				}
				viewHolder.bizNameText.setVisibility(View.GONE);

			} else {

				if (contactName != null) {
					viewHolder.contactName.setText(contactName);
				}
				ImageOptions opt = new ImageOptions();
				if (contactName != null) {
					String[] splitter = contactName.split(" ");
					if (splitter.length >= 2) {

						opt.configure(Integer.parseInt(cateId), splitter[0],
								splitter[1], true);
					} else {
						opt.configure(Integer.parseInt(cateId), splitter[0],
								null, true);

					}
				}
				// Contact rows always set an image. A null baseUrl becomes the text "null" at the
				// start of the URL.
				viewHolder.profileImage.setImage(baseUrl
						+ AppUtils.urlDecode(imgUrl), null, opt);

				viewHolder.bizNameText.setVisibility(View.VISIBLE);

				viewHolder.bizNameText.setText(bizName);

			}

			// createdDate is in epoch milliseconds; it is passed as text and parsed back in
			// formatRelativeTime.
			viewHolder.dateText.setText(formatRelativeTime(
					String.valueOf(createdDate), TimeZone.getTimeZone("GMT"),
					TimeZone.getDefault()));

			viewHolder.counterText.setText(unreadMsg + "");
			// Zero or negative counts hide the badge, though its text is still set.
			if (unreadMsg > 0) {

				viewHolder.counterText.setVisibility(View.VISIBLE);
			} else {

				viewHolder.counterText.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while binding closes the adapter's cursor, so no further rows can be
			// read from it.
			cursor.close();
		}

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		cursor.getString(cursor.getColumnIndex(cursor
				.getColumnName(7)));

		View listItem = LayoutInflater.from(context).inflate(
				R.layout.recent_chat, parent, false);

		RecentChatViewHolder viewHolder = new RecentChatViewHolder();
		viewHolder.profileImage = (BackupImageView1) listItem
				.findViewById(R.id.profilePic);
		viewHolder.lastMsgText = (TextView) listItem
				.findViewById(R.id.last_msg);

		viewHolder.contactName = (TextView) listItem
				.findViewById(R.id.contact_name);

		viewHolder.msgTypeIcon = (ImageView) listItem
				.findViewById(R.id.msgTypeIcon);

		viewHolder.dateText = (TextView) listItem.findViewById(R.id.date);

		viewHolder.counterText = (TextView) listItem.findViewById(R.id.counter);

		viewHolder.receivedIcon = (ImageView) listItem
				.findViewById(R.id.recevied_icon);

		viewHolder.deliveredIcon = (ImageView) listItem
				.findViewById(R.id.delivered_icon);

		viewHolder.sentIcon = (ImageView) listItem
				.findViewById(R.id.sent_icon);

		viewHolder.waitingIcon = (ImageView) listItem
				.findViewById(R.id.waiting_icon);

		viewHolder.bizNameText = (TextView) listItem
				.findViewById(R.id.biz_name);

		listItem.setTag(viewHolder);

		return listItem;

	}

	/**
	 * Formats the gap between now and an epoch-millisecond string, with cutoffs at 60 s, 60 min
	 * and 24 h. Each unit truncates: 119 s gives "1 min", 90 minutes gives "1 hrs", 3 days gives
	 * "3 day". Unparsable input returns "".
	 */
	public String formatRelativeTime(String createdDateString,
			TimeZone serverTimezone, TimeZone clientTimezone) {
		String relativeTime = "";

		try {
			SimpleDateFormat dateFormat1 = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			long milliSec = Long.parseLong(createdDateString);

			// dateFormat1 uses its default zone for both formatting and parsing, so this round
			// trip keeps the same instant and drops only the milliseconds.
			Calendar calendar = Calendar.getInstance(serverTimezone);
			calendar.setTimeInMillis(milliSec);
			String lastDate = dateFormat1.format(calendar.getTime());

			Date createdDate = dateFormat1.parse(lastDate);

			Date currentDate = new Date();

			long diffInSecs = TimeUnit.MILLISECONDS.toSeconds(currentDate
					.getTime() - createdDate.getTime());
			long diffInMins = TimeUnit.MILLISECONDS.toMinutes(currentDate
					.getTime() - createdDate.getTime());
			long diffInHours = TimeUnit.MILLISECONDS.toHours(currentDate
					.getTime() - createdDate.getTime());
			long diffInDays = TimeUnit.MILLISECONDS.toDays(currentDate
					.getTime() - createdDate.getTime());

			// A created time in the future gives a negative gap, and so shows "just now".
			if (diffInSecs < 60) {
				relativeTime = "just now";

			} else if (diffInMins < 60) {

				relativeTime = diffInMins + (diffInMins <= 1 ? " min" : " min");

			} else if (diffInHours < 24) {
				relativeTime = diffInHours
						+ (diffInHours <= 1 ? " hrs" : " hrs");

			} else {
				relativeTime = diffInDays + (diffInDays <= 1 ? " day" : " day");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return relativeTime;
	}
}
