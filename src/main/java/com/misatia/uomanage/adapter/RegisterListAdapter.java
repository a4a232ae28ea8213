/*
 * Builds list rows for registration records, showing index, avatar, nickname, date, sex icon and
 * phone, while a stored "isRegistered" preference decides how the phone line and remark appear.
 * When that preference is "1", the full phone is shown, optionally with a head-count suffix, and
 * the expandable remark is bound. Otherwise the middle digits of the phone are masked, a
 * class-size suffix is added, and remark visibility is not set. Expand buttons, remark views and
 * expanded flags live in arrays indexed by position; getView fills them and the click listener
 * reads them.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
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

public class RegisterListAdapter extends BaseAdapter {

    private List<RegisterBean> registers;
    private Context context;
    /**
     * Application preferences, read on every bind, so a change to "isRegistered" takes effect on
     * the next redraw of a row.
     */
    private SharedPreferences preferences;
    
    /**
     * Holds the view last bound for each position. The size comes from peopleNum, so every bound
     * position must stay below it.
     */
    private ImageView[] expandButtons;
    private TextView[] remarkViews;
    private boolean[] expanded;

    /**
     * peopleNum must parse as a non-negative integer, or the constructor throws
     * NumberFormatException or NegativeArraySizeException.
     */
    public RegisterListAdapter(List<RegisterBean> registers, Context context, String peopleNum) {
        this.registers = registers;
        this.context = context;
        this.preferences = MyApplication.getInstance().preferences;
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
     * Always returns null; callers read beans from the list itself.
     */
    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RegisterListViewHolder holder;
        if (convertView == null) {
            holder = new RegisterListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_registration_list,
                    null);

            holder.index = (TextView) convertView.findViewById(R.id.item_tv_number);

            holder.avatar = (ImageView) convertView.findViewById(R.id.item_tv_avatar);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.item_tv_sex_sign);
            holder.nickName = (TextView) convertView.findViewById(R.id.item_tv_nick_name);
            holder.createTime = (TextView) convertView.findViewById(R.id.item_tv_create_time);
            holder.phone = (TextView) convertView.findViewById(R.id.item_tv_phone);
            holder.remark = (TextView) convertView.findViewById(R.id.item_tv_remark);
            holder.expandButton = (ImageView) convertView.findViewById(R.id.item_iv_expand_button);
            holder.remarkLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_remark);
            holder.remarkDivider = convertView.findViewById(R.id.item_view_remark_divider);

            convertView.setTag(holder);
        } else {
            holder = (RegisterListViewHolder) convertView.getTag();
        }

        // Every bind starts the row collapsed and clears this position's flag, so recycled rows
        // carry no expanded state over.
        expandButtons[position] = holder.expandButton;
        remarkViews[position] = holder.remark;
        expanded[position] = false;
        holder.remark.setMaxLines(1);
        holder.expandButton.setImageResource(R.mipmap.review_collapsed_n);
        
        RegisterBean rb = registers.get(position);
        
        // The avatar URL is the API base URL plus the header path, and head_default is the
        // fallback image.
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + rb.getHeader(), holder.avatar, R.drawable.head_default);
        // One-based display: position 0 shows "1".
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
        // A missing key defaults to "0", which selects the masked branch.
        String isRegistered = preferences.getString("isRegistered", "0");
        String prodTotalNum = rb.getProdTotalNum();
        // Example: with prodTotalNum "3" the phone is followed by "(3人)"; an empty count or "1"
        // shows the bare phone.
        if("1".equals(isRegistered)) {
            if(TextUtils.isEmpty(prodTotalNum)) {
                holder.phone.setText(phone);
            } else {
                if("1".equals(prodTotalNum)) {
                    holder.phone.setText(phone);
                } else {
                    holder.phone.setText(phone + "(" + prodTotalNum + "人)");
                }
            }
            // A null or empty remark hides the remark row and divider with GONE.
            if(rb.getRemark()!=null && !"".equals(rb.getRemark())) {
                holder.remarkLayout.setVisibility(View.VISIBLE);
                holder.remarkDivider.setVisibility(View.VISIBLE);
                holder.remark.setText(rb.getRemark());
                // Captures this row's position and flips between 20 lines with the expanded icon
                // and 1 line with the collapsed icon.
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
        } else {
            // Replaces characters 3 to 6 (end index 7 is exclusive), so "12345678901" becomes
            // "123****8901". The phone must be non-null and at least 3 characters long for
            // StringBuffer and replace to succeed.
            StringBuffer sb = new StringBuffer(phone);
            sb.replace(3, 7, "****");
            if (TextUtils.isEmpty(prodTotalNum)) {
                holder.phone.setText(sb);
            } else {
                // In this branch the suffix reads "(N人班)", for example "(5人班)", and a count of "1"
                // is still shown.
                holder.phone.setText(sb + "(" + prodTotalNum + "人班)");
            }
        }
        
        return convertView;
    }

    /**
     * Caches a row's child views and is stored as the row's tag.
     */
    private class RegisterListViewHolder {
        TextView index;//序号
        
        ImageView avatar;//头像
        ImageView sexIcon; //男女标志
        TextView nickName;//昵称
        TextView createTime;//创建时间
        TextView phone;//手机号
        TextView remark;
        ImageView expandButton;
        LinearLayout remarkLayout;
        View remarkDivider;
    }

}
