/*
 * Renders the match list by inflating item_match_2 once per row, caching its child views in a
 * MatchListViewHolder stored as the view's tag, and rebinding those views from the MatchListBean
 * at each position. Binding maps the ball-type, match-type and status codes to icons and a type
 * label. It sizes the banner from a width computed once in the constructor and rebuilds the
 * organiser labels from a comma-separated name string. It also hides the dividers on the last row
 * and opens MatchDetailActivity with the match id on tap.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MatchListBean;
import com.misatia.uomanage.match.MatchDetailActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.view.SelectableRoundedImageView;

import java.util.List;

/**
 * 
 * Tag：赛事列表适配器
 * @ClassName: MatchListAdapter2
 * 
 */
public class MatchListAdapter2 extends BaseAdapter {
	private List<MatchListBean> matches;
	private Context context;
	private int itemWidth;

	public MatchListAdapter2(List<MatchListBean> items, Context c){
		
		SharedPreferences sp = MyApplication.getInstance().preferences;
		matches = items;
		context = c;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
		// itemWidth is the default display's pixel width minus 20dp, measured once. The banner
		// later gets itemWidth*2/5 by itemWidth*3/10, using integer division left to right. For
		// example, a 1080px screen at density 3 gives 1080 − 60 = 1020, so the banner is 408 by
		// 306 pixels.
		itemWidth = (wm.getDefaultDisplay().getWidth()) - CommonUtils.dpToPx(context, 20);
	}

	@Override
	public int getCount() {
		
		// A null list yields zero rows instead of an exception.
		return matches != null ? matches.size() : 0;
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
		
		MatchListViewHolder holder = null;
		View view = null;
		// The findViewById lookups run only for a freshly inflated row. A recycled row reuses the
		// holder from its tag, so every view state set below must be set on each pass or it keeps
		// the previous row's value.
		if(convertView == null){
			
			holder = new MatchListViewHolder();
			
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_2, null);
			holder.dateText = (TextView) view.findViewById(R.id.txt_match_date);
			
			holder.bannerImage = (SelectableRoundedImageView) view.findViewById(R.id.img_match);
			
			holder.titleText = (TextView) view.findViewById(R.id.txt_match_title);
			holder.cityText = (TextView) view.findViewById(R.id.txt_match_city);
			holder.teamCountText = (TextView) view.findViewById(R.id.txt_match_result);

			holder.statusIcon = (ImageView) view.findViewById(R.id.img_match_status);
			holder.matchTypeIcon = (ImageView) view.findViewById(R.id.img_icon_pair_or_team);
			holder.ballTypeIcon = (ImageView) view.findViewById(R.id.img_balltype);
			holder.funderContainer = (LinearLayout) view.findViewById(R.id.layout_funder_container);
			holder.funderLayout = (LinearLayout) view.findViewById(R.id.layout_funder);
			RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.layout_image);
			holder.topDivider = view.findViewById(R.id.view_top_divider);
			holder.bottomDivider = view.findViewById(R.id.view_bottom_divider);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MatchListViewHolder) view.getTag();
		}
		
		final MatchListBean match = matches.get(position);
		holder.dateText.setText("发布于："+CommonUtils.toDateOnly(match.getCreateTime()));
		
		//球种
		if(match.getBallType() != null && match.getBallType().equals("1")){
			holder.ballTypeIcon.setBackgroundResource(R.drawable.page_ball_beansprouts);
		}else if(match.getBallType() != null && match.getBallType().equals("2")){
			holder.ballTypeIcon.setBackgroundResource(R.drawable.page_ball_beansprouts);
		}else if(match.getBallType() != null && match.getBallType().equals("3")){
			holder.ballTypeIcon.setBackgroundResource(R.drawable.page_ball_beansprouts);
		}
		
		//赛事类型
		String matchType = "";
		// The match-type code both drives the pair/team icon and fills matchType, which is
		// appended to the city text. An unrecognised or null code hides the icon and leaves
		// matchType empty, so the city line then ends in trailing spaces.
		String teamCountDesc = match.getMatchType();
		if("1".equals(teamCountDesc)){
			holder.matchTypeIcon.setVisibility(View.GONE);
			matchType = "单项赛";
		}else if("2".equals(teamCountDesc)){
			holder.matchTypeIcon.setVisibility(View.VISIBLE);
			holder.matchTypeIcon.setBackgroundResource(R.drawable.bg_doublesmatch);
			matchType = "团体赛";
		}else if("3".equals(teamCountDesc)){
			holder.matchTypeIcon.setBackgroundResource(R.drawable.zhuye_shaoernaozhong);
			holder.matchTypeIcon.setVisibility(View.VISIBLE);
			matchType = "少儿赛";
		}else{
			holder.matchTypeIcon.setVisibility(View.GONE);
		}
		//状态
		if(match.getStatus() != null && match.getStatus().equals("2")){
			holder.statusIcon.setBackgroundResource(R.drawable.bg_trangle_signup);
		}else if(match.getStatus() != null && match.getStatus().equals("6")){
			holder.statusIcon.setBackgroundResource(R.drawable.bg_trangle_division);
		}else if(match.getStatus() != null && match.getStatus().equals("3")){
			holder.statusIcon.setBackgroundResource(R.drawable.bg_trangle_going);
		}else if(match.getStatus() != null && match.getStatus().equals("4")){
			holder.statusIcon.setBackgroundResource(R.drawable.bg_trangle_stop);
		}else if(match.getStatus() != null && match.getStatus().equals("5")){
			holder.statusIcon.setBackgroundResource(R.drawable.bg_trangle_end);
		}
		else if(match.getStatus() != null && match.getStatus().equals("1")){
			holder.statusIcon.setBackgroundResource(R.drawable.bg_trangle_full);
		}
		
		//名称
		holder.titleText.setText(match.getTitle());
		
		//图片
		holder.bannerImage.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth * 2/5, itemWidth * 3/10));
		
		//城市、赛事类型
		holder.cityText.setText(match.getCity() + "    " + matchType);

		//报名队数
		holder.teamCountText.setText("报名队数：" + match.getJoinNum());
		
		// The banner address is apiBaseUrl joined directly to the bean's relative image path, with
		// the default_match_big drawable passed alongside.
		ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + match.getBannerImgSrc(),
				holder.bannerImage, R.drawable.default_match_big);

		//主办方
		holder.funderContainer.removeAllViews();
		// The container has just been emptied, so a recycled row does not pile up organiser labels
		// from earlier binds. A null or empty name hides the whole organiser row. Otherwise each
		// comma-separated piece becomes one 20dp-high label: "A,B" gives two labels. Because
		// String.split drops trailing empty strings, "A," gives one label.
		if(match.getFunderName() != null && !"".equals(match.getFunderName())){
			holder.funderLayout.setVisibility(View.VISIBLE);
			String funder = match.getFunderName();
			String[] funders = funder.split(",");
			for(int i = 0; i <  funders.length; i++){
				TextView funderText = new TextView(context);
				funderText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						CommonUtils.dpToPx(context, 20)));
				// The 5dp right padding is the only spacing between neighbouring organiser names.
				funderText.setPadding(0,0,CommonUtils.dpToPx(context, 5),0);
				funderText.setGravity(Gravity.CENTER_VERTICAL);
				funderText.setTextSize(11.5f);
				funderText.setText(funders[i]);
				funderText.setTextColor(Color.parseColor("#666666"));
				holder.funderContainer.addView(funderText);
			}
		}else{
			holder.funderLayout.setVisibility(View.GONE);
		}
		
		//分隔线
		if(position == matches.size() - 1){
			// Only the final position (matches.size() - 1) hides both dividers. Both branches set
			// visibility because the same row view may next be bound to a middle position.
			holder.topDivider.setVisibility(View.GONE);
			holder.bottomDivider.setVisibility(View.GONE);
		}else{
			holder.topDivider.setVisibility(View.VISIBLE);
			holder.bottomDivider.setVisibility(View.VISIBLE);
		}

		// A new listener is attached on every bind so it captures the match now shown. A recycled
		// row therefore opens its current match, passed under the "eventsId" extra.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MatchDetailActivity.class);
				intent.putExtra("eventsId", match.getMatchId());
				context.startActivity(intent);
			}
		});
		return view;
	}

	/**
	 * Holds the child views found at inflate time so rebinding a recycled row skips the lookups.
	 */
	private class MatchListViewHolder{
		public TextView dateText;
		public SelectableRoundedImageView bannerImage;
		public ImageView statusIcon, ballTypeIcon, matchTypeIcon;
		public TextView titleText, cityText, teamCountText;
		public LinearLayout funderContainer, funderLayout;
		public View topDivider, bottomDivider;
	}
}
