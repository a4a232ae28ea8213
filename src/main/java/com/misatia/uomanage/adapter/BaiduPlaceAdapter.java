/*
 * Lists place search results, each row showing a place's name and address. A check icon marks
 * every row whose name equals the name passed in at construction. Rows are recycled through a view
 * holder kept as the view's tag.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.BaiduPlaceAPIBean;

import java.util.List;

public class BaiduPlaceAdapter extends BaseAdapter {

    private List<BaiduPlaceAPIBean> places;

    /**
     * Compared by exact string equality with each place's name. Null means no row is checked, and
     * if several places share the name, all of them are checked.
     */
    private String selectedName;

    public BaiduPlaceAdapter(List<BaiduPlaceAPIBean> places, Context context, String selectedName) {
        this.places = places;
        this.selectedName = selectedName;
        LayoutInflater.from(context);
    }

    @Override
    public BaiduPlaceAPIBean getItem(int position) {
        return places.get(position);
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A new row is inflated and its child views looked up once. Recycled rows get the same
        // holder back from their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_baidu_place, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.bucket_name);
            viewHolder.addressText = (TextView) convertView.findViewById(R.id.address_text);
            viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BaiduPlaceAPIBean place = places.get(position);
        viewHolder.nameText.setText(place.getName());
        viewHolder.addressText.setText(place.getAddress());

        // Both branches set visibility because a recycled row may still show the icon from an
        // earlier place. INVISIBLE keeps the icon's space so rows stay aligned.
        if (selectedName != null && selectedName.equals(place.getName())) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView nameText, addressText;
        ImageView checkIcon;
    }

}
