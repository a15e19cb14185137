/*
 * Fills the main activity's profile header from the stored user profile: full name, the stored
 * address with a fixed default, and the profile picture. Nothing changes when there is no profile.
 */
package co.soldelor.android;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.UserProfile;

class ProfileLoader  implements Runnable{
	final MainActivity activity;
	
	ProfileLoader(final MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final UserProfile profile = ApplicationLoader.getUserProfile();
		if (profile != null) {
			activity.userNameView.setText(profile.getfName() + " " + profile.getlName());
			activity.address = activity.prefs.getString("address", "New Delhi,India");
			activity.locationText.setText(activity.address);
			final ImageOptions imgOptions = new ImageOptions();
			try {
				// A missing or non-numeric userId makes parseInt throw, which skips the image and
				// only prints the trace; the name and address are already set by then.
				imgOptions.setUserInfo(Integer.parseInt(activity.prefs.getString("userId", null)),
						profile.getfName(), profile.getlName(), true);
				activity.profileImage.displayImage(activity.prefs.getString("media_base_url", null)
						+ AppUtils.urlDecode(profile.getPicUrl()), null,
						imgOptions);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		
	}

}
