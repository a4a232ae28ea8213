/*
 * Renders match entries for a selectable list, one item_copymatch_list row per CopyMatchBean.
 * getView reuses rows through CopyMatchViewHolder stored in the view tag and fills the text
 * fields, the selection tick, and an optional class name with its divider. It also rebuilds a
 * container holding one TextView per MatchesDetailBean. Each detail line is built from the entry's
 * number type and group name and from the parent bean's match type id. Selection is only read from
 * each bean's isSelected flag; the adapter never changes it.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.CopyMatchBean;
import com.misatia.uomanage.bean.CopyMatchBean.MatchesDetailBean;
import com.misatia.uomanage.util.CommonUtils;

import java.util.List;

public class CopyMatchAdapter extends BaseAdapter {

    /**
     * Must be non-null: getCount and getView call it without a check.
     */
    private List<CopyMatchBean> items;
    private Context context;

    public CopyMatchAdapter(List<CopyMatchBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CopyMatchViewHolder copyMatchViewHolder;
        // A new row is inflated and all its child views are looked up once; a recycled row reuses
        // the holder in its tag.
        if (null == convertView) {
            copyMatchViewHolder = new CopyMatchViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_copymatch_list, null);
            copyMatchViewHolder.createTimeText = (TextView) convertView.findViewById(R.id.tv_matches_create_time);
            copyMatchViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_matches_title);
            copyMatchViewHolder.subTitleText = (TextView) convertView.findViewById(R.id.tv_matches_sub_title);
            copyMatchViewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_single_bottom_selected);
            copyMatchViewHolder.matchTypeText = (TextView) convertView.findViewById(R.id.tv_matches_type);
            copyMatchViewHolder.lastDivider = convertView.findViewById(R.id.bottom_line);
            copyMatchViewHolder.matchClassNameText = (TextView) convertView
                    .findViewById(R.id.tv_matches_class_name);
            copyMatchViewHolder.detailContainer = (LinearLayout) convertView
                    .findViewById(R.id.ll_matches_detail_container);
            copyMatchViewHolder.ruleText = (TextView) convertView.findViewById(R.id.tv_matches_rule);
            copyMatchViewHolder.idRequiredText = (TextView) convertView.findViewById(R.id.tv_match_id_is_required);
            copyMatchViewHolder.regStartText = (TextView) convertView.findViewById(R.id.tv_matches_start_reg);
            copyMatchViewHolder.regEndText = (TextView) convertView.findViewById(R.id.tv_matches_end_reg);
            copyMatchViewHolder.matchStartText = (TextView) convertView.findViewById(R.id.tv_matches_start_time);
            copyMatchViewHolder.matchEndText = (TextView) convertView.findViewById(R.id.tv_matches_end_time);
            copyMatchViewHolder.telephoneText = (TextView) convertView.findViewById(R.id.tv_matches_register_tel);
            copyMatchViewHolder.fundersText = (TextView) convertView.findViewById(R.id.tv_matches_funders);
            copyMatchViewHolder.regionAddressText = (TextView) convertView
                    .findViewById(R.id.tv_matches_region_address);
            copyMatchViewHolder.footerText = (TextView) convertView.findViewById(R.id.tv_matches_footer_info);
            copyMatchViewHolder.classDivider = convertView.findViewById(R.id.item_bottom_line);
            convertView.setTag(copyMatchViewHolder);
        } else {
            copyMatchViewHolder = (CopyMatchViewHolder) convertView.getTag();
        }

        // Every field below is written on each bind, so nothing from the row's previous entry
        // stays visible.
        CopyMatchBean bean = items.get(position);
        // 赛事发布时间
        copyMatchViewHolder.createTimeText.setText(bean.getCreateTime());
        // 赛事标题
        copyMatchViewHolder.titleText.setText(bean.getTitle());
        // 赛事副标题
        copyMatchViewHolder.subTitleText.setText(bean.getSubTitle());
        // 选中图标
        if (bean.isSelected()) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when
            // selection changes.
            copyMatchViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            copyMatchViewHolder.selectedIcon.setVisibility(View.INVISIBLE);
        }
        // 赛事类型
        copyMatchViewHolder.matchTypeText.setText(bean.getMatchType());
        // 赛事类别
        if (TextUtils.isEmpty(bean.getMatchClassName())) {
            // 赛事类别为空则隐藏
            copyMatchViewHolder.lastDivider.setVisibility(View.GONE);
            // The text is cleared as well as the divider hidden, so a recycled row does not show
            // the previous entry's class name.
            copyMatchViewHolder.matchClassNameText.setText("");
        } else {
            copyMatchViewHolder.lastDivider.setVisibility(View.VISIBLE);
            copyMatchViewHolder.matchClassNameText.setText(bean.getMatchClassName());
        }
        // 赛事详情
        // 先清空再添加
        copyMatchViewHolder.detailContainer = (LinearLayout) convertView.findViewById(R.id.ll_matches_detail_container);
        // Rows are reused, so the previous entry's detail lines must be removed first; otherwise
        // lines would pile up on each scroll.
        copyMatchViewHolder.detailContainer.removeAllViews();
        // Must not be null, since the loop calls size() on it; an empty list leaves the container
        // empty.
        List<MatchesDetailBean> matchesDetail = bean.getMatchesDetail();
        // 遍历 布局
        for (int i = 0; i < matchesDetail.size(); i++) {
            // Each detail line is a new TextView at 14sp in dark grey, because the number of lines
            // differs per entry.
            final TextView descText = new TextView(context);
            descText.setTextColor(Color.parseColor("#333333"));
            descText.setTextSize(14);
            if (i != 0) {
                // Every line after the first gets 4dp of top padding, converted to pixels, so the
                // lines are spaced apart with no gap above the first.
                descText.setPadding(0, CommonUtils.dpToPx(context,4), 0, 0);
            }
            MatchesDetailBean matchesDetailBean = matchesDetail.get(i);
            String groupName = matchesDetailBean.getGroupName();
            // 1表示个人赛，否则为团体赛
            if ("1".equals(matchesDetailBean.getNumType())) {
                // Example without a group: typeName "Singles", sumNum 16 and regAmount 50 give
                // "Singles  16人  50元/人".
                if (TextUtils.isEmpty(groupName)) {
                    descText.setText(matchesDetailBean.getTypeName() + "  " + matchesDetailBean.getSumNum()
                            + "人  " + matchesDetailBean.getRegAmount() + "元/人");
                } else {
                    // Match type id 1 joins group and type with a middle dot. Any other id also
                    // inserts the age range; for example group "A" with ages 10 and 14 gives
                    // "A(10~14岁)·" before the type.
                    if(bean.getMatchTypeId()==1){
                        descText.setText(groupName +"·"+ matchesDetailBean.getTypeName() + "  " + matchesDetailBean.getSumNum()
                            + "人  " + matchesDetailBean.getRegAmount() + "元/人");
                    }else {
                        descText.setText(groupName +
                                "(" + matchesDetailBean.getMinAge() + "~" +
                                matchesDetailBean.getMaxAge() + "岁)" + "·" +
                                matchesDetailBean.getTypeName() + "  " +
                                matchesDetailBean.getSumNum() + "人  " + matchesDetailBean.getRegAmount() + "元/人");
                    }

                }
            } else {

                // Team entries use the same three layouts as individual ones, but count and price
                // carry the per-team suffix 队 instead of 人.
                if (TextUtils.isEmpty(groupName)) {
                    descText.setText(matchesDetailBean.getTypeName() + "  "
                            + matchesDetailBean.getSumNum() + "队  "
                            + matchesDetailBean.getRegAmount() + "元/队");
                } else {
                    if(bean.getMatchTypeId()==1){
                        descText.setText(groupName +"·"
                                + matchesDetailBean.getTypeName() +"  "
                                + matchesDetailBean.getSumNum() +"队  "
                                + matchesDetailBean.getRegAmount() + "元/队");
                    }else {
                        descText.setText(groupName +
                                "(" + matchesDetailBean.getMinAge() + "~" +
                                matchesDetailBean.getMaxAge() + "岁)" + "·" +
                                matchesDetailBean.getTypeName() + "  " +
                                matchesDetailBean.getSumNum() + "队  " + matchesDetailBean.getRegAmount() + "元/队");
                    }

                }
            }
            // Lines are added in list order, so the container shows them in the order the bean
            // returns them.
            copyMatchViewHolder.detailContainer.addView(descText);
        }

        //比赛规则
        copyMatchViewHolder.ruleText.setText(bean.getRule());

        // Only the value "1" shows the required label; null or any other value shows the
        // not-required label.
        if (bean.getIsIdNum()!=null && "1".equals(bean.getIsIdNum())) {
            copyMatchViewHolder.idRequiredText.setText("必填");
        } else {
            copyMatchViewHolder.idRequiredText.setText("非必填");
        }
        // 赛事规则
        copyMatchViewHolder.ruleText.setText(bean.getRule());
        // 报名开始时间
        copyMatchViewHolder.regStartText.setText(bean.getRegStartTime());
        // 报名截止时间
        copyMatchViewHolder.regEndText.setText(bean.getRegEndTime());
        // 比赛开始时间
        copyMatchViewHolder.matchStartText.setText(bean.getMatchStartTime());
        // 比赛截止时间
        copyMatchViewHolder.matchEndText.setText(bean.getMatchEndTime());
        // 联系电话
        copyMatchViewHolder.telephoneText.setText(bean.getTelephone());
        //赞助商
        if(TextUtils.isEmpty(bean.getFunders())){
            // Null or empty funders shows a placeholder instead of a blank field.
            copyMatchViewHolder.fundersText.setText("无");
        }else {
            copyMatchViewHolder.fundersText.setText(bean.getFunders());
        }

        // 赛事地址
        copyMatchViewHolder.regionAddressText.setText(bean.getRegion() + ":" + bean.getAddress());
        // 底部悬挂信息
        copyMatchViewHolder.footerText.setText("示例公司网球赛事章程");

        // 最底线
        if (position == items.size() - 1) {
            // Only the last row shows the bottom divider; with 5 items only position 4 does. The
            // else branch hides it again on reused rows.
            copyMatchViewHolder.classDivider.setVisibility(View.VISIBLE);
        } else {
            copyMatchViewHolder.classDivider.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Row views cached in the view tag; detailContainer's children are rebuilt on each bind.
     */
    private class CopyMatchViewHolder {
        TextView createTimeText; // 赛事发布时间
        TextView titleText; // 赛事标题
        TextView subTitleText; // 赛事副标题
        TextView matchTypeText; // 赛事类型
        TextView matchClassNameText; // 赛事类别
        TextView ruleText; // 赛事规则
        TextView regStartText; // 报名开始时间
        TextView regEndText; // 报名截止时间
        TextView matchStartText; // 赛事开始时间
        TextView matchEndText; // 赛事结束时间
        TextView telephoneText; // 竞赛办联系工作电话
        TextView fundersText; // 赞助商
        TextView regionAddressText; // 赛事地点
        TextView footerText; // 底部悬挂文字
        LinearLayout detailContainer; // 详细信息布局
        ImageView selectedIcon; // 选中图标
        TextView idRequiredText; // 是否必填ID号
        View lastDivider; // 赛事类别下方分割线
        View classDivider; // 赛事下方分割线
    }

}
