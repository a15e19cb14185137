package co.soldelor.android;

import com.soldelor.media.GsonHolder;

class SendGoogleBizRunnable implements Runnable {
    final RepresentativeTask owner;

    SendGoogleBizRunnable(RepresentativeTask owner) {
        this.owner = owner;
    }

    public void run() {
        String googleJson = GsonHolder.getGson().toJson(owner.fragment.googleBizInfo);

        // Send message
        owner.fragment.sendChatMessage(googleJson, "2-8", "P2P", "chatp2pgbi");

        // Cleared after sending so a later representative assignment does not resend the same
        // card.
        owner.fragment.googleBizInfo = null;
    }
}
