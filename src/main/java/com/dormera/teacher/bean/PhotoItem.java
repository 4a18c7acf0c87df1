/*
 * Represents one photo by image URI and timestamp, with a display date string and checked and
 * uploaded flags for in-app state. It can travel between Android components as a Parcelable and
 * sorts newest first through compareTo.
 */
package com.dormera.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoItem implements Parcelable, Comparable<PhotoItem> {

	private String imageUri; // 照片路径
	private long date; // 添加时间
	private String dateStr; // 时间
	private boolean checked; // 是否选中
	private boolean uploaded;// 是否已经上传 默认false

	public PhotoItem(String imageUri, long date) {
		super();
		this.imageUri = imageUri;
		this.date = date;
		this.uploaded = false;
	}
	
	

	public boolean isUploaded() {
		return uploaded;
	}



	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}



	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getImageUri() {
		return imageUri;
	}

	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Only the URI and then the date are written; dateStr, checked and uploaded are not, so a copy
	 * rebuilt from the parcel has a null dateStr and both flags false.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(imageUri);
		out.writeLong(date);
	}

	/**
	 * Reads in the same order writeToParcel writes, string then long; changing the order on either
	 * side alone would misread the parcel.
	 */
	public PhotoItem(Parcel in) {
		this.imageUri = in.readString();
		this.date = in.readLong();
	}

	public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
		@Override
		public PhotoItem[] newArray(int size) {
			return new PhotoItem[size];
		}

		@Override
		public PhotoItem createFromParcel(Parcel in) {
			return new PhotoItem(in);
		}
	};

	@Override
	public int compareTo(PhotoItem another) {
		int result = -1;
		// A null argument makes this item compare as greater, returning 1.
		if (another == null) { // 为空时
			result = 1;
		} else {
			// Whole seconds of the dates sort newer first. For example, this is 2000 and another is
			// 5000, which gives 1, so another comes first. Dates within the same second compare
			// equal.
			result = Long.compare(another.getDate() / 1000, date / 1000); // 日期降序
		}
		return result;
	}
}
