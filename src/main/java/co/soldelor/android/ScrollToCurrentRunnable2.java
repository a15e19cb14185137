package co.soldelor.android;

/**
 * Posted from setMediaStatus. Like ScrollToCurrentRunnable, it reads scrollPosition when it runs.
 */
class ScrollToCurrentRunnable2 implements Runnable {
    final ChatMessageAdapter adapter;

    ScrollToCurrentRunnable2(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {
        adapter.fragment.conversationList.setSelection(adapter.fragment.count);
    }
};
