/*
 * Posted by setMediaStatus; it moves the conversation list to fragment.count as the field stands
 * when the runnable runs.
 */
package co.soldelor.android;

class MediaStatusScrollRunnable implements Runnable {
    final ChatMessageAdapter adapter;

    MediaStatusScrollRunnable(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {
        adapter.fragment.conversationList.setSelection(adapter.fragment.count);
    }
};
