/*
 * Shows recent conversations from a database cursor. CursorRecyclerAdapter moves the cursor to
 * each row and calls bindViewHolder. That method converts the row with ConversationRow.fromCursor
 * and fills a RecentChatHolder with the status icon, last-message text, contact name and avatar,
 * relative time and unread counter.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.media.GsonHolder;

import java.util.TimeZone;

public class RecentChatRecyclerAdapter extends CursorRecyclerAdapter {

	/**
	 * Supplies media_base_url, the prefix for avatar paths on rows whose media flag is "1".
	 */
	SharedPreferences prefs;
	
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return inflateHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor, int position) {
      bindRecentChat((RecentChatHolder) holder, cursor, position);
    }

	
	public RecentChatRecyclerAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		prefs = context.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
	}

	public RecentChatHolder inflateHolder(ViewGroup parent, int viewType) {
		
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_chat, parent, false);
		return new RecentChatHolder(view);
	}
	
	public void bindRecentChat(RecentChatHolder holder, Cursor cursor, int position) {
		
		// ConversationRow reads the cursor at its current row, which onBindViewHolder has already
		// moved to position.
		ConversationRow row = ConversationRow.fromCursor(cursor); 
		
		// The status code selects the single icon shown: 0 waiting, -1 received, 1 sent, 2
		// delivered. Any other value leaves the icons as the recycled row had them.
		if(row.getStatus() == 0) {
			
			holder.deliveredIcon.setVisibility(View.GONE);
			holder.waitingIcon.setVisibility(View.VISIBLE);
			holder.receivedIcon.setVisibility(View.GONE);
			holder.sentIcon.setVisibility(View.GONE);
			
		} else if(row.getStatus() == -1) {
			
			holder.deliveredIcon.setVisibility(View.GONE);
			holder.waitingIcon.setVisibility(View.GONE);
			holder.receivedIcon.setVisibility(View.VISIBLE);
			holder.sentIcon.setVisibility(View.GONE);
			
		} else if(row.getStatus() == 1) {
			
			holder.deliveredIcon.setVisibility(View.GONE);
			holder.sentIcon.setVisibility(View.VISIBLE);
			holder.receivedIcon.setVisibility(View.GONE);
			holder.waitingIcon.setVisibility(View.GONE);
			
		} else if(row.getStatus() == 2) {
			
			holder.deliveredIcon.setVisibility(View.VISIBLE);
			holder.waitingIcon.setVisibility(View.GONE);
			holder.receivedIcon.setVisibility(View.GONE);
			holder.sentIcon.setVisibility(View.GONE);
		}
		
		// The type icon is reset to visible first. The value from getBizName then picks the text:
		// "1" shows the title and hides the icon, "2" shows "Image", "5" and "6" parse the title
		// as JSON to get a business name, "7" to "10" show fixed phrases, and anything else shows
		// the title.
		holder.msgTypeIcon.setVisibility(View.VISIBLE);
		if("1".equals(row.getBizName())) {
			
			// A null title leaves lastMessage with whatever text the recycled row had.
			if(row.getTitle() != null) {
				holder.lastMessage.setText(row.getTitle());
			}
			holder.msgTypeIcon.setVisibility(View.GONE);
			
		} else if("2".equals(row.getBizName())) {
			
			holder.msgTypeIcon.setVisibility(View.VISIBLE);
			holder.lastMessage.setText("Image");
			
		} else if("5".equals(row.getBizName())) {
			
			// If the payload fails to parse, it is logged and lastMessage is cleared.
			try { 
				SearchedBusiness bizDetails = GsonHolder.getGson().fromJson(row.getTitle(), SearchedBusiness.class);
				holder.msgTypeIcon.setVisibility(View.VISIBLE);
				holder.msgTypeIcon.setImageResource(R.drawable.ic_nd_my_business);
				holder.lastMessage.setText("Shared " + bizDetails.getbName());
			} catch(Exception e) {
				e.printStackTrace();
				holder.lastMessage.setText("");
			}
			
		} else if("6".equals(row.getBizName())) {
			
			GoogleBizDetails bizDetails = GsonHolder.getGson().fromJson(row.getTitle(), GoogleBizDetails.class);
			holder.msgTypeIcon.setVisibility(View.VISIBLE);
			holder.msgTypeIcon.setImageResource(R.drawable.ic_nd_my_business);
			
			holder.lastMessage.setText("Shared " + bizDetails.getName());
			
		} else if("7".equals(row.getBizName())) {
			
			holder.lastMessage.setText("Shared a deal");
			
		} else if("8".equals(row.getBizName())) {
			
			holder.lastMessage.setText("Shared a rate card");
			
		} else if("9".equals(row.getBizName())) {
			
			holder.lastMessage.setText("Asked for fill a form for query");
			
		} else if("10".equals(row.getBizName())) {
			
			holder.lastMessage.setText("Shared a quotation");
			
		} else {
			
			holder.msgTypeIcon.setVisibility(View.VISIBLE);
			holder.lastMessage.setText(row.getTitle());
			
		}

		// With media flag "1", the name comes from getBizId, the avatar from media_base_url plus
		// the decoded getMediaType path, and bizName is hidden. Otherwise the name comes from
		// getMessage, the avatar from getBizImage plus the decoded getSenderName, and bizName
		// shows getBizId.
		if(row.getMediaUrl() != null && row.getMediaUrl().equals("1")) {
			
			if(row.getBizId() != null) {
				holder.contactName.setText(row.getBizId());
			} 
			
			ImageOptions dpImageOptions = new ImageOptions();
		
			if(row.getBizId() != null) {
				// Splitting on spaces turns "First Last" into "First" and "Last" for the avatar
				// details, while a single word passes null as the second name. getThumb must hold
				// an integer string, or parseInt throws NumberFormatException.
				String[] nameArr = row.getBizId().split(" ");
				 
				if(nameArr.length >= 2) {
					 dpImageOptions.setUserDetails(Integer.parseInt(row.getThumb()), nameArr[0], nameArr[1], true);
				} else {
					dpImageOptions.setUserDetails(Integer.parseInt(row.getThumb()), nameArr[0], null, true);
				}
			}
			
			holder.profilePic.displayImage(prefs.getString("media_base_url", null) + AppUtils.urlDecode(row.getMediaType()), null, dpImageOptions);
			
			holder.bizName.setVisibility(View.GONE);
		
		} else {
			
			if(row.getMessage() != null) {
				holder.contactName.setText(row.getMessage());
			} 
			
			ImageOptions dpImageOptions = new ImageOptions();
			
			if(row.getMessage() != null ) {
				 String[] nameArr = row.getMessage().split(" ");
				 
				 if(nameArr.length >= 2) {
					 dpImageOptions.setUserDetails(Integer.parseInt(row.getThumb()), nameArr[0], nameArr[1], true);
				 } else {
					 dpImageOptions.setUserDetails(Integer.parseInt(row.getThumb()), nameArr[0], null, true);
				 }
			 }
			
			holder.profilePic.displayImage(row.getBizImage() + AppUtils.urlDecode(row.getSenderName()), null, dpImageOptions);

			holder.bizName.setVisibility(View.VISIBLE);
			holder.bizName.setText(row.getBizId());
		}

		
		// The timestamp is read as a GMT time and shown relative to the device's default time
		// zone.
		holder.dateView.setText(AppUtils.getShortRelativeTime(String.valueOf(row.getTimeStamp()), TimeZone.getTimeZone("GMT"), TimeZone.getDefault()));	
		
		holder.counterView.setText("" + row.getCount());
		
		// The counter text is always set, but the badge is shown only when the count is positive,
		// so zero hides it.
		if(row.getCount() > 0) {
			holder.counterView.setVisibility(View.VISIBLE);
		} else {
			holder.counterView.setVisibility(View.GONE);
		}
	}
}
