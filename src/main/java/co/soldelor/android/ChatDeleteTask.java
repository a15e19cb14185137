/*
 * Builds a DeleteChat request for one conversation from saved session values and row fields,
 * serializes it with the shared Gson, posts it encrypted and stores the reply in the screen's
 * pendingId. It reads screen.prefs and screen.analytics, so both must be set before run is called.
 */
package co.soldelor.android;

import com.soldelor.adapters.ConversationRow;
import com.soldelor.app.bean.DeleteChat;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class ChatDeleteTask implements Runnable {
    final ChatConversationScreen screen;
    private final ConversationRow chat;

    ChatDeleteTask(ChatConversationScreen screen, ConversationRow chat) {
        this.screen = screen;
        this.chat = chat;
    }

    @Override
    public void run() {
        screen.analytics.trackEvent("ConversationScreen", "delete_button_pressed", "ConversationDelete", null, null);

        DeleteChat request = new DeleteChat();
        request.setcType("chatp2p");
        request.setUserId(screen.prefs.getString("userId", null));
        request.setuId(screen.prefs.getString("uId", null));
        request.setToken(screen.prefs.getString("token", null));
        request.setDeviceId(screen.prefs.getString("deviceId", null));
        request.setbId(chat.getThumb());
        // A getMediaUrl value of "0" sends the row's getExtra value as consumer id; any other
        // value, null included, sends getDate as admin id, so only one of the two is set.
        if ("0".equals(chat.getMediaUrl())) {
            request.setConsumerId(chat.getExtra());
        } else {
            request.setAdminId(chat.getDate());
        }

        String toSent = GsonHolder.getGson().toJson(request);
        try {
            // On an exception only the stack trace is printed and pendingId keeps its earlier
            // value.
            screen.pendingId = ApiClient.postEncrypted("https://msg.chatservice.example/chat/rest/1_40", toSent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
