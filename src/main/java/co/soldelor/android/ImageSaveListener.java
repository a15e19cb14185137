/*
 * Image loader callback that writes a loaded slideshow image to a new JPEG file. On success it
 * registers the file through AppUtils.scanMediaFile, records its path against the conversation's
 * message id and file name, and shows a toast.
 */
package co.soldelor.android;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

class ImageSaveListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	
	final SlideShowImages images;
	
	private final String fileName;
	
	ImageSaveListener(SlideShowImages images, String fileName){
		this.images = images; 
		this.fileName = fileName; 
	}
	
	
	// Called once the image has finished loading: saves it as a JPEG file
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		FileOutputStream outputStream = null;
	    
		File photo = null;
		try {
		    photo = AppUtils.createImageFile();

		    outputStream = new FileOutputStream(photo);
		    // Quality 100 is the highest JPEG setting. Any failure here or in file creation resets
		    // photo to null, so nothing is recorded.
		    loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		    outputStream.flush();
		    outputStream.close();
		} catch (Exception ex) {
		    ex.printStackTrace();
		    photo = null;
		} finally {
		    // Covers the path where an exception skipped the close above. Closing an already
		    // closed FileOutputStream again has no effect.
		    if (outputStream != null) {
		        try {
		            outputStream.close();
		        } catch (Exception closeEx) {
		            closeEx.printStackTrace();
		        }
		    }
		}
		
		// Runs only when the file was created and written without error.
		if(photo != null){
			AppUtils.scanMediaFile(photo.getAbsolutePath());
			
			images.tracker.updateMediaLocalPath(images.conversation.getMsgId(),fileName,photo.getAbsolutePath());
			Toast.makeText(images, "Downloaded successfully!", Toast.LENGTH_LONG).show();
		}
	}

}
