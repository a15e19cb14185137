package co.soldelor.android;

import android.support.v7.graphics.Palette;

class DealPaletteListener implements Palette.PaletteAsyncListener {
	final DealLoadTask task;

	DealPaletteListener(DealLoadTask dealLoadTask) {
		this.task = dealLoadTask;
	}

	@Override
	public void onGenerated(Palette palette) {
		// Same effect as PaletteListener, but reached from DealLoadTask.
		task.profile.scrimColor = palette.getMutedColor(R.attr.colorPrimary);
		task.profile.collapsingToolbar.setContentScrimColor(task.profile.scrimColor);
	}

}
