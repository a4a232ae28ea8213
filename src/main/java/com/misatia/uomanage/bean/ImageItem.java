/*
 * Describes one image by id, URL and paths, with a selection flag and a lazily loaded Bitmap
 * cache. getBitmap fills the cache from imagePath on first demand, and custom serialization leaves
 * the Bitmap out so the rest of the item can be written.
 */
package com.misatia.uomanage.bean;

import android.graphics.Bitmap;

import com.misatia.uomanage.match.Image.SelectedImages;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ImageItem implements Serializable {
	public boolean isSelected = false;
	private Bitmap bitmap;
	public String imageUrl;
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	

	public Bitmap getBitmap() {
		// A failed load leaves bitmap null, so the next call tries loading again instead of
		// caching the failure.
		if (bitmap == null) {
			try {
				bitmap = SelectedImages.loadBitmap(imagePath);
			} catch (IOException e) {
				// The IOException is only printed; the caller then receives null and must check
				// for it.
				e.printStackTrace();
			}
		}  
		return bitmap;
	}


	public String getImageId() {
		return imageId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setImagePath(String picturePath) {
		this.imagePath = picturePath;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		Bitmap cached = bitmap;
		// android.graphics.Bitmap does not implement Serializable, so the cache is cleared before
		// defaultWriteObject to keep it out of the stream.
		bitmap = null;
		try {
			out.defaultWriteObject();
		} finally {
			// Runs even if writing throws, so the in-memory cache survives; a deserialized copy
			// has no bitmap and reloads it through getBitmap.
			bitmap = cached;
		}
	}

}
