/*
 * Loads images from file paths into ImageViews, caching decoded bitmaps by path behind soft
 * references. loadBitmap keys the request by filePath, or by picUrl when filePath is empty. On a
 * hit it calls the callback and sets the image at once; on a miss it blanks the view and starts a
 * LoadThread. The thread decodes, stores the result through putCache and posts the callback
 * through handler. On a miss the bitmap reaches the view only through that callback. The map is
 * accessed inside blocks synchronized on itself, since the loading threads write to it.
 */
package com.misatia.uomanage.match.Image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity{
	/**
	 * 图片缓存：以路径为键，用SoftReference保存Bitmap，
	 * 未命中缓存时在后台线程中解码，并通过handler回调到主线程
	 */
	
	private HashMap<String,SoftReference<Bitmap>> cache=new HashMap<String,SoftReference<Bitmap>>();

	/**
	 * A Handler created this way uses the looper of the thread that creates the BitmapCache, so
	 * callbacks from LoadThread run on that thread.
	 */
	public Handler handler=new Handler();
    public final String TAG = BitmapCache.class.getSimpleName();

    public interface ImageCallback {
        public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... params);
    }

    /**
     * 加载图片，未命中缓存时异步解码，解码完成后通过回调通知调用者
     * @param cat 		: 绑定的图片视图
     * @param filePath 	: 优先使用的图片路径
     * @param picUrl  	: filePath为空或解码失败时使用的图片路径
     */
    public void loadBitmap(ImageView cat, String filePath, final String picUrl, final ImageCallback callback) {
        // With both paths empty it logs and returns without touching the view or the callback.
        if (TextUtils.isEmpty(filePath) && TextUtils.isEmpty(picUrl)) {
            Log.e(TAG, "no paths pass in");
            return;
        }
        
        /**
         * isLocal表示是否使用filePath加载，otherPath为缓存的键
         */
        final boolean isLocal;
        final String otherPath;

        // filePath wins when set: filePath "/a.jpg" and picUrl "/b.jpg" give key "/a.jpg" and
        // isLocal true.
        if (!TextUtils.isEmpty(filePath)) {
            final String softKey = filePath;
            otherPath = softKey;
            isLocal = true;
        } else if (!TextUtils.isEmpty(picUrl)) {                                        
            final String myPicUrl = picUrl;					
            final String softKey = myPicUrl;
            otherPath = softKey;
            isLocal = false;
        } else {
            return;
        }
        
        // 缓存命中时直接使用缓存的Bitmap
        SoftReference<Bitmap> ref;
        synchronized (cache) {
            ref = cache.get(otherPath);
        }
        // A soft reference the garbage collector has cleared returns null here, so the image is
        // decoded again.
        if (ref != null) {
        	Bitmap bitmap = ref.get();
            if (bitmap != null) {
                if (callback != null) {
                    callback.onBitmapLoaded(cat, bitmap, picUrl);
                }
                
                cat.setImageBitmap(bitmap);
                Log.d(TAG, "hit cache");
                return;
            }
        }
        
        //否则，先清空ImageView的图片
        cat.setImageBitmap(null);
        
        //在后台线程中解码图片
        final ImageView catView = cat;
        // Each miss starts its own thread, so two requests for one key before the first finishes
        // decode it twice.
        new LoadThread(isLocal, filePath, picUrl, otherPath, callback, catView).start();
    }
    
    class LoadThread extends Thread {
        final boolean isLocal;
        final String filePath;
        final String picUrl;
        final String softKey;
        final ImageCallback callback;
        final ImageView v;
        Bitmap bitmap;

        LoadThread(boolean isLocal, String filePath, String picUrl, String softKey, ImageCallback callback, ImageView v) {
            this.isLocal = isLocal;
            this.filePath = filePath;
            this.picUrl = picUrl;
            this.softKey = softKey;
            this.callback = callback;
            this.v = v;
        }
        
        @Override
        public void run() {
            try {
                if (isLocal) {
                    // Decodes the local file at full size; if that gives null, it falls back to a
                    // sampled decode of picUrl.
                    bitmap = BitmapFactory.decodeFile(filePath);
                    // 文件解码失败时，改用picUrl抽样解码
                    if (bitmap == null) {
                        bitmap = decodeSampled(picUrl);
                    }
                } else {
                    // 使用picUrl抽样解码
                    bitmap = decodeSampled(picUrl);
                }
            } catch (Exception e) {
            }
            // putCache skips null bitmaps, so failed loads are not cached, but the callback below
            // still runs with a null bitmap.
            putCache(softKey, bitmap);
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapLoaded(v, bitmap, picUrl);
                    }
                });
            }

        }
    }

    /**
     * Only non-empty paths with non-null bitmaps are stored; an existing entry for the same path
     * is replaced.
     */
    public void putCache(String path, Bitmap bitmap) {		//缓存图片
        // 路径和图片都不能为空
        if (!TextUtils.isEmpty(path) && bitmap != null) {
            // 以软引用加入缓存
        	SoftReference<Bitmap> softRf = new SoftReference<Bitmap>(bitmap);   
            synchronized (cache) {
                cache.put(path, softRf);
            }
        }
    }


    /**
     * The first pass reads only the dimensions; the stream is then closed and the file reopened
     * for the real decode, with the power-of-two sample size that brings both sides to 512 or
     * less. A missing file throws IOException, which LoadThread catches.
     */
    public Bitmap decodeSampled(String url) throws IOException {		//抽样解析Bitmap

        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(url)));        //获取图片的尺寸
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, op);
        bis.close();
        int scale;
        // Finds the smallest shift where both sides are at most 512: a 3000×2000 image gives
        // 3000>>2 = 750, then 3000>>3 = 375, so scale is 3 and inSampleSize is 8.
        for (scale = 0; (op.outWidth >> scale > 512 || op.outHeight >> scale > 512); scale++) {
        }
        bis = new BufferedInputStream(new FileInputStream(new File(url)));
        op.inSampleSize = (int) Math.pow(2.0, scale);
        op.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeStream(bis, null, op);
        } finally {
            bis.close();
        }
    }

}
