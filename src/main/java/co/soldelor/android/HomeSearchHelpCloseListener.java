/*
 * Click handler for the help dialog's close icon. It only dismisses the dialog it was given and
 * leaves the fragment untouched.
 */
package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

class HomeSearchHelpCloseListener implements android.view.View.OnClickListener {

    final HomeSearchFragment fragment;

    private final Dialog dialog;

    HomeSearchHelpCloseListener(HomeSearchFragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
