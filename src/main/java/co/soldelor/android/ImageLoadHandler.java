/*
 * Receives the result message from ImageLoadThread on the thread whose looper it was built with. A
 * message with what 1 and a bitmap shows the image and stores it through BitmapFileUtils under its
 * URL; any other message shows the given error text.
 */
package co.soldelor.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.soldelor.media.BitmapFileUtils;

import java.io.IOException;

class ImageLoadHandler extends Handler {
	private final ImageView imageView;

	private final String imageUrl;
	
	private final String errorMessage;
	
	ImageLoadHandler(ImageView imageView, String imageUrl, String errorMessage){
		this.imageView = imageView;
		this.imageUrl = imageUrl;
		this.errorMessage = errorMessage;
	}
	
	 @Override
     public void handleMessage(Message msg) {
             // A download that returned a null bitmap also lands in the error branch, even though
             // what is 1.
             if (msg.what == 1 && msg.obj != null) {
            	
            	imageView.setImageBitmap((Bitmap) msg.obj);
            	
            	try {
					BitmapFileUtils.saveBitmap(imageView.getContext(), imageUrl, (Bitmap) msg.obj);
				} catch (IOException e) {
					e.printStackTrace();
				}
             } else {
                 Toast toast = Toast.makeText(imageView.getContext(), errorMessage, Toast.LENGTH_SHORT);
                 toast.show();
             }
     }
}
