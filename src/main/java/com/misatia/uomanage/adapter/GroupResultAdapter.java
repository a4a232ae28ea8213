/*
 * Supplies one centred TextView per group-result entry to a list widget, building each row in code
 * instead of inflating a layout. Every row shows the group name on the normal square background
 * with dark text. Entries whose group type is exactly "1" switch to the selected background with
 * white text.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.GroupResultBean;
import com.misatia.uomanage.util.CommonUtils;

import java.util.List;

/**
 * Tag：分组结果
 * @ClassName: GroupResultAdapter
 * 
 */
public class GroupResultAdapter extends BaseAdapter {

	private List<GroupResultBean.GroupResultDetailBean> groups;
	private Context context;
	
	/**
	 * Keeps the caller's list reference itself, so later edits to that list appear once the owning
	 * view refreshes.
	 */
	public GroupResultAdapter(Context context, List<GroupResultBean.GroupResultDetailBean> groups){
		this.context = context;
		this.groups = groups;
		
	}
	@Override
	public int getCount() {
		return groups != null ? groups.size() : 0;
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
		// A new TextView is built on every call and convertView is ignored, so no styling from an
		// earlier row can carry over.
		TextView groupText = new TextView(context);
		groupText.setBackgroundResource(R.drawable.shape_left_squre_normal);
		groupText.setTextSize(14);
		groupText.setTextColor(Color.parseColor("#333333"));
		groupText.setPadding(CommonUtils.dpToPx(context, 22), CommonUtils.dpToPx(context, 8),
				CommonUtils.dpToPx(context, 22), CommonUtils.dpToPx(context, 8));
		groupText.setGravity(Gravity.CENTER);
		
		GroupResultBean.GroupResultDetailBean group = groups.get(position);
		groupText.setText(group.getGroupName());
		if("1".equals(group.getGroupType())){
			groupText.setBackgroundResource(R.drawable.shape_left_squre_selected);
			groupText.setTextColor(Color.parseColor("#ffffff"));
		}
		return groupText;
	}

}
