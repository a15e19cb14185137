/*
 * Button handler that passes a fixed package name to the business screen's openStore.
 */
package co.soldelor.android;

import android.view.View;

/**
 * Handles onClick event for the button.
 */
class PartnersClickListener implements View.OnClickListener {
	final MyBusinessScreen screen;
	
	PartnersClickListener(final MyBusinessScreen screen){
		this.screen = screen;
	}

  @Override
  public void onClick(final View view) {
    screen.openStore("com.example.partners");
  }
}
