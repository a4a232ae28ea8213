/*
 * Helpers for image files: deleting a file, decoding a Base64 string to a Bitmap, finding the
 * app's folder under public pictures, and decoding a file at reduced size. decodeScaledBitmap
 * first reads only the bounds, passes them with half the screen size to calculateInSampleSize, and
 * then decodes again with that sample size.
 */
package com.misatia.uomanage.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.File;

public class ImageUtils {

    /**
     * 删除图片
     * @param path  eg:/mnt/sdcard/ImageCache/photo.jpg
     */
    public static void deleteFile(String path)
    {
        File file = new File(path);
        if (file.exists()) {
            // The boolean result of delete is not checked; the method returns the same way whether
            // or not the file was removed.
            file.delete();
        }
    }

    public static Bitmap decodeBase64ToBitmap(String codeBase64) {
        byte[] bitmapArray;
        bitmapArray = Base64.decode(codeBase64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bitmapArray, 0,
                bitmapArray.length);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The sample size stays 1 when the image already fits within both limits.
        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Each ratio is rounded, and the smaller one is used. For example, 4000x3000 against
            // 1080x960 gives a width ratio of 4 and a height ratio of 3, so the result is 3.
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    public static String getAppFolderName() {
        return "ucheng";
    }


    public static File getPicturesDirectory() {
        File file = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getAppFolderName());

        if (!file.exists()) {
            // Creates the folder and any missing parent folders the first time it is used.
            file.mkdirs();
        }
        return file;
    }


    public static Bitmap decodeScaledBitmap(String imageFileName, Activity context) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // 获取这个图片的宽和高，注意此处的bitmap为null
        bmOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(imageFileName, bmOptions);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The screen size read here is halved to give the target size for the sample calculation.
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // 计算缩放比例
        bmOptions.inSampleSize = ImageUtils.calculateInSampleSize(bmOptions,
                outMetrics.widthPixels / 2, outMetrics.heightPixels / 2);
        // 完整解析图片返回bitmap
        bmOptions.inJustDecodeBounds = false;

        // This second decode produces the real bitmap, shrunk by inSampleSize.
        return BitmapFactory.decodeFile(imageFileName, bmOptions);
    }
}
