/*
 * Shows course review images in a grid, one ImageView per relative path. Each cell's address is
 * ApiUrls.apiBaseUrl followed directly by the path. The image is loaded through ImageLoaderUtils
 * with ic_empty_photo as the placeholder.
 */
package com.misatia.uomanage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.util.ArrayList;

/**
 * 课程评价的图片格子；地址是相对路径，前面接 ApiUrls.apiBaseUrl。
 */
public class CorseCommentImageAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> imageUrls;

    public CorseCommentImageAdapter(Activity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_course_comment_img, null);
            imageView = (ImageView) convertView.findViewById(R.id.iv_img);
            // The ImageView itself is stored as the tag, so a single-view cell needs no holder
            // class.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        // The load is requested on every bind, recycled cells included, so each cell ends up with
        // its current position's image; for a path p the request is apiBaseUrl + p with nothing
        // inserted between.
        ImageLoaderUtils.displayImage(activity, ApiUrls.apiBaseUrl + imageUrls.get(position), imageView, R.mipmap.ic_empty_photo);
        return convertView;
    }
}
