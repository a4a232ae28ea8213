/*
 * Fills a ListView with one row per StadiumArrangeBean, showing its use, a colored type tag, venue
 * name, date and coach. getView inflates a row only when no recycled view is offered, keeps the
 * bound holder in the view's tag, and writes the row's fields from the bean at that position. The
 * list given to the constructor is stored by reference, so the count and the rows follow whatever
 * that list holds.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.StadiumArrangeBean;
import com.misatia.uomanage.util.TextFormatUtils;

import java.util.List;

/**
 * The type Stadium arrange adapter.
 */
public class StadiumArrangeAdapter extends BaseAdapter {
    /**
     * Must be non-null: getCount, getItem and getView all read it without a check.
     */
    private List<StadiumArrangeBean> beans;

    /**
     * Instantiates a new Stadium arrange adapter.
     *
     * @param context the context
     * @param beans   the beans
     */
    public StadiumArrangeAdapter(Context context, List<StadiumArrangeBean> beans) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is nothing to recycle; otherwise the holder stored by setTag at
        // first inflation is reused, which skips the id lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_stadium_arrange_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        StadiumArrangeBean bean = beans.get(i);
        viewHolder.tvTitle.setText(bean.use);
        // 类型1、订场，2、赛事，3、课程，4、特殊
        switch (bean.type) {
            // A null type throws NullPointerException from the String switch; a type outside "1"
            // to "4" matches no case, so a recycled row keeps the tag text and background of the
            // bean it last showed.
            case "1":
                viewHolder.ivTag.setBackgroundResource(R.mipmap.tag_ding);
                viewHolder.ivTag.setText("订场");
                break;
            case "2":
                viewHolder.ivTag.setBackgroundResource(R.mipmap.tag_yue);
                viewHolder.ivTag.setText("赛事");
                break;
            case "3":
                viewHolder.ivTag.setBackgroundResource(R.mipmap.tag_ke);
                viewHolder.ivTag.setText("课程");
                break;
            case "4":
                viewHolder.ivTag.setBackgroundResource(R.mipmap.tag_te);
                viewHolder.ivTag.setText("特殊");
                break;
        }
        viewHolder.tvTime.setText(bean.date);
        viewHolder.tvStadium.setText(bean.name);
        // When TextFormatUtils.isEmptyString reports the coach as empty, the no-coach placeholder
        // text is shown instead of a blank name.
        if (TextFormatUtils.isEmptyString(bean.coach)) {
            viewHolder.tvName.setText("无教练");
        } else {
            viewHolder.tvName.setText(bean.coach);
        }

        return view;
    }

    /**
     * The type View holder.
     */
    class ViewHolder {
        /**
         * Each id below must exist in listview_stadium_arrange_item as a TextView, or binding
         * throws while the holder is being built.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_tag)
        TextView ivTag;
        @BindView(R.id.tv_stadium)
        TextView tvStadium;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * 持有View引用
         *
         * @param view the view
         */
        ViewHolder(View view) {
            // 持有View引用
            ButterKnife.bind(this, view);
        }
    }
}
