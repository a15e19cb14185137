/*
 * Click handler for the help dialog's button. When a Help record is present, it starts
 * ChatListFragment1 with the business id, name and logo URL as extras, then dismisses the dialog
 * it was built with.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soldelor.app.bean.Help;

class HelpChatClickListener implements android.view.View.OnClickListener{

    final HomeSearchFragment fragment;

    private final Help help;

    private final Dialog dialog;

    HelpChatClickListener(HomeSearchFragment fragment, Help help, Dialog dialog){
        this.fragment = fragment;
        this.help = help;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With a null Help the click does nothing, and the dialog stays open.
        if(help != null){
            // open a chat with the help business
            Intent intent = new Intent(fragment.activity, ChatListFragment1.class);
            // The owner and end-user ids are sent empty. The business name fills both endUserName
            // and bName, and the logo URL fills both fileId and bizPic.
            intent.putExtra("bizOwnerId", "");
            intent.putExtra("bid", help.getbId());
            intent.putExtra("endUserName", help.getbName());
            intent.putExtra("endUserId", "");
            intent.putExtra("fileId",help.getlUrl());
            intent.putExtra("bName", help.getbName());
            intent.putExtra("bizPic",help.getlUrl());
            fragment.startActivity(intent);
            dialog.dismiss();
        }
    }
}
