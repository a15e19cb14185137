package co.soldelor.android;

import android.support.v7.graphics.Palette;

class PaletteListener implements Palette.PaletteAsyncListener {
	final ProfilePageListener listener;

	PaletteListener(ProfilePageListener profilePageListener) {
		this.listener = profilePageListener;
	}

	@Override
	public void onGenerated(Palette palette) {
		// Stores the color on the profile and applies it as the collapsing toolbar's scrim.
		listener.profile.scrimColor = palette.getMutedColor(R.attr.colorPrimary);
		listener.profile.collapsingToolbar.setContentScrimColor(listener.profile.scrimColor);
	}
}
