/*
 * Background thread that downloads one bitmap and posts exactly one message to the handler: what 1
 * with the bitmap, or what -1 with the caught exception.
 */
package co.soldelor.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageLoadThread extends Thread {

	private final String imageUrl;
	
	private final Handler handler;
	
	ImageLoadThread(String imageUrl, Handler handler){
		this.imageUrl = imageUrl;
		this.handler = handler;
	}
	
	@Override
    public void run() {
    	    Message msg = new Message();
            try {
                    Bitmap bitmap = AppUtils.downloadBitmap(imageUrl);
                    msg.what = 1;
                    msg.obj = bitmap;
            } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                    msg.obj = e;
            }
            // Sent after both paths, so the handler always hears back once.
            handler.sendMessage(msg);
    }
}
