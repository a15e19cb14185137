/*
 * Applies one incoming Chat to the open conversation screen and runs as a Runnable. When the chat
 * belongs to the conversation on screen, it locks or unlocks the compose controls from the chat's
 * info flag. It then converts the chat into a ConversationItem, deserializes the JSON text into a
 * bean chosen by message type, attaches captions to media and appends the item to the adapter.
 * Whatever the chat id, it then clears the unread count of the open conversation.
 */
package co.soldelor.android;

import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.app.bean.LeadGenerated;
import com.soldelor.app.bean.Rate;
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.pojo.Chat;
import com.soldelor.messenger.pojo.ConversationItem;

class ChatMessageUpdater implements Runnable {
	private final Chat chat;
	final ChatListFragment1 fragment;
	
	ChatMessageUpdater(final ChatListFragment1 fragment, final Chat chat) {
		this.fragment = fragment;
		this.chat = chat;
	}

	@Override
	public void run() {
	        	if(fragment.chatId.equalsIgnoreCase(chat.getcId())){
	        		// An info value of "1" disables the compose panel, input and send button and
	        		// shows an orange hint at size 20. Any other value restores the normal hint,
	        		// size 18 and the enabled state.
	        		if("1".equals(chat.getmInfo())){
	        			fragment.composePanel.setEnabled(false);
	    	        	fragment.messageInput.setEnabled(false);
	    	        	fragment.messageInput.setHint("Consumer left the conversation");
	    	        	fragment.sendButton.setEnabled(false);
	    	        	fragment.messageInput.setHintTextColor(fragment.getResources().getColor(R.color.orange));
	    	        	fragment.messageInput.setTextSize(20);
	        		}else{
	        			fragment.messageInput.setHintTextColor(fragment.getResources().getColor(R.color.hint_colour));
	    	        	fragment.messageInput.setTextSize(18);
	    	        	fragment.messageInput.setHint("Type your question.");
	    	        	fragment.messageInput.setEnabled(true);
	    	        	fragment.sendButton.setEnabled(true);
	    	        	fragment.composePanel.setEnabled(true);
	        		}
	        		ConversationItem item = new ConversationItem();
					item.setMessage(chat.getT());
					item.setMsgId(chat.getId());
					item.setLocalMsgId(chat.getCmi());
					// son must be a numeric string; a non-numeric value makes parseLong throw out
					// of run.
					item.settStamp(Long.parseLong(chat.getSon()));
					item.setFrom(chat.getS().getUn());
					item.setMsgType(chat.getTy());
		        	if("2-7".equals(chat.getTy())){
		        		item.setBizProfile(GsonHolder.getGson().fromJson(chat.getT(), SearchedBusiness.class));
		        	}
		        	if("2-8".equals(chat.getTy())){
		        		item.setGoogleBiz(GsonHolder.getGson().fromJson(chat.getT(), GoogleBizDetails.class));
		        	}
		        	if("2-10".equals(chat.getTy())){
		        		item.setDeal(GsonHolder.getGson().fromJson(chat.getT(), Recent.class));
		        	}
		        	if("2-11".equals(chat.getTy())||"2-12".equals(chat.getTy())){
		        		item.setRate(GsonHolder.getGson().fromJson(chat.getT(), Rate.class));
		        	}
		        	if("2-13".equals(chat.getTy())){
		        		item.setLg(GsonHolder.getGson().fromJson(chat.getT(), LeadGenerated.class));
		        	}
					// Captions pair with media by index, and any exception leaves that media with
					// an empty caption. Three media with two captions give the third an empty one.
					if(chat.getCpn()!=null&&chat.getCpn().size()>0){
						for(int i=0;i<chat.getMel().size();i++){
							try{
								chat.getMel().get(i).setCaption(chat.getCpn().get(i));
							}catch(Exception e){
								chat.getMel().get(i).setCaption("");
							}
						}
					}
					item.setMel(chat.getMel());
					item.setLocation(chat.getL());
					item.setContact(chat.getCc());
					fragment.adapter.add(item);
					fragment.adapter.notifyDataSetChanged();
	        	}
	        	fragment.chatStore.clearUnreadCount(fragment.chatId);
	        }

}
