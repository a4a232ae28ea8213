/*
 * Binds a list of child comments to rows of the item_comment_lesson layout. getView inflates a row
 * once and caches its views in CommentViewHolder through the view tag. On every bind it rewrites
 * the avatar, sex icon, level, official badge, name, date and content from the bean at that
 * position. A reply to a named user gets a coloured "@name:" prefix before the text is rendered
 * through EmojiUtils. Tapping the avatar reads the logged-in user id from the application's shared
 * preferences and sends logged-out users to the login screen.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CommentChildListBean;
import com.misatia.uomanage.emoji.EmojiUtils;
import com.misatia.uomanage.login.LoginActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.io.IOException;
import java.util.List;

public class CommentChildAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Shared preferences of the application instance; the avatar click handler reads the logged-in
	 * user's "id" key from here.
	 */
	private SharedPreferences preferences = MyApplication.getInstance().preferences;
	private List<CommentChildListBean> comments;

	public CommentChildAdapter(Context context, List<CommentChildListBean> comments) {
		super();
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is requested and getView never touches a null
		// list.
		if (comments != null) {
			return comments.size();
		}
		return 0;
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
		CommentViewHolder commentViewHolder;
		// Inflate and look up child views only for a new row; a recycled row brings its cached
		// holder in the tag.
		if (convertView == null) {
			commentViewHolder = new CommentViewHolder();
			convertView = View.inflate(context, R.layout.item_comment_lesson, null);
			commentViewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
			commentViewHolder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_ico_man);
			commentViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_user_name);
			commentViewHolder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
			commentViewHolder.officialText = (TextView) convertView.findViewById(R.id.tv_official);
			commentViewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_comment_content);
			commentViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_createTime);
			convertView.setTag(commentViewHolder);
		} else {
			commentViewHolder = (CommentViewHolder) convertView.getTag();
		}
		// Position is always below getCount here. createTime must have at least 10 characters,
		// since the date view shows only its first 10 and substring throws on shorter text.
		final CommentChildListBean comment = comments.get(position);
		String head = comment.getHead();
		// 头像
		ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + head, commentViewHolder.avatar,
				R.drawable.big_default);
		// 性别
		String sex = comment.getSex();
		// Every branch sets the icon, clearing it for any other value, so a recycled row never
		// keeps the previous row's icon.
		if ("男".equals(sex)) {
			commentViewHolder.sexIcon.setImageResource(R.drawable.ico_man);
		} else if ("女".equals(sex)) {
			commentViewHolder.sexIcon.setImageResource(R.drawable.ico_woman);
		} else {
			commentViewHolder.sexIcon.setImageDrawable(null);
		}
		// 段位
		if (!TextUtils.isEmpty(comment.getLevel())) {
			// Two leading spaces come before the level; the empty string in the other branch
			// resets a recycled row.
			commentViewHolder.levelText.setText("  " + comment.getLevel());
		} else {
			commentViewHolder.levelText.setText("");
		}

		// Only the exact value "1" shows the badge; null or any other value hides it with GONE, so
		// it takes no space.
		if (comment.getIsOfficial() != null && comment.getIsOfficial().equals("1")) {
			commentViewHolder.officialText.setVisibility(View.VISIBLE);
		} else {
			commentViewHolder.officialText.setVisibility(View.GONE);
		}
		// 评论人
		commentViewHolder.nameText.setText(comment.getName());
		// 评论时间
		commentViewHolder.timeText.setText(comment.getCreateTime().substring(0, 10));
		// 如果是回复的评论
		if (comment.getBeReplyName() != null && !"".equals(comment.getBeReplyName())) {
			if (comment.getCommentStr() != null && !"".equals(comment.getCommentStr())) {
				// Example: reply name "Tom" and text "hi" give "回复@Tom:hi".
				String content = "回复@" + comment.getBeReplyName() + ":" + comment.getCommentStr();
                SpannableStringBuilder style = new SpannableStringBuilder(content);
                // The span runs from index 2 to 2 + name length + 2, exclusive; for "Tom" that is
                // 2 to 7, colouring "@Tom:".
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bg_tab_bottom)), 0 + 2,
                        2 + comment.getBeReplyName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                try {
                    // An IOException from emoji rendering is only logged.
                    EmojiUtils.showSpannableEmojiText(commentViewHolder.contentText, style, content, context);
                } catch (IOException e) {
                    e.printStackTrace();
                }
			} else {
				// A reply with empty content shows nothing, which also clears text left in a
				// recycled row.
				commentViewHolder.contentText.setText("");
			}
		} else {
            try {
                // Plain comments are passed to emoji rendering as they are, with no prefix or
                // span.
                EmojiUtils.showEmojiText(commentViewHolder.contentText, comment.getCommentStr(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }
		}
		// 点击头像
		commentViewHolder.avatar.setOnClickListener(new OnClickListener() {
			// A new listener is set on every bind so that it captures this row's comment, not the
			// comment the recycled view showed before.
			@Override
			public void onClick(View v) {
				// 当前登录用户id
				String courseId = preferences.getString("id", null);
				//是否已登录
				if (courseId != null && !"".equals(courseId)) {
					//是否是自己发表
					String id = comment.getUserId();
					if (id != null) {
						id.equals(courseId);
					}
				} else {
					// Logged out (id missing or empty): open LoginActivity with the extra
					// activity=Share, then show a login toast.
					Intent intent = new Intent(context, LoginActivity.class);
					intent.putExtra("activity", "Share");
					context.startActivity(intent);
					CommonUtils.showToast(context, "请登录");
				}

			}
		});
		return convertView;
	}

	/**
	 * Row views found once at inflation and reused through the view tag.
	 */
	private class CommentViewHolder {
		ImageView avatar; // 头像
		ImageView sexIcon; // 性别图标
		TextView nameText; // 名称
		TextView levelText; // 段位
		TextView officialText; // 官方标志
		TextView contentText; // 内容
		TextView timeText; // 评论时间
	}
}
