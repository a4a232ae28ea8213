/*
 * Groups ImageItem entries under a bucketName; count starts at 0 and is set on its own, so nothing
 * here keeps it equal to imageList's size, and imageList stays null until set.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;

	public String getBucketName() {
		return bucketName;
	}

	public int getCount() {
		return count;
	}

	public List<ImageItem> getImageList() {
		return imageList;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setImageList(List<ImageItem> imageList) {
		this.imageList = imageList;
	}
}
