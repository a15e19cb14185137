/*
 * Drawer toggle for the main activity that rebuilds the options menu whenever the drawer opens or
 * closes. Opening also hides the soft keyboard of the currently focused view before the menu is
 * rebuilt.
 */
package co.soldelor.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle  extends ActionBarDrawerToggle{
	final MainActivity activity;
	
	MainDrawerToggle(final MainActivity activity, final Activity act, final DrawerLayout drawerLayout, final int drawerImageRes, final int openDescRes, final int closeDescRes){
		super(act, drawerLayout, drawerImageRes, openDescRes, closeDescRes);
		this.activity = activity;
	}
	
    @SuppressLint("NewApi")
	@Override
	public void onDrawerClosed(final View view) {
		android.support.v4.app.ActivityCompat.invalidateOptionsMenu(activity);
	}

	@Override
	public void onDrawerOpened(final View drawerView) {
		AppUtils.hideKeyboard(activity.getCurrentFocus());
		android.support.v4.app.ActivityCompat.invalidateOptionsMenu(activity);
	}
}
