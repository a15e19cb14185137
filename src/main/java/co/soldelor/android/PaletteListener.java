/*
 * Recolours the DealProfile's collapsing-toolbar scrim after a page change and keeps the result in
 * scrimColor. It uses the palette's muted colour, with the theme's colorPrimary as the fallback
 * when no muted swatch exists.
 */
package co.soldelor.android;

import android.support.v7.graphics.Palette;
import android.util.TypedValue;

class PaletteListener implements Palette.PaletteAsyncListener {
	final ProfilePageListener listener;

	PaletteListener(ProfilePageListener profilePageListener) {
		this.listener = profilePageListener;
	}

	@Override
	public void onGenerated(Palette palette) {
		TypedValue colorPrimary = new TypedValue();
		listener.profile.collapsingToolbar.getContext().getTheme().resolveAttribute(R.attr.colorPrimary, colorPrimary, true);
		listener.profile.scrimColor = palette.getMutedColor(colorPrimary.data);
		listener.profile.collapsingToolbar.setContentScrimColor(listener.profile.scrimColor);
	}
}
