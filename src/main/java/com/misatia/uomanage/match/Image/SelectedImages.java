package com.misatia.uomanage.match.Image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.misatia.uomanage.bean.ImageItem;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片：相册、预览和发布页面共用的静态数据
 */
public class SelectedImages {

	// 最长边超过此值的图片解码时按2的倍数缩小
	private static final int MAX_SIDE = 1000;

	// 已选中的图片
	public static List<ImageItem> images = new ArrayList<ImageItem>();
	// 已选图片数
	public static int count = 0;

	/**
	 * Decodes the image file at path, halved until neither side exceeds MAX_SIDE. For example a
	 * 4000x3000 photo is decoded at 1000x750. A missing file, or no path at all, throws.
	 */
	public static Bitmap loadBitmap(String path) throws IOException {
		if (path == null) {
			throw new FileNotFoundException("no image path");
		}
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int sampleSize = 1;
		while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		// the bounds pass used up the stream, so the file is opened again
		in = new BufferedInputStream(new FileInputStream(path));
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}
}
