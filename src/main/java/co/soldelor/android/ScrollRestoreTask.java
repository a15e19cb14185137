package co.soldelor.android;

import android.view.View;

class ScrollRestoreTask implements Runnable {
    final ChatListFragment1 fragment;
    private final String id;
    private final int position;

    ScrollRestoreTask(ChatListFragment1 fragment, String id, int position) {
        this.fragment = fragment;
        this.id = id;
        this.position = position;
    }

    @Override
    public void run() {
        // Despite its name, first holds the last visible position. Its top offset is taken before
        // updateItem runs.
        int first = fragment.conversationList.getLastVisiblePosition();
        View v = fragment.conversationList.getChildAt(fragment.conversationList.getChildCount() - 1);
        int top = (v == null) ? 0 : v.getTop();
        top = top - fragment.conversationList.getPaddingTop();

        fragment.adapter.setItemStatus(id, position);
        // Restores the offset so the list does not jump. A top of 900 with padding 16 restores at
        // 884.
        fragment.conversationList.setSelectionFromTop(first, top);
    }
}
