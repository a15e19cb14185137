/*
 * Feeds chat messages to the conversation list, choosing a layout per item from its message type
 * and whether the current user sent it, then attaching a ChatViewHolder to each view. The status
 * update methods change matching items in place, copy fragment.index into fragment.count and
 * refresh the list. The refresh and media methods then post a runnable that scrolls
 * conversationList to fragment.count after the pending layout. A SparseBooleanArray of selected
 * positions tints the background of those rows. The items list is also passed to the ArrayAdapter
 * constructor, and getView reads rows from the field.
 */
package co.soldelor.android;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.soldelor.config.AppConfig;
import com.soldelor.messenger.pojo.ConversationItem;
import com.soldelor.messenger.pojo.Media;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter<ConversationItem> {
    Context context;

    private List<ConversationItem> items;

    ArrayList<String> ids;

    /**
     * Positions missing from the array read as false, so only rows set to true get the highlight
     * colour; all other rows get a fully transparent background.
     */
    private SparseBooleanArray selectedPositions;

    /**
     * Owning chat screen; the adapter writes its count field, reads its index and posts scroll
     * runnables to its conversationList.
     */
    final ChatListFragment1 fragment;

    public ChatMessageAdapter(ChatListFragment1 fragment, Context context, int resource, List<ConversationItem> items) {
        super(context, resource, items);
        this.fragment = fragment;
        this.context = context;
        selectedPositions = new SparseBooleanArray();
        ids = new ArrayList<String>();
        this.items = items;
    }

    /**
     * Scans every item rather than stopping at the first match, so duplicate message ids all get
     * the new status and each match triggers another notifyDataSetChanged; no match leaves the
     * list and fragment.count untouched.
     */
    public void setItemStatus(String msgId, int status) {
        for (int i = 0; i < this.items.size(); i++) {
            ConversationItem item = this.items.get(i);
            if (msgId.equals(item.getMsgId())) {
                item.setStatus(status);
                // count is the position the scroll runnables later pass to setSelection, so
                // copying index here makes the next scroll land on the fragment's current index.
                fragment.count = fragment.index;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Re-selects fragment.count on the message list after the current layout pass.
     */
    public void refreshSelection(String msgId, int position) {
        for (int i = 0; i < this.items.size(); i++) {
            ConversationItem item = this.items.get(i);
        }

        fragment.conversationList.post(new ScrollToCurrentRunnable(this));
    }

    /**
     * Sets the status and local path on the media object of every item whose id matches; the
     * scroll is posted even when nothing matched, to whatever count holds by then.
     */
    public void setMediaStatus(String msgId, int status, String localPath) {
        for (int i = 0; i < this.items.size(); i++) {
            ConversationItem item = this.items.get(i);
            if (msgId.equals(item.getMsgId())) {
                item.getMedia().setStatus(status);
                item.getMedia().setlPath(localPath);
                fragment.count = fragment.index;
                notifyDataSetChanged();
            }
        }

        fragment.conversationList.post(new MediaStatusScrollRunnable(this));
    }

    // picks the layout from the message type and whether the current user sent it
    public View getView(int position, View view, ViewGroup parent) {
        // Each matching branch inflates a fresh layout. A 2-2 or 2-3 item with no image media entry
        // falls back to the same layout as unknown types.
        ConversationItem item = items.get(position);
        // The message type string alone chooses the branch; "2-1" and "2-1-b" share one pair of
        // layouts, and so do "2-2" and "2-2-b".
        String msgType = item.getMsgType();
        ChatViewHolder holder = null;
        if (AppConfig.debug) {
            Log.d(getClass().getName(), "msgType============  " + msgType);
        }
        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if ("2-1".equals(msgType) || ("2-1-b".equals(msgType))) {
            // The sender test compares the current user id with srcId, ignoring case; only the
            // "2-3" branch compares the from field instead.
            if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getSrcId())) {
                // Layouts in these branches are inflated with no parent, so their root layout
                // parameters from XML are not applied; the image and fallback branches pass parent
                // with attachToRoot false.
                view = vi.inflate(R.layout.test, null);

            } else {
                view = vi.inflate(R.layout.chat_incoming_text_layout, null);

            }
        } else if ("2-12".equals(msgType)) {
            if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getSrcId())) {
                // For "2-12", "2-13" and "2-11" both senders get the same layout, so the sender
                // check does not change the result for those types.
                view = vi.inflate(R.layout.lead_form_incoming, null);
            } else {
                view = vi.inflate(R.layout.lead_form_incoming, null);
            }

        } else if ("2-13".equals(msgType)) {
            if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getSrcId())) {
                view = vi.inflate(R.layout.lead_generated_incoming_ui, null);
            } else {
                view = vi.inflate(R.layout.lead_generated_incoming_ui, null);
            }

        }
        else if ("2-8".equals(msgType)) {
            if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getSrcId())) {
                view = vi.inflate(R.layout.google_biz_info_outgoing, null);
            } else {
                view = vi.inflate(R.layout.google_biz_info_incoming, null);
            }
        } else if ("2-7".equals(msgType)) {
            if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getSrcId())) {
                view = vi.inflate(R.layout.biz_info_outgoing, null);
            } else {
                view = vi.inflate(R.layout.biz_info_incoming, null);
            }
        }
        else if ("2-10".equals(msgType)) {
            if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getSrcId())) {
                view = vi.inflate(R.layout.deal_outgoing_layout, null);
            } else {
                view = vi.inflate(R.layout.deal_incoming_layout, null);
            }
        }
        else if ("2-11".equals(msgType)) {
            if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getSrcId())) {
                view = vi.inflate(R.layout.icoming_rate_card, null);
            } else {
                view = vi.inflate(R.layout.icoming_rate_card, null);
            }
        }

        else if ("2-2".equals(msgType) || ("2-2-b".equals(msgType))) {
            view = null;
            item.getStatus();
            // Only the first entry of mel is examined; a media type of "image" is matched ignoring
            // case, so "IMAGE" also selects a photo layout.
            if (item.getMel() != null && item.getMel().size() > 0) {
                Media media = item.getMel().get(0);

                if (media != null && media.getTy() != null && media.getTy().equalsIgnoreCase("image")) {
                    if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getSrcId())) {
                        view = vi.inflate(R.layout.chat_outgoing_photo_layout, parent, false);

                    } else {
                        view = vi.inflate(R.layout.pic_sharing_layout, parent, false);

                    }
                }
            }
        } else if ("2-3".equals(msgType)) {
            view = null;
            item.getStatus();
            if (item.getMel() != null && item.getMel().size() > 0) {
                Media media = item.getMel().get(0);

                if (media != null && media.getTy() != null && media.getTy().equalsIgnoreCase("image")) {
                    if (ApplicationLoader.getCurrentUserId().equalsIgnoreCase(item.getFrom())) {
                        view = vi.inflate(R.layout.chat_outgoing_photo_layout, parent, false);

                    } else {
                        view = vi.inflate(R.layout.pic_sharing_layout, parent, false);

                    }
                }
            }
        } else {
            view = vi.inflate(R.layout.test, parent, false);
        }

        if (view == null) {
            view = vi.inflate(R.layout.test, parent, false);
        }

        if (view != null) {
            // Change background color
            view.setBackgroundColor(((selectedPositions.get(position) ? 0x9934B5E4 : 0x00000000)));
            // A holder is created and bound only for a view with no tag. A tagged view is returned
            // without being rebound to item.
            holder = (ChatViewHolder)view.getTag();
            if (holder == null) {
                // The holder is built with this position's message type and item, so bindView
                // fills the new view from the row's own data.
                holder = new ChatViewHolder(fragment, view, item.getMsgType(), item);
                view.setTag(holder);
                holder.bindView(view);
            }
        }
        // Always returns a freshly inflated view.
        return view;
    }
}
