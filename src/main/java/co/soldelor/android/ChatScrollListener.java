package co.soldelor.android;

import android.widget.AbsListView;

// Keeps the chat's first visible row, which the adapter restores after a status refresh.
class ChatScrollListener implements AbsListView.OnScrollListener {
	final ChatListFragment1 fragment;

	ChatScrollListener(final ChatListFragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.index = firstVisibleItem;
	}
}
