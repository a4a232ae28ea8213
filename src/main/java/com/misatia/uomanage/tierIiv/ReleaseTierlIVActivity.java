/*
 * Collects the first page of a tier-IV match release form: a poster image, title, address, phone,
 * level with an optional ±0.5 step, player count, group count and an alternates flag. The
 * collected values go to ReleaseTierlIV2Activity as Intent extras. onCreate chooses singles or
 * doubles, either from an existing TierlIVListBean (edit mode) or from the "matchType" extra. It
 * then builds the level chips in initViews, wires the buttons in setListeners, and finally either
 * fills the form from the bean or asks the server for a draft address. Pictures come back through
 * onActivityResult codes 1 (gallery) and 2 (camera), and the map picker returns through code 3. On
 * submit, edit mode forwards at once, while a new release first uploads the bitmap and forwards
 * the server path it gets back.
 */
package com.misatia.uomanage.tierIiv;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.dialog.MessageDialog2;
import com.misatia.uomanage.dialog.WheelPickerDialog2;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.view.BottomActionDialog;
import com.misatia.uomanage.view.LineBreakLayout;
import com.misatia.uomanage.view.SelectableRoundedImageView;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseTierlIVActivity extends Activity {
	private Context context;

	/**
	 * Set only in create mode, from the "matchType" extra; it stays null in edit mode and is
	 * forwarded as "tierlIVType".
	 */
	private String tierlIvType;
	/**
	 * In edit mode this is the bean's match_ptype as text, where "0", "1" and "2" mean singles; in
	 * create mode it comes from the "matchTypeId" extra.
	 */
	private String tierlIvTypeId;
	/**
	 * When true, doubleLevels are shown, the ±0.5 row is hidden, the ±0.5 check views are never
	 * created, and the count label reads "队数:".
	 */
	private boolean isDouble;
	/**
	 * Holds the value from CommonUtils.getScreenWidth and is used only to size the poster
	 * container in initViews.
	 */
	private int screenHeight;

	private TextView headerView;
	private RelativeLayout posterLayout;
	private SelectableRoundedImageView posterImage;

	private ImageView addPosterButton, deletePosterButton;
	private TextView posterHint;

	private EditText titleInput;
	private TextView addressView;
	private EditText phoneInput;
	private LinearLayout levelAdjustLayout;
	private LineBreakLayout levelAdjustContainer;
	private TextView countLabel;
	private TextView matchLevelTitle;
	private LineBreakLayout levelContainer;
	/**
	 * selectedLevelCheck is the check mark of the chip picked by a click in create mode, or null
	 * when none is picked; the other two are the ±0.5 marks and exist only for singles.
	 */
	private ImageView selectedLevelCheck, levelUpCheck, levelDownCheck;

	private TextView playerCountView;
	private CheckBox alternateCheck;
	/**
	 * Points to either singleLevels or doubleLevels, so it must be assigned before initViews loops
	 * over it.
	 */
	private String[] levelLabels;
	/**
	 * Every entry except the last parses with Float.valueOf; "公开赛" is matched by text and
	 * corresponds to a bean match_level of 0.
	 */
	private String[] singleLevels = new String[] {"2.5", "3.0", "3.5", "4.0", "4.5", "公开赛"};
	private String[] doubleLevels = new String[] {"5.0", "6.0", "7.0", "8.0", "9.0", "公开赛"};
	/**
	 * Label text of the chosen level chip, or "" after the user taps the chosen chip again;
	 * isInputValid rejects both null and "".
	 */
	private String selectedLevel;
	private TextView groupView;

	private TextView submitButton;
	private LayoutInflater inflater;

	/**
	 * The count picker reads this list, and it is swapped between playerCounts and
	 * knockoutPlayerCounts whenever the group "单淘汰" is chosen or loaded.
	 */
	private List<String> playerCountOptions;
	private List<String> groupOptions;
	private BottomActionDialog photoSourceDialog;
	private String[] playerCounts = new String[] {"4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "18", "20", "24", "28", "32", "64", "128"};
	private String[] knockoutPlayerCounts = new String[] {"8", "16", "32", "64", "128"};
	/**
	 * Each numeric label is "N组"; isInputValid strips "组" and parses N, so a new label must keep
	 * that shape.
	 */
	private String[] groupLabels = new String[] {"1组", "2组", "3组", "4组", "5组", "6组", "7组", "8组", "9组", "10组", "11组", "12组", "13组", "14组", "15组", "16组", "32组", "单淘汰"};
	private String playerCount, group;
	/**
	 * imagePath is the camera output file made by createImageFile; posterUrl is a server-relative
	 * poster path, and "" means the local posterBitmap is the current poster.
	 */
	private String imagePath, posterUrl;
	private Bitmap posterBitmap;

	/**
	 * Once address is non-empty, isInputValid no longer reads it from addressView, so the map
	 * picker's value wins over the displayed "name(address)" text.
	 */
	private String title, address, city;
	/**
	 * Set by the draft response or the map picker; each stays 0 when neither supplies it.
	 */
	private double addressLat, addressLng;
	private String addressName;
	private String phone;
	private TierlIVListBean tierlIvBean;
	private String fromActivity;
	private boolean levelUp = false;
	private boolean levelDown = false;
	private boolean isAlternate = false;
	/**
	 * Its "id" entry is sent as pub_id when loading the draft.
	 */
	private SharedPreferences prefs;
	private MessageDialog2 levelTipDialog;

	/**
	 * Validates user input
	 */
	private boolean isInputValid() {
		// The poster check passes when there is either a server path (edit mode or an earlier
		// upload) or a locally picked bitmap.
		if (posterUrl == null || posterUrl.equals("")) {
			if (posterBitmap == null) {
				Toast.makeText(this, "随便添加一张图片呗", Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		// Every value except the address is read again from its view here, so the view text is the
		// source of truth, not the fields set by the pickers. The address is read from the view
		// only when no picker or bean has set it.
		title = titleInput.getText().toString().trim();
		if (TextUtils.isEmpty(address)) address = addressView.getText().toString().trim();
		if (address == null || TextUtils.isEmpty(address)) {
			Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
			return false;
		}

		phone = phoneInput.getText().toString().trim();
		if (phone == null || TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "请输入举办方联系电话", Toast.LENGTH_SHORT).show();
			return false;
		}

		// Unlike the other values, the level is not read from a view: it comes only from chip
		// clicks or from the bean loop in initViews.
		if (selectedLevel == null || TextUtils.isEmpty(selectedLevel)) {
			Toast.makeText(this, "请选择比赛等级", Toast.LENGTH_SHORT).show();
			return false;
		}

		playerCount = playerCountView.getText().toString().trim();
		if (playerCount == null || TextUtils.isEmpty(playerCount)) {
			Toast.makeText(this, "请选择人数", Toast.LENGTH_SHORT).show();
			return false;
		}

		group = groupView.getText().toString().trim();
		if (group == null || TextUtils.isEmpty(group)) {
			Toast.makeText(this, "请选择分组", Toast.LENGTH_SHORT).show();
			return false;
		}
		// The number of groups may not exceed half the player count, using integer division. For
		// example, "5组" with 9 players gives 9/2 = 4, and 5 > 4 is rejected, while "4组" passes.
		// Both texts must parse as integers; they come from the picker lists or the bean.
		if (group != null && !group.equals("单淘汰")){
			if (Integer.valueOf(group.replace("组", "")) > Integer.valueOf(playerCount)/2){
				Toast.makeText(this, "分组数要小于或等于人数的一半", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// The name carries the time to the second, so two captures in the same second share a
		// file. Storing imagePath as a side effect is what lets onActivityResult code 2 find the
		// photo.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "uc_" + timeStamp + ".jpg";
		File image = new File(ImageUtils.getPicturesDirectory(),
				imageFileName);
		imagePath = image.getAbsolutePath();
		return image;
	}
	
	/**
	 * Edit mode only, run after initViews and setListeners so its values override their defaults.
	 * The server poster is shown without a delete button, and title, phone and address clicks
	 * answer with a toast.
	 */
	private void fillFormFromBean() {
		// poster
		posterImage.setVisibility(View.VISIBLE);
		((View) deletePosterButton.getParent()).setVisibility(View.GONE);
		addPosterButton.setVisibility(View.GONE);
		posterHint.setVisibility(View.GONE);
		// The view loads from apiBaseUrl plus the path, but posterUrl keeps only the relative
		// path, so validation passes and step 2 receives the same path the server gave.
		ImageLoaderUtils.displayImage(this, ApiUrls.apiBaseUrl + tierlIvBean.getPlacard_url(), posterImage, R.drawable.ic_default_img_landscape_16x9);
		posterUrl = tierlIvBean.getPlacard_url();
		
		titleInput.setText(tierlIvBean.getMatch_title());
		titleInput.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (tierlIvBean != null){
					CommonUtils.showLongToast("只能修改人数、分组、比赛开始时间、比赛简介", context);
				}
			}
		});
		addressView.setText(tierlIvBean.getMatch_addr());
		// Filling the field as well as the view keeps isInputValid from re-reading the view text.
		address = tierlIvBean.getMatch_addr();
		
		phoneInput.setText(tierlIvBean.getPub_phone());
		// Phone is made unfocusable so it cannot be typed in, and the click listener that follows
		// replaces the one set in initViews.
		phoneInput.setFocusable(false);
		phoneInput.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (tierlIvBean != null){
					CommonUtils.showLongToast("只能修改人数、分组、比赛开始时间、比赛简介", context);
				}
			}
		});
		phone = tierlIvBean.getPub_phone();
		
		playerCountView.setText(tierlIvBean.getMatch_num()+"");
		// need_backup 1 locks the box checked. Otherwise the box is unchecked and stays clickable,
		// which overrides the checked default from initViews.
		if (tierlIvBean.getNeed_backup() == 1){
			alternateCheck.setChecked(true);
			isAlternate = true;
			alternateCheck.setClickable(false);
		}else{
			alternateCheck.setChecked(false);
			isAlternate = false;
			alternateCheck.setClickable(true);
		}

		// 分组数为0表示单淘汰
		if (tierlIvBean.getMatch_group() == 0){
			groupView.setText("单淘汰");
			group = "单淘汰";
			// A knockout match offers only the knockout counts in the count picker.
			playerCountOptions = Arrays.asList(knockoutPlayerCounts);
		}else{
			groupView.setText(tierlIvBean.getMatch_group() + "组");
			group = tierlIvBean.getMatch_group() + "组";
		}
	}
	
	/**
	 * 初始化页面
	 */
	private void initViews() {
		((TextView) (this.findViewById(R.id.nav_title))).setText("发布");

		headerView = (TextView) this.findViewById(R.id.header);
		TextPaint tp = headerView.getPaint();
		tp.setFakeBoldText(true);

		posterLayout = (RelativeLayout) this.findViewById(R.id.poster_container);
		// Height is screenHeight / 15 * 8 with integer division first; for example, 1080 gives 72
		// * 8 = 576 pixels.
		posterLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (screenHeight / 15 * 8)));

		posterImage = (SelectableRoundedImageView) this.findViewById(R.id.poster_img);

		addPosterButton = (ImageView) this.findViewById(R.id.change_poster);
		posterHint = (TextView) this.findViewById(R.id.add_poster_label);
		deletePosterButton = (ImageView) this.findViewById(R.id.delete_poster);

		titleInput = (EditText) this.findViewById(R.id.title_input);

		addressView = (TextView) this.findViewById(R.id.address_lbl);

		phoneInput = (EditText) this.findViewById(R.id.phone_input);
		phoneInput.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (tierlIvBean != null){
					CommonUtils.showLongToast("只能修改人数、分组、比赛开始时间、比赛简介", context);
				}
			}
		});

		// New releases open MyMapActivity with request code 3, and the chosen place comes back in
		// onActivityResult.
		addressView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LogUtils.errorWithTag("TAG", "tierliv_address============");
				if (tierlIvBean != null) {
					CommonUtils.showLongToast("只能修改人数、分组、比赛开始时间、比赛简介", context);
				} else {
					Intent intent = new Intent(ReleaseTierlIVActivity.this,
							MyMapActivity.class);
					startActivityForResult(intent, 3);
				}
			}
		});

		TextView label2 = (TextView) this.findViewById(R.id.match_level_lbl);
		matchLevelTitle = label2;
		tp = label2.getPaint();
		tp.setFakeBoldText(true);

		levelContainer = (LineBreakLayout) this
				.findViewById(R.id.level_container);
		// The container is cleared before inflating so only this loop's chips are in it.
		levelContainer.removeAllViews();
		levelAdjustLayout = (LinearLayout) this
				.findViewById(R.id.level_adjust_layout);

		// One chip is inflated per level label. In edit mode the chip whose value equals the
		// bean's match_level gets its check shown; for example, a match_level of 3.5 matches "3.5"
		// through Float.valueOf. A level of 0 marks "公开赛" and hides the adjust row.
		for (int i = 0; i < levelLabels.length; i++) {
			View v = inflater.inflate(R.layout.listitem_grid_level_type, null);
			final TextView label = (TextView) v.findViewById(R.id.label);
			final ImageView check = (ImageView) v.findViewById(R.id.check);
			label.setText(levelLabels[i]);
			if (tierlIvBean != null){
				LogUtils.errorWithTag("TAG", "11111===============getMatch_level=="+tierlIvBean.getMatch_level());
				if (tierlIvBean.getMatch_level() >= 0){
					float matchLevel = Float.valueOf(tierlIvBean.getMatch_level());
					LogUtils.errorWithTag("ReleaseTierlIVActivity", "matchLevel====0000==="+matchLevel+"=====levleTag===="+levelLabels[i]);
					if (levelLabels[i].equals("公开赛")){
						if (matchLevel == 0){
							check.setVisibility(View.VISIBLE);
							selectedLevel = levelLabels[i];
							levelAdjustLayout.setVisibility(View.GONE);
						}
					}else{
						if (matchLevel == Float.valueOf(levelLabels[i])){
							check.setVisibility(View.VISIBLE);
							selectedLevel = levelLabels[i];
						}
					}
				}
			}
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tierlIvBean != null){
						CommonUtils.showLongToast("只能修改人数、分组、比赛开始时间、比赛简介", context);
					}else{
						// The tap has three cases: the first pick shows its check, tapping the
						// chosen chip again clears the choice to "", and tapping another chip
						// moves the check there.
						if (selectedLevelCheck == null) {
							selectedLevelCheck = check;
							selectedLevel = label.getText().toString().trim();
							check.setVisibility(View.VISIBLE);
						} else if (selectedLevelCheck == check) {
							selectedLevelCheck = null;
							selectedLevel = "";
							check.setVisibility(View.INVISIBLE);
						} else {
							selectedLevelCheck.setVisibility(View.INVISIBLE);
							selectedLevelCheck = check;
							selectedLevelCheck.setVisibility(View.VISIBLE);
							selectedLevel = label.getText().toString().trim();
						}
						
						// For singles, any new level choice clears both ±0.5 flags, and "公开赛"
						// hides the adjust row. After a deselect the level is "", so the row is
						// shown.
						if (!isDouble) {
							if (selectedLevel.equals("公开赛")) {
								levelAdjustLayout.setVisibility(View.GONE);
							} else {
								levelAdjustLayout.setVisibility(View.VISIBLE);
							}
							levelUpCheck.setVisibility(View.INVISIBLE);
							levelUp = false;
							levelDownCheck.setVisibility(View.INVISIBLE);
							levelDown = false;
						}else{
							levelAdjustLayout.setVisibility(View.GONE);
						}
						
					}
					LogUtils.errorWithTag("ReleaseTierlIVActivity", "level======="+selectedLevel);
				}
			});
			levelContainer.addView(v);
		}

		// The two ±0.5 chips exist only for singles; levelUpCheck and levelDownCheck are assigned
		// here, so the doubles branch of the level click never touches them.
		if (!isDouble) {
			levelAdjustContainer = (LineBreakLayout) this
					.findViewById(R.id.level_adjust_container);
			View v = inflater
					.inflate(R.layout.listitem_grid_level_type, null);
			TextView label = (TextView) v.findViewById(R.id.label);
			levelUpCheck = (ImageView) v.findViewById(R.id.check);
			label.setText("+0.5级");
			
			if (tierlIvBean != null){
				// A positive match_level1 pre-marks +0.5, and a positive match_level2 below
				// pre-marks -0.5.
				if (tierlIvBean.getMatch_level1() > 0){
					levelUpCheck.setVisibility(View.VISIBLE);
					levelUp = true;
				}
			}
			
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tierlIvBean != null){
						CommonUtils.showLongToast("只能修改人数、分组、比赛开始时间、比赛简介", context);
					}else{
						// A level must be chosen first. At "4.5" the +0.5 step is refused with a
						// dialog; otherwise the flag toggles in step with the check mark's
						// visibility.
						if (selectedLevel != null && !TextUtils.isEmpty(selectedLevel)) {
							if (selectedLevel.equals("4.5")) {
								levelTipDialog = new MessageDialog2(context);
								levelTipDialog.setContentText("您已选择最高级别，不可以再加0.5级");
								levelTipDialog.show();
							} else {
								if (levelUpCheck.getVisibility() == View.VISIBLE) {
									levelUp = false;
									levelUpCheck.setVisibility(View.INVISIBLE);
								} else {
									levelUp = true;
									levelUpCheck.setVisibility(View.VISIBLE);
								}
							}
						} else {
							CommonUtils.showShortToast("请先选择比赛等级", context);
						}
					}
				}
			});
			levelAdjustContainer.addView(v);

			v = inflater.inflate(R.layout.listitem_grid_level_type, null);
			label = (TextView) v.findViewById(R.id.label);
			levelDownCheck = (ImageView) v.findViewById(R.id.check);
			label.setText("-0.5级");
			
			if (tierlIvBean != null){
				if (tierlIvBean.getMatch_level2() > 0){
					levelDownCheck.setVisibility(View.VISIBLE);
					levelDown = true;
				}
			}
			
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tierlIvBean != null){
						CommonUtils.showLongToast("只能修改人数、分组、比赛开始时间、比赛简介", context);
					}else{
						if (selectedLevel != null && !TextUtils.isEmpty(selectedLevel)) {
							// Mirrors the +0.5 handler, refusing -0.5 at the lowest level "2.5".
							if (selectedLevel != null
									&& selectedLevel.equals("2.5")) {
								levelTipDialog = new MessageDialog2(context);
								levelTipDialog.setContentText("您已选择最低级别，不可以再减0.5级");
								levelTipDialog.show();
							} else {
								if (levelDownCheck.getVisibility() == View.VISIBLE) {
									levelDown = false;
									levelDownCheck.setVisibility(View.INVISIBLE);
								} else {
									levelDown = true;
									levelDownCheck.setVisibility(View.VISIBLE);
								}
							}
						} else {
							CommonUtils.showShortToast("请先选择比赛等级", context);
						}
					}
				}
			});
			levelAdjustContainer.addView(v);
		}else{
			levelAdjustLayout.setVisibility(View.GONE);
		}

		countLabel = (TextView) this.findViewById(R.id.player_count_lbl);
		if (isDouble) {
			countLabel.setText("队数:");
		}
		
		playerCountView = (TextView) this.findViewById(R.id.player_count);
		alternateCheck = (CheckBox) this.findViewById(R.id.allow_alternate);
		// New releases default to allowing alternates; fillFormFromBean may override this.
		alternateCheck.setChecked(true);
		isAlternate = true;

		playerCountView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current text is handed to the picker as its preselected value, or "" when
				// the field is empty.
				playerCount = playerCountView.getText().toString().trim();
				if (playerCount == null || TextUtils.isEmpty(playerCount)) {
					playerCount = "";
				}
				WheelPickerDialog2 dialog = new WheelPickerDialog2(context,
						playerCount, playerCountOptions,
						new WheelPickerDialog2.OnPickListener() {

							@Override
							public void onPick(String selected) {
								playerCountView.setText(selected);
								// Unless the group is "单淘汰", a group count is suggested from the
								// player count: 12 gives "3组", 18 gives "4组", 24 gives "8组" and 64
								// gives "16组". Only the view changes here, and isInputValid
								// re-reads it later.
								if (selected != null && !"".equals(selected)) {
									if (group == null
											|| !group.equals("单淘汰")) {
										if (Integer.valueOf(selected) <= 6) {
											groupView.setText("1组");
										} else if (Integer.valueOf(selected) <= 10) {
											groupView.setText("2组");
										} else if (Integer.valueOf(selected) <= 15) {
											groupView.setText("3组");
										} else if (Integer.valueOf(selected)<= 20) {
											groupView.setText("4组");
										} else if (Integer.valueOf(selected) <= 40) {
											groupView.setText("8组");
										} else if (Integer.valueOf(selected) <= 80) {
											groupView.setText("16组");
										} else if (Integer.valueOf(selected) <= 128) {
											groupView.setText("32组");
										}
									}

								}
							}
						});
				Window window = dialog.getWindow();
				window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
				window.setBackgroundDrawableResource(R.color.vifa_transparent);
				window.setGravity(Gravity.BOTTOM);
				dialog.showDialog();
			}
		});

		alternateCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					isAlternate = true;
				} else {
					isAlternate = false;
				}
			}
		});

		groupView = (TextView) this.findViewById(R.id.group_count);
		groupView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The group field is synced from the view before the picker opens, so the count
				// handler's knockout test sees the shown value.
				group = groupView.getText().toString().trim();
				if (group == null || TextUtils.isEmpty(group)) {
					group = "";
				}
				WheelPickerDialog2 dialog = new WheelPickerDialog2(context,
						group, groupOptions, new WheelPickerDialog2.OnPickListener() {

							@Override
							public void onPick(String selected) {
								groupView.setText(selected);
								group = selected;
								// Choosing "单淘汰" limits the counts to the knockout list and resets
								// the count to "8", the first entry of that list. Any other group
								// restores the full list but keeps the current count text.
								if (selected != null && selected.equals("单淘汰")) {
									playerCountOptions = new ArrayList<String>();
									playerCountOptions = Arrays
											.asList(knockoutPlayerCounts);
									playerCountView.setText("8");
								} else {
									playerCountOptions = new ArrayList<String>();
									playerCountOptions = Arrays
											.asList(playerCounts);
								}
							}
						});
				Window window = dialog.getWindow();
				window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
				window.setBackgroundDrawableResource(R.color.vifa_transparent);
				window.setGravity(Gravity.BOTTOM);
				dialog.showDialog();
			}
		});

		submitButton = (TextView) this.findViewById(R.id.submit);
	}

	/**
	 * 打开相机
	 */
	private void openCamera() {
		// The file is created first so imagePath is set, and the camera writes to the URI that
		// ApkUtils.getApkUri gives for it. On IOException the stack trace is printed and no camera
		// starts.
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			File photoFile = createImageFile();
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					ApkUtils.getApkUri(context, photoFile));
			startActivityForResult(takePictureIntent, 2);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Create mode only. This posts pub_id and, on status "0", takes the draft's coordinates, city
	 * and address text.
	 */
	private void loadDraft(){

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pub_id", prefs.getString("id", ""));

		PostRequest request = com.zhouyou.http.EasyHttp.post("catf/server/queryDraft.do");
		request.params(params);
		request.execute(new SimpleCallBack<String>() {

			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				CommonUtils.showToast(context, e.getMessage());
			}

			@Override
			public void onSuccess(String data) {
				if (!TextUtils.isEmpty(data)) {
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(data);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObject != null
							&& jsonObject.optString("status").equals("0")) {
						JSONObject draft = jsonObject.optJSONObject("data");
						if (draft != null){
							// optDouble falls back to the current value, so a missing key leaves
							// the coordinate unchanged.
							addressLat = draft.optDouble("match_lat", addressLat);
							addressLng = draft.optDouble("match_lon", addressLng);
							city = draft.optString("city");
							// Only the view is set, not the address field, so isInputValid later
							// takes the address from this text.
							addressView.setText(draft.optString("match_addr"));
						}
					}
				}
			}
		});
	
	}

	/**
	 * 从相册获取图片
	 */
	private void pickImageFromGallery() {
		// Opens a picker over external images with request code 1.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, 1);
	}
	
	/**
	 * 选择照片
	 */
	private void showImageSourceDialog() {
		// Only the first entry leads to the gallery; the second just closes the dialog.
		photoSourceDialog = new BottomActionDialog(context,
				"从手机相册选择", "", "");
		photoSourceDialog.setOnTitle_1_ClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int useCameraPermission = ContextCompat
						.checkSelfPermission(ReleaseTierlIVActivity.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE);
				// There are three outcomes. If permission is missing and a rationale is due, a
				// toast shows and the app's settings page opens. If it is missing otherwise, it is
				// requested with code 12 and handled in onRequestPermissionsResult. If it is
				// granted, the gallery opens at once.
				if (useCameraPermission != PackageManager.PERMISSION_GRANTED) {
					// 检查还有没有询问的机会
					if (ActivityCompat
							.shouldShowRequestPermissionRationale(
									ReleaseTierlIVActivity.this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						Toast.makeText(
								ReleaseTierlIVActivity.this,
								"您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。",
								Toast.LENGTH_LONG).show();
						// 打开设置页面
						Intent localIntent = new Intent(
								Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						localIntent.setData(Uri.parse("package:"
								+ "com.misatia.uomanage"));
						startActivity(localIntent);
					} else {
						ActivityCompat
								.requestPermissions(
										ReleaseTierlIVActivity.this,
										new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
										12);
					}

				} else {
					// 用户同意权限,执行我们的操作
					pickImageFromGallery();

				}
				// The dialog closes in every branch, after the chosen action has started.
				photoSourceDialog.dismiss();
			}
		});
		photoSourceDialog.setOnTitle_2_ClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				photoSourceDialog.dismiss();
			}
		});
		photoSourceDialog.show();
	}
	
	/**
	 * Must run after initViews, because every listener here uses views found there.
	 */
	private void setListeners() {
		addPosterButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showImageSourceDialog();
			}
		});

		// Clearing both posterUrl and posterBitmap makes isInputValid fail until a new image is
		// picked.
		deletePosterButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				addPosterButton.setVisibility(View.VISIBLE);
				posterHint.setVisibility(View.VISIBLE);
				posterImage.setImageBitmap(null);
				posterImage.setVisibility(View.GONE);
				((View) deletePosterButton.getParent()).setVisibility(View.GONE);
				posterUrl = "";
				posterBitmap = null;
			}
		});

		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isInputValid()) {
					// Disabling clicks for a while guards against a double tap starting two
					// uploads or two step-2 pages.
					CommonUtils.temporarilyDisableClick(submitButton);
					// Edit mode forwards the bean together with the same extras as
					// goToReleaseStep2. A new release must upload its bitmap first, and the upload
					// callback opens step 2.
					if (tierlIvBean != null){
						Intent intent = new Intent(ReleaseTierlIVActivity.this,
								ReleaseTierlIV2Activity.class);
						intent.putExtra("fromActivity", fromActivity);
						intent.putExtra("tierlIVListBean", tierlIvBean);
						intent.putExtra("tierlIVType", tierlIvType);
						intent.putExtra("tierlIVTypeId", tierlIvTypeId);
						intent.putExtra("isDouble", isDouble);
						intent.putExtra("posterImg", posterUrl);
						if (!TextUtils.isEmpty(title)) {
							intent.putExtra("title", title);
						}
						intent.putExtra("address", address);
						intent.putExtra("city", city);
						intent.putExtra("address_lat", addressLat);
						intent.putExtra("address_lng", addressLng);
						intent.putExtra("phone", phone);
						intent.putExtra("level", selectedLevel);
						intent.putExtra("level_up", levelUp);
						intent.putExtra("level_down", levelDown);
						intent.putExtra("tierlivNumber", playerCount);
						intent.putExtra("isAlternate", isAlternate);
						intent.putExtra("tierlivGroup", group);

						startActivity(intent);
					}else if (posterBitmap != null) {
						uploadPosterAndSubmit();
					} 
				}
			}
		});
	}
	
	/**
	 * The extra keys match those in the edit branch of submit. This path omits "tierlIVListBean".
	 */
	private void goToReleaseStep2() {
		Intent intent = new Intent(ReleaseTierlIVActivity.this,
				ReleaseTierlIV2Activity.class);
		intent.putExtra("fromActivity", fromActivity);
		intent.putExtra("tierlIVType", tierlIvType);
		intent.putExtra("tierlIVTypeId", tierlIvTypeId);
		intent.putExtra("isDouble", isDouble);
		// After an upload, posterUrl holds the path returned by the server.
		intent.putExtra("posterImg", posterUrl);
		// Title is optional: an empty title leaves the extra absent rather than "".
		if (!TextUtils.isEmpty(title)) {
			intent.putExtra("title", title);
		}
		intent.putExtra("address", address);
		intent.putExtra("city", city);
		intent.putExtra("address_lat", addressLat);
		intent.putExtra("address_lng", addressLng);
		intent.putExtra("phone", phone);
		intent.putExtra("level", selectedLevel);
		intent.putExtra("level_up", levelUp);
		intent.putExtra("level_down", levelDown);
		intent.putExtra("tierlivNumber", playerCount);
		intent.putExtra("isAlternate", isAlternate);
		intent.putExtra("tierlivGroup", group);

		startActivity(intent);
	}
	
	/**
	 * 上传图片然后进第二步发布
	 */
	private void uploadPosterAndSubmit() {

		com.zhouyou.http.request.BaseBodyRequest request = com.zhouyou.http.EasyHttp.post("catf/uploadPlacard.do");
		// The bitmap is sent as JPEG data in the multipart part "file" under the name "test.png";
		// upload progress is ignored.
		request.params("file", CommonUtils.compressToJpegStream(posterBitmap), "test.png", new com.zhouyou.http.body.ProgressResponseCallBack() {

			@Override
			public void onResponseProgress(long progress, long total, boolean done) {

			}
		});

		((com.zhouyou.http.request.PostRequest) request).execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "发布中..."), true, true) {
			

			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				super.onError(e);
				CommonUtils.showToast(ReleaseTierlIVActivity.this, e.getMessage());
			}

			@Override
			public void onSuccess(String data) {
				// Status "0" means data is the stored poster path, which is kept and used to open
				// step 2. Any other status, or a body that fails to parse, shows the upload-failed
				// toast. An empty body does nothing.
				if (!TextUtils.isEmpty(data)) {
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(data);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObject != null) {
						if (jsonObject.optString("status").equals("0")) {
							posterUrl = jsonObject.optString("data");
							goToReleaseStep2();
						} else {
							CommonUtils.showToast(ReleaseTierlIVActivity.this, "图片上传失败，建议更换网络");
						}
					} else {
						CommonUtils.showToast(ReleaseTierlIVActivity.this, "图片上传失败，建议更换网络");
					}

				}

			}
		});
	}
	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void back(View view) {
		finish();
	}

	/**
	 * 根据uri返回图片的绝对路径
	 */
	public String getRealPathFromUri(Uri uri) {
		String result = null;
		// Two URI schemes are handled. A file URI is decoded and looked up in MediaStore; for
		// example, "/sdcard/a%20b.jpg" becomes "/sdcard/a b.jpg". A content URI returns the DATA
		// column of its first row. Other schemes, or a null encoded path, return null.
		if ("file".equals(uri.getScheme())) {
			String path = uri.getEncodedPath();
			if (path != null) {
				path = Uri.decode(path);
				ContentResolver cr = this.getContentResolver();
				StringBuffer buff = new StringBuffer();
				buff.append("(")
						.append(MediaStore.Images.ImageColumns.DATA)
						.append("=")
						.append("?")
						.append(")");
				Cursor cur = cr
						.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								new String[] {
										MediaStore.Images.ImageColumns._ID,
										MediaStore.Images.ImageColumns.DATA },
								buff.toString(), new String[] { path }, null);
				int index = 0;
				int dataIdx = 0;
				// If several rows match, the last row's DATA becomes the result; with no match,
				// the decoded path itself is returned.
				for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
					index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
					dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					path = cur.getString(dataIdx);
				}
				cur.close();
				// The content URI built from the row id is only printed, never returned.
				if (index != 0) {
					Uri u = Uri
							.parse("content://media/external/images/media/"
									+ index);
					System.out.println("temp uri is :" + u);
				}
			}
			if (path != null) {
				return path;
			}
		} else if ("content".equals(uri.getScheme())) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, proj, null, null,
					null);
			if (cursor.moveToFirst()) {
				int columnIndex = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				result = cursor.getString(columnIndex);
			}
			cursor.close();
		}
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker leaves the form unchanged for all three request codes.
		if (resultCode == RESULT_CANCELED)
			return;
		switch (requestCode) {
		case 1:

			// Some gallery apps return no URI and put a small bitmap under "data" in the extras
			// instead; with neither, a failure toast is shown.
			Uri uri = data.getData();
			if (uri == null) {
				// use bundle to get data
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					posterUrl = "";
					posterBitmap = (Bitmap) bundle.get("data");
					if (posterBitmap != null) {
						showPosterPreview();
					}
				} else {
					Toast.makeText(this, "获取图片失败", Toast.LENGTH_LONG)
							.show();
					return;
				}
			} else {
				String filePath = getRealPathFromUri(uri);
				// Clearing posterUrl makes the new bitmap the current poster, both for
				// showPosterPreview and for upload on submit.
				posterUrl = "";
				posterBitmap = ImageUtils.decodeScaledBitmap(filePath, this);
				if (posterBitmap != null) {
					showPosterPreview();
				}
			}
			break;
		case 2:
			posterUrl = "";
			posterBitmap = ImageUtils.decodeScaledBitmap(imagePath, this);
			if (posterBitmap != null) {
				showPosterPreview();
			}
			// The temporary camera file is deleted once decoded, because the bitmap is now held in
			// memory.
			ImageUtils.deleteFile(imagePath);
			break;
		case 3:
			// -1 is Activity.RESULT_OK. The view shows "name(address)", but the address field
			// keeps only the address part, and that part is what step 2 receives.
			if (data != null && resultCode == -1) {
				addressName = data.getStringExtra("name");
				address = data.getStringExtra("address");
				addressLat = data.getDoubleExtra("lat", 0);
				addressLng = data.getDoubleExtra("lng", 0);
				city = data.getStringExtra("city");
				addressView.setText(addressName + "(" + address + ")");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_new_tierliv);

		// Kept so anonymous listeners can pass this Activity to toasts and dialogs.
		context = this;
		prefs = MyApplication.getInstance().preferences;
		screenHeight = CommonUtils.getScreenWidth(this);
		inflater = getLayoutInflater();
		MyApplication.getInstance().addActivity(this);

		// 获取上一页面传递过来的信息
		tierlIvBean = (TierlIVListBean) getIntent().getSerializableExtra("tierlIVListBean");
		fromActivity = getIntent().getStringExtra("fromActivity");
		
		// Edit mode decides singles from match_ptype "0", "1" or "2"; create mode decides from the
		// match type text "单打", "男单" or "女单".
		if (tierlIvBean != null){
			tierlIvTypeId = "" + tierlIvBean.getMatch_ptype();
			if (tierlIvTypeId.equals("0") || tierlIvTypeId.equals("1")|| tierlIvTypeId.equals("2")
					) {
				isDouble = false;
				levelLabels = singleLevels;
			} else {
				isDouble = true;
				levelLabels = doubleLevels;
			}
		}else{
			tierlIvType = getIntent().getStringExtra("matchType");
			tierlIvTypeId = getIntent().getStringExtra("matchTypeId");
			if (tierlIvType.equals("单打") || tierlIvType.equals("男单") || tierlIvType.equals("女单")) {
				isDouble = false;
				levelLabels = singleLevels;
			} else {
				isDouble = true;
				levelLabels = doubleLevels;
			}
		}

		// Arrays.asList gives fixed-size lists backed by the arrays; the pickers only read from
		// them.
		playerCountOptions = new ArrayList<String>();
		playerCountOptions = Arrays.asList(playerCounts);
		groupOptions = new ArrayList<String>();
		groupOptions = Arrays.asList(groupLabels);

		// The order matters: initViews needs levelLabels, isDouble and inflater; setListeners
		// needs the views; and filling from the bean last lets its values override the defaults.
		initViews();

		setListeners();

		if (tierlIvBean != null){
			fillFormFromBean();
		}else{
			loadDraft();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page and is consumed here. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// Code 12 comes from the gallery request in showImageSourceDialog. Code 11 opens the
		// camera only when two results are both granted, and code 0 opens the map picker.
		switch (requestCode) {
		case 11:
			// 如果请求被取消，结果数组为空。
			if (grantResults.length > 1
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				// 用户已经同意了该权限
				openCamera();
			} else {
				// 用户拒绝了权限申请
				Toast.makeText(this, "亲，没有权限许可，不能使用相机哦", Toast.LENGTH_LONG)
						.show();
			}
			break;
		case 12:
			// 如果请求被取消，结果数组为空。
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 用户已经同意了该权限
				pickImageFromGallery();
			} else {
				// 用户拒绝了权限申请
				Toast.makeText(this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG)
						.show();
			}
			break;
		case 0:
			// 如果请求被取消，结果数组为空。
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 用户已经同意了该权限
				Intent intent = new Intent(ReleaseTierlIVActivity.this,
						MyMapActivity.class);
				startActivityForResult(intent, 3);
			} else {
				// 用户拒绝了权限申请
				Toast.makeText(this, "没有权限许可，不能定位", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();

	}
	
	/**
	 * Shows the selected image in the view.
	 */
	public void showPosterPreview() {
		// Shows the poster together with its delete button. An empty posterUrl means the local
		// bitmap is drawn; otherwise the server path is loaded. Each pick in onActivityResult
		// clears posterUrl first, so those calls take the bitmap branch.
		posterImage.setVisibility(View.VISIBLE);
		((View) deletePosterButton.getParent()).setVisibility(View.VISIBLE);
		addPosterButton.setVisibility(View.GONE);
		posterHint.setVisibility(View.GONE);
		if (posterUrl == null || "".equals(posterUrl)) {
			if (posterBitmap != null) {
				posterImage.setImageBitmap(posterBitmap);
			}
		} else {
			ImageLoaderUtils.displayImage(this, ApiUrls.apiBaseUrl + posterUrl, posterImage, R.drawable.ic_default_img_landscape_16x10);
		}
	}

}
