/*
 * Sends the server-side delete for one conversation: it logs an analytics event, fills a
 * DeleteChat with the stored userId, uId, token and deviceId plus the row's ids, serializes it
 * with the shared Gson and posts it encrypted. deleteChat starts it on a new thread, and the reply
 * is stored in the fragment's serverResponse field.
 */
package co.soldelor.android;

import com.soldelor.adapters.ConversationRow;
import com.soldelor.app.bean.DeleteChat;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

// Background task for deleting a chat
class ConversationDeleteTask implements Runnable {
    final ConversationListFragment fragment;
    private final ConversationRow chat;

    ConversationDeleteTask(ConversationListFragment fragment, ConversationRow chat) {
        this.fragment = fragment;
        this.chat = chat;
    }

    @Override
    public void run() {
        fragment.analytics.trackEvent("ConversationScreen", "delete_button_pressed", "ConversationDelete", null, null);

        DeleteChat request = new DeleteChat();
        request.setcType("chatp2p");
        request.setUserId(fragment.prefs.getString("userId", null));
        request.setuId(fragment.prefs.getString("uId", null));
        request.setToken(fragment.prefs.getString("token", null));
        request.setDeviceId(fragment.prefs.getString("deviceId", null));
        request.setbId(chat.getThumb());
        // A getMediaUrl value of "0" identifies the other party by getExtra as consumer id; any
        // other value sends getDate as admin id, and only one of the two is set.
        if ("0".equals(chat.getMediaUrl())) {
            request.setConsumerId(chat.getExtra());
        } else {
            request.setAdminId(chat.getDate());
        }

        String toSent = GsonHolder.getGson().toJson(request);
        try {
            // On an exception only the stack trace is printed and serverResponse keeps its
            // previous value.
            fragment.serverResponse = ApiClient.postEncrypted("https://msg.chatservice.example/chat/rest/1_40", toSent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
