/*
 * Keeps the slideshow's current position in step with the pager and refreshes the one-based page
 * counter when the scroll state changes.
 */
package co.soldelor.android;

import android.support.v4.view.ViewPager;

class SlideShowPageListener implements ViewPager.OnPageChangeListener {

	final SlideShowImages images;
	
	SlideShowPageListener(SlideShowImages images){
		this.images = images;
	}
	
	
	@Override
	public void onPageSelected(int position) {
		images.currentPosition = position;					
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		images.currentPosition = position;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		if(images.pageCounter != null){
			// Shows the position plus one over the number of items in the conversation, so
			// position 2 of 5 reads 3/5.
			images.pageCounter.setText(new StringBuilder().append(images.currentPosition+1).append("/").append(images.conversation.getMel().size()).toString());
		}
	}

}
