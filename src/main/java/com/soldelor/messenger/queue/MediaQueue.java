/*
 * Holds process-wide bounded queues: one for media to upload (capacity 5) and one for media to
 * download (capacity 10). The static instance field builds both when the class loads, so
 * getMediaData returns a live queue even before getInstance is called.
 */
package com.soldelor.messenger.queue;

import com.soldelor.messenger.pojo.DownloadMedia;
import com.soldelor.messenger.pojo.MediaData;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class MediaQueue {
	private static BlockingQueue<MediaData> mediaData;
	private static BlockingQueue<DownloadMedia> downloadMedia;
	private static MediaQueue instance =new MediaQueue();

	private MediaQueue(){
		mediaData = new ArrayBlockingQueue<MediaData>(5);
		downloadMedia = new ArrayBlockingQueue<DownloadMedia>(10);
		
	}
	
	public static MediaQueue getInstance(){
		if(instance==null){
			instance = new MediaQueue();
		}
		return instance;
	}

	public static BlockingQueue<MediaData> getMediaData() {
		return mediaData;
	}
}
