/*
 * Sets the DealProfile's collapsing-toolbar scrim to the palette's muted colour and stores it in
 * scrimColor; the theme's colorPrimary is the fallback when the palette has no muted swatch.
 */
package co.soldelor.android;

import android.support.v7.graphics.Palette;
import android.util.TypedValue;

class DealPaletteListener implements Palette.PaletteAsyncListener {
	final DealLoadTask task;

	DealPaletteListener(DealLoadTask dealLoadTask) {
		this.task = dealLoadTask;
	}

	@Override
	public void onGenerated(Palette palette) {
		TypedValue primary = new TypedValue();
		task.profile.collapsingToolbar.getContext().getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
		task.profile.scrimColor = palette.getMutedColor(primary.data);
		task.profile.collapsingToolbar.setContentScrimColor(task.profile.scrimColor);
	}

}
