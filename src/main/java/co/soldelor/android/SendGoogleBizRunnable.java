package co.soldelor.android;

import com.soldelor.media.GsonHolder;

class SendGoogleBizRunnable implements Runnable {
    final RepresentativeTask owner;

    SendGoogleBizRunnable(RepresentativeTask owner) {
        this.owner = owner;
    }

    public void run() {
        String googleJson = GsonHolder.getGson().toJson(owner.fragment.googleBiz);

        // Send message
        owner.fragment.sendMessage(googleJson, "2-8", "P2P", "chatp2pgbi");

        // Cleared after sending so a later representative assignment does not resend the same
        // card. The intent loses it too, so a recreated screen does not send it again.
        owner.fragment.googleBiz = null;
        owner.fragment.getIntent().removeExtra("google_business");
    }
}
