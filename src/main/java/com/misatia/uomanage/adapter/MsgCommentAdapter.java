/*
 * A ListView adapter that shows comment entries from a list of MsgCommentBean: a background picked
 * by the type code, the author, the time, the text and at most two replies. getView reuses rows
 * through a ViewHolder kept as the row view's tag. refreshItem redraws one visible row by passing
 * that row's current child view back into getView. Taps on the two reply lines and on the reply
 * button go to the CommentActionListener with the row position.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.MsgCommentBean;

import java.util.List;

public class MsgCommentAdapter extends BaseAdapter {

    private List<MsgCommentBean> beans;
    private CommentActionListener listener;

    public MsgCommentAdapter(Context context, List<MsgCommentBean> beans, CommentActionListener listener) {
        LayoutInflater.from(context);
        this.beans = beans;
        this.listener = listener;
    }

    /**
     * Updates one row in place without rebuilding the list. Rows outside the visible range are
     * skipped and are bound normally when they scroll in. For example, with firstVisible 10 and
     * position 12, child index 2 is rebound.
     */
    public void refreshItem(ListView listView, int position) {

        //可见范围内的第一个item位置
        int firstVisible = listView.getFirstVisiblePosition();
        //可见范围内的最后一个item位置
        int lastVisible = listView.getLastVisiblePosition();
        if (position >= firstVisible && position <= lastVisible) {
            //第一个可见位置相减，取得要更新item的view
            View view = listView.getChildAt(position - firstVisible);

            // The child is passed as convertView, so getView reuses its holder and rewrites its
            // views directly, and the returned view can be ignored.
            getView(position, view, listView);
        }
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when entries are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_comment, null);
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled convertView get its bound fields back
            // in the else branch without new view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        MsgCommentBean msgCommentBean = beans.get(position);
        int btnType = msgCommentBean.getType();
        // 按评论类型设置背景
        switch (btnType) {
            case 1:
                holder.llBg.setBackgroundResource(R.mipmap.comment_bg_stadium);
                break;
            case 3:
                holder.llBg.setBackgroundResource(R.mipmap.comment_bg_read);
                break;
            case 5:
                holder.llBg.setBackgroundResource(R.mipmap.comment_bg_other);
                break;
            case 12:
                holder.llBg.setBackgroundResource(R.mipmap.comment_bg_match);
                break;
            case 22:
                holder.llBg.setBackgroundResource(R.mipmap.comment_bg_other);
                break;
            // Any other type code, such as 2, clears the background with resource 0, so a reused
            // row does not keep an earlier row's background.
            default:
                holder.llBg.setBackgroundResource(0);
                break;

        }


        holder.tvTitle.setText(msgCommentBean.getTitle());
        holder.tvTime.setText(msgCommentBean.getCreateTime());
        holder.tvUser.setText(msgCommentBean.getUserName());
        holder.tvContent.setText(msgCommentBean.getContent());

        // The lines below handle one reply, or the first two replies when there are two or more.
        if (msgCommentBean.getReplies() != null && msgCommentBean.getReplies().size() > 0) {
            holder.ll_reply.setVisibility(View.VISIBLE);
            // With exactly one reply, the second line and the view between the lines are hidden.
            // With two or more replies, both lines are shown and any further replies are not
            // displayed.
            if (msgCommentBean.getReplies().size() == 1) {
                holder.tvContent2.setVisibility(View.GONE);
                holder.tvView.setVisibility(View.GONE);
                // The author name and colon are wrapped in a font tag so Html.fromHtml colours
                // them, and the reply text follows in the default colour.
                holder.tvContent1.setText(Html.fromHtml("<font color=#335687>" + msgCommentBean.getReplies().get(0).getUserName() + ": " + "</font>" + msgCommentBean.getReplies().get(0).getContent()));
            } else if (msgCommentBean.getReplies().size() >= 2) {
                holder.tvContent2.setVisibility(View.VISIBLE);
                holder.tvView.setVisibility(View.VISIBLE);
                holder.tvContent1.setText(Html.fromHtml("<font color=#335687>" + msgCommentBean.getReplies().get(0).getUserName() + ": " + "</font>" + msgCommentBean.getReplies().get(0).getContent()));
                holder.tvContent2.setText(Html.fromHtml("<font color=#335687>" + msgCommentBean.getReplies().get(1).getUserName() + ": " + "</font>" + msgCommentBean.getReplies().get(1).getContent()));
            }

        } else {
            // This branch covers both a null and an empty reply list by hiding the whole reply
            // block.
            holder.ll_reply.setVisibility(View.GONE);
        }

        // New listeners are attached on every bind, so the captured position always matches the
        // row now shown. Index 0 is the first reply line and index 1 is the second.
        holder.tvContent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the adapter needs a non-null
                // listener before any tap.
                listener.onContentClick(position, 0);
            }
        });
        holder.tvContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContentClick(position, 1);
            }
        });
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReply(position);
            }
        });

        return convertView;
    }

    /**
     * Its package-private fields are assigned by the generated binding that ButterKnife.bind
     * creates in the constructor.
     */
    class ViewHolder {

        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reply)
        TextView tvReply;

        @BindView(R.id.tv_content_1)
        TextView tvContent1;
        @BindView(R.id.v_view)
        View tvView;
        @BindView(R.id.tv_content_2)
        TextView tvContent2;

        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.ll_reply)
        LinearLayout ll_reply;

        @BindView(R.id.ll_root)
        RelativeLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive the adapter position. onContentClick also receives which reply line
     * was tapped, 0 or 1.
     */
    public interface CommentActionListener {
        void onReply(int position);

        void onContentClick(int position, int index);
    }
}
