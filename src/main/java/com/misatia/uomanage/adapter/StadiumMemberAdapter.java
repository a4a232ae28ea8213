/*
 * Shows stadium member beans as rows of name, phone and roles. getView reuses the holder stored on
 * a recycled row and joins the member's roles array into one slash-separated string. getItem
 * returns the bean at the given position.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.StadiumInfoMemberBean;

import java.util.List;

public class StadiumMemberAdapter extends BaseAdapter {

	/**
	 * Must be non-null, because getCount and getView read it directly.
	 */
	private List<StadiumInfoMemberBean> members;
	
	/**
	 * The context is not kept; getView inflates from the parent's context.
	 */
	public StadiumMemberAdapter(List<StadiumInfoMemberBean> members, Context context) {
		this.members = members;
	}
    
    @Override
	public StadiumInfoMemberBean getItem(int arg0) {
		return members.get(arg0);
	}
	
	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StadiumMemberViewHolder memberViewHolder;
		if (convertView == null) {
			memberViewHolder = new StadiumMemberViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stadium_member_list, null);
			
			memberViewHolder.nameView = (TextView) convertView.findViewById(R.id.item_tv_name);
			memberViewHolder.phoneView = (TextView) convertView.findViewById(R.id.item_tv_phone);
			memberViewHolder.rolesView = (TextView) convertView.findViewById(R.id.item_tv_role);
			
			convertView.setTag(memberViewHolder);
		} else {
			memberViewHolder = (StadiumMemberViewHolder) convertView.getTag();
		}
		
	    StadiumInfoMemberBean smb = members.get(position);
	    memberViewHolder.nameView.setText(smb.getName());
	    memberViewHolder.phoneView.setText(smb.getPhone());
	    // Roles are joined with "/": {"a","b","c"} gives "a/b/c". A null or empty array yields an
	    // empty string, which also clears any text left from a recycled row.
	    String[] rolesArray = smb.getRoles();
	    String rolesStr = "";
	    if (rolesArray != null && rolesArray.length > 0) {
	        for (int i = 0; i < rolesArray.length; i++) {
	            if(i == 0) {
	                rolesStr = rolesArray[i];
                } else {
                    rolesStr = rolesStr + "/" + rolesArray[i];
                }
            }
        }
	    memberViewHolder.rolesView.setText(rolesStr);
		
		return convertView;
	}
	
	private class StadiumMemberViewHolder {
		public TextView nameView;
		public TextView phoneView;
		public TextView rolesView;
	}
	
}
