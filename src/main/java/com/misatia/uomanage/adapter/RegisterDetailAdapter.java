/*
 * Builds list rows for registration records, showing each record's index, avatar, nickname,
 * creation date, sex icon, phone, name, registered sex and an optional remark that can be
 * expanded. getView inflates a row or reuses a recycled one, then stores that row's expand button
 * and remark view in arrays indexed by position. It resets the row to collapsed and fills it from
 * the bean at that position. The expand button's click listener toggles the flag for that position
 * and reads the views back from the same arrays, so all three arrays share the list's index space.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RegisterBean;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.util.List;

public class RegisterDetailAdapter extends BaseAdapter {
	
	/**
	 * Backing data; a null list is treated as empty by getCount.
	 */
	private List<RegisterBean> registers;
	private Context context;
	
	/**
	 * Each slot holds the view last bound for that list position. The arrays are sized from
	 * peopleNum, so every bound position must stay below that count.
	 */
	private ImageView[] expandButtons;
	private TextView[] remarkViews;
    /**
     * Flag for each position; true means the remark is shown with up to 20 lines.
     */
    private boolean[] expanded;

	/**
	 * peopleNum must be a decimal integer string: Integer.parseInt throws NumberFormatException
	 * otherwise, and a negative value makes the array allocation throw NegativeArraySizeException.
	 */
	public RegisterDetailAdapter(List<RegisterBean> registers, Context context, String peopleNum) {
		this.registers = registers;
		this.context = context;
		SharedPreferences preferences = MyApplication.getInstance().preferences;
		expandButtons = new ImageView[Integer.parseInt(peopleNum)];
		remarkViews = new TextView[Integer.parseInt(peopleNum)];
		expanded = new boolean[Integer.parseInt(peopleNum)];
	}
	
	@Override
	public int getCount() {
		if (registers != null) {
			return registers.size();
		}
		
		return 0;
	}

	/**
	 * getItem always returns null, so callers that need a bean must read the list directly.
	 */
	@Override
	public Object getItem(int arg0) {
		
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		RegisterDetailViewHolder holder;
		// A row is inflated only when no recycled view is passed in; otherwise the holder stored
		// as the view's tag is reused, which avoids repeating the findViewById lookups.
		if (convertView == null) {
			holder = new RegisterDetailViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_registration_detail, null);
			
			holder.index = (TextView) convertView.findViewById(R.id.item_tv_number);
			
			holder.avatar = (ImageView) convertView.findViewById(R.id.item_tv_avatar);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.item_tv_sex_sign);
			holder.nickName = (TextView) convertView.findViewById(R.id.item_tv_nick_name);
			holder.createTime = (TextView) convertView.findViewById(R.id.item_tv_create_time);
			holder.phone = (TextView) convertView.findViewById(R.id.item_tv_phone);
            holder.name = (TextView) convertView.findViewById(R.id.item_tv_name);
            holder.rgSex = (TextView) convertView.findViewById(R.id.item_tv_sex);
            holder.remark = (TextView) convertView.findViewById(R.id.item_tv_remark);
            holder.expandButton = (ImageView) convertView.findViewById(R.id.item_iv_expand_button);
            holder.remarkLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_remark);
            holder.remarkDivider = convertView.findViewById(R.id.item_view_remark_divider);
			
			convertView.setTag(holder);
		} else {
			holder = (RegisterDetailViewHolder) convertView.getTag();
		}

        // Each bind resets the row to collapsed, so a recycled row never keeps another position's
        // expanded look, and the flag for this position returns to false.
        expandButtons[position] = holder.expandButton;
        remarkViews[position] = holder.remark;
        expanded[position] = false;
        holder.remark.setMaxLines(1);
        holder.expandButton.setImageResource(R.mipmap.review_collapsed_n);
		
		RegisterBean rb = registers.get(position);
		
		// The avatar URL is the API base URL followed by the header path, with head_default passed
		// as the fallback image.
		ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + rb.getHeader(), holder.avatar, R.drawable.head_default);
		// The shown index is one-based: position 0 displays "1".
		String strNum = (position + 1) + "";
		holder.index.setText(strNum);
		holder.nickName.setText(rb.getNickName());
		holder.createTime.setText(CommonUtils.toDateOnly(rb.getCreateTime()));

		String sex = rb.getSex();
		// Only these two values set an icon. Any other value clears the icon.
		if ("男".equals(sex)) {
			holder.sexIcon.setImageResource(R.mipmap.male_h);
		} else if ("女".equals(sex)) {
			holder.sexIcon.setImageResource(R.mipmap.female_h);
		} else {
			holder.sexIcon.setImageDrawable(null);
		}

		String phone = rb.getPhone();
		holder.phone.setText(phone);
        holder.name.setText(rb.getName());
        holder.rgSex.setText(rb.getRgSex());
        // A null or empty remark takes the else branch, where GONE hides the remark row and
        // divider and also removes their space from the layout.
        if(rb.getRemark()!=null && !"".equals(rb.getRemark())) {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkDivider.setVisibility(View.VISIBLE);
            holder.remark.setText(rb.getRemark());
            // The listener is replaced on each bind and captures this row's position. It switches
            // between 20 lines with the expanded icon and 1 line with the collapsed icon.
            holder.expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!expanded[position]) {
                        remarkViews[position].setMaxLines(20);
                        expandButtons[position].setImageResource(R.mipmap.review_expand_h);
                        expanded[position] = true;
                    } else {
                        remarkViews[position].setMaxLines(1);
                        expandButtons[position].setImageResource(R.mipmap.review_collapsed_n);
                        expanded[position] = false;
                    }

                }
            });
        } else {
            holder.remarkLayout.setVisibility(View.GONE);
            holder.remarkDivider.setVisibility(View.GONE);
        }

		return convertView;
	}
	
	/**
	 * Caches a row's child views and is stored as the row's tag.
	 */
	private class RegisterDetailViewHolder {
		TextView index;//序号
		
		ImageView avatar;//头像
		ImageView sexIcon; //男女标志
		TextView nickName;//昵称
		TextView createTime;//创建时间
		TextView phone;//手机号
        TextView name;//报名人姓名
        TextView rgSex;//报名人性别
        TextView remark;
        ImageView expandButton;
        LinearLayout remarkLayout;
        View remarkDivider;
	}

}
