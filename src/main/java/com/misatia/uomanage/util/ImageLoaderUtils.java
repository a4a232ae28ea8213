/*
 * Loads an image from a URL into an ImageView through Universal Image Loader's shared instance.
 * The same placeholder resource is shown while loading, for an empty URL and on failure, and
 * loaded images are cached in memory.
 */
package com.misatia.uomanage.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片工具类
 */

public class ImageLoaderUtils {
    public static void displayImage(Context context, String imgUrl, ImageView imageView, int defaultImgId) {

        //使用同一张默认图片构建显示选项
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(defaultImgId);
        builder.showImageForEmptyUri(defaultImgId);
        builder.showImageOnFail(defaultImgId);
        builder.cacheInMemory(true);
        builder.considerExifParams(true);
        DisplayImageOptions imageOptions = builder.build();
        // The singleton must have been initialized with a configuration before displayImage is
        // called, or the library throws.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(imgUrl, imageView, imageOptions);
    }
}
