/*
 * Fills a list with one text row per map, showing only the entry under the key "value" and
 * ignoring every other key. Rows reuse a view holder kept in the view's tag.
 */
package com.misatia.uomanage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;

import java.util.List;
import java.util.Map;

public class MapValueAdapter extends BaseAdapter {

	private List<Map<String, String>> rows;

	public MapValueAdapter(List<Map<String, String>> rows) {
		this.rows = rows;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_value, null);
			viewHolder.valueText = (TextView) convertView.findViewById(R.id.value_text);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// rows must not be null, since getCount and this lookup read it directly. The list's order
		// is the display order.
		Map<String, String> row = rows.get(position);
		viewHolder.valueText.setText(row.get("value"));

		return convertView;
	}

	private class ViewHolder {
        TextView valueText;
    }

}
