// Stand-in for the legacy GCM client's com.google.android.gcm.GCMBroadcastReceiver: takes the push and registration
// broadcasts and starts the app's <package>.GCMIntentService with the same intent.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
        context.startService(intent);
    }
}
