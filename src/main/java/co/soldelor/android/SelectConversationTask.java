package co.soldelor.android;

// Selects the conversation item if it is still the pending selection
class SelectConversationTask implements Runnable {
    final ChatListFragment1 fragment;
    private final String id;

    SelectConversationTask(ChatListFragment1 fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        // Runs later. If the selection has changed since this was posted, nothing happens.
        // selectedId must be non-null.
        if (fragment.chatId.equalsIgnoreCase(id)) {
            fragment.loadConversation(fragment.chatId);
        }
    }
}
