/*
 * Measures and clears the app's cache. Sizes are summed recursively over the internal cache
 * directory and, only while external storage is mounted, the external cache directory. The byte
 * total is then turned into a two-decimal KB, MB or GB string. Clearing walks the same two
 * directories depth first and keeps the roots. All methods are static and share no state.
 */
package com.misatia.uomanage.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：计算大小、清除
 */
public class CacheUtils {

    /**
     * 缓存总大小（内部缓存目录 + 外部缓存目录）
     *
     * @return 如 "0.00KB"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when storage is unavailable; getFolderSize and
        // deleteDir both treat null as nothing to do.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部和外部缓存目录下的所有文件
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的内容（目录本身保留）
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error or when access is denied; nothing is deleted in
        // that case.
        if (children == null) {
            return;
        }
        // Subdirectories are emptied before their own delete, because File.delete fails on a
        // non-empty directory. Its boolean result is ignored, so entries that cannot be removed
        // stay without any report.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    /**
     * Returns the byte length of a plain file, or the recursive sum over a directory's entries. A
     * null or missing path counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小
     */
    private static String getFormatSize(double size) {
        // Worked values: 1536 bytes gives 1.5 KB, printed "1.50KB". 1048576 bytes gives 1024 KB,
        // which fails the first test and prints "1.00MB". Anything from 1024 MB up is shown in GB
        // with no larger unit.
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gigaByte = megaByte / 1024;
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
