/*
 * Drives the image grid of the release screen from the static SelectedImages.images list, which it
 * shares with the album screen. Each selected image gets a cell with a delete button, and one
 * add-photo cell follows them at the index equal to the list size. Deleting from a cell removes
 * the image from the shared list, redraws the grid and tells the owning activity to refresh.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.match.Image.AlbumActivity;
import com.misatia.uomanage.match.Image.SelectedImages;
import com.misatia.uomanage.match.ReleasePicAndTextActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.view.SelectableRoundedImageView;

public class ReleaseImageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ReleasePicAndTextActivity activity;

    public ReleaseImageAdapter(Context c, ReleasePicAndTextActivity activity) {
        context = c;
        this.activity = activity;
        inflater = LayoutInflater.from(c);
    }

    public int getCount() {
        // Below maxSelectable, the count is one more than the list, to make room for the add cell;
        // three images give four cells. When the list is full, a fixed 6 is returned.
        if (SelectedImages.images.size() == AlbumActivity.maxSelectable) {
            return 6;

        } else {
            return (SelectedImages.images.size() + 1);

        }

    }

    public Object getItem(int arg0) {

        return null;
    }

    public long getItemId(int arg0) {

        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ImageHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.gridview_item_img, parent, false);
            holder = new ImageHolder();

            holder.image = convertView.findViewById(R.id.iv_image);
            holder.deleteButton = convertView.findViewById(R.id.delButton);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        // The cell at the index equal to the list size is the add tile, shown with the add-photo
        // background, no image and no delete button.
        if (position == SelectedImages.images.size()) {
            holder.image.setBackgroundResource(R.mipmap.ic_add_photo);
            holder.image.setImageDrawable(null);
            ((View) holder.deleteButton.getParent()).setVisibility(View.GONE);

            // When the list is full, the add tile's image is hidden and the tv_add_photo label
            // takes the same visibility.
            if (position == AlbumActivity.maxSelectable)
                holder.image.setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_add_photo).setVisibility(holder.image.getVisibility());

        } else {
            convertView.findViewById(R.id.tv_add_photo).setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            ((View) holder.deleteButton.getParent()).setVisibility(View.VISIBLE);

            // Images without a URL are shown from their bitmap; images with one are loaded from
            // the server under apiBaseUrl.
            if (SelectedImages.images.get(position).getImageUrl() == null
                    || "".equals(SelectedImages.images.get(position).getImageUrl())) {

                holder.image.setImageBitmap(SelectedImages.images.get(position).getBitmap());
            } else {
                ImageLoaderUtils.displayImage(context,
                        ApiUrls.apiBaseUrl
                                + SelectedImages.images.get(position).getImageUrl()
                        , holder.image, R.mipmap.ic_empty_photo);
            }



            holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Removes by the position captured at bind time; notifyDataSetChanged rebinds
                    // the cells, so their captured positions match the shorter list.
                    SelectedImages.images.remove(position);
                    notifyDataSetChanged();
                    if (activity != null) {
                        activity.refreshImageGrid();
                    }
                }
            });

        }

        return convertView;
    }

    public class ImageHolder {
        public ImageView deleteButton;
        public SelectableRoundedImageView image;
    }

}
