package com.soldelor.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.soldelor.android.ApplicationLoader;

/**
 * Keeps ApplicationLoader.isScreenOn current (notifications only play a sound while it is off).
 */
public class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			ApplicationLoader.isScreenOn = true;
		} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			ApplicationLoader.isScreenOn = false;
		}
	}
}
