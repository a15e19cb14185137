/*
 * Dismisses the owning screen's chooser dialog and starts AddingCameraCaption with a "username"
 * extra whose value depends on sType.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class CaptionOpenClickListener implements View.OnClickListener {
    final ChatListFragment1 fragment;

    CaptionOpenClickListener(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.chooserDialog.dismiss();
        Intent intent = new Intent(fragment, AddingCameraCaption.class);
        // sType "1" passes displayName and anything else passes endUserName; sType must be
        // non-null here because equals is called on it.
        if (fragment.sType.equals("1")) {
            intent.putExtra("username", fragment.displayName);
        } else {
            intent.putExtra("username", fragment.endUserName);
        }
        fragment.startActivity(intent);
    }
}
