/*
 * Binds tournament match beans to list rows. Each row shows a poster sized from the screen width,
 * the title, start time, play type, draw size, applicant count, state, fee and four action
 * buttons. getView reuses each row's MatchViewHolder from its tag and refills every field from the
 * bean at that position. Each button handler first writes the row index into the static
 * TierIIVListActivity.selectedPosition, then starts its own activity with extras from the same
 * bean: GameDetailWebView for score entry, ReleaseTierlIVActivity, TierlIVRegistrationActivity and
 * TierlIVNoticeActivity. The match state decides whether the score button is enabled.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.match.GameDetailWebView;
import com.misatia.uomanage.tierIiv.ReleaseTierlIVActivity;
import com.misatia.uomanage.tierIiv.TierIIVListActivity;
import com.misatia.uomanage.tierIiv.TierlIVNoticeActivity;
import com.misatia.uomanage.tierIiv.TierlIVRegistrationActivity;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.view.SelectableRoundedImageView;

import java.util.List;

/**
 * Tierl-IV Match List Adapter
 *
 */
public class MatchListAdapter extends BaseAdapter {

    private Context context;
    private List<TierlIVListBean> matches;
    /**
     * Computed once in the constructor from the default display, so it is not recomputed on a
     * later size or rotation change.
     */
    private int itemWidth;

    public MatchListAdapter(List<TierlIVListBean> matches, Context context) {
        this.matches = matches;
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        itemWidth = (wm.getDefaultDisplay().getWidth() - CommonUtils.dpToPx(context, 0));
    }

    @Override
    public TierlIVListBean getItem(int i) {
        // Returns the bean directly and throws IndexOutOfBoundsException for an index outside the
        // list.
        return matches.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        // Unlike a null-checking count, this calls size() directly, so the list passed in must not
        // be null.
        return matches.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MatchViewHolder holder;
        // A fresh row is inflated and its views are looked up once. A recycled row reuses the
        // holder from its tag, so each field below is set again on every bind.
        if (view == null) {
            holder = new MatchViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_tierl_iv_list_item, null);
            holder.title = (TextView) view.findViewById(R.id.tierl_iv_match_title);
            holder.placardImage = (SelectableRoundedImageView) view.findViewById(R.id.item_image);
            holder.beginTime = (TextView) view.findViewById(R.id.item_begin_time);
            holder.typeText = (TextView) view.findViewById(R.id.item_match_type);
            holder.countText = (TextView) view.findViewById(R.id.item_player_count);
            holder.stateText = (TextView) view.findViewById(R.id.item_match_state);
            holder.feeText = (TextView) view.findViewById(R.id.item_match_fee);
            holder.releaseButton = (TextView) view.findViewById(R.id.item_release_btn);
            holder.registerButton = (TextView) view.findViewById(R.id.item_apply_list_btn);
            holder.detailButton = (TextView) view.findViewById(R.id.item_match_end);
            holder.noticeButton = (TextView) view.findViewById(R.id.item_notice_btn);
            view.setTag(holder);
        } else {
            holder = (MatchViewHolder) view.getTag();
        }
        final TierlIVListBean match = matches.get(position);
        // Fake bold is set on the TextView's own paint, so it stays on the recycled view as well.
        holder.title.getPaint().setFakeBoldText(true);
        holder.title.setText(match.getMatch_title());
        // The poster is 9/10 of itemWidth wide and 5/10 of it high, in integer pixels. For
        // example, a width of 1080 gives 972 by 540. New params are built on each bind.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams( itemWidth * 9 / 10,itemWidth * 5 / 10);
        holder.placardImage.setLayoutParams(imageParams);
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + match.getPlacard_url(), holder.placardImage, R.drawable.default_place);
        holder.beginTime.setText("比赛开始时间："+match.getBegin_time());
        // match_ptype 0 is singles, 1 men's singles, 2 women's singles, 3 doubles, 4 men's
        // doubles, 5 women's doubles and 6 mixed doubles. Any other value leaves the text
        // unchanged.
        if(match.getMatch_ptype()==0) {
            holder.typeText.setText("类型：单打");
        } else  if(match.getMatch_ptype()==1) {
            holder.typeText.setText("类型：男单");
        } else  if(match.getMatch_ptype()==2) {
            holder.typeText.setText("类型：女单");
        } else  if(match.getMatch_ptype()==3) {
            holder.typeText.setText("类型：双打");
        } else  if(match.getMatch_ptype()==4) {
            holder.typeText.setText("类型：男双");
        } else  if(match.getMatch_ptype()==5) {
            holder.typeText.setText("类型：女双");
        } else  if(match.getMatch_ptype()==6) {
            holder.typeText.setText("类型：混双");
        }
        // Draw size comes from getMatch_num and the applicant count from getApply_num, separated
        // by spaces in one text.
        holder.countText.setText("签位：" + match.getMatch_num()+"      已报名："+match.getApply_num());

        // The listener is attached before the state block because setOnClickListener also makes
        // the view clickable. The setClickable(false) calls below must run after it for the
        // disabled states to hold.
        holder.detailButton.setOnClickListener(new View.OnClickListener() {//录比分
            @Override
            public void onClick(View view) {
                // Stores the tapped row in the static field before launching. The same write
                // happens in every button handler, so it always holds the last row acted on.
                TierIIVListActivity.selectedPosition = position;
                Intent gameDetailIntent = new Intent(context, GameDetailWebView.class);
                gameDetailIntent.putExtra("title","录比分");
                // The match id goes as a string, while type is the fixed string "4". matchGroup
                // and matchNum keep their bean types.
                gameDetailIntent.putExtra("mdId", match.getM_id()+"");
                gameDetailIntent.putExtra("type", "4");
                gameDetailIntent.putExtra("matchGroup", match.getMatch_group());
                gameDetailIntent.putExtra("matchNum", match.getMatch_num());
                context.startActivity(gameDetailIntent);
            }
        });
        // Score entry is enabled with the green style for states 4, 5 and 6, and disabled with the
        // grey style for 1, 2, 3 and 7. Any other state leaves both the state text and the button
        // look from the previous bind.
        if (match.getMatch_state() == 1) {//比赛状态，1为报名未开始，2为报名中，3为报名结束，4为比赛中，5为比赛结束，6为满额,7比赛取消
            holder.stateText.setText("状态：报名未开始");
            holder.detailButton.setClickable(false);
            holder.detailButton.setBackgroundResource(R.drawable.half_coner_button_bg_disabled);
            holder.detailButton.setTextColor(context.getResources().getColor(R.color.grey_button));
        } else if (match.getMatch_state() == 2) {
            holder.stateText.setText("状态：报名中");
            holder.detailButton.setClickable(false);
            holder.detailButton.setBackgroundResource(R.drawable.half_coner_button_bg_disabled);
            holder.detailButton.setTextColor(context.getResources().getColor(R.color.grey_button));
        } else if (match.getMatch_state() == 3) {
            holder.stateText.setText("状态：报名结束");
            holder.detailButton.setClickable(false);
            holder.detailButton.setBackgroundResource(R.drawable.half_coner_button_bg_disabled);
            holder.detailButton.setTextColor(context.getResources().getColor(R.color.grey_button));
        } else if (match.getMatch_state() == 4) {
            holder.stateText.setText("状态：比赛中");
            holder.detailButton.setClickable(true);
            holder.detailButton.setBackgroundResource(R.drawable.half_coner_button_bg_green);
            holder.detailButton.setTextColor(context.getResources().getColor(R.color.app_main_color));
        } else if (match.getMatch_state() == 5) {
            holder.stateText.setText("状态：比赛结束");
            holder.detailButton.setClickable(true);
            holder.detailButton.setBackgroundResource(R.drawable.half_coner_button_bg_green);
            holder.detailButton.setTextColor(context.getResources().getColor(R.color.app_main_color));
        } else if (match.getMatch_state() == 6) {
            holder.stateText.setText("状态：满额");
            holder.detailButton.setClickable(true);
            holder.detailButton.setBackgroundResource(R.drawable.half_coner_button_bg_green);
            holder.detailButton.setTextColor(context.getResources().getColor(R.color.app_main_color));
        } else if (match.getMatch_state() == 7) {
            holder.stateText.setText("状态：已取消");
            holder.detailButton.setClickable(false);
            holder.detailButton.setBackgroundResource(R.drawable.half_coner_button_bg_disabled);
            holder.detailButton.setTextColor(context.getResources().getColor(R.color.grey_button));
        }

        // The fee is shown as the bean value followed by the per-person suffix, for example 50
        // becomes "50 元/人".
        holder.feeText.setText(match.getMatch_fee() + " 元/人");
        holder.releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TierIIVListActivity.selectedPosition = position;
                Intent intent = new Intent(context, ReleaseTierlIVActivity.class);
                intent.putExtra("fromActivity", "MatchListActivity");
                // The whole bean is passed as an extra, which compiles only if TierlIVListBean is
                // Serializable or Parcelable.
                intent.putExtra("tierlIVListBean", match);
                context.startActivity(intent);
            }
        });
        holder.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TierIIVListActivity.selectedPosition = position;
                Intent intent = new Intent(context, TierlIVRegistrationActivity.class);
                // The id goes as a string, while match_type stays the bean's int play type, so the
                // receiver must read them with matching getters.
                intent.putExtra("id", match.getM_id() + "");
                intent.putExtra("match_type", match.getMatch_ptype());
                context.startActivity(intent);
            }
        });

        holder.noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TierIIVListActivity.selectedPosition = position;
                Intent intent = new Intent(context, TierlIVNoticeActivity.class);
                intent.putExtra("id", match.getM_id() + "");
                // The notice text travels in the intent together with the id, so the notice screen
                // starts with the bean's current notice.
                intent.putExtra("matchNotice", match.getMatch_notice());
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Holds one row's views so that lookups happen only when a row is inflated. The four button
     * fields are the targets of the click handlers set on each bind.
     */
    private class MatchViewHolder {
        public TextView title;
        public SelectableRoundedImageView placardImage;
        public TextView beginTime;
        public TextView typeText;
        public TextView countText;
        public TextView stateText;
        public TextView feeText;
        public TextView releaseButton;
        public TextView registerButton;
        public TextView detailButton;
        public TextView noticeButton;
    }
}
