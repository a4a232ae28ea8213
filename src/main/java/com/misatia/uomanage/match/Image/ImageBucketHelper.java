/*
 * Scans the device's external media store for images and groups them into ImageBucket objects
 * keyed by bucket id, in the order the first image of each bucket is returned. One shared instance
 * keeps the result, so repeat calls are served from memory until a refresh is asked for. init must
 * run before the first scan, because both queries go through the resolver it stores. Each scan
 * first fills an image-id to thumbnail-path map, then walks the image rows and attaches a
 * thumbnail path to each ImageItem from that map.
 */
package com.misatia.uomanage.match.Image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.misatia.uomanage.bean.ImageBucket;
import com.misatia.uomanage.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册数据帮助类：从系统媒体库读取所有图片，按所在相册(bucket)分组
 */
public class ImageBucketHelper {

	private static ImageBucketHelper instance;

	private ContentResolver contentResolver;
	// 相册id -> 相册，保持读取顺序
	private LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	// 图片id -> 缩略图路径
	private HashMap<String, String> thumbnails = new HashMap<String, String>();
	// 是否已经读取过
	private boolean loaded = false;

	private ImageBucketHelper() {
	}

	public static ImageBucketHelper getInstance() {
		if (instance == null) {
			instance = new ImageBucketHelper();
		}
		return instance;
	}

	public void init(Context context) {
		if (contentResolver == null) {
			// Only the first context's resolver is kept; later calls with another context change
			// nothing.
			contentResolver = context.getContentResolver();
		}
	}

	/**
	 * Returns the buckets in the order the media store lists their first image. The scan runs on
	 * the first call and again whenever refresh is true; otherwise the earlier result is returned.
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !loaded) {
			buildImagesBucketList();
		}
		// The list is a new copy, but the ImageBucket objects in it are the cached ones, so
		// changes to them show up in later calls.
		return new ArrayList<ImageBucket>(buckets.values());
	}

	private void buildImagesBucketList() {
		// Clearing first keeps a refresh from appending every image to its bucket a second time
		// and doubling the counts.
		buckets.clear();
		loadThumbnails();

		String[] columns = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA };
		Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
		// query returns null when the media provider is not available
		if (cursor != null) {
			int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
			int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			while (cursor.moveToNext()) {
				String id = cursor.getString(idColumn);
				String bucketId = cursor.getString(bucketIdColumn);

				ImageBucket bucket = buckets.get(bucketId);
				// The bucket's display name comes from the first row seen for that bucket id;
				// later rows only add images.
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cursor.getString(bucketNameColumn);
					bucket.imageList = new ArrayList<ImageItem>();
					buckets.put(bucketId, bucket);
				}
				ImageItem item = new ImageItem();
				item.imageId = id;
				item.imagePath = cursor.getString(dataColumn);
				// Null when the thumbnail table has no row for this image id.
				item.thumbnailPath = thumbnails.get(id);
				bucket.imageList.add(item);
				// count rises with each add, so it matches imageList's size after the scan.
				bucket.count++;
			}
			cursor.close();
		}
		// Set even when the query gave no cursor, so an empty result is cached until a refresh.
		loaded = true;
	}

	private void loadThumbnails() {
		thumbnails.clear();
		String[] columns = new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null);
		if (cursor != null) {
			int imageIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.IMAGE_ID);
			int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA);
			while (cursor.moveToNext()) {
				// If two thumbnail rows share an image id, the one read last wins.
				thumbnails.put(cursor.getString(imageIdColumn), cursor.getString(dataColumn));
			}
			cursor.close();
		}
	}
}
