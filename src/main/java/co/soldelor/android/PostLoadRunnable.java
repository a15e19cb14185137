/*
 * Reloads the chats fragment's conversations if the fragment exists, then updates the conversation
 * count in every case.
 */
package co.soldelor.android;

class PostLoadRunnable implements Runnable{
	final MainActivity activity;
	
	PostLoadRunnable(final MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		if(activity.chatsFragment != null) activity.chatsFragment.loadConversations();
		activity.updateConversationsCount();
		
	}
}
