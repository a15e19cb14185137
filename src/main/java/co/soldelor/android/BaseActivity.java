package co.soldelor.android;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * Registers a FinishReceiver for the finish action that sendFinishBroadcast sends from any screen,
 * from onCreate until onDestroy.
 */
public class BaseActivity extends android.support.v7.app.AppCompatActivity {
	private FinishReceiver finishReceiver;

	private View keyTarget;
	private boolean enabled = true;
	private boolean consumeKey = true;


    /**
     * Broadcast the closing of the application.
     */
    protected void sendFinishBroadcast() {

    	Intent it = new Intent("co.soldelor.android.FINISH_FILTER");
    	sendBroadcast(it);

    }

	/**
	 * Each instance gets its own receiver, so every screen registers separately.
	 */
	public BaseActivity(){
		finishReceiver = new FinishReceiver(this);
	}

    /**
     * onCreate registers the finish receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("co.soldelor.android.FINISH_FILTER");
        registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // keyTarget sees a back press first. If consumeKey is false the key is reported unhandled
        // and the default back handling is skipped.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
	     	if(keyTarget != null) {
	     		keyTarget.onKeyDown(keyCode, event);
	    		if(!consumeKey)
	    			return false;
	     	}

        }
        return super.onKeyDown(keyCode, event);
    }

}
