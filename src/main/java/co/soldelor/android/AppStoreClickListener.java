/*
 * Handles the upgrade screen's store button. It logs an analytics event, then opens this app's
 * page in a store app if the device has one that can take the link and closes the upgrade screen;
 * if none can, it shows a toast instead.
 */
package co.soldelor.android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class AppStoreClickListener implements View.OnClickListener {
	
	final UpgradeScreen screen;
	
	AppStoreClickListener(UpgradeScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.analyticsTracker.trackEvent("UpgradeScreen","button_pressed","App_Store", null, null);
		final PackageManager packageManager = screen.getPackageManager();
		// The URI ends with the running package name, so it always names this app's own package.
		final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+screen.getApplicationContext().getPackageName()));
		
		// Only default-category matches count. An empty list means startActivity would throw
		// ActivityNotFoundException, so the toast branch runs instead.
		final List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
		
		if(list.size() > 0) {
		    screen.startActivity(intent);
		    screen.finish();
		}else{
			 Toast.makeText(screen, "You have not installed google playstore.", Toast.LENGTH_SHORT).show();
		}
	}

}
