/*
 * Long-press handler that puts the phone field's text on the clipboard and confirms with a short
 * toast; unlike the address copier, it consumes the press.
 */
package co.soldelor.android;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class GoogleBusinessCopyPhoneListener implements View.OnLongClickListener{
	final GoogleBusinessScreen screen;
	GoogleBusinessCopyPhoneListener(GoogleBusinessScreen screen){
		this.screen=screen;
	}

	@Override
	public boolean onLongClick(View v) {
		// The field's CharSequence is stored directly as plain clipboard text.
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE); 
		clipboard.setText(screen.phoneText.getText());
		
		 Toast.makeText(screen,
				  "Copied to clipboard",
				  Toast.LENGTH_SHORT).show();
		
		// Returning true consumes the long press, so no click follows on release.
		return true;
	}

}
