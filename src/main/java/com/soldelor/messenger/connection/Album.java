package com.soldelor.messenger.connection;

import java.util.ArrayList;
import java.util.List;

/**
 * One photo album (MediaStore bucket) of the phone, newest photo first.
 */
public class Album {

	public String name;
	public List<MediaItem> mediaItems = new ArrayList<MediaItem>();

	public Album(String name) {
		this.name = name;
	}
}
