/*
 * Binds a list of comments to list rows. Each row shows the commenter's avatar, gender badge,
 * level, official badge, emoji-rendered text and date, plus up to two inline replies and a link
 * with the total reply count. getView inflates the row layout only for a fresh view and keeps its
 * views in a CommentViewHolder stored as the view tag, then refills every field from the bean at
 * that position. Tapping the reply area opens ReplyListActivity with the event id and mark given
 * to the constructor and the comment's id. Tapping the avatar sends users with no stored id to
 * LoginActivity.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CommentChildListBean;
import com.misatia.uomanage.bean.CommentList2Bean;
import com.misatia.uomanage.emoji.EmojiUtils;
import com.misatia.uomanage.login.LoginActivity;
import com.misatia.uomanage.match.ReplyListActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.io.IOException;
import java.util.List;

/**
 * Comment List Adapter
 */

public class CommentListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, load images, resolve the blue reply color and start activities, so it
     * must be able to start activities.
     */
    private Context context;
    /**
     * Held by reference as passed in, not copied; getView reads it by position on every bind.
     */
    private List<CommentList2Bean> comments;
    /**
     * Read only when the avatar is clicked, to fetch the stored login id under the key "id".
     */
    private SharedPreferences prefs;
    /**
     * Passed unchanged as the "eventsId" extra when the reply list opens; nothing else in this
     * adapter reads it.
     */
    private String eventsId;
    /**
     * Passed unchanged as the "mark" extra when the reply list opens; nothing else in this adapter
     * reads it.
     */
    private String mark;

    /**
     * Preferences are taken from the MyApplication instance once, here, and not looked up again at
     * click time.
     */
    public CommentListAdapter(Context context, List<CommentList2Bean> comments, String eventsId, String mark) {
        this.context = context;
        this.eventsId = eventsId;
        this.mark = mark;
        this.comments = comments;
        prefs = MyApplication.getInstance().preferences;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing on size().
        return comments != null ? comments.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its views are looked up once. A recycled row reuses the
        // holder kept in its tag, so every field below has to be set on each call, or the previous
        // row's value stays visible.
        CommentViewHolder holder;
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = View.inflate(context, R.layout.comment_list_item, null);
            holder.headImage = (ImageView) convertView.findViewById(R.id.iv_user_head);
            holder.sexImage = (ImageView) convertView.findViewById(R.id.iv_user_gender);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.levelText = (TextView) convertView.findViewById(R.id.tv_user_level);
            holder.officialBadge = (TextView) convertView.findViewById(R.id.tv_user_badge);
            holder.commentText = (TextView) convertView.findViewById(R.id.tv_comment_content);
            holder.createTimeText = (TextView) convertView.findViewById(R.id.tv_comment_time);
            RelativeLayout commentLayout = (RelativeLayout) convertView.findViewById(R.id.layout_user_header);
            holder.repliesLayout = (LinearLayout) convertView.findViewById(R.id.layout_comment_detail);//回复列表布局
            holder.firstReplyLayout = (LinearLayout) convertView.findViewById(R.id.layout_first_reply);//第一条回复
            holder.firstReplyHead = (ImageView) convertView.findViewById(R.id.iv_1st_reply_head);
            holder.firstReplyName = (TextView) convertView.findViewById(R.id.tv_1st_reply_name);
            holder.firstReplyLevel = (TextView) convertView.findViewById(R.id.tv_1st_reply_level);
            holder.firstReplySex = (ImageView) convertView.findViewById(R.id.iv_1st_reply_gender);
            holder.firstReplyOfficial = (TextView) convertView.findViewById(R.id.tv_1st_reply_badge);
            holder.firstReplyTime = (TextView) convertView.findViewById(R.id.tv_1st_reply_time);
            holder.firstReplyContent = (TextView) convertView.findViewById(R.id.tv_1st_reply_content);
            holder.secondReplyLayout = (LinearLayout) convertView.findViewById(R.id.layout_second_reply);//第二条回复
            holder.secondReplyHead = (ImageView) convertView.findViewById(R.id.iv_2nd_reply_head);
            holder.secondReplyName = (TextView) convertView.findViewById(R.id.tv_2nd_reply_name);
            holder.secondReplyLevel = (TextView) convertView.findViewById(R.id.tv_2nd_reply_level);
            holder.secondReplySex = (ImageView) convertView.findViewById(R.id.iv_2nd_reply_gender);
            holder.secondReplyOfficial = (TextView) convertView.findViewById(R.id.tv_2nd_reply_badge);
            holder.secondReplyTime = (TextView) convertView.findViewById(R.id.tv_2nd_reply_time);
            holder.secondReplyContent = (TextView) convertView.findViewById(R.id.tv_2nd_reply_content);
            holder.moreRepliesText = (TextView) convertView.findViewById(R.id.tv_more_replies);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // position comes from the list view and lies in 0..getCount()-1, so the list must not
        // shrink between getCount and this call.
        final CommentList2Bean comment = comments.get(position);
        //设置头像
        final String head = comment.getHead();
        // The image URL is the API base URL joined with the bean's relative path, and default_head
        // is passed as the default drawable.
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + head, holder.headImage, R.drawable.default_head);
        //设置性别badge
        String sex =  comment.getSex();
        // Gender is matched against the literal strings for male and female with the literal as
        // receiver, so a null sex is handled. Any other value clears the badge, so a recycled row
        // does not keep its old badge.
        if ("男".equals(sex)) {
            holder.sexImage.setImageResource(R.drawable.male_head_badge);
        } else if ("女".equals(sex)) {
            holder.sexImage.setImageResource(R.drawable.female_head_badge);
        } else {
            holder.sexImage.setImageDrawable(null);
        }
        // Two leading spaces separate the level from the name. An empty or null level clears the
        // text.
        if (!TextUtils.isEmpty(comment.level)) {
            holder.levelText.setText("  " + comment.level);
        } else {
            holder.levelText.setText("");
        }
        // The badge shows only for the exact string "1". Null, "0" or any other value hides it
        // with GONE, so it takes no space.
        if (comment.getIsOfficial() != null && comment.getIsOfficial().equals("1")) {//显示官方badge
            holder.officialBadge.setVisibility(View.VISIBLE);
        } else {
            holder.officialBadge.setVisibility(View.GONE);
        }
        holder.nameText.setText(comment.getName());
        // Null or empty text clears the view. Otherwise EmojiUtils renders the text, and an
        // IOException from it is only printed, never shown to the user.
        if (comment.getCommentStr() != null && !"".equals(comment.getCommentStr())) {
            try {
                EmojiUtils.setEmojiText(holder.commentText, comment.getCommentStr(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            holder.commentText.setText("");
        }
        // Keeps the first ten characters of the creation time. A null time, or one shorter than
        // ten characters, throws here and aborts the bind.
        holder.createTimeText.setText(comment.getCreateTime().substring(0, 10));

        //回复显示
        if (comment.getReplys() != null && comment.getReplys().size() > 0) {
            // The reply section shows only when the reply list holds at least one entry. Otherwise
            // the whole section is hidden and the slot states inside it do not matter.
            holder.repliesLayout.setVisibility(View.VISIBLE);
            //第一条回复
            if (comment.getReplys().size() > 0) {
                // The first slot always shows here, since the enclosing check already guarantees
                // one reply.
                holder.firstReplyLayout.setVisibility(View.VISIBLE);
                CommentChildListBean reply = comment.getReplys().get(0);
                ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + reply.getHead(), holder.firstReplyHead, R.drawable.default_head);
                if ("男".equals(reply.getSex())) {
                    holder.firstReplySex.setImageResource(R.drawable.male_head_badge);
                } else if ("女".equals(reply.getSex())) {
                    holder.firstReplySex.setImageResource(R.drawable.female_head_badge);
                } else {
                    holder.firstReplySex.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(reply.getLevel())) {
                    holder.firstReplyLevel.setText("  " + reply.getLevel());
                } else {
                    holder.firstReplyLevel.setText("");
                }
                if (reply.getIsOfficial() != null && reply.getIsOfficial().equals("1")) {//显示官方badge
                    holder.firstReplyOfficial.setVisibility(View.VISIBLE);
                } else {
                    holder.firstReplyOfficial.setVisibility(View.GONE);
                }
                holder.firstReplyName.setText(reply.getName());
                holder.firstReplyTime.setText(reply.getCreateTime().substring(0, 10));
                if (reply.getCommentStr() != null && !"".equals(reply.getCommentStr())) {
                    // The text is "回复@", the replied-to name, a colon and the reply. The span
                    // starts at index 2 (the @) and ends before name length + 4, so the @, the
                    // name and the colon turn blue. For example, the name "Tom" gives the string
                    // 回复@Tom:hi and colours indices 2 to 6, that is "@Tom:".
                    String fullReplyFirst = "回复@" + reply.getBeReplyName() + ":" + reply.getCommentStr();
                    SpannableStringBuilder replyFirstSpan = new SpannableStringBuilder(fullReplyFirst);
                    // getBeReplyName() must not be null here. A null name would become the text
                    // "null" in the string but throw on length() for the span.
                    replyFirstSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_blue)),2,reply.getBeReplyName().length()+2+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    try {
                        EmojiUtils.setSpannableEmojiText(holder.firstReplyContent, replyFirstSpan, fullReplyFirst, context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.firstReplyContent.setText("");
                }
            } else {
                holder.firstReplyLayout.setVisibility(View.GONE);
            }
            //第二条回复
            if (comment.getReplys().size() > 1) {
                // The second slot shows only with two or more replies. With exactly one, it is
                // hidden so that a recycled row does not show a stale second reply.
                holder.secondReplyLayout.setVisibility(View.VISIBLE);
                CommentChildListBean child2Comment = comment.getReplys().get(1);
                ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + child2Comment.getHead(), holder.secondReplyHead, R.drawable.default_head);
                if ("男".equals(child2Comment.getSex())) {
                    holder.secondReplySex.setImageResource(R.drawable.male_head_badge);
                } else if ("女".equals(child2Comment.getSex())) {
                    holder.secondReplySex.setImageResource(R.drawable.female_head_badge);
                } else {
                    holder.secondReplySex.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(child2Comment.getLevel())) {
                    holder.secondReplyLevel.setText("  " + child2Comment.getLevel());
                } else {
                    holder.secondReplyLevel.setText("");
                }
                if (child2Comment.getIsOfficial() != null && child2Comment.getIsOfficial().equals("1")) {//显示官方badge
                    holder.secondReplyOfficial.setVisibility(View.VISIBLE);
                } else {
                    holder.secondReplyOfficial.setVisibility(View.GONE);
                }
                holder.secondReplyName.setText(child2Comment.getName());
                // Same ten-character cut as the comment date, with the same failure on short or
                // null times.
                holder.secondReplyTime.setText(child2Comment.getCreateTime().substring(0, 10));
                if (child2Comment.getCommentStr() != null && !"".equals(child2Comment.getCommentStr())) {
                    String fullReplySecond = "回复@" + child2Comment.getBeReplyName() + ":" + child2Comment.getCommentStr();
                    SpannableStringBuilder replySecondSpan = new SpannableStringBuilder(fullReplySecond);
                    replySecondSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_blue)),2,child2Comment.getBeReplyName().length()+2+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    try {
                        EmojiUtils.setSpannableEmojiText(holder.secondReplyContent, replySecondSpan, fullReplySecond, context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.secondReplyContent.setText("");
                }
            } else {
                holder.secondReplyLayout.setVisibility(View.GONE);
            }
            //回复总数量显示
            if (Integer.valueOf(comment.getReplyCount()) > 2) {
                // At most two replies are shown inline, so the link appears only when
                // getReplyCount() exceeds two. This count is separate from the size of
                // getReplys(). A count of 5 gives the text 共5条回复>.
                holder.moreRepliesText.setVisibility(View.VISIBLE);
                holder.moreRepliesText.setText("共" + comment.getReplyCount() + "条回复>");
            } else {
                holder.moreRepliesText.setVisibility(View.GONE);
            }
        } else {
            holder.repliesLayout.setVisibility(View.GONE);
        }

        /**
         * 监听回复部分点击事件，进入回复列表Activity
         */
        holder.repliesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is rebuilt on every bind so that it captures this row's comment.
                // Otherwise a recycled row would open the replies of the comment it showed before.
                Intent gotoReplyListIntent = new Intent(context, ReplyListActivity.class);
                gotoReplyListIntent.putExtra("mark", mark);
                gotoReplyListIntent.putExtra("eventsId", eventsId);
                gotoReplyListIntent.putExtra("parentId", comment.getId());
                context.startActivity(gotoReplyListIntent);
            }
        });


        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty stored id counts as logged out. LoginActivity opens with
                // activity=Share, a toast asks the user to log in, and the click ends there.
                String loginUserId = prefs.getString("id", null);
                if (loginUserId == null || "".equals(loginUserId)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("activity", "Share");
                    context.startActivity(intent);
                    CommonUtils.showToast(context, "请登录");
                    return;
                }
                if(comment.getUserId()!=null){
                    comment.getUserId().equals(loginUserId);
                }

            }

        });


        return convertView;
    }


    /**
     * Holds one row's views so that findViewById runs once per inflated view, not on every bind.
     * The first and second reply fields mirror each other for the two inline reply slots.
     */
    private class CommentViewHolder {
        ImageView headImage;
        ImageView sexImage;
        TextView nameText;
        TextView levelText;
        TextView officialBadge;
        TextView commentText;
        TextView createTimeText;
        LinearLayout repliesLayout;//回复列表整体布局
        LinearLayout firstReplyLayout;
        ImageView firstReplyHead;
        TextView firstReplyName;
        TextView firstReplyLevel;
        ImageView firstReplySex;
        TextView firstReplyOfficial;
        TextView firstReplyTime;
        TextView firstReplyContent;
        LinearLayout secondReplyLayout;
        ImageView secondReplyHead;
        TextView secondReplyName;
        TextView secondReplyLevel;
        ImageView secondReplySex;
        TextView secondReplyOfficial;
        TextView secondReplyTime;
        TextView secondReplyContent;
        TextView moreRepliesText;//共X条回复
    }

}
