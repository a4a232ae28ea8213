/*
 * Downloads an update package over HTTP into the app's external files directory while driving a
 * progress dialog, and builds an install Uri for that file. The Uri form depends on the SDK level:
 * a FileProvider content Uri from API 24 up, a plain file Uri below. The file that downloadApk
 * returns is the one getApkUri is meant to wrap.
 */
package com.misatia.uomanage.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkUtils {
    //下载安装包
    public static File downloadApk(String apkUrl, ProgressDialog progressDialog) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            URL url = new URL(apkUrl);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
            conn.setConnectTimeout(5000);
            // The dialog's maximum is the byte count the server declares, and progress below
            // counts raw bytes, so both use the same unit.
            int max = conn.getContentLength();
            progressDialog.setMax(max);
            is = conn.getInputStream();
            // Every download writes to the same name, update.apk, and FileOutputStream truncates
            // any earlier copy.
            File file = new File(progressDialog.getContext().getExternalFilesDir(null),
                    "update.apk");
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Copies the data in 1 KB chunks, and total holds the running byte count, so after
            // three full reads the dialog shows 3072.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载量
                progressDialog.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
            } finally {
                // The nested finally blocks make sure the connection is disconnected even if
                // closing one of the streams throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                }
            }
        } else {
            // Returns null when external storage is not mounted, so callers must check the result
            // before they install.
            return null;
        }
    }

    //兼容7.0安装apk的uri获取
    public static Uri getApkUri(Context context, File file) {
        // A null context or file reaches throw null, which raises a NullPointerException.
        if (context != null && file != null) {
            // This authority must match a FileProvider declared in the app's manifest, or
            // getUriForFile throws IllegalArgumentException.
            String authority = "com.misatia.uomanage.fileprovider";
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= 24) {    //当前系统大于等于N
                apkUri = FileProvider.getUriForFile(context.getApplicationContext(), authority, file);
            } else {
                apkUri = Uri.fromFile(file);
            }
            return apkUri;
        } else {
            throw null;
        }
    }

}
