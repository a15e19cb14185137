package com.soldelor.messenger.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One photo of the phone: its MediaStore id and its file as a file:// uri. The pickers pass
 * selections in Intent extras, both in a HashMap (Serializable) and as a Parcelable list.
 */
public class MediaItem implements Serializable, Parcelable {

	public int imageId;
	public String imageUri;

	public MediaItem(int imageId, String imageUri) {
		this.imageId = imageId;
		this.imageUri = imageUri;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(imageId);
		dest.writeString(imageUri);
	}

	public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
		public MediaItem createFromParcel(Parcel in) {
			return new MediaItem(in.readInt(), in.readString());
		}

		public MediaItem[] newArray(int size) {
			return new MediaItem[size];
		}
	};
}
