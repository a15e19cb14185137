/*
 * Stores the chat partner's name in the static ChatListFragment1.selectedUsername, displayName for
 * sType "1" and endUserName otherwise, then opens PhotoPickerActivity with it and dismisses the
 * chooser dialog; sType must be non-null.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class PhotoPickerClickListener implements View.OnClickListener {
    final ChatListFragment1 fragment;

    PhotoPickerClickListener(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.sType.equals("1")) {
            ChatListFragment1.selectedUsername = fragment.displayName;
        } else {
            ChatListFragment1.selectedUsername = fragment.endUserName;
        }
        Intent intent = new Intent(fragment, PhotoPickerActivity.class);
        intent.putExtra("username", ChatListFragment1.selectedUsername);
        fragment.startActivity(intent);
        fragment.chooserDialog.dismiss();
    }
}
