package co.soldelor.android;

import android.os.Handler;
import android.os.Looper;

/**
 * Worker thread with its own Looper. Tasks go onto its Handler once run() has created it.
 */
public class LooperThread extends Thread {
	public Handler handler;
	private final Object mLock = new Object();

	public LooperThread(String name) {
		setName(name);
		start();//start the thread here
	}
	public void post(Runnable task){
		postDelayed(task, 0);
	}

	public void postDelayed(Runnable task, int delay){
		// Callers block here until run() has created the handler and notified.
		if(handler == null){
			try{
				//Wait till Looper Thread initialized successfully.
				synchronized (mLock) {
					while (handler == null) mLock.wait();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		if(handler != null){
			// A delay of zero or less posts at once.
			if(delay <= 0){
				handler.post(task);
			} else {
				handler.postDelayed(task, delay);
			}
		}
	}

	public void run() {
		Looper.prepare();
		handler = new Handler();
		synchronized (mLock) {
			mLock.notifyAll();//release the condition lock, so next pending tasks can be added to execution queue
		}
		Looper.loop();
	}
}
