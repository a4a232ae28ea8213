/*
 * Renders registration groups, each row holding a numbered header and one inflated sub-view per
 * member with a masked name and phone. A group with more than two members is treated as a team: it
 * shows a team header with divider lines and tags its first member as captain. Smaller groups show
 * only the index and their members. An expand icon per row follows checkedStates, which getView
 * fills and toggleSelected flips, keeping at most one row marked.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.NameListBean;
import com.misatia.uomanage.bean.NameListDetailBean;
import com.misatia.uomanage.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class NameListAdapter extends BaseAdapter {

	private Context context;
	private List<NameListBean> nameLists;

	public NameListAdapter(Context context, List<NameListBean> nameLists) {
		this.context = context;
		this.nameLists = nameLists;
	}

	/**
	 * Keys are row positions written as decimal strings. A missing key counts as unchecked.
	 */
	private HashMap<String, Boolean> checkedStates = new HashMap<>();

	/**
	 * Only positions already keyed are touched, and getView adds a false key for each unchecked
	 * row it draws, so a row must have been shown once before it can be toggled. Tapping the
	 * marked row again unmarks it; tapping another row marks it and clears the rest. Example: with
	 * keys 0 true and 1 false, toggleSelected(1) leaves 0 false and 1 true.
	 */
	public void toggleSelected(int selectedPosition) {
		for (String position : checkedStates.keySet()) {
			if (Integer.parseInt(position) == selectedPosition) {
				if (checkedStates.get(String.valueOf(selectedPosition)) == null || !checkedStates.get(String.valueOf(selectedPosition))) {
					checkedStates.put(String.valueOf(selectedPosition), true);
				} else {
					checkedStates.put(String.valueOf(selectedPosition), false);
				}
			} else {
				checkedStates.put(position, false);
			}
		}

		notifyDataSetChanged();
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
		if (nameLists != null) {
			return nameLists.size();
		} else {
			return 0;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_name_list, null);
			viewHolder.topLine = convertView.findViewById(R.id.top_line);
			viewHolder.topGap = convertView.findViewById(R.id.top_gap);
			viewHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
			viewHolder.expandIcon = (ImageView) convertView.findViewById(R.id.expand_icon);
			viewHolder.teamHeader = (LinearLayout) convertView.findViewById(R.id.team_header);
			viewHolder.teamNameText = (TextView) convertView.findViewById(R.id.team_name_text);
			viewHolder.indexText = (TextView) convertView.findViewById(R.id.index_text);
			viewHolder.memberContainer = (LinearLayout) convertView.findViewById(R.id.member_container);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		NameListBean nameList = nameLists.get(position);

		List<NameListDetailBean> nameListDetails = nameList.getGroupList();

		if (checkedStates.get(String.valueOf(position)) != null && checkedStates.get(String.valueOf(position))) {
			viewHolder.expandIcon.setVisibility(View.VISIBLE);
		} else {
			// Recording false here creates the key that toggleSelected needs in order to find this
			// position.
			checkedStates.put(String.valueOf(position), false);
			viewHolder.expandIcon.setVisibility(View.INVISIBLE);
		}

		// More than two members marks a team. Position 0 hides the top line and gap so the first
		// header sits flush with the top of the list.
		if (nameListDetails.size() > 2) {
			viewHolder.indexText.setText(position + 1 + "");
			viewHolder.teamHeader.setVisibility(View.VISIBLE);
			viewHolder.bottomLine.setVisibility(View.VISIBLE);
			if (position == 0) {
				viewHolder.topLine.setVisibility(View.GONE);
				viewHolder.topGap.setVisibility(View.GONE);
			} else {
				viewHolder.topLine.setVisibility(View.VISIBLE);
				viewHolder.topGap.setVisibility(View.VISIBLE);
			}
			viewHolder.teamNameText.setText(nameList.getTeamName());
		} else {
			viewHolder.indexText.setText(position + 1 + "");
			viewHolder.teamHeader.setVisibility(View.GONE);
			viewHolder.topLine.setVisibility(View.GONE);
			viewHolder.topGap.setVisibility(View.GONE);
			viewHolder.bottomLine.setVisibility(View.GONE);
		}

		// Member views are rebuilt on every bind because a recycled row may still hold another
		// group's members.
		viewHolder.memberContainer.removeAllViews();

		for (int i = 0; i < nameListDetails.size(); i++) {

			NameListDetailBean nameListDetail = nameListDetails.get(i);

			View nameListDetailView = View.inflate(context, R.layout.item_name_list_detail, null);

			View gap = nameListDetailView.findViewById(R.id.gap);
			// The gap is hidden only above the first member.
			if (i == 0) {
				gap.setVisibility(View.GONE);
			}

			TextView nameText = (TextView) nameListDetailView.findViewById(R.id.name_text);
			TextView regTimeText = (TextView) nameListDetailView.findViewById(R.id.reg_time_text);
			TextView phoneText = (TextView) nameListDetailView.findViewById(R.id.phone_text);

			String name = nameListDetail.getName();
			// A null or empty name leaves the text as inflated from the layout. Every character
			// after the first becomes '*', so "abcd" shows "a***", and a one-character name is
			// unchanged.
			if (!TextUtils.isEmpty(name)) {
				// keep only the first character and mask the rest
				StringBuffer stringBuffer = new StringBuffer(name);
				int length = stringBuffer.length();
				if (length > 1) {
					stringBuffer.replace(1, length, "");
					for (int j = 0; j < (length - 1); j++) {
						stringBuffer.append("*");
					}
				}

				// Only the first member of a team gets the captain suffix, appended after masking.
				if (i == 0 && nameListDetails.size() > 2) {
					nameText.setText(stringBuffer + "(队长)");
				} else {
					nameText.setText(stringBuffer);
				}
			}

			regTimeText.setText(CommonUtils.toMinuteDateTime(nameListDetail.getRegisterTime()));

			String phone = nameListDetail.getPhone();
			if (!TextUtils.isEmpty(phone)) {
				// mask the middle digits of the phone number
				StringBuffer stringBuffer = new StringBuffer(phone);
				// Characters 3 to 6 are replaced by four stars, e.g. "12345678901" shows
				// "123****8901".
				stringBuffer.replace(3, 7, "****");
				phoneText.setText(stringBuffer);
			}

			viewHolder.memberContainer.addView(nameListDetailView);
		}

		return convertView;
	}

	private class ViewHolder {
		View topLine, topGap, bottomLine;
		ImageView expandIcon;
		LinearLayout teamHeader, memberContainer;
		TextView teamNameText, indexText;
	}

}
