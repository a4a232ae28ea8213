/*
 * Runs the screen for creating or editing an event. It collects images, title, category, location,
 * headcount, four date-times, a fee rule, notes and optional linked events, checks them, uploads
 * the images one at a time, and then posts the whole form. onCreate binds the views, listeners and
 * fee popup, fetches the category list, and pre-fills the form when the intent carries an existing
 * event. The images live in the static SelectedImages.images list, which the album and gallery
 * screens also use. Linked and copied events arrive through public static fields that are re-read
 * when the linking, copying and list screens return. A publish tap runs validateInput, then
 * uploadImage walks the image list by uploadIndex, and submitActivity runs only once that index
 * reaches the list size.
 */
package com.misatia.uomanage.postevents;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.DecimalInputFilter;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ActivityDetailBean;
import com.misatia.uomanage.bean.EventTypeBean;
import com.misatia.uomanage.bean.ImageItem;
import com.misatia.uomanage.bean.RelevanceBean;
import com.misatia.uomanage.dialog.DateTimePickerDialog;
import com.misatia.uomanage.dialog.EventLevelPickerDialog;
import com.misatia.uomanage.match.Image.AlbumActivity;
import com.misatia.uomanage.match.Image.GalleryActivity;
import com.misatia.uomanage.match.Image.SelectedImages;
import com.misatia.uomanage.view.BottomActionDialog;
import com.misatia.uomanage.view.MyGridView;
import com.misatia.uomanage.webview.MyWebviewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the form state in fields as well as in the views. The fields submitActivity sends are
 * filled only by validateInput, the pickers, the fee popup and the pre-fill or copy paths, so any
 * value sent must pass through one of them.
 */
@SuppressLint("InflateParams")
public class PostEventActivity extends Activity {
	/**
	 * App-wide preferences. They supply the user id and the selected city, and they store
	 * typesVersion and the activityVersion counter.
	 */
	private SharedPreferences prefs;
	private Context context;
	/**
	 * Non-null only when the intent carries an existing event. In that case the form is pre-filled
	 * and submitActivity adds the event's id to the request.
	 */
	private ActivityDetailBean editingActivity;
	/**
	 * Built once in initPayPopup. A tap on the fee row opens it, and a second tap closes it.
	 */
	private PopupWindow payPopup;
	/**
	 * Used only for the popup width, which is four fifths of it. For example, a 1080 px screen
	 * gives 864.
	 */
	private int screenWidth;
	private MyGridView imageGrid;// 相册
	private ImageGridAdapter imageAdapter;// 相册适配器
	private TextView publishButton;
	private RelativeLayout typeLayout;
	private TextView typeText;
	private TextView addressText;
	private TextView detailAddressText;
	private EditText numInput;
	private RelativeLayout startTimeLayout;
	private TextView startTimeText;
	private RelativeLayout endTimeLayout;
	private TextView endTimeText;
	private RelativeLayout registStartLayout;
	private TextView registStartText;
	private RelativeLayout registEndLayout;
	private TextView registEndText;
	private RelativeLayout payLayout;// 费用Layout
	private TextView payText;// 费用
	private EditText explainsInput;
	private TextView relationText;
	private TextView copyText;

	private ImageView clearIcon;
	/**
	 * Tracks which fee section the user is working in while the popup is open. It is copied into
	 * payRule only when confirm accepts the input.
	 */
	private int payPickMode = 0;// 0:免费,1.AA制，2.自定义
	/**
	 * Holds -1 until a fee type is confirmed or pre-filled, and validateInput rejects -1.
	 * Afterwards it is 0, 1 or 2, with the same meaning as payPickMode, and it is sent as the
	 * payRule parameter.
	 */
	private int payRule = -1;
	private double price;// 自定义时男生费用/AA制费用
	private double femalePrice;// 自定义时的女生费用
	/**
	 * Raw texts read from the popup fields at confirm time, before they are parsed into price and
	 * femalePrice.
	 */
	private String maleInput;
	private String femaleInput;
	private String moneyInput;
	private EditText moneyEdit;
	private EditText maleEdit;
	private EditText femaleEdit;
	/**
	 * The headcount parsed by validateInput; it is always above zero once validation passes.
	 */
	private int num;
	/**
	 * Date-time strings in the picker's text format. Choosing a start time also overwrites
	 * endTime, and choosing a registration start also overwrites registEnd.
	 */
	private String startTime;
	private String endTime;
	private String registStart;
	private String registEnd;
	private EditText titleInput;
	private String activityTitle;
	/**
	 * Set by the pre-fill and copy paths, or by the category picker when a first-level name
	 * matches. It is sent as the typeId parameter.
	 */
	private String typeId;
	private String typeDesc;
	private String address;
	private String detailAddress;
	private String explains;
	/**
	 * Stays null until loadEventTypes succeeds. The category picker opens only when this list is
	 * non-empty.
	 */
	private List<EventTypeBean> eventTypes;// 活动类型
	/**
	 * The last address returned by LocationPlaceActivity; it is passed back in when that screen is
	 * opened again.
	 */
	private String locationAddress;
	/**
	 * Replaced by a new list on each publish tap. URLs are added in image order, and
	 * submitActivity joins them with commas.
	 */
	private List<String> uploadedImageUrls;// 已上传成功的图片url
	/**
	 * Comma-joined ids of the linked events. validateInput rebuilds it, and it stays empty when no
	 * events are linked.
	 */
	private String relationIds = "";// 关联的活动的Ids
	/**
	 * Sent as limitNum. It is forced to 1 when no events are linked.
	 */
	private int limitNum = 1;// 报名次数限制
	private EditText limitInput;
	/**
	 * Set by createImageFile before the camera starts and read back when KEY_PHOTORESULT returns.
	 * The file is deleted after decoding.
	 */
	private String photoPath;
	/**
	 * Position in SelectedImages.images of the image being uploaded next. It is set to 0 on each
	 * publish and stops at the list size.
	 */
	private int uploadIndex = -1;
	/**
	 * Reset to an empty list in onCreate. Being public static, it can be changed by other screens,
	 * which is why onActivityResult and onResume redraw from it.
	 */
	public static List<RelevanceBean> relevanceList;// 选中的关联活动
	/**
	 * Stays 0 until a linked list has been drawn. onResume redraws the linked rows only when this
	 * count differs from the list's current size.
	 */
	private int relationCount = 0;// 复用关联活动个数改变时的刷新
	// 关联活动
	private RelativeLayout relationMoreLayout;
	private LinearLayout relationItem1;
	private TextView relationName1;
	private LinearLayout relationItem2;
	private TextView relationName2;
	private View relationDivider1;
	private LinearLayout relationItem3;
	private TextView relationMoreText;
	private View relationDivider2;
	private LinearLayout relationContainer;
	/**
	 * Reset to an empty bean in onCreate and read when request code 7 returns, to copy its fields
	 * into the form.
	 */
	public static RelevanceBean copiedEvent;// 复用的活动
	private BottomActionDialog photoChooseDialog;
	/**
	 * Taken from the category response's clause field.
	 */
	private String clause;// 活动免责协议

	/**
	 * Tapping it opens the protocol page in the web view screen.
	 */
	private TextView protocolText;
	
	/**
	 * Checks the fields in screen order and stops at the first failure with one toast, so the user
	 * sees one problem at a time. On success, every value that submitActivity sends has been
	 * refreshed from the views. The four date checks require event start before end, registration
	 * start before registration end, registration end before event start, and the current time
	 * before registration end.
	 */
	private boolean validateInput() {
		// At least one image is needed. The publish listener starts the upload chain only from a
		// non-empty list, so this check is what makes submission possible.
		if (SelectedImages.images == null || SelectedImages.images.size() == 0) {
			Toast.makeText(this, "随便添加一张图片呗", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		// The value is trimmed, so a title made only of spaces counts as empty.
		this.activityTitle = this.titleInput.getText().toString().trim();

		if (TextUtils.isEmpty(this.activityTitle)) {
			Toast.makeText(this, "请填写活动主题", Toast.LENGTH_SHORT).show();
			return false;
		}
		// This is the text the category picker wrote, with the levels separated by spaces.
		// submitActivity later turns those spaces into commas.
		this.typeDesc = this.typeText.getText().toString().trim();

		if (TextUtils.isEmpty(this.typeDesc)) {
			Toast.makeText(this, "请选择活动类别", Toast.LENGTH_SHORT).show();
			return false;
		}
		this.address = this.addressText.getText().toString().trim();
		// The detail address is read but not required. Only the main address must be present.
		this.detailAddress = this.detailAddressText.getText().toString().trim();

		if (TextUtils.isEmpty(this.address)) {
			Toast.makeText(this, "请选择活动地点", Toast.LENGTH_SHORT).show();
			return false;
		}

		String numStr = this.numInput.getText().toString().trim();

		if (TextUtils.isEmpty(numStr)) {
			Toast.makeText(this, "请填写名额", Toast.LENGTH_SHORT).show();
			return false;
		}

		// The numeric check runs before Integer.valueOf so that text such as "ab" gets a toast
		// instead of a parse error. For example, "20" becomes 20, while "0" passes this check and
		// is then rejected as not above zero.
		if (!CommonUtils.isNumeric(numStr)) {
			Toast.makeText(this, "名额只能填写数字哦", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			this.num = Integer.valueOf(numStr);

			if (this.num <= 0) {
				Toast.makeText(this, "名额要大于0", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		this.startTime = this.startTimeText.getText().toString().trim();

		if (TextUtils.isEmpty(this.startTime)) {
			Toast.makeText(this, "请选择活动开始时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		this.endTime = this.endTimeText.getText().toString().trim();

		if (TextUtils.isEmpty(this.endTime)) {
			Toast.makeText(this, "请选择活动结束时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Only a -1 result from the comparison passes. Any other result, including the one for two
		// identical times, shows the toast saying the start must come before the end.
		int startEnd = CommonUtils.compareDateTimes(this.startTime, this.endTime);

		if (startEnd != -1) {
			Toast.makeText(this, "开始时间要在结束时间之前哦", Toast.LENGTH_LONG).show();
			return false;
		}
		this.registStart = this.registStartText.getText().toString().trim();

		if (TextUtils.isEmpty(this.registStart)) {
			Toast.makeText(this, "请选择报名开始时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		this.registEnd = this.registEndText.getText().toString().trim();

		if (TextUtils.isEmpty(this.registEnd)) {
			Toast.makeText(this, "请选择报名截止时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		// The same -1 rule applies to the registration window, so registration must open strictly
		// before it closes.
		int rstartRend = CommonUtils.compareDateTimes(this.registStart, this.registEnd);

		if (rstartRend != -1) {
			Toast.makeText(this, "报名开始时间要在报名截止时间之前哦", Toast.LENGTH_LONG).show();
			return false;
		}
		// The arguments are ordered registration end, then event start, so registration has to
		// close before the event begins.
		int reStartEnd = CommonUtils.compareDateTimes(this.registEnd, this.startTime);

		if (reStartEnd != -1) {
			Toast.makeText(this, "活动开始时间要在报名截止时间之后哦", Toast.LENGTH_LONG).show();
			return false;
		}
		// Compares the current device time with the registration end, so a deadline that has
		// already passed fails even if all the other dates are consistent.
		int nowStart = CommonUtils.compareDateTimes(CommonUtils.getCurrentDateTime(), this.registEnd);

		if (nowStart != -1) {
			Toast.makeText(this, "亲，报名截止时间已过期了哦", Toast.LENGTH_LONG).show();
			return false;
		}

		// A fee type must be confirmed in the popup or set by pre-fill or copy; otherwise payRule
		// is still -1.
		if (this.payRule < 0) {
			Toast.makeText(this, "请选择费用类型", Toast.LENGTH_SHORT).show();
			return false;
		}
		this.explains = this.explainsInput.getText().toString().trim();

		// Rebuilds the id string from scratch on every call, so a second publish tap does not
		// append to the old list. For example, ids a, b and c give "a,b,c".
		if (relevanceList != null && relevanceList.size() > 0) {
			relationIds = "";

			for (int i = 0; i < relevanceList.size(); i++) {
				if (relationIds.equals("")) {
					relationIds = relevanceList.get(i).getId();
				} else {
					relationIds += ("," + relevanceList.get(i).getId()) ;
				}
			}

			// The per-person limit field is required only when events are linked.
			if (TextUtils.isEmpty(limitInput.getText().toString().trim())) {
				CommonUtils.showToast(this, "个人报名次数不能为空哦");
				return false;
			} else {
				limitNum = Integer.valueOf(limitInput.getText().toString().trim());

				if (limitNum <= 0) {
					CommonUtils.showToast(this, "个人报名次数不能小于0哦");
					return false;
				}

				// The limit must be from 1 up to the number of linked events.
				// Example: with 2 linked events the allowed range is 1 to 2; 3 would let a person
				// sign up for all of them, which is the case this message rejects.
				if (limitNum > relevanceList.size()) {
					CommonUtils.showToast(this, "亲，你这样就没有报名次数限制了哦");
					return false;
				}
			}
		} else {
			// With no linked events the limit falls back to 1 and the id string is cleared, so
			// values from an earlier selection are not sent.
			limitNum = 1;
			relationIds = "";
		}
		return true;
	}

	/**
	 * Names the file after the current time to the second, as "uc_" plus yyyyMMdd_HHmmss plus
	 * ".jpg", inside the pictures directory. It records the absolute path in photoPath before
	 * returning, because the camera result carries no path.
	 */
	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "uc_" + timeStamp + ".jpg";
		File f = new File(ImageUtils.getPicturesDirectory(), imageFileName);
		photoPath = f.getAbsolutePath();
		return f;
	}

	// 提前填写表单参数
	private void fillFormFromDetail() {
		// Replaces whatever images are selected with the edited event's image URLs. Items that
		// carry a URL are passed through by uploadImage without being uploaded again.
		SelectedImages.images.clear();

		if (editingActivity.getImgs() != null && !"".equals(editingActivity.getImgs())) {
			List<String> Imgs = editingActivity.getImgs();

			for (int i = 0; i < Imgs.size(); i++) {
				ImageItem ii = new ImageItem();
				ii.setImageUrl(Imgs.get(i));
				SelectedImages.images.add(ii);
			}
			refreshImageGrid();
		}

		this.titleInput.setText(editingActivity.getTitle());
		// The stored category uses commas and is shown with spaces, matching the picker's format.
		// For example, "A,B" is shown as "A B", and submitActivity converts it back.
		this.typeText.setText(editingActivity.getTypeDesc().replace(",", " "));
		this.typeId = editingActivity.getTypeId();
		this.addressText.setText(editingActivity.getAddress());
		this.detailAddressText.setText(editingActivity.getDetailAddress());
		this.numInput.setText(editingActivity.getNum());
		this.startTimeText.setText(editingActivity.getStartTime());
		this.endTimeText.setText(editingActivity.getEndTime());
		this.registStartText.setText(editingActivity.getRegistStartTime());
		this.registEndText.setText(editingActivity.getRegistEndTime());

		// Maps the stored rule strings "0", "1" and "2" to free, AA and custom. Any other value
		// leaves payRule at -1, so validateInput asks for a fee type again.
		if (editingActivity.getPayRule() != null && editingActivity.getPayRule().equals("0")) {
			// 免费
			this.payRule = 0;
			this.payPickMode = 0;
			this.price = 0;
			this.femalePrice = 0;
			this.payText.setText("免费");
		} else if (editingActivity.getPayRule() != null && editingActivity.getPayRule().equals("1")) {
			// AA制
			this.payRule = 1;
			this.payPickMode = 1;
			// The AA price is parsed from the stored string. femalePrice is zeroed because only
			// the custom rule uses it.
			this.price = Double.valueOf(editingActivity.getPrice());
			this.femalePrice = 0;
			this.payText.setText("AA制(" + editingActivity.getPrice() + "元)");
		} else if (editingActivity.getPayRule() != null && editingActivity.getPayRule().equals("2")) {
			// 自定义
			this.payRule = 2;
			this.payPickMode = 2;
			this.price = Double.valueOf(editingActivity.getPrice());
			// In custom mode both prices are parsed, and the fee row shows them as stored, for
			// example "自定义(男：30元；女：20元)".
			this.femalePrice = Double.valueOf(editingActivity.getFemalPrice());
			this.payText.setText("自定义(男：" + editingActivity.getPrice() + "元；女：" + editingActivity.getFemalPrice()
					+ "元)");
		}

		this.explainsInput.setText(editingActivity.getExplains());
		List<RelevanceBean> relationEvents = editingActivity.getRelation();

		if (relationEvents != null && relationEvents.size() > 0) {
			// The edited event's linked list becomes the shared selection, and each entry is
			// marked selected, presumably so the linking screen shows them as already chosen.
			relevanceList = relationEvents;

			for (int i = 0; i < relevanceList.size(); i++) {
				relevanceList.get(i).setSelected(true);
			}
			limitInput.setText(editingActivity.getLimitNum());
			// Recording the count lets onResume skip redrawing until the list size changes.
			relationCount = relevanceList.size();
			relationContainer.setVisibility(View.VISIBLE);

			// Shows at most two titles plus a summary row. For example, 5 linked events show the
			// first two titles and "共5个关联活动 >>", with both dividers visible; 1 linked event hides
			// the second row and both dividers.
			if (relevanceList.size() > 0) {
				relationItem1.setVisibility(View.VISIBLE);
				relationName1.setText(relevanceList.get(0).getTitle());
			} else {
				relationItem1.setVisibility(View.GONE);
			}

			if (relevanceList.size() > 1) {
				relationItem2.setVisibility(View.VISIBLE);
				relationName2.setText(relevanceList.get(1).getTitle());
				relationDivider1.setVisibility(View.VISIBLE);
			} else {
				relationItem2.setVisibility(View.GONE);
				relationDivider1.setVisibility(View.GONE);
			}

			if (relevanceList.size() > 2) {
				relationItem3.setVisibility(View.VISIBLE);
				relationMoreText.setText("共" + relevanceList.size() + "个关联活动 >>");
				relationDivider2.setVisibility(View.VISIBLE);
			} else {
				relationItem3.setVisibility(View.GONE);
				relationDivider2.setVisibility(View.GONE);
			}
		} else {
			relationContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Posts an empty parameter map. A status of "0" with a data object stores typesVersion in
	 * prefs, keeps clause, and parses data.typesArray into eventTypes with Gson. Any other status
	 * shows the server's msg, an unparseable body shows a generic failure toast, and an empty body
	 * is ignored.
	 */
	private void loadEventTypes() {
		HashMap<String, String> maps = new HashMap<String, String>();
		PostRequest mRequest = com.zhouyou.http.EasyHttp.post("mGetActivityTypes.do");
		mRequest.params(maps);
		mRequest.execute(new com.zhouyou.http.callback.ProgressDialogCallBack<String>(CommonUtils.getProgressDialog(this, "正在加载中..."), true,
				true) {

			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				super.onError(e);
				CommonUtils.showToast(PostEventActivity.this, e.getMessage());
			}

			@Override
			public void onSuccess(String response) {
				if (!TextUtils.isEmpty(response)) {
					JSONObject jsonObject = null;

					try {
						jsonObject = new JSONObject(response);

					} catch (JSONException e) {
						e.printStackTrace();
					}

					if (jsonObject != null) {
						String status = jsonObject.optString("status");

						if (status.equals("0")) {
							JSONObject dataObject = null;

							try {
								dataObject = jsonObject.getJSONObject("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}

							if (dataObject != null) {
								String Typejson = dataObject.optString("typesArray");// 加载活动类型数据
								String typesVersion = dataObject.optString("typesVersion");

								clause = dataObject.optString("clause");// 活动免责声明
								// 设置现在类型版本
								prefs.edit().putString("typesVersion", typesVersion).commit();

								// If the array is missing or empty, eventTypes keeps its previous
								// value, which is null on first load, and the category row then
								// does nothing when tapped.
								if (Typejson != null && !"".equals(Typejson)) {
									Gson gson = new Gson();// 要加载的类型数据
									eventTypes = gson.fromJson(Typejson, new TypeToken<List<EventTypeBean>>() {
									}.getType());
								}
							}
						} else {
							CommonUtils.showToast(PostEventActivity.this, jsonObject.optString("msg"));
						}
					} else {
						CommonUtils.showToast(PostEventActivity.this, "请求失败");
					}
				}
			}
		});
	}

	/**
	 * Builds the fee popup once. The mode follows the last user action: tapping the free row sets
	 * 0 and clears all amounts, focusing the AA field sets 1 and clears the custom fields, and
	 * focusing either custom field sets 2 and clears the AA field. Confirm validates according to
	 * the mode at that moment.
	 */
	private void initPayPopup() {
		LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View payView = mLayoutInflater.inflate(R.layout.post_event_popup_price, null);
		payView.setFocusableInTouchMode(true);
		payPopup = new PopupWindow(payView);

		TextView confirm = (TextView) payView.findViewById(R.id.event_post_price_confirm);
		ImageView cancel = (ImageView) payView.findViewById(R.id.event_post_price_cancel);
		RelativeLayout free = (RelativeLayout) payView.findViewById(R.id.event_post_price_free);

		clearIcon = (ImageView) payView.findViewById(R.id.event_post_price_free_clear);

		moneyEdit = (EditText) payView.findViewById(R.id.event_post_price_money);

		// One decimal filter instance is shared by the AA, male and female amount fields.
		DecimalInputFilter filter = new DecimalInputFilter();
		InputFilter[] filters = { filter };
		moneyEdit.setFilters(filters);
		maleEdit = (EditText) payView.findViewById(R.id.event_post_price_money_male);
		femaleEdit = (EditText) payView.findViewById(R.id.event_post_price_money_female);
		maleEdit.setFilters(filters);
		femaleEdit.setFilters(filters);
		free.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				payPickMode = 0;
				clearIcon.setVisibility(View.VISIBLE);
				moneyEdit.setText("");
				maleEdit.setText("");
				femaleEdit.setText("");
			}
		});

		moneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The AA field switches mode only when it gains focus, not when it loses focus.
				if (!hasFocus) {
					return;
				}
				payPickMode = 1;
				clearIcon.setVisibility(View.INVISIBLE);
				maleEdit.setText("");
				femaleEdit.setText("");
			}
		});

		maleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// This listener has no hasFocus check, so it sets mode 2 and clears the AA field
				// on both focus gain and focus loss.
				payPickMode = 2;
				clearIcon.setVisibility(View.INVISIBLE);
				moneyEdit.setText("");
			}
		});

		femaleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				payPickMode = 2;
				clearIcon.setVisibility(View.INVISIBLE);
				moneyEdit.setText("");
			}
		});

		confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// AA confirm needs an amount above zero. For example, "0" shows a toast and keeps
				// the popup open, while "25.5" closes it and shows "AA制(25.5元)". Whole numbers
				// display with a decimal part, so 30 shows as "30.0".
				if (payPickMode == 1) {
					// AA制
					moneyInput = moneyEdit.getText().toString().trim();

					if (moneyInput == null || "".equals(moneyInput)) {
						Toast.makeText(PostEventActivity.this, "要输入金额哦", Toast.LENGTH_SHORT).show();
					} else {
						price = Double.valueOf(moneyInput);

						if (price > 0) {
							payPopup.dismiss();
							payText.setText("AA制(" + price + "元)");
							payRule = payPickMode;
							femalePrice = 0;
						} else {
							Toast.makeText(PostEventActivity.this, "只能输入大于0的金额哦", Toast.LENGTH_SHORT).show();
						}
					}
				} else if (payPickMode == 2) {
					// 自定义
					maleInput = maleEdit.getText().toString().trim();
					femaleInput = femaleEdit.getText().toString().trim();

					// A blank custom field counts as 0. The rule is accepted if either amount is
					// above zero; for example, male 30 and female blank give
					// "自定义(男：30.0元；女：0.0元)".
					if (maleInput == null || "".equals(maleInput)) {
						price = 0;
					} else {
						price = Double.valueOf(maleInput);
					}

					if (femaleInput == null || "".equals(femaleInput)) {
						femalePrice = 0;
					} else {
						femalePrice = Double.valueOf(femaleInput);
					}

					if (price > 0 || femalePrice > 0) {
						payPopup.dismiss();
						payText.setText("自定义(男：" + price + "元；女：" + femalePrice + "元)");
						payRule = payPickMode;
					} else {
						Toast.makeText(PostEventActivity.this, "自定义金额至少有一个大于0哦", Toast.LENGTH_SHORT).show();
					}
				} else {
					// 免费
					payRule = payPickMode;
					payPopup.dismiss();
					payText.setText("免费");
					price = 0;
					femalePrice = 0;
				}
			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				payPopup.dismiss();
			}
		});

		// Being focusable lets the amount fields receive keyboard input. Together with the
		// background drawable and outside-touchable setting, a tap outside the popup closes it.
		payPopup.setFocusable(true);
		payPopup.setWidth(screenWidth * 4 / 5);
		payPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		payPopup.setBackgroundDrawable(new BitmapDrawable());
		payPopup.setOutsideTouchable(true);
		// Puts the window back to full opacity whenever the popup closes, through any path.
		payPopup.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				setWindowAlpha(1f);
			}
		});

		payPopup.setAnimationStyle(R.style.bottompopwindow);

	}

	/**
	 * Looks up every view the listeners and pre-fill use, so it must run before bindListeners and
	 * fillFormFromDetail.
	 */
	private void findViews() {
		TextView title = (TextView) findViewById(R.id.top_title);

		title.setText("发布活动");
		publishButton = (TextView) findViewById(R.id.bottom_btn);
		relationText = (TextView) findViewById(R.id.activity_relation_texts);// 关联活动
		copyText = (TextView) findViewById(R.id.activity_copy_texts);// 复用活动
		imageGrid = (MyGridView) findViewById(R.id.post_event_image_grid);
		// The grid is looked up on the line above, and refreshImageGrid needs it to attach its
		// adapter.
		refreshImageGrid();
		titleInput = (EditText) findViewById(R.id.post_event_title);
		typeLayout = (RelativeLayout) findViewById(R.id.post_event_top_layout);
		typeText = (TextView) findViewById(R.id.post_event_top_texts);
		locationLayout = (RelativeLayout) findViewById(R.id.post_event_location_layout);
		addressText = (TextView) findViewById(R.id.post_event_location_texts);
		detailAddressText = (TextView) findViewById(R.id.post_event_detail_location_texts);
		numInput = (EditText) findViewById(R.id.post_event_num);
		startTimeLayout = (RelativeLayout) findViewById(R.id.post_event_start_layout);
		startTimeText = (TextView) findViewById(R.id.post_event_start_texts);
		endTimeLayout = (RelativeLayout) findViewById(R.id.post_event_end_layout);
		endTimeText = (TextView) findViewById(R.id.post_event_end_texts);
		registStartLayout = (RelativeLayout) findViewById(R.id.post_event_regist_start_layout);
		registStartText = (TextView) findViewById(R.id.post_event_regist_start_texts);
		registEndLayout = (RelativeLayout) findViewById(R.id.post_event_regist_end_layout);
		registEndText = (TextView) findViewById(R.id.post_event_regist_end_texts);
		payLayout = (RelativeLayout) findViewById(R.id.post_event_price_layout);
		payText = (TextView) findViewById(R.id.post_event_price_texts);
		explainsInput = (EditText) findViewById(R.id.post_event_explain);
		// These protocol views are only looked up here; no listener is bound to them.
		LinearLayout protocolLayout = (LinearLayout) findViewById(R.id.post_event_protocol_layout);
		ImageView protocolBox = (ImageView) findViewById(R.id.post_event_protocol_box);
		TextView protocolIText = (TextView) findViewById(R.id.post_event_protocol_text);

		protocolText = (TextView) findViewById(R.id.post_event_protocol_texts);

		relationContainer = (LinearLayout) findViewById(R.id.activity_relation_container);
		relationMoreLayout = (RelativeLayout) findViewById(R.id.activity_relation_more_layout);
		relationItem1 = (LinearLayout) findViewById(R.id.activity_relation_item_1);
		relationName1 = (TextView) findViewById(R.id.activity_relation_item_texts_1);
		relationItem2 = (LinearLayout) findViewById(R.id.activity_relation_item_2);
		relationName2 = (TextView) findViewById(R.id.activity_relation_item_texts_2);
		relationDivider1 = findViewById(R.id.activity_relation_item_divider_1);
		relationItem3 = (LinearLayout) findViewById(R.id.activity_relation_item_3);
		relationMoreText = (TextView) findViewById(R.id.activity_relation_item_texts_3);
		relationDivider2 = findViewById(R.id.activity_relation_item_divider_2);
		// The limit field is read by validateInput only when linked events exist.
		limitInput = (EditText) findViewById(R.id.activity_relation_limit);
	}

	/**
	 * Creates the target file first and passes its Uri as EXTRA_OUTPUT, so the camera writes the
	 * full picture there. The result comes back under KEY_PHOTORESULT. If the file cannot be
	 * created, the camera is not started and only the stack trace is printed.
	 */
	private void takePhoto() {
		// take photo intent
		Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File f;
		try {
			f = createImageFile();
			takePicture.putExtra(MediaStore.EXTRA_OUTPUT, ApkUtils.getApkUri(this, f));
			startActivityForResult(takePicture, KEY_PHOTORESULT);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Asks the album for up to 6 images, the same limit that onActivityResult checks for album and
	 * camera results.
	 */
	private void openAlbum() {
		Intent intent = new Intent(this, AlbumActivity.class);
		intent.putExtra("num", 6);
		startActivityForResult(intent, KEY_ALBUM);
	}

	/**
	 * Binds every tap handler. The relation and copy screens return under request codes 6 and 7,
	 * which onActivityResult handles. RelationEvent2Activity is started without a result, so its
	 * changes are picked up by onResume through relationCount.
	 */
	private void bindListeners() {
		relationText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PostEventActivity.this, RelationEventActivity.class);
				startActivityForResult(intent, 6);
			}
		});

		copyText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PostEventActivity.this, CopyEventActivity.class);
				startActivityForResult(intent, 7);
			}
		});

		relationMoreLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PostEventActivity.this, RelationEvent2Activity.class);
				startActivity(intent);
			}
		});

		relationMoreText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PostEventActivity.this, RelationEvent2Activity.class);
				startActivity(intent);
			}
		});

		publishButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (validateInput()) {
					// The button is disabled for a while before the upload chain starts.
					CommonUtils.temporarilyDisableClick(publishButton);
					// A new URL list for each publish, so URLs from an earlier attempt are not
					// sent again.
					uploadedImageUrls = new ArrayList<String>();

					if (SelectedImages.images != null && SelectedImages.images.size() > 0) {
						uploadIndex = 0;
						// Starts the chain at index 0. uploadImage then advances uploadIndex
						// itself and calls submitActivity once every image has been handled.
						uploadImage(SelectedImages.images.get(uploadIndex));
					}
				}
			}
		});
		typeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String selectType = typeText.getText().toString().trim();
				// The picker opens only when the category list has loaded; otherwise the tap is
				// ignored.
				if (eventTypes!=null&&eventTypes.size()>0) {
					EventLevelPickerDialog eventLevelPickerDialog = new EventLevelPickerDialog(
							PostEventActivity.this, selectType, eventTypes, new EventLevelPickerDialog.OnSelectListener() {
                        @Override
                        public void onSelected(String province, String city, String district, String street) {
                            // The four picked levels are joined with spaces. typeId is taken from
                            // the category whose name equals the first level; if none matches, the
                            // previous typeId stays.
                            typeText.setText(province + " " + city + " " + district + " " + street);
                            for (int i = 0; i < eventTypes.size(); i++) {
                                if (province.equals(eventTypes.get(i).getName())) {
                                    typeId = eventTypes.get(i).getId();
                                }
                            }
                        }
                    });
					Window window = eventLevelPickerDialog.getWindow();
					window.setWindowAnimations(R.style.bottompopwindow);
					window.setBackgroundDrawableResource(R.color.main_bg);
					window.setGravity(Gravity.BOTTOM);
					eventLevelPickerDialog.showDialog();
				}
			}
		});

		locationLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PostEventActivity.this, LocationPlaceActivity.class);
				intent.putExtra("address", locationAddress);
				startActivityForResult(intent, 3);
			}
		});

		startTimeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String pickTime = startTimeText.getText().toString().trim();
				// An empty start field opens the picker at 8 days after today, at 09:00.
				if (pickTime == null || pickTime.equals("")) {
					pickTime = CommonUtils.addDays(CommonUtils.getCurrentDate(), 8) + " 09:00";
				}

				DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(PostEventActivity.this, pickTime,
						new DateTimePickerDialog.DateTimeListener() {

                            @Override
                            public void onDateSelected(String dateTime) {
                                startTime = dateTime;
                                startTimeText.setText(dateTime);
                                // Picking a start time always overwrites the end time with start
                                // plus two hours. For example, 09:00 gives 11:00, discarding any
                                // end time picked earlier.
                                endTime = CommonUtils.addHoursToDateTime(dateTime, 2);
                                endTimeText.setText(endTime);
                            }
                        });

				Window window = dateTimePickerDialog.getWindow();
				window.setWindowAnimations(R.style.bottompopwindow);
				window.setBackgroundDrawableResource(R.color.main_bg);
				window.setGravity(Gravity.BOTTOM);
				dateTimePickerDialog.showDialog();
			}
		});

		endTimeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				String pickTime = endTimeText.getText().toString().trim();
				DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(PostEventActivity.this, pickTime,
						new DateTimePickerDialog.DateTimeListener() {
                            @Override
                            public void onDateSelected(String dateTime) {
                                // The end time is set only from its own picker. Any order problem
                                // is caught later by validateInput.
                                endTime = dateTime;
                                endTimeText.setText(dateTime);

                            }
                        });
				Window window = dateTimePickerDialog.getWindow();
				window.setWindowAnimations(R.style.bottompopwindow);
				window.setBackgroundDrawableResource(R.color.main_bg);
				window.setGravity(Gravity.BOTTOM);
				dateTimePickerDialog.showDialog();
			}
		});

		registStartLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String pickTime = registStartText.getText().toString().trim();
				DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(PostEventActivity.this, pickTime,
						new DateTimePickerDialog.DateTimeListener() {
                            @Override
                            public void onDateSelected(String dateTime) {
                                registStart = dateTime;
                                registStartText.setText(dateTime);
                                // Picking a registration start always overwrites the registration
                                // end with seven days later.
                                registEnd = CommonUtils.addDaysToDateTime(dateTime, 7);
                                registEndText.setText(registEnd);

                            }
                        });
				Window window = dateTimePickerDialog.getWindow();
				window.setWindowAnimations(R.style.bottompopwindow);
				window.setBackgroundDrawableResource(R.color.main_bg);
				window.setGravity(Gravity.BOTTOM);
				dateTimePickerDialog.showDialog();
			}
		});

		registEndLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String pickTime = registEndText.getText().toString().trim();
				DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(PostEventActivity.this, pickTime,
						new DateTimePickerDialog.DateTimeListener() {
                            @Override

                            public void onDateSelected(String dateTime) {
                                registEnd = dateTime;
                                registEndText.setText(dateTime);

                            }
                        });
				Window window = dateTimePickerDialog.getWindow();
				window.setWindowAnimations(R.style.bottompopwindow);
				window.setBackgroundDrawableResource(R.color.main_bg);
				window.setGravity(Gravity.BOTTOM);
				dateTimePickerDialog.showDialog();
			}
		});

		payLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A second tap on the fee row closes the popup. Before showing, the fields are
				// reloaded from the confirmed payRule, so unconfirmed edits from the last visit
				// are dropped. With payRule at -1, the fields keep whatever they last held.
				if (payPopup.isShowing()) {
					payPopup.dismiss();
				} else {

					if (payRule == 0) {
						payPickMode = 0;
						clearIcon.setVisibility(View.VISIBLE);
						moneyEdit.setText("");
						maleEdit.setText("");
						femaleEdit.setText("");
					} else if (payRule == 1) {
						payPickMode = 1;
						clearIcon.setVisibility(View.INVISIBLE);
						// Concatenating a double gives text such as "25.0", which then goes back
						// into the filtered field.
						moneyEdit.setText(price + "");
						maleEdit.setText("");
						femaleEdit.setText("");
					} else if (payRule == 2) {
						payPickMode = 2;
						clearIcon.setVisibility(View.INVISIBLE);
						moneyEdit.setText("");
						maleEdit.setText(price + "");
						femaleEdit.setText(femalePrice + "");
					}
					payPopup.showAtLocation(payLayout, Gravity.CENTER, 0, 0);
				}
			}
		});

		protocolText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(PostEventActivity.this, MyWebviewActivity.class);
				intent.putExtra("title", "Inside活动免责协议");
				// The protocol page URL is the base API URL plus a fixed static path.
				intent.putExtra("html", ApiUrls.BASE_URL + "static/assets/activity_protocol.html");
				startActivity(intent);

			}
		});

	}

	/**
	 * The camera option needs both CAMERA and WRITE_EXTERNAL_STORAGE, and the album option needs
	 * storage only. If a permission is missing and the system reports that a rationale should be
	 * shown, the app settings page opens instead of a new request. Otherwise the permissions are
	 * requested, and the answer arrives in onRequestPermissionsResult under code 11 or 12. The
	 * dialog is dismissed in every branch.
	 */
	private void showPhotoChooseDialog() {
		photoChooseDialog = new BottomActionDialog(context, "拍照", "从手机相册选择", "");
		photoChooseDialog.setOnTitle_1_ClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ContextCompat.checkSelfPermission(PostEventActivity.this, android.Manifest.permission.CAMERA)
						!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(PostEventActivity.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					// The camera rationale is checked before the storage one, so at most one
					// settings redirect happens per tap.
					if (ActivityCompat.shouldShowRequestPermissionRationale(PostEventActivity.this, android.Manifest.permission.CAMERA)) {
						Toast.makeText(PostEventActivity.this, "您已禁止相机权限，请在--设置--权限--中重新开启【相机】权限。", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
						startActivity(intent);
					} else if (ActivityCompat.shouldShowRequestPermissionRationale(PostEventActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						Toast.makeText(PostEventActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
						startActivity(intent);
					} else {
						ActivityCompat.requestPermissions(PostEventActivity.this, new String[]{android.Manifest.permission.CAMERA,
								Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PHOTODIALOG_CODE);
					}
				} else {
					takePhoto();
				}
				photoChooseDialog.dismiss();
			}
		});
		photoChooseDialog.setOnTitle_2_ClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ContextCompat.checkSelfPermission(PostEventActivity.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(PostEventActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						Toast.makeText(PostEventActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
						startActivity(intent);
					} else {
						ActivityCompat.requestPermissions(PostEventActivity.this, new String[]{
								Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PHOTOALBUM_CODE);
					}
				} else {
					openAlbum();
				}
				photoChooseDialog.dismiss();
			}
		});
		photoChooseDialog.show();
	}

	/**
	 * Joins the uploaded URLs with commas, for example ["u1","u2"] gives "u1,u2", and posts every
	 * form field as a string. On status "0" it bumps the stored activityVersion, opens the event
	 * list and finishes this screen. Any other status, or a body that cannot be parsed, only shows
	 * a toast and leaves the form as it is.
	 */
	private void submitActivity() {
		String imgUrls = "";

		if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {

			for (int i = 0; i < uploadedImageUrls.size(); i++) {
				if (i == 0) {
					imgUrls = uploadedImageUrls.get(i);
				} else {
					imgUrls += ("," + uploadedImageUrls.get(i));
				}
			}
		}
		// This reverses the display format, so "A B C" becomes "A,B,C". typeDesc is changed in
		// place, but the next validateInput call re-reads it from the view.
		typeDesc = typeDesc.replace(" ", ",");
		HashMap<String, String> maps = new HashMap<String, String>();

		// The id is included only when an existing event is being edited.
		if (editingActivity != null) {
			maps.put("id", editingActivity.getId());
		}
		maps.put("userId", prefs.getString("id", ""));
		maps.put("title", activityTitle);
		// The city comes from the selected-city preference, with a fixed default when none is
		// stored.
		maps.put("cityName", prefs.getString("selectcity", "深圳"));
		maps.put("address", address);
		maps.put("detailAddress", detailAddress);
		maps.put("num", num + "");
		maps.put("imgs", imgUrls);
		maps.put("typeId", typeId);
		maps.put("typeDesc", typeDesc);
		maps.put("startTime", startTime);
		maps.put("endTime", endTime);
		maps.put("registStartTime", registStart);
		maps.put("registEndTime", registEnd);
		// Prices are sent as double text, for example "0.0" for a free event.
		maps.put("price", price + "");
		maps.put("femalPrice", femalePrice + "");
		maps.put("explains", explains);
		maps.put("payRule", payRule + "");
		maps.put("limitNum", limitNum + "");
		maps.put("relationIds", relationIds);
		maps.put("isPn", "1");

		PostRequest mRequest = com.zhouyou.http.EasyHttp.post("mPublishActivity.do");
		mRequest.params(maps);
		mRequest.execute(
				new com.zhouyou.http.callback.ProgressDialogCallBack<String>(CommonUtils.getProgressDialog(this, "发布中..."), true, true) {

					@Override
					public void onError(com.zhouyou.http.exception.ApiException e) {
						super.onError(e);
						CommonUtils.showToast(PostEventActivity.this, e.getMessage());
					}

					@Override
					public void onSuccess(String response) {
						if (!TextUtils.isEmpty(response)) {
							JSONObject jsonObject = null;

							try {
								jsonObject = new JSONObject(response);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							if (jsonObject != null) {
								String status = jsonObject.optString("status");

								if (status.equals("0")) {
									String activityVersion = prefs.getString("activityVersion", "0");
									// The stored counter is parsed and incremented. For example,
									// "3" becomes "4", and a missing value starts from "0" and
									// becomes "1".
									prefs.edit().putString("activityVersion", (Integer.valueOf(activityVersion) + 1) + "")
											.commit();
									Intent intent = new Intent(PostEventActivity.this, EventListActivity.class);
									startActivity(intent);
									finish();
								} else {
									CommonUtils.showToast(PostEventActivity.this, jsonObject.optString("msg"));
								}
							} else {
								CommonUtils.showToast(PostEventActivity.this, "请求失败");
							}
						}
					}
				});
	}

	/**
	 * Handles one item and then moves on, either directly or from the upload callback, so uploads
	 * run strictly one after another. An item that already has a URL, from editing or copying, is
	 * added without a request. For example, with 3 images where only the second has a URL: image 0
	 * is uploaded, image 1 is passed through, image 2 is uploaded, and then the form is submitted
	 * with 3 URLs.
	 */
	private void uploadImage(ImageItem ii) {
		if (ii.getImageUrl() != null && !"".equals(ii.getImageUrl())) {
			// The URL is read by uploadIndex, which equals the position of the item passed in.
			uploadedImageUrls.add(SelectedImages.images.get(uploadIndex).getImageUrl());
			uploadIndex++;

			// Reaching the list size means every item has been handled, so the form is sent.
			// Otherwise the next item is processed right away.
			if (uploadIndex == SelectedImages.images.size()) {
				submitActivity();
			} else {
				uploadImage(SelectedImages.images.get(uploadIndex));
			}
		} else {
			PostRequest mRequest = com.zhouyou.http.EasyHttp.post("mUploadActivityImg.do");

			mRequest.params("source_img_url", "");
			// The bitmap is compressed by CommonUtils and sent as the "img" part, with the fixed
			// file name "test.png".
			mRequest.params("img", CommonUtils.compressToJpegStream(ii.getBitmap()), "test.png",
					new com.zhouyou.http.body.ProgressResponseCallBack() {

				@Override
				public void onResponseProgress(long progress, long total, boolean done) {
				}
			});
			mRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {

				@Override
				public void onError(com.zhouyou.http.exception.ApiException e) {
					// A network error ends the chain with a toast and no submission. A new publish
					// tap restarts at index 0 with a fresh URL list.
					CommonUtils.showToast(PostEventActivity.this, e.getMessage());
				}

				@Override
				public void onSuccess(String response) {

					if (!TextUtils.isEmpty(response)) {
						JSONObject jsonObject = null;

						try {
							jsonObject = new JSONObject(response);
						} catch (JSONException e2) {
							e2.printStackTrace();
						}
						// The index advances before the status check. A non-zero status therefore
						// skips that image with a toast and continues, so the form can be
						// submitted with fewer URLs than images.
						uploadIndex++;

						if (jsonObject != null) {
							String status = jsonObject.optString("status");

							if (status.equals("0")) {
								JSONObject dataObject = null;

								try {
									dataObject = jsonObject.getJSONObject("data");
								} catch (JSONException e1) {
									e1.printStackTrace();
								}

								if (dataObject != null) {
									String imgUrl = dataObject.optString("imgUrl");

									// 上传成功
									uploadedImageUrls.add(imgUrl);
								}
							} else {
								CommonUtils.showToast(PostEventActivity.this, "图片上传失败");
							}

							if (uploadIndex == SelectedImages.images.size()) {
								submitActivity();
							} else {
								uploadImage(SelectedImages.images.get(uploadIndex));
							}
						} else {
							// A body that cannot be parsed stops the chain here with a toast.
							// Nothing is submitted, although the index has already moved on.
							CommonUtils.showToast(PostEventActivity.this, "图片上传失败");
						}
					}
				}
			});
		}
	}

	/**
	 * Changes the whole window's opacity; 1f is fully opaque. The popup's dismiss listener calls
	 * it to restore the window.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = alpha;
		this.getWindow().setAttributes(lp);
	}

	/**
	 * Closes the screen. Its View parameter matches the signature of a layout onClick handler.
	 */
	public void back(View view) {
		finish();
	}

	/**
	 * Builds a new adapter on each call, so the grid redraws from the current
	 * SelectedImages.images. A tap at the position equal to the image count opens the photo
	 * chooser, while any lower position opens the gallery at that index. For example, with 2
	 * images, positions 0 and 1 open the gallery and position 2 opens the chooser.
	 */
	public void refreshImageGrid() {
		if (SelectedImages.images != null) {
			SelectedImages.images.size();
		}
		// 初始化适配器并通过setAdapter绑定。
		imageAdapter = new ImageGridAdapter(this, this, null);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
				if (index == SelectedImages.images.size()) {
					showPhotoChooseDialog();
				} else {
					Intent intent = new Intent(PostEventActivity.this, GalleryActivity.class);
					intent.putExtra("position", "1");
					intent.putExtra("ID", index);
					startActivityForResult(intent, KEY_IMAGEGALLERY);
				}
			}
		});

	}

	/**
	 * KEY_ADDRESS equals the literal 3 used when the location screen is started. Codes 6 and 7 for
	 * the relation and copy screens are written inline.
	 */
	private static final int KEY_IMAGEGALLERY = 5;// 图片浏览的请求码
	private static final int KEY_ALBUM = 1;// 相册选择的请求码
	private static final int KEY_PHOTORESULT = 2;// 拍照上传的请求码
	private static final int KEY_ADDRESS = 3;// 定位
	/**
	 * Permission request codes, separate from the activity result codes and matched in
	 * onRequestPermissionsResult.
	 */
	private static final int REQ_PHOTODIALOG_CODE = 11;
	private static final int REQ_PHOTOALBUM_CODE = 12;

	/**
	 * A result code of 0 is RESULT_CANCELED and is ignored. The image cases also require -1
	 * (RESULT_OK), while cases 3, 6 and 7 act on any other non-cancelled result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode != 0) {

			switch (requestCode) {
			case KEY_IMAGEGALLERY:
				// Gallery changes refresh the grid while there are at most 9 images, and album
				// results refresh it while there are at most 6.
				if (SelectedImages.images.size() <= 9 && resultCode == -1) {
					refreshImageGrid();
				}
				break;
			case KEY_ALBUM:
				if (SelectedImages.images.size() <= 6 && resultCode == -1) {
					refreshImageGrid();
				}
				break;
			case KEY_PHOTORESULT:
				// A photo is added only while fewer than 6 images are selected. The file is
				// decoded scaled, rotated by the angle read from the same path, wrapped as a
				// bitmap-only item, and then the temporary file is deleted whether or not decoding
				// worked.
				if (SelectedImages.images.size() < 6 && resultCode == -1) {
					Bitmap bmp = ImageUtils.decodeScaledBitmap(photoPath, this);

					if (bmp != null) {
						Bitmap bitmap = CommonUtils.rotateBitmap(bmp, CommonUtils.getImageRotationDegrees(photoPath));
						ImageItem ii = new ImageItem();
						ii.setBitmap(bitmap);
						SelectedImages.images.add(ii);
					}
					ImageUtils.deleteFile(photoPath);

					if (SelectedImages.images.size() > 0) {
						refreshImageGrid();
					}
				}
				break;
			case KEY_ADDRESS:
				// The location screen returns the address and the detail address. An empty address
				// clears both rows. Otherwise, if a city is stored, the city is put in front: city
				// X with address Y shows "X市 Y".
				locationAddress = data.getStringExtra("address");
				detailAddress = data.getStringExtra("detailAddress");

				if (locationAddress == null || locationAddress.equals("")) {
					addressText.setText("");
					detailAddressText.setText("");
				} else {
					String prefsCity = prefs.getString("selectcity", "");

					if (prefsCity != null && !"".equals(prefsCity)) {
						addressText.setText(prefs.getString("selectcity", "深圳") + "市 " + locationAddress);
					} else {
						addressText.setText(locationAddress);
					}

					// The detail row is shown only when the detail text is non-empty; otherwise it
					// is hidden and cleared.
					if (detailAddress != null && !"".equals(detailAddress)) {
						detailAddressText.setVisibility(View.VISIBLE);
						detailAddressText.setText(detailAddress);
					} else {
						detailAddressText.setVisibility(View.GONE);
						detailAddressText.setText("");
					}
				}
				break;
			// Redraws the linked rows from the shared list with the same rules as the pre-fill
			// path, and hides the whole section when the list is null or empty.
			case 6:
				if (relevanceList != null && relevanceList.size() > 0) {
					relationCount = relevanceList.size();
					relationContainer.setVisibility(View.VISIBLE);

					if (relevanceList.size() > 0) {
						relationItem1.setVisibility(View.VISIBLE);
						relationName1.setText(relevanceList.get(0).getTitle());
					} else {
						relationItem1.setVisibility(View.GONE);
					}

					if (relevanceList.size() > 1) {
						relationItem2.setVisibility(View.VISIBLE);
						relationName2.setText(relevanceList.get(1).getTitle());
						relationDivider1.setVisibility(View.VISIBLE);
					} else {
						relationItem2.setVisibility(View.GONE);
						relationDivider1.setVisibility(View.GONE);
					}

					if (relevanceList.size() > 2) {
						relationItem3.setVisibility(View.VISIBLE);
						relationMoreText.setText("共" + relevanceList.size() + "个关联活动 >>");
						relationDivider2.setVisibility(View.VISIBLE);
					} else {
						relationItem3.setVisibility(View.GONE);
						relationDivider2.setVisibility(View.GONE);
					}
				} else {
					relationContainer.setVisibility(View.GONE);
				}
				break;
			// Copies an earlier event's images, text, times and fee into the form, but not its
			// linked events or limit. The image string is split on commas, so "a,b" gives two
			// URL-only items that uploadImage sends without re-uploading.
			case 7:
				if (copiedEvent != null) {
					SelectedImages.images.clear();

					if (copiedEvent.getImgs() != null && !"".equals(copiedEvent.getImgs())) {
						String[] Imgs = copiedEvent.getImgs().split(",");

						for (int j = 0; j < Imgs.length; j++) {
							ImageItem ii = new ImageItem();
							ii.setImageUrl(Imgs[j]);
							SelectedImages.images.add(ii);
						}
						refreshImageGrid();
					}
					titleInput.setText(copiedEvent.getTitle());
					typeText.setText(copiedEvent.getTypeDesc().replace(",", " "));
					typeId = copiedEvent.getTypeId();
					addressText.setText(copiedEvent.getAddress());
					detailAddressText.setText(copiedEvent.getDetailAdderss());
					numInput.setText(copiedEvent.getNum());
					startTimeText.setText(copiedEvent.getStartTime());
					endTimeText.setText(copiedEvent.getEndTime());
					registStartText.setText(copiedEvent.getRegistStartTime());
					registEndText.setText(copiedEvent.getRegistEndTime());

					// The fee rule mapping matches the pre-fill path. An unknown rule string
					// leaves the previous fee settings untouched.
					if (copiedEvent.getPayRule() != null && copiedEvent.getPayRule().equals("0")) {
						// 免费
						payRule = 0;
						payPickMode = 0;
						price = 0;
						femalePrice = 0;
						payText.setText("免费");
					} else if (copiedEvent.getPayRule() != null && copiedEvent.getPayRule().equals("1")) {
						// AA制
						payRule = 1;
						payPickMode = 1;
						price = Double.valueOf(copiedEvent.getPrice());
						femalePrice = 0;
						payText.setText("AA制(" + copiedEvent.getPrice() + "元)");
					} else if (copiedEvent.getPayRule() != null && copiedEvent.getPayRule().equals("2")) {
						// 自定义
						payRule = 2;
						payPickMode = 2;
						price = Double.valueOf(copiedEvent.getPrice());
						femalePrice = Double.valueOf(copiedEvent.getFemalPrice());
						payText.setText("自定义(男：" + copiedEvent.getPrice() + "元；女：" + copiedEvent.getFemalPrice()
								+ "元)");
					}
					explainsInput.setText(copiedEvent.getExplains());
				}
				break;
			}
		}
	}

	/**
	 * The order matters: the layout is set, the static selections are reset so nothing carries
	 * over from an earlier instance, views are bound, then listeners and the popup are built.
	 * Categories are fetched only when a network is available, and pre-fill runs last because it
	 * writes into the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_event);
		prefs = MyApplication.getInstance().preferences;
		context = this;
		editingActivity = (ActivityDetailBean) getIntent().getSerializableExtra("mActivityDetailBean");
		// Only the display width is read; it sizes the fee popup.
		screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();// 获取屏幕宽度
		relevanceList = new ArrayList<RelevanceBean>();
		copiedEvent = new RelevanceBean();
		// Clearing the shared image list means that a new screen starts with no images, and the
		// edit path then adds the event's own images.
		SelectedImages.images.clear(); // 清空数组列表
		BitmapFactory.decodeResource(getResources(), R.drawable.mine_icon_addphoto);
		MyApplication.getInstance().addActivity(this);
		findViews();
		bindListeners();
		initPayPopup();

		// Without a network a toast is shown and eventTypes stays null, so the category row does
		// nothing until the screen is reopened.
		if (CommonUtils.isNetworkAvailable(this)) {
			loadEventTypes();
		} else {
			Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
		}

		if (editingActivity != null) {
			fillFormFromDetail();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * The camera path needs both results granted, and the length checks guard against an empty
	 * result array. A denial shows a toast and does not ask again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
		case REQ_PHOTODIALOG_CODE:
			if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] ==
					PackageManager.PERMISSION_GRANTED) {
				takePhoto();// 拍照
			} else {
				Toast.makeText(this, "亲，没有权限许可，不能使用相机哦", Toast.LENGTH_LONG).show();
			}
			break;
		case REQ_PHOTOALBUM_CODE:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openAlbum();// 相册
			} else {
				Toast.makeText(this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
			}
			break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Resumes the analytics session, then redraws the linked rows only when some were drawn before
	 * and the list size has changed since. For example, if 4 events were shown and one was removed
	 * elsewhere, 4 differs from 3, so the rows are redrawn and relationCount becomes 3.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		if (relationCount != 0 && relationCount != relevanceList.size()) {
			if (relevanceList != null && relevanceList.size() > 0) {
				relationCount = relevanceList.size();
				relationContainer.setVisibility(View.VISIBLE);

				if (relevanceList.size() > 0) {
					relationItem1.setVisibility(View.VISIBLE);
					relationName1.setText(relevanceList.get(0).getTitle());
				} else {
					relationItem1.setVisibility(View.GONE);
				}

				if (relevanceList.size() > 1) {
					relationItem2.setVisibility(View.VISIBLE);
					relationName2.setText(relevanceList.get(1).getTitle());
					relationDivider1.setVisibility(View.VISIBLE);
				} else {
					relationItem2.setVisibility(View.GONE);
					relationDivider1.setVisibility(View.GONE);
				}

				if (relevanceList.size() > 2) {
					relationItem3.setVisibility(View.VISIBLE);
					relationMoreText.setText("共" + relevanceList.size() + "个关联活动 >>");
					relationDivider2.setVisibility(View.VISIBLE);
				} else {
					relationItem3.setVisibility(View.GONE);
					relationDivider2.setVisibility(View.GONE);
				}
			} else {
				relationContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Declared here but assigned in findViews like the other views, before bindListeners sets its
	 * click handler.
	 */
	private RelativeLayout locationLayout;
}
