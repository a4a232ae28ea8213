/*
 * Binds team match-result rows from item_detail_group_match_result, each showing one rank and up
 * to two entrants, with views reused through a holder in the tag. The rank is read only from the
 * first MatchResultGroupBean in the row's group list. The first and second beans fill the two
 * photo, name and score slots. Slots without a bean are reset to the zhanwei_2 image and empty
 * text, so a recycled row never shows a previous row's entrants.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.MatchResultGroupBean;
import com.misatia.uomanage.bean.MatchResultListBean;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.util.List;

/**
 * 
 * Tag：赛事成绩
 * @ClassName: MatchResultGroupAdapter
 * 
 */
public class MatchResultGroupAdapter extends BaseAdapter {
	private List<MatchResultListBean> items;
	private Context context;

	public MatchResultGroupAdapter(Context c, List<MatchResultListBean> results){
		context = c;
		items = results;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows.
		return items != null ? items.size() : 0;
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
		
		MatchResultGroupViewHolder holder = null;
		View view = null;
		// Lookups happen only on inflate. Reuse goes through the tagged holder, which is why each
		// branch below resets every view it does not fill.
		if(convertView == null){
			
			holder = new MatchResultGroupViewHolder();
			
			view = View.inflate(context, R.layout.item_detail_group_match_result, null);
			holder.rankIcon = (ImageView) view.findViewById(R.id.img_rank);
			holder.rankText = (TextView) view.findViewById(R.id.txt_rank);

			holder.photoView = (ImageView) view.findViewById(R.id.img_selector_second_one_photo);
			holder.nameText = (TextView) view.findViewById(R.id.txt_second_one_player_name);
			holder.scoreText = (TextView) view.findViewById(R.id.txt_second_one_score);

			holder.photoView2 = (ImageView) view.findViewById(R.id.img_selector_second_two_photo);
			holder.nameText2 = (TextView) view.findViewById(R.id.txt_second_two_player_name);
			holder.scoreText2 = (TextView) view.findViewById(R.id.txt_second_two_score);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MatchResultGroupViewHolder) view.getTag();
		}
		
		final MatchResultListBean item = items.get(position);
		// Rows with a null or empty group list are cleared instead of bound.
		if(item.getGroup() != null && item.getGroup().size() > 0) {
			List<MatchResultGroupBean> groups = item.getGroup();
			// Only groups.get(0) decides the rank. For example, a first entry carrying the
			// second-place label shows the second_place icon and hides the rank text, and the
			// second entry's rank is never read. Any unmatched or null rank is written as text.
			if (groups.get(0).getRank() != null && groups.get(0).getRank().equals("冠军")) {
				holder.rankIcon.setVisibility(View.VISIBLE);
				holder.rankText.setVisibility(View.GONE);
				holder.rankIcon.setBackgroundResource(R.drawable.first_place);
			} else if (groups.get(0).getRank() != null && groups.get(0).getRank().equals("亚军")) {
				holder.rankIcon.setVisibility(View.VISIBLE);
				holder.rankText.setVisibility(View.GONE);
				holder.rankIcon.setBackgroundResource(R.drawable.second_place);
			} else if (groups.get(0).getRank() != null && groups.get(0).getRank().equals("季军")) {
				holder.rankIcon.setVisibility(View.VISIBLE);
				holder.rankText.setVisibility(View.GONE);
				holder.rankIcon.setBackgroundResource(R.drawable.third_place);
			} else {
				holder.rankIcon.setVisibility(View.GONE);
				holder.rankText.setVisibility(View.VISIBLE);
				holder.rankText.setText(groups.get(0).getRank());
			}

			// Photo addresses are apiBaseUrl concatenated with each entrant's relative photo path.
			ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + groups.get(0).getPhoto(),
					holder.photoView, R.drawable.zhanwei_2);

			holder.nameText.setText(groups.get(0).getName());
			holder.scoreText.setText(groups.get(0).getScore());

			// The second entry is shown only when the group list holds at least two entries;
			// otherwise its views are cleared.
			if (groups.size() > 1) {
				ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + groups.get(1).getPhoto(),
						holder.photoView2, R.drawable.zhanwei_2);

				holder.nameText2.setText(groups.get(1).getName());
				holder.scoreText2.setText(groups.get(1).getScore());
			} else {
				// The second slot is reset explicitly because the holder may still carry the
				// second entrant of a row bound earlier.
				holder.photoView2.setImageResource(R.drawable.zhanwei_2);
				holder.nameText2.setText("");
				holder.scoreText2.setText("");
			}
		} else {
			// Every view is reset here, including hiding the rank icon and showing an empty rank
			// text, so the row is visibly blank.
			holder.rankIcon.setVisibility(View.GONE);
			holder.rankText.setVisibility(View.VISIBLE);
			holder.rankText.setText("");
			holder.photoView.setImageResource(R.drawable.zhanwei_2);
			holder.nameText.setText("");
			holder.scoreText.setText("");
			holder.photoView2.setImageResource(R.drawable.zhanwei_2);
			holder.nameText2.setText("");
			holder.scoreText2.setText("");
		}

		return view;
	}

	/**
	 * Caches the rank views and both entrants' photo, name and score views.
	 */
	private class MatchResultGroupViewHolder{
		ImageView rankIcon,photoView, photoView2;
		TextView rankText, nameText, scoreText, nameText2, scoreText2;
	}
}
