/*
 * Opens SlideShowImages for the row's item. The sender name depends on the screen's sType: "0"
 * uses the end user's name, and any other value uses the business name.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class SlideShowClickListener implements  View.OnClickListener {
	final ChatViewHolder holder;

	SlideShowClickListener(final ChatViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent i =new Intent(holder.fragment,SlideShowImages.class);
		if("0".equals(holder.fragment.sType))
			i.putExtra("senderName", holder.fragment.endUserName);
		else
			i.putExtra("senderName", holder.fragment.bizName);
		i.putExtra("message", holder.item);
		holder.fragment.startActivity(i);
	}
}
