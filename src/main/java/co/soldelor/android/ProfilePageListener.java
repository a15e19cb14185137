/*
 * Regenerates the toolbar colour when the DealProfile's pager changes page, passing the new page's
 * image bitmap to a palette run that finishes in PaletteListener.
 */
package co.soldelor.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

class ProfilePageListener implements ViewPager.OnPageChangeListener {
	final DealProfile  profile;
	
	ProfilePageListener(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	@Override
	public void onPageSelected(int position) {
		// The current item is read from the pager rather than from the position argument.
		ImageView imageView = (ImageView) profile.pagerAdapter.getViewAt(profile.viewPager
				.getCurrentItem()).findViewById(R.id.img);
		// A drawable that is not a BitmapDrawable throws on the cast, and the exception is only
		// printed.
		try {
			if (imageView.getDrawable() != null) {
				Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
				Palette.from(bitmap).generate(new PaletteListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	

}
