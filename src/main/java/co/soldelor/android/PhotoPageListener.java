package co.soldelor.android;

import android.support.v4.view.ViewPager;

// Keeps the thumbnail strip on the photo shown in the caption pager.
class PhotoPageListener implements ViewPager.OnPageChangeListener {
	final AddingCameraCaption caption;

	PhotoPageListener(AddingCameraCaption caption) {
		this.caption = caption;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		caption.selectedIndex = position;
		caption.relatedGallery.setSelection(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
