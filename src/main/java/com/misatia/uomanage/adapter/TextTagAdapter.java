/*
 * Turns a list of strings into tag views. Each getView call builds a new centered grey TextView on
 * the field_tag background and does not reuse convertView.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;

import java.util.List;

public class TextTagAdapter extends BaseAdapter {
	private List<String> items;
	private Context context;
	
	/**
	 * items must be non-null, because getCount and getItem read it directly.
	 */
	public TextTagAdapter(Context context, List<String> items) {
		LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so id 2 is the third tag.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setText(items.get(position));
        textView.setTextColor(Color.parseColor("#999999"));
        // The single-argument setTextSize uses scaled pixels.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(context.getResources().getDrawable(R.drawable.field_tag));
        
		return textView;
	}
}
