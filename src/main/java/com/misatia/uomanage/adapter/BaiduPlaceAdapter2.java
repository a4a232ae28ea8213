/*
 * Shows a list of place results, each row giving the place name, the address and a check icon.
 * Each row is inflated once and reused through a holder kept in the view's tag. Each getView call
 * repaints the row from the bean at that position, so the row's colour and icon follow the bean's
 * isSelect flag whenever the list is redrawn.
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

public class BaiduPlaceAdapter2 extends BaseAdapter {

    private List<BaiduPlaceAPIBean> places;
    /**
     * Kept only to read colour resources in getView; rows are inflated with the parent's context
     * instead.
     */
    private Context context;





    public BaiduPlaceAdapter2(List<BaiduPlaceAPIBean> items, Context context) {
        places = items;
        this.context = context;
        LayoutInflater.from(context);
    }

    @Override
    public BaiduPlaceAPIBean getItem(int position) {

        return places.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getCount() {

        return places.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlaceHolder holder = null;
        View view = convertView;

        if (view == null) {
            holder = new PlaceHolder();
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.baidu_place_list_item, null);
            holder.nameText = view.findViewById(R.id.nameText);
            holder.addressText = view.findViewById(R.id.addressText);
            holder.checkIcon = view.findViewById(R.id.checkIcon);

            // The holder is stored as the tag so that a recycled convertView skips the
            // findViewById lookups.
            view.setTag(holder);

        } else {

            holder = (PlaceHolder) view.getTag();

        }

        BaiduPlaceAPIBean place = places.get(position);

        holder.nameText.setText(place.getName());
        holder.addressText.setText(place.getAddress());
        // Both branches set the text colour and the icon, because a reused row may still show the
        // other state.
        if (place.isSelect) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.checkIcon.setImageResource(R.mipmap.checked);
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.item));
            holder.checkIcon.setImageResource(R.mipmap.circle_big);

        }

        return view;
    }

    private class PlaceHolder {

        TextView nameText;
        TextView addressText;
        ImageView checkIcon;

    }

}
