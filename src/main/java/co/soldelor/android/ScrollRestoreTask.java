/*
 * Updates one item's status in the owning screen's adapter while keeping the list visually still,
 * by saving the last visible row and its offset and restoring them afterwards.
 */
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
        // The last visible position and its top offset are taken before
        // updateItem runs.
        int lastVisible = fragment.conversationList.getLastVisiblePosition();
        View lastChild = fragment.conversationList.getChildAt(fragment.conversationList.getChildCount() - 1);
        int top = (lastChild == null) ? 0 : lastChild.getTop();
        // The offset is measured from inside the top padding, as setSelectionFromTop expects; an
        // empty list gives 0 minus the padding.
        top = top - fragment.conversationList.getPaddingTop();

        fragment.adapter.setItemStatus(id, position);
        fragment.conversationList.setSelectionFromTop(lastVisible, top);
    }
}
