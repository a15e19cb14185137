package co.soldelor.android;

import com.soldelor.media.GsonHolder;

class SendDealInfoRunnable implements Runnable {
    final RepresentativeTask owner;

    SendDealInfoRunnable(RepresentativeTask owner) {
        this.owner = owner;
    }

    public void run() {
        String dealJson = GsonHolder.getGson().toJson(owner.fragment.deal);

        // send message
        owner.fragment.sendMessage(dealJson, "2-10", "P2P", "chatp2pdi");

        // Cleared after sending, from the intent too, so the deal card goes out only once.
        owner.fragment.deal = null;
        owner.fragment.getIntent().removeExtra("deal");
    }
}
