/*
 * Shows a string array as single-label rows, reusing recycled rows through a holder stored as the
 * tag. The style value chosen at construction decides whether labels get an orange rounded border.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;

public class StringArrayAdapter extends BaseAdapter {
	
	/**
	 * Must be non-null, since getCount reads its length.
	 */
	private String[] items;
	private LayoutInflater inflater;
	/**
	 * Only the value 1 has an effect, giving the label the orange border background.
	 */
	private int style;
	
	public StringArrayAdapter(String[] items, Context context, int style) {
		this.items = items;
		this.style = style;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringArrayViewHolder holder;
		if (convertView == null) {
			holder = new StringArrayViewHolder();
			convertView = inflater.inflate(R.layout.item_string_list_single, null);
			holder.label = (TextView) convertView.findViewById(R.id.item_tv_label);
			convertView.setTag(holder);
		} else {
			holder = (StringArrayViewHolder) convertView.getTag();
		}
		
		holder.label.setText(items[position]);
		
		// Style is fixed for the adapter's life, so every row gets the same background treatment;
		// no other value sets a background.
		if(style == 1) {
		    holder.label.setBackgroundResource(R.mipmap.round_orange_border);
        }
		
		return convertView;
	}
	
	private final class StringArrayViewHolder {
		TextView label;
	}
	
}
