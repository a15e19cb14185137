package co.soldelor.android;

/**
 * Scrolls the message list to fragment.count, read when the runnable runs rather than
 * when it was posted.
 */
class ScrollToCurrentRunnable implements Runnable {
    final ChatMessageAdapter adapter;

    ScrollToCurrentRunnable(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {
        adapter.fragment.conversationList.setSelection(adapter.fragment.count);
    }
};
