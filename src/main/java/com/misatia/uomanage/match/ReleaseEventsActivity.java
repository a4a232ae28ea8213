/*
 * Lets a user fill in and publish a match: a poster image, title, place, contact phone, sponsors,
 * sign-up and match times, draw method, project template, rules text and several switches. The
 * flag fields and value fields are shared state. Click listeners and picker screens write them,
 * and onActivityResult sorts replies from other screens by request code (1 gallery, 2 camera, 3
 * rules, 4 rich content, 5 city, 6 template, 7 copy an earlier match). On submit, validateInput
 * reads the form into the value fields. A poster that is only a local Bitmap goes through
 * uploadPoster first, and submitEvent then posts everything as form parameters. The back key and
 * the back button both ask for confirmation before closing.
 */
package com.misatia.uomanage.match;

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
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CopyMatchBean;
import com.misatia.uomanage.bean.EventProjectBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.dialog.DateTimePickerDialog;
import com.misatia.uomanage.view.BottomActionDialog;
import com.misatia.uomanage.webview.MyWebviewActivity;
import com.google.gson.Gson;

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
 * 发布赛事
 */
public class ReleaseEventsActivity extends Activity {

	private BottomActionDialog bottomDialog;
	private ConfirmDialog confirmDialog;

	private Context context;
	private SharedPreferences prefs;

	private String idNumFlag = "0";         //1表示开启
	private String identityFlagA = "0";     //1表示开启
	private String identityFlagB = "0";     //1表示开启
	private String identityFlagC = "0";     //1表示开启
	private String auditFlag = "0";         //isAudit参数，取值0或1

	private int signType = 0;// 1--自动排签；2--现场排签
	/**
	 * Holds the value from CommonUtils.getScreenWidth; initViews uses it only to size the poster
	 * area.
	 */
	private int screenHeight;
	private TextView copyMatchButton;
	private ImageView idNumToggle;
	private TextView idNumLabel;
	private ImageView identityToggleA;
	private TextView identityLabelA;
	private ImageView identityToggleB;
	private TextView identityLabelB;
	private ImageView identityToggleC;
	private TextView identityLabelC;
	private RelativeLayout posterLayout;
	private ImageView posterImage;
	private ImageView posterAddIcon;
	private TextView posterAddText;
	private ImageView posterDeleteIcon;
	private EditText titleInput;
	private EditText subTitleInput;
	private RelativeLayout cityLayout;
	private TextView cityText;
	private EditText addressInput;
	private EditText phoneInput;
	private EditText firstFunderInput;
	private ImageView addFunderIcon;
	private RelativeLayout funderLayout;
	private LinearLayout funderContainer;
	private RelativeLayout regStartLayout;
	private TextView regStartText;
	private RelativeLayout regEndLayout;
	private TextView regEndText;
	private RelativeLayout matchStartLayout;
	private TextView matchStartText;
	private RelativeLayout matchEndLayout;
	private TextView matchEndText;
	private RelativeLayout ruleLayout;
	private TextView ruleText;
	private RelativeLayout templateLayout;
	private LinearLayout projectContainer;
	private TextView explainsLabel;
	private ImageView explainsIcon;
	private TextView contentLabel;
	private ImageView contentIcon;
	private ImageView auditYesIcon;
	private TextView auditYesLabel;
	private ImageView auditNoIcon;
	private TextView auditNoLabel;
	private TextView submitButton;
	private TextView protocolLink;

	//选择图片
	private String photoPath;
	/**
	 * Local poster picked from the gallery or camera. When set, posterUrl is cleared so the image
	 * is uploaded before submit.
	 */
	private Bitmap posterBitmap;
	/**
	 * Server path of an uploaded or copied poster. A non-empty value lets submit skip the upload,
	 * and showPoster prefixes it with ApiUrls.apiBaseUrl to load it.
	 */
	private String posterUrl;

	private String titleValue;
	private String subTitleValue;
	private String cityValue;
	private String addressValue;
	private String phoneValue;
	private String funders;
	private String regStartDate;
	private String regEndDate;
	private String matchStartDate;
	private String matchEndDate;
	/**
	 * Template as JSON. It is sent to the template screen, stored from its reply, rebuilt from
	 * eventProject after copy or deletion, and posted as matchDetail, so it must be kept in step
	 * with eventProject.
	 */
	private String templateJson;
	private String explains;
	private String contentText = "";
	private String imgs = "";
	private String orderType = "1";

	/**
	 * Every sponsor EditText in screen order. Index 0 is always the fixed first input, and rows
	 * added later follow it; validateInput joins their text.
	 */
	private List<EditText> funderInputs;
	/**
	 * Parsed template whose projects list drives refreshProjectList and the template check in
	 * validateInput.
	 */
	private EventProjectBean eventProject;
	/**
	 * Public and static, so it can be set from outside this instance; onCreate clears it so an
	 * earlier value is not reused, and request 7 only fills the form when it is non-null.
	 */
	public static CopyMatchBean copyMatch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view must be set before initViews looks up views, and the funderInputs list
		// must exist before initViews adds the first sponsor input.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_events);
		prefs=MyApplication.getInstance().preferences;
		context = this;
		funderInputs = new ArrayList<>();
		// The screen width (stored as screenHeight) is read before initViews, because initViews
		// derives the poster height from it.
		screenHeight = CommonUtils.getScreenWidth(ReleaseEventsActivity.this);
		// Clears any copied match left in the static field so the form starts empty.
		copyMatch=null;

		// Registers this screen with the application object, which keeps a list of open
		// activities.
		MyApplication.getInstance().addActivity(this);

		// initViews must run first, because setListeners attaches handlers to the fields it fills.
		initViews();
		setListeners();
	}

	/**
	 * 初始化页面视图元素
	 */
	private void initViews() {
		((TextView)findViewById(R.id.header_title)).setText("发布赛事");

		//设置开关等
		idNumToggle = (ImageView)findViewById(R.id.match_idnum_flag);
		// Each switch has an icon and a label, and setListeners gives both the same handler so
		// either one toggles.
		idNumLabel = (TextView)findViewById(R.id.match_id_number);

		identityToggleA = (ImageView)findViewById(R.id.match_identityA);
		identityLabelA = (TextView)findViewById(R.id.match_identity_a);
		identityToggleB = (ImageView)findViewById(R.id.match_identityB);
		identityLabelB = (TextView)findViewById(R.id.match_identity_b);
		identityToggleC = (ImageView)findViewById(R.id.match_identityC);
		identityLabelC = (TextView)findViewById(R.id.match_identity_c);

		auditYesIcon = (ImageView)findViewById(R.id.match_order_type_1);
		auditYesLabel = (TextView)findViewById(R.id.match_order_type_label_1);
		auditNoIcon = (ImageView)findViewById(R.id.match_order_type_2);
		auditNoLabel = (TextView)findViewById(R.id.match_order_type_label_2);

		//提交与复制赛事
		submitButton = (TextView)findViewById(R.id.match_submit);
		// Opens the screen that picks an existing match to copy into this form (request 7).
		copyMatchButton=(TextView)findViewById(R.id.clubPartnersCopyBtn);
		
		//赛事海报
		posterLayout = (RelativeLayout)findViewById(R.id.poster_layout);
		// The poster area is sized to 8/15 of the width using integer division. For example, 1080
		// / 15 = 72, times 8 gives 576 pixels tall. Dividing first drops any remainder.
		posterLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 15 * 8));

		posterImage = (ImageView)findViewById(R.id.match_poster_image);
		posterAddIcon = (ImageView)findViewById(R.id.add_poster_icon);
		posterAddText = (TextView)findViewById(R.id.add_poster_text);
		posterDeleteIcon = (ImageView)findViewById(R.id.delete_poster_icon);

		titleInput = (EditText)findViewById(R.id.match_title_input);
		subTitleInput = (EditText)findViewById(R.id.match_subtitle_input);

		cityLayout = (RelativeLayout)findViewById(R.id.city_layout);
		cityText = (TextView)findViewById(R.id.match_city_text);

		addressInput = (EditText) findViewById(R.id.match_address_input);
		phoneInput = (EditText)findViewById(R.id.match_phone_input);
		firstFunderInput = (EditText)findViewById(R.id.match_funder_input_first);
		// The fixed first sponsor input is always element 0 of funderInputs; fillFunders and the
		// delete handlers depend on that.
		funderInputs.add(firstFunderInput);
		addFunderIcon = (ImageView)findViewById(R.id.match_add_funder_icon);
		funderLayout = (RelativeLayout)findViewById(R.id.match_funder_input_layout);
		funderContainer = (LinearLayout)findViewById(R.id.match_funder_input_container);

		regStartLayout = (RelativeLayout)findViewById(R.id.match_reg_start_layout);
		regStartText = (TextView)findViewById(R.id.match_reg_start_time_input);
		regEndLayout = (RelativeLayout)findViewById(R.id.match_reg_end_layout);
		regEndText = (TextView)findViewById(R.id.match_reg_end_time_input);

		matchStartLayout = (RelativeLayout)findViewById(R.id.match_start_time_layout);
		matchStartText = (TextView)findViewById(R.id.match_start_time_input);
		matchEndLayout = (RelativeLayout)findViewById(R.id.match_end_time_layout);
		matchEndText = (TextView)findViewById(R.id.match_end_time_input);

		ruleLayout = (RelativeLayout)findViewById(R.id.match_rule_layout);
		ruleText = (TextView)findViewById(R.id.match_rule_input);

		templateLayout = (RelativeLayout)findViewById(R.id.match_project_layout);
		projectContainer = (LinearLayout)findViewById(R.id.match_project_container);

		explainsLabel = (TextView)findViewById(R.id.match_explain_text);
		explainsIcon = (ImageView)findViewById(R.id.match_explain_icon);
		contentLabel = (TextView)findViewById(R.id.match_content_text);
		contentIcon = (ImageView)findViewById(R.id.match_content_icon);

		// The agreement layout, toggle and label are looked up into locals and are not used
		// further here; only the link gets a listener.
		LinearLayout protocolLayout = (LinearLayout)findViewById(R.id.match_release_protocol_layout);
		ImageView protocolToggle = (ImageView)findViewById(R.id.match_release_protocol_toggle);
		TextView protocolLabel = (TextView)findViewById(R.id.match_release_protocol_label);
		protocolLink = (TextView)findViewById(R.id.match_release_protocol_link);
	}

	/**
	 * 设置监听器
	 */
	private void setListeners() {
		//允许输入身份证：默认关闭0
		idNumToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The icon and the label share this toggle logic, flipping idNumFlag between "0"
				// and "1" and swapping the drawable to match. It is sent as isIdNum.
				if(idNumFlag.equals("0")) {
					//开启
					idNumFlag = "1";
					idNumToggle.setBackground(getResources().getDrawable(R.drawable.toggle_on));
				}else {
					//关闭
					idNumFlag = "0";
					idNumToggle.setBackground(getResources().getDrawable(R.drawable.toggle_off));
				}
			}
		});
		// Same toggle as the icon, so tapping the label text also flips the switch.
		idNumLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(idNumFlag.equals("0")) {
					//开启
					idNumFlag = "1";
					idNumToggle.setBackground(getResources().getDrawable(R.drawable.toggle_on));
				}else {
					//关闭
					idNumFlag = "0";
					idNumToggle.setBackground(getResources().getDrawable(R.drawable.toggle_off));
				}
			}
		});

		//身份证认证方式设置，A、B与C互斥
		identityToggleA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A can change only while C is off. Turning A on changes C's label colour, and C's
				// own handler refuses to turn on while A or B is on, which keeps C exclusive of A
				// and B.
				if(!identityFlagC.equals("1")) {
					if(identityFlagA.equals("0")) {
						//开启
						identityFlagA = "1";
						identityToggleA.setBackground(getResources().getDrawable(R.drawable.toggle_on));
						identityLabelC.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.title_color));
					}else {
						//关闭
						identityFlagA = "0";
						identityToggleA.setBackground(getResources().getDrawable(R.drawable.toggle_off));
						//如果A和B都关闭，C的文字恢复原色
						if(!identityFlagA.equals("1") && !identityFlagB.equals("1")) {
							identityLabelC.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.light_gray));
						}
					}
				}
			}
		});
		// Label copy of the A toggle, with the same guard on C.
		identityLabelA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!identityFlagC.equals("1")) {
					if(identityFlagA.equals("0")) {
						//开启
						identityFlagA = "1";
						identityToggleA.setBackground(getResources().getDrawable(R.drawable.toggle_on));
						identityLabelC.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.title_color));
					}else {
						//关闭
						identityFlagA = "0";
						identityToggleA.setBackground(getResources().getDrawable(R.drawable.toggle_off));
						//如果A和B都关闭，C的文字恢复原色
						if(!identityFlagA.equals("1") && !identityFlagB.equals("1")) {
							identityLabelC.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.light_gray));
						}
					}
				}
			}
		});
		identityToggleB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// B follows the same rules as A: it changes only while C is off, and C's label is
				// re-greyed only once both A and B are off.
				if(!identityFlagC.equals("1")) {
					if(identityFlagB.equals("0")) {
						//开启
						identityFlagB = "1";
						identityToggleB.setBackground(getResources().getDrawable(R.drawable.toggle_on));
						identityLabelC.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.title_color));
					}else {
						//关闭
						identityFlagB = "0";
						identityToggleB.setBackground(getResources().getDrawable(R.drawable.toggle_off));
						//如果A和B都关闭，C的文字恢复原色
						if(!identityFlagA.equals("1") && !identityFlagB.equals("1")) {
							identityLabelC.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.light_gray));
						}
					}
				}
			}
		});
		// Label copy of the B toggle.
		identityLabelB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!identityFlagC.equals("1")) {
					if(identityFlagB.equals("0")) {
						//开启
						identityFlagB = "1";
						identityToggleB.setBackground(getResources().getDrawable(R.drawable.toggle_on));
						identityLabelC.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.title_color));
					}else {
						//关闭
						identityFlagB = "0";
						identityToggleB.setBackground(getResources().getDrawable(R.drawable.toggle_off));
						//如果A和B都关闭，C的文字恢复原色
						if(!identityFlagA.equals("1") && !identityFlagB.equals("1")) {
							identityLabelC.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.light_gray));
						}
					}
				}
			}
		});
		identityToggleC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// C can change only while both A and B are off. Turning it on changes the colour
				// of the A and B labels, and turning it off sets them back to light grey.
				if(!identityFlagA.equals("1") && !identityFlagB.equals("1")) {
					if(identityFlagC.equals("0")) {
						//开启
						identityFlagC = "1";
						identityToggleC.setBackground(getResources().getDrawable(R.drawable.toggle_on));
						identityLabelA.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.title_color));
						identityLabelB.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.title_color));
					}else {
						//关闭
						identityFlagC = "0";
						identityToggleC.setBackground(getResources().getDrawable(R.drawable.toggle_off));
						identityLabelA.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.light_gray));
						identityLabelB.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.light_gray));
					}
				}
			}
		});
		// Label copy of the C toggle.
		identityLabelC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!identityFlagA.equals("1") && !identityFlagB.equals("1")) {
					if(identityFlagC.equals("0")) {
						//开启
						identityFlagC = "1";
						identityToggleC.setBackground(getResources().getDrawable(R.drawable.toggle_on));
						identityLabelA.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.title_color));
						identityLabelB.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.title_color));
					}else {
						//关闭
						identityFlagC = "0";
						identityToggleC.setBackground(getResources().getDrawable(R.drawable.toggle_off));
						identityLabelA.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.light_gray));
						identityLabelB.setTextColor(ContextCompat.getColor(ReleaseEventsActivity.this, R.color.light_gray));
					}
				}
			}
		});

		//是否审核
		auditYesIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Choosing the first option stores auditFlag "0" and the second stores "1". The
				// value is posted as isAudit, and the two icons always show opposite states.
				auditFlag = "0";
				auditYesIcon.setBackground(getResources().getDrawable(R.drawable.toggle_on));
				auditNoIcon.setBackground(getResources().getDrawable(R.drawable.toggle_off));
			}
		});
		auditYesLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				auditFlag = "0";
				auditYesIcon.setBackground(getResources().getDrawable(R.drawable.toggle_on));
				auditNoIcon.setBackground(getResources().getDrawable(R.drawable.toggle_off));
			}
		});
		auditNoIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				auditFlag = "1";
				auditNoIcon.setBackground(getResources().getDrawable(R.drawable.toggle_on));
				auditYesIcon.setBackground(getResources().getDrawable(R.drawable.toggle_off));
			}
		});
		auditNoLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				auditFlag = "1";
				auditNoIcon.setBackground(getResources().getDrawable(R.drawable.toggle_on));
				auditYesIcon.setBackground(getResources().getDrawable(R.drawable.toggle_off));
			}
		});

		//添加赛事海报
		posterAddIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only offers the gallery; the chosen image comes back through request code 1.
				showPhotoSourceDialog();
			}
		});
		posterDeleteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears both poster sources so validateInput requires a new image. The delete
				// icon's parent is hidden, which hides the whole delete overlay and not only the
				// icon.
				posterAddIcon.setVisibility(View.VISIBLE);
				posterAddText.setVisibility(View.VISIBLE);

				posterImage.setImageBitmap(null);
				posterImage.setVisibility(View.GONE);
				((View) posterDeleteIcon.getParent()).setVisibility(View.GONE);

				posterUrl = "";
				posterBitmap = null;
			}
		});

		//选择举办城市
		cityLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selected city comes back as the "selectCity" extra under request code 5.
				Intent cityListIntent = new Intent(ReleaseEventsActivity.this, CityList2Activity.class);
				startActivityForResult(cityListIntent, 5);
			}
		});

		//主办方
		addFunderIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the extra-sponsor area and appends a new inflated row with its own input
				// and delete icon.
				funderLayout.setVisibility(View.VISIBLE);

				// add the view to the container with dynamically added input
				final EditText nameInput;
				final View rowView;
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.item_add_funder_input, null);
				nameInput = (EditText) rowView.findViewById(R.id.match_funder_input);
				// Delete a name input
				ImageView deleteIcon = (ImageView) rowView.findViewById(R.id.delete_funder_icon);
				deleteIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The delete handler captures its own row's input and view, so it removes
						// exactly that row from both the list and the container. When only the
						// fixed first input is left, the extra area is hidden again.
						funderInputs.remove(nameInput);
						funderContainer.removeView(rowView);

						if (funderInputs != null && funderInputs.size() == 1) {
							funderLayout.setVisibility(View.GONE);
						}
					}
				});
				// The input joins funderInputs so validateInput includes it in the joined sponsor
				// string.
				funderInputs.add(nameInput);
				funderContainer.addView(rowView);
			}
		});

		ruleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSignTypeDialog();
			}
		});

		templateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent templateIntent = new Intent(ReleaseEventsActivity.this, EventTemplatesActivity.class);
				// Passes the current template JSON, or null before one is chosen, so the template
				// screen can show what is already selected; the reply arrives under request code
				// 6.
				templateIntent.putExtra("selectEventTemplates", templateJson);
				startActivityForResult(templateIntent, 6);
			}
		});
		explainsLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the current rules text for editing; the reply under request code 3
				// replaces explains.
				Intent explainIntent = new Intent(ReleaseEventsActivity.this, ModifyRuleActivity.class);
				explainIntent.putExtra("explains", explains);
				startActivityForResult(explainIntent, 3);
			}
		});
		contentLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the current rich content. The reply under request code 4 sets both
				// contentText and imgs.
				Intent modifyIntent = new Intent(ReleaseEventsActivity.this, ReleasePicAndTextActivity.class);
				modifyIntent.putExtra("releaseType", "1");
				modifyIntent.putExtra("isFirst", true);
				modifyIntent.putExtra("content", contentText);
				startActivityForResult(modifyIntent, 4);
			}
		});
		copyMatchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent copyMatchIntent=new Intent(ReleaseEventsActivity.this, CopyMatchActivity.class);
				startActivityForResult(copyMatchIntent, 7);
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submission has two paths. An already uploaded poster (posterUrl) goes straight
				// to submitEvent. A local Bitmap is uploaded first, and uploadPoster calls
				// submitEvent on success. validateInput has already made sure one of the two
				// exists.
				if (validateInput()) {
					// The button is briefly disabled so a quick double tap does not send two
					// requests.
					CommonUtils.temporarilyDisableClick(submitButton);
					if (posterUrl != null && !"".equals(posterUrl)) {
						//上传完成，提交赛事
						submitEvent();
					} else {
						if (posterBitmap != null) {
							//先上传赛事海报
							uploadPoster();
						}
					}
				}
			}
		});

		regStartLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog opens on the current text. Choosing a sign-up start also overwrites
				// the sign-up end with the chosen date plus 7 days
				// (CommonUtils.addDaysToDateTime), so the end is reset whenever the start changes.
				String currentStartDate = regStartText.getText().toString().trim();
				final DateTimePickerDialog dialog = new DateTimePickerDialog(ReleaseEventsActivity.this, currentStartDate, new DateTimePickerDialog.DateTimeListener() {
					@Override
					public void onDateSelected(String date) {
						regStartDate = date;
						regStartText.setText(date);
						regEndDate =  CommonUtils.addDaysToDateTime(date,7);
						regEndText.setText(regEndDate);
					}
				});
				// Every date picker shows as a bottom sheet with the shared animation and
				// background, set on the window before showDialog.
				Window window = dialog.getWindow();
				window.setWindowAnimations(R.style.main_pop_animation);
				window.setBackgroundDrawableResource(R.color.dialog_layout_bg);
				window.setGravity(Gravity.BOTTOM);
				dialog.showDialog();
			}
		});

		regEndLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets only the sign-up end, leaving the other dates as they are.
				String currentEndDate = regEndText.getText().toString().trim();
				final DateTimePickerDialog dialog = new DateTimePickerDialog(ReleaseEventsActivity.this, currentEndDate, new DateTimePickerDialog.DateTimeListener() {
					@Override
					public void onDateSelected(String date) {
						regEndDate = date;
						regEndText.setText(date);
					}
				});
				Window window = dialog.getWindow();
				window.setWindowAnimations(R.style.main_pop_animation);
				window.setBackgroundDrawableResource(R.color.dialog_layout_bg);
				window.setGravity(Gravity.BOTTOM);
				dialog.showDialog();
			}
		});

		matchStartLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String currentStartDate = matchStartText.getText().toString().trim();
				// With no start chosen yet, the picker opens at today plus 8 days at 09:00, built
				// from CommonUtils.getCurrentDate and addDays.
				if(currentStartDate == null || currentStartDate.equals("")) {
					currentStartDate = CommonUtils.addDays(CommonUtils.getCurrentDate(),8) + " 09:00";
				}

				final DateTimePickerDialog dialog = new DateTimePickerDialog(ReleaseEventsActivity.this, currentStartDate, new DateTimePickerDialog.DateTimeListener() {
					@Override
					public void onDateSelected(String date) {
						matchStartDate = date;
						matchStartText.setText(date);
						// Picking a match start also sets the match end to two hours later,
						// replacing any end chosen before.
						matchEndDate =  CommonUtils.addHoursToDateTime(date,2);
						matchEndText.setText(matchEndDate);
					}
				});
				Window window = dialog.getWindow();
				window.setWindowAnimations(R.style.main_pop_animation);
				window.setBackgroundDrawableResource(R.color.dialog_layout_bg);
				window.setGravity(Gravity.BOTTOM);
				dialog.showDialog();
			}
		});

		matchEndLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets only the match end; validateInput later checks that it falls after the
				// start.
				String currentEndDate = matchEndText.getText().toString().trim();
				final DateTimePickerDialog dialog = new DateTimePickerDialog(ReleaseEventsActivity.this, currentEndDate, new DateTimePickerDialog.DateTimeListener() {
					@Override
					public void onDateSelected(String date) {
						matchEndDate = date;
						matchEndText.setText(date);
					}
				});
				Window window = dialog.getWindow();
				window.setWindowAnimations(R.style.main_pop_animation);
				window.setBackgroundDrawableResource(R.color.dialog_layout_bg);
				window.setGravity(Gravity.BOTTOM);
				dialog.showDialog();
			}
		});

		protocolLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent webIntent = new Intent(ReleaseEventsActivity.this, MyWebviewActivity.class);
				webIntent.putExtra("title", "协议详情");
				// Opens the agreement page in the in-app web view, using an address built on
				// ApiUrls.apiBaseUrl.
				webIntent.putExtra("html", ApiUrls.apiBaseUrl + "toJinDiTennisChildMatchProtocol.do");
				startActivity(webIntent);
			}
		});
	}

	/**
	 * Called from the layout's back button, and asks for confirmation the same way the hardware
	 * back key does.
	 */
	public void back(View view) {
		showCancelDialog();
	}

	/**
	 * 取消发布进行确认
	 */
	private void showCancelDialog() {
		confirmDialog = new ConfirmDialog(ReleaseEventsActivity.this);
		confirmDialog.setTitleText("是否取消发布赛事？");
		confirmDialog.setLeftText("是");
		confirmDialog.setRightText("否");
		confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before closing, stores "fromActivity" in the shared preferences, which other
				// screens can read.
				prefs.edit().putString("fromActivity","ShareActivity").commit();
				finish();
				confirmDialog.dismiss();
			}
		});
		confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});
		confirmDialog.show();
	}

	/**
	 * 输入检验
	 */
	private boolean validateInput() {
		// A poster is required: either a server path or a local Bitmap must be present. The checks
		// run in screen order and stop at the first gap with a toast, and each one also stores the
		// trimmed value in its field for submitEvent.
		if (posterUrl == null || posterUrl.equals("")) {
			if(posterBitmap == null) {
				Toast.makeText(ReleaseEventsActivity.this, "随便添加一张图片呗", Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		titleValue = titleInput.getText().toString().trim();
		if (TextUtils.isEmpty(titleValue)) {
			Toast.makeText(ReleaseEventsActivity.this, "请输入赛事主题", Toast.LENGTH_SHORT).show();
			return false;
		}

		subTitleValue = subTitleInput.getText().toString().trim();
		if (TextUtils.isEmpty(subTitleValue)) {
			Toast.makeText(ReleaseEventsActivity.this, "请输入赛事副标题", Toast.LENGTH_SHORT).show();
			return false;
		}

		cityValue = cityText.getText().toString().trim();
		if (TextUtils.isEmpty(cityValue)) {
			Toast.makeText(ReleaseEventsActivity.this, "请选择举办城市", Toast.LENGTH_SHORT).show();
			return false;
		}

		addressValue = addressInput.getText().toString().trim();
		if (TextUtils.isEmpty(addressValue)) {
			Toast.makeText(ReleaseEventsActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
			return false;
		}

		phoneValue = phoneInput.getText().toString().trim();
		if (TextUtils.isEmpty(phoneValue)) {
			Toast.makeText(ReleaseEventsActivity.this, "请输入举办方联系电话", Toast.LENGTH_SHORT).show();
			return false;
		}

		// Sponsors are optional. Non-empty trimmed inputs are joined with commas in list order,
		// and blanks are skipped without leaving an empty slot. For example, inputs "A", "" and
		// "B" give "A,B", and all blanks give "".
		funders = "";
		if (funderInputs != null && funderInputs.size() > 0) {
			for (int i = 0; i < funderInputs.size(); i++) {
				if (funderInputs.get(i).getText().toString().trim() != null && !"".equals(funderInputs.get(i).getText().toString().trim())) {
					if (funders != null && !funders.equals("")) {
						funders += "," + funderInputs.get(i).getText().toString().trim();
					} else {
						funders = funderInputs.get(i).getText().toString().trim();
					}
				}
			}
		}

		regStartDate = regStartText.getText().toString().trim();
		if (TextUtils.isEmpty(regStartDate)) {
			Toast.makeText(ReleaseEventsActivity.this, "请选择报名开始时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		regEndDate = regEndText.getText().toString().trim();
		if (TextUtils.isEmpty(regEndDate)) {
			Toast.makeText(ReleaseEventsActivity.this, "请选择报名结束时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Only a compareDateTimes result of -1 passes. The checks below use the same rule for
		// sign-up start before sign-up end, match start before match end, sign-up end before match
		// start, and now before sign-up end.
		if (CommonUtils.compareDateTimes(regStartDate, regEndDate) != -1) {
			Toast.makeText(ReleaseEventsActivity.this, "报名开始时间要在报名结束时间之前哦", Toast.LENGTH_LONG).show();
			return false;
		}

		matchStartDate = matchStartText.getText().toString().trim();
		if (TextUtils.isEmpty(matchStartDate)) {
			Toast.makeText(ReleaseEventsActivity.this, "请选择比赛开始时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		matchEndDate = matchEndText.getText().toString().trim();
		if (TextUtils.isEmpty(matchEndDate)) {
			Toast.makeText(ReleaseEventsActivity.this, "请选择比赛结束时间", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (CommonUtils.compareDateTimes(matchStartDate, matchEndDate) != -1) {
			Toast.makeText(ReleaseEventsActivity.this, "比赛开始时间要在比赛结束时间之前哦", Toast.LENGTH_LONG).show();
			return false;
		}
		if (CommonUtils.compareDateTimes(regEndDate,matchStartDate) != -1) {
			Toast.makeText(ReleaseEventsActivity.this, "比赛开始时间要在报名截止时间之后哦", Toast.LENGTH_LONG).show();
			return false;
		}
		String currentDate = CommonUtils.getCurrentDateTime();
		if (CommonUtils.compareDateTimes(currentDate,regEndDate) != -1) {
			Toast.makeText(ReleaseEventsActivity.this, "亲，报名截止时间已过期了哦", Toast.LENGTH_LONG).show();
			return false;
		}

		// The draw method is read from the label text, which showSignTypeDialog and
		// fillFromCopyMatch set together with signType.
		if (TextUtils.isEmpty(ruleText.getText().toString().trim())) {
			Toast.makeText(ReleaseEventsActivity.this, "请选择排签方式", Toast.LENGTH_SHORT).show();
			return false;
		}
		// A template with at least one project is required. Deleting every project in
		// refreshProjectList makes this check fail again.
		if (eventProject == null || eventProject.getProjects() == null || eventProject.getProjects().size() < 1) {
			Toast.makeText(ReleaseEventsActivity.this, "请选择赛事模板", Toast.LENGTH_SHORT).show();
			return false;
		}

		// Only one of the two texts is needed: either the rules text or the rich content will do.
		if (TextUtils.isEmpty(explains) && TextUtils.isEmpty(contentText)) {
			Toast.makeText(ReleaseEventsActivity.this, "请编辑赛事章程", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}
	
	/**
	 * Copies a chosen earlier match into the form. A poster path replaces any local Bitmap, and
	 * text fields and dates go straight into their views. signType is recovered from the rule
	 * label: only the exact on-site text gives 2, and anything else, null included, gives 1. The
	 * copied projects are turned into an EventProjectBean and serialised into templateJson, so
	 * submit sends them exactly as a freshly picked template would be sent.
	 */
	private void fillFromCopyMatch(){
		if(copyMatch.getPosterImg()!=null && !"".equals(copyMatch.getPosterImg())){//加载海报
			posterUrl=copyMatch.getPosterImg();
			posterBitmap=null;
			showPoster();

		}
		titleInput.setText(copyMatch.getTitle());
		subTitleInput.setText(copyMatch.getSubTitle());
		cityText.setText(copyMatch.getRegion());
		addressInput.setText(copyMatch.getAddress());
		phoneInput.setText(copyMatch.getTelephone());
		String funders=copyMatch.getFunders();
		// Sponsors come back as one comma-separated string. For example, "A,B,C" fills the first
		// input with A and adds rows for B and C.
		if(funders!=null && !"".equals(funders)){
			String[] fun=funders.split(",");
			if(fun!=null && fun.length>0){
				fillFunders(fun);
			}
		}
		regStartText.setText(copyMatch.getRegStartTime());
		regEndText.setText(copyMatch.getRegEndTime());
		matchStartText.setText(copyMatch.getMatchStartTime());
		matchEndText.setText(copyMatch.getMatchEndTime());
		ruleText.setText(copyMatch.getRule());
		if(copyMatch.getRule()!=null && copyMatch.getRule().equals("现场排签")){
			signType=2;
		}else{
			signType=1;
		}
		explains=copyMatch.getExplains();
		if(!TextUtils.isEmpty(explains)){
			explainsIcon.setVisibility(View.VISIBLE);
		}else{
			explainsIcon.setVisibility(View.INVISIBLE);
		}
		// The template is rebuilt from the copied class and type fields. refreshProjectList shows
		// nothing when the copied type is 0.
		eventProject=new EventProjectBean();
		eventProject.setMcClassId(copyMatch.getMatchClassId());
		eventProject.setMcClassName(copyMatch.getMatchClassName());
		eventProject.setMcType(copyMatch.getMatchTypeId());
		eventProject.setMcName(copyMatch.getMatchType());
		
		//赛事项目
		List<CopyMatchBean.MatchesDetailBean> detail=copyMatch.getMatchesDetail();
		List<EventProjectBean.Project> projects = new ArrayList<>();
		if(detail!=null && detail.size()>0){
			for(int i=0;i<detail.size();i++){
				// Project is an inner class of EventProjectBean, so each one needs an outer
				// instance to be created.
				EventProjectBean.Project p=new EventProjectBean().new Project();
				p.setAge1(detail.get(i).getMinAge());
				p.setAge2(detail.get(i).getMaxAge());
				p.setMdMold(detail.get(i).getMold());
				p.setMdName(detail.get(i).getTypeName());
				p.setNum(detail.get(i).getSumNum());
				p.setPeople1(detail.get(i).getTeamMinNum());
				p.setPeople2(detail.get(i).getTeamMaxNum());
				p.setPrice(detail.get(i).getRegAmount());
				p.setTeam(detail.get(i).getGroupName());
				projects.add(p);
			}
		}
		eventProject.setProjects(projects);
		
		// templateJson is regenerated from the rebuilt bean so the template screen and submitEvent
		// both see the copied projects.
		templateJson = new Gson().toJson(eventProject);
		projectContainer.setVisibility(View.VISIBLE);
		
		// Only the ID-number switch is copied. The identity switches A, B and C and the audit
		// choice keep their current values.
		if(copyMatch.getIsIdNum()!=null && "1".equals(copyMatch.getIsIdNum())){
			idNumFlag="1";
			idNumToggle.setBackground(getResources().getDrawable(R.drawable.toggle_on));
		}else{
			idNumFlag="0";
			idNumToggle.setBackground(getResources().getDrawable(R.drawable.toggle_off));
		}
		
		refreshProjectList();
		
	}

	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// The name is "uc_" followed by the time in yyyyMMdd_HHmmss and ".jpg", created in
		// ImageUtils' pictures folder. photoPath is stored here so the camera reply under request
		// code 2 can find the file.
		String imageFileName = "uc_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
		File storageDir = new File(ImageUtils.getPicturesDirectory(), imageFileName);
		photoPath = storageDir.getAbsolutePath();
		return storageDir;
	}


	//拍照
	private void openCamera() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			File imageFile = createImageFile();
			// From Android N on, the output location comes from ApkUtils.getApkUri; earlier
			// versions use a plain file Uri.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ApkUtils.getApkUri(context, imageFile));
			} else {
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
			}
			startActivityForResult(takePictureIntent, 2);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	//选择现场排签，还是自动排签
	private void showSignTypeDialog() {
		// The first option sets signType 2 with the on-site label, and the second sets 1 with the
		// automatic label. fillFromCopyMatch relies on that label text when it restores signType.
		bottomDialog = new BottomActionDialog(context, "现场排签", "自动排签", "");
		bottomDialog.setOnTitle_1_ClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signType = 2;
				ruleText.setText("现场排签");
				bottomDialog.dismiss();
			}
		});
		bottomDialog.setOnTitle_2_ClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signType = 1;
				ruleText.setText("自动排签");
				bottomDialog.dismiss();
			}
		});
		bottomDialog.show();
	}

	//图片来源选取
	private void showPhotoSourceDialog() {
		// Only the first option (gallery) does anything; the second has an empty label and just
		// closes the dialog.
		bottomDialog = new BottomActionDialog(context, "从手机相册选择", "", "");
		bottomDialog.setOnTitle_1_ClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//相册
				if (ContextCompat.checkSelfPermission(ReleaseEventsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

					// Should we show an explanation?
					if (ActivityCompat.shouldShowRequestPermissionRationale(ReleaseEventsActivity.this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						// When the system says to show a rationale, the app does not ask again. It
						// shows a toast and opens this app's system settings page so the user can
						// grant storage access there.
						Toast.makeText(ReleaseEventsActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
						intent.setData(uri);
						startActivity(intent);
					} else {
						// No explanation needed, we can request the permission.
						ActivityCompat.requestPermissions(ReleaseEventsActivity.this,
								new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
					}
				} else {
					pickImageFromGallery();
				}

				// The dialog closes in every branch, whether the gallery, the settings page or the
				// permission prompt follows.
				bottomDialog.dismiss();
			}
		});
		bottomDialog.setOnTitle_2_ClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomDialog.dismiss();

			}
		});
		bottomDialog.show();
	}

	private void pickImageFromGallery() {
		// The chosen image comes back under request code 1, where getImagePath turns the returned
		// Uri into a file path.
		Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK);
		pickPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(pickPhotoIntent, 1);
	}

	/**
	 * Turns a gallery Uri into a file path. For a file Uri, the path is decoded and looked up in
	 * MediaStore by its DATA column; the loop keeps the last matching row, and the decoded path is
	 * kept when nothing matches. For a content Uri, the DATA column of the first row is read. Any
	 * other scheme returns null.
	 */
	public String getImagePath(Uri uri) {
		String path = null;
		String scheme = uri.getScheme();

		if ("file".equals(scheme)) {
			path = uri.getEncodedPath();
			if (path != null) {
				path = Uri.decode(path);
				ContentResolver cr = ReleaseEventsActivity.this.getContentResolver();
				StringBuffer buff = new StringBuffer();
				buff.append("(")
						.append(MediaStore.Images.ImageColumns.DATA).append("=?")
						.append(")");
				Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{path},
						null);
				int index = 0;
				for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
					index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
					path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
				}
				cur.close();
				// A matching row's id builds a content Uri that is only printed, so the result is
				// still the path.
				if (index != 0) {
					Uri u = Uri.parse("content://media/external/images/media/" + index);
					System.out.println("temp uri is :" + u);
				}
			}
			if (path != null) {
				return path;
			}
		} else if ("content".equals(scheme)) {
			String[] proj = {MediaStore.Images.Media.DATA};
			Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
			if (cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				path = cursor.getString(columnIndex);
			}
			cursor.close();
		}
		return path;
	}
	
	/**
	 * Swaps the add prompt for the image and the delete overlay. A server path wins over a local
	 * Bitmap: it is loaded from ApiUrls.apiBaseUrl plus the path, with a placeholder image until
	 * it arrives.
	 */
	public void showPoster(){
		posterImage.setVisibility(View.VISIBLE);
		((View) posterDeleteIcon.getParent()).setVisibility(View.VISIBLE);
		posterAddIcon.setVisibility(View.GONE);
		posterAddText.setVisibility(View.GONE);
		
		if(posterUrl!=null && !"".equals(posterUrl)){
			ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl+posterUrl, posterImage, R.drawable.gallary_temp);
		}else if(posterBitmap!=null){
			posterImage.setImageBitmap(posterBitmap);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any reply except a cancel is handled. The camera case does not check for RESULT_OK,
		// while cases 3 to 7 still require it themselves.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
				case 1: {
					// Some galleries return no Uri and put a thumbnail Bitmap in the "data" extra
					// instead; that Bitmap is used as the poster.
					Uri selectedImage = intent.getData();
					if (selectedImage == null) {
						//uri为空时从extras中取图片
						Bundle bundle = intent.getExtras();
						if (bundle != null) {
							posterUrl="";
							posterBitmap = (Bitmap) bundle.get("data");
							if (posterBitmap != null) {
								showPoster();
							}
						} else {
							Toast.makeText(this, "获取图片失败", Toast.LENGTH_LONG).show();
							return;
						}
					} else {
						String path = getImagePath(selectedImage);
						// posterUrl is cleared in every branch that sets a Bitmap, so showPoster
						// shows the new image and submit uploads it instead of reusing an earlier
						// server path.
						posterUrl="";
						posterBitmap = ImageUtils.decodeScaledBitmap(path, this);
						if (posterBitmap != null) {
							showPoster();
						}
					}
					break;
				}
				case 2: {
					posterUrl="";
					// Reads the photo from the path recorded by createImageFile, then deletes the
					// file whether decoding worked or not, because the decoded Bitmap is all that
					// is kept.
					posterBitmap = ImageUtils.decodeScaledBitmap(photoPath, this);
					if (posterBitmap != null) {
						showPoster();
					}
					ImageUtils.deleteFile(photoPath);
					break;
				}
				case 3: {
					if (intent != null && resultCode == RESULT_OK) {
						explains = intent.getStringExtra("explains");
						// The icon marks that rules text exists, and validateInput accepts either
						// these rules or the rich content.
						explainsIcon.setVisibility(View.VISIBLE);
					}
					break;
				}
				case 4: {
					if (intent != null && resultCode == RESULT_OK) {
						contentText = intent.getStringExtra("content");
						// imgs is posted as-is in submitEvent, even when empty.
						imgs = intent.getStringExtra("imgs");
						contentIcon.setVisibility(View.VISIBLE);
					}
					break;
				}
				case 5: {
					if (intent != null && resultCode == RESULT_OK) {
						String city = intent.getStringExtra("selectCity");
						cityText.setText(city);
					}
					break;
				}
				case 6: {
					if (intent != null && resultCode == RESULT_OK) {
						templateJson = intent.getStringExtra("selectEventTemplates");

						// A non-empty reply is parsed into eventProject and listed. An empty one
						// only hides the list and leaves eventProject as it was.
						if (templateJson != null && !"".equals(templateJson)) {
							projectContainer.setVisibility(View.VISIBLE);
							eventProject = new Gson().fromJson(templateJson, EventProjectBean.class);
							refreshProjectList();
						} else {
							projectContainer.setVisibility(View.GONE);
						}
					}
					break;
				}
				case 7:{
					// copyMatch is read from the static field, which must be filled before this
					// reply arrives.
					if(resultCode==RESULT_OK && copyMatch!=null){
						fillFromCopyMatch();
					}
					break;
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens the cancel dialog, and returning true stops the default close. Other
		// keys get the normal handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showCancelDialog();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void submitEvent() {
		HashMap<String, String> params = new HashMap<>();
		// Uses the stored user id, or "" when none is saved. The remaining values come from the
		// fields that validateInput just filled.
		params.put("userId", prefs.getString("id", ""));
		params.put("posterImg", posterUrl);
		params.put("title", titleValue);
		params.put("subTitle", subTitleValue);
		params.put("city", cityValue);
		params.put("address", addressValue);
		params.put("phone", phoneValue);
		params.put("sponsor", funders);
		params.put("regStartDate", regStartDate);
		params.put("regEndDate", regEndDate);
		params.put("mcStartDate", matchStartDate);
		params.put("mcEndDate", matchEndDate);
		params.put("sign", signType + "");
		params.put("matchDetail", templateJson);
		// explains and content are sent only when non-empty, while imgs and orderType are always
		// sent.
		if(!TextUtils.isEmpty(explains)){
			params.put("explains", explains);
		}
		params.put("isIdNum", idNumFlag);
		//根据A、B、C的开关状态确定identityImg
		if(identityFlagC.equals("1")) {
			params.put("identityImg", "4");
		}else if(identityFlagA.equals("1") && identityFlagB.equals("1")) {
			params.put("identityImg", "3");
		}else if(identityFlagA.equals("1") && identityFlagB.equals("0")) {
			params.put("identityImg", "1");
		}else if(identityFlagA.equals("0") && identityFlagB.equals("1")) {
			params.put("identityImg", "2");
		}else {
			params.put("identityImg", "0");
		}

		params.put("isAudit", auditFlag);
		if(!TextUtils.isEmpty(contentText)){
			params.put("content", contentText);
		}
		params.put("imgs", imgs);
		params.put("orderType", orderType);

		com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("saveAppMatch.do");
		request.params(params);
		// Shows a "publishing" loading callback while the request runs. Server errors are shown as
		// a toast with the exception message.
		request.execute(new com.zhouyou.http.callback.ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(ReleaseEventsActivity.this, "发布中..."), true, true) {

			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				super.onError(e);
				CommonUtils.showToast(ReleaseEventsActivity.this, e.getMessage());
			}

			@Override
			public void onSuccess(String data) {
				if (!TextUtils.isEmpty(data)) {
					JSONObject jObject = null;
					try {
						jObject = new JSONObject(data);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					if (jObject != null) {
						// Status "0" means success: the "isUpdateMatch" preference is set and the
						// screen closes. Any other status shows the server's msg, and a reply that
						// is not JSON shows a generic failure. An empty reply does nothing.
						if (jObject.optString("status").equals("0")) {
							prefs.edit().putBoolean("isUpdateMatch", true).commit();
							finish();
						} else {
							CommonUtils.showToast(ReleaseEventsActivity.this, jObject.optString("msg"));
						}
					} else {
						CommonUtils.showToast(ReleaseEventsActivity.this, "请求失败");
					}
				}
			}
		});
	}

	/**
	 * Rebuilds the project rows from eventProject each time, so the row indexes always match the
	 * list. Type 0 or no template leaves the list empty.
	 */
	private void refreshProjectList() {
		projectContainer.removeAllViews();

		if (eventProject == null || eventProject.getMcType() == 0) {
			return;
		}

		List<EventProjectBean.Project> projects = eventProject.getProjects();
		if (projects != null && projects.size() > 0) {
			for (int k = 0; k < projects.size(); k++) {
				final int position =  k;
				LayoutInflater inflateInput = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View projectView = inflateInput.inflate(R.layout.match_info_group_name, null);
				TextView projectName = (TextView) projectView.findViewById(R.id.project_name);
				ImageView projectDelete = (ImageView) projectView.findViewById(R.id.project_delete);
				TextView projectCount = (TextView) projectView.findViewById(R.id.project_count);
				TextView projectPrice = (TextView) projectView.findViewById(R.id.project_price);

				// Type 1 shows the project name with the class name. A name containing "双" is
				// counted and priced per team ("队"); any other name, null or empty included, is
				// per person ("人").
				if (eventProject.getMcType() == 1) {
					projectName.setText(projects.get(k).getMdName() + " (" + eventProject.getMcClassName() + ")");
					if (projects.get(k).getMdName() == null || "".equals(projects.get(k).getMdName()) || projects.get(k).getMdName().indexOf("双") == -1) {
						//单打
						projectCount.setText(projects.get(k).getNum() + "人");
						projectPrice.setText(projects.get(k).getPrice() + "元/人");
					} else {
						//双打
						projectCount.setText(projects.get(k).getNum() + "队");
						projectPrice.setText(projects.get(k).getPrice() + "元/队");
					}
				} else if (eventProject.getMcType() == 2) {
					// Type 2 shows the match name with the team size range, for example 4~8
					// people, and always counts and prices per team.
					projectName.setText(eventProject.getMcName() + "(" + projects.get(k).getPeople1() + "~" + projects.get(k).getPeople2() + "人)");
					projectCount.setText(projects.get(k).getNum() + "队");
					projectPrice.setText(projects.get(k).getPrice() + "元/队");
				} else if (eventProject.getMcType() == 3) {
					// Type 3 shows the group, the age range and the project name, and uses the
					// same team-or-person rule as type 1.
					projectName.setText(projects.get(k).getTeam() + " (" + projects.get(k).getAge1() + "~" + projects.get(k).getAge2() + "岁) " + projects.get(k).getMdName());

					if (projects.get(k).getMdName() == null || "".equals(projects.get(k).getMdName()) || projects.get(k).getMdName().indexOf("双") == -1) {
						//单打
						projectCount.setText(projects.get(k).getNum() + "人");
						projectPrice.setText(projects.get(k).getPrice() + "元/人");
					} else {
						//双打
						projectCount.setText(projects.get(k).getNum() + "队");
						projectPrice.setText(projects.get(k).getPrice() + "元/队");
					}
				}
				projectDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//弹出提示框，是否删除当前项目
						confirmDialog = new ConfirmDialog(ReleaseEventsActivity.this);
						confirmDialog.setTitleText("真的要删除该比赛项目嘛？");
						confirmDialog.setLeftText("确定");
						confirmDialog.setRightText("取消");
						confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// position was captured when this row was built. The list is
								// rebuilt right after each removal, so the remaining rows get
								// fresh indexes. templateJson is then re-serialised so it matches
								// the smaller list.
								eventProject.getProjects().remove(position);
								refreshProjectList();
								templateJson = new Gson().toJson(eventProject);
								confirmDialog.dismiss();
							}
						});
						confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								confirmDialog.dismiss();
							}
						});
						confirmDialog.show();
					}
				});

				projectContainer.addView(projectView);
			}
		}
	}

	/**
	 * Puts the first name into the fixed first input. With two or more names, all extra rows and
	 * their inputs after index 0 are removed, and one deletable row is added per remaining name.
	 * This reuses the add-sponsor row layout and delete rules. With a single name, any extra rows
	 * already there are left in place.
	 */
	private void fillFunders(String[] fun){
		if (fun.length > 0) {
			funderInputs.get(0).setText(fun[0]);
		}

		if (fun.length > 1) {
			funderLayout.setVisibility(View.VISIBLE);
			funderContainer.removeAllViews();
			// Clearing the sublist past index 0 keeps funderInputs in step with the just-emptied
			// container, so old rows are not joined in validateInput.
			funderInputs.subList(1, funderInputs.size()).clear();
			for (int i = 1; i < fun.length; i++) {
				// add the view to the container with dynamically added input
				final EditText nameInput;
				final View rowView;
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.item_add_funder_input, null);
				nameInput = (EditText) rowView.findViewById(R.id.match_funder_input);
				nameInput.setText(fun[i]);
				// Delete a name input
				ImageView deleteIcon = (ImageView) rowView.findViewById(R.id.delete_funder_icon);
				deleteIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						funderInputs.remove(nameInput);
						funderContainer.removeView(rowView);

						if (funderInputs != null && funderInputs.size() == 1) {
							funderLayout.setVisibility(View.GONE);
						}
					}
				});
				funderInputs.add(nameInput);
				funderContainer.addView(rowView);
			}
		}

	}

	private void uploadPoster(){
		com.zhouyou.http.request.BaseBodyRequest request = com.zhouyou.http.EasyHttp.post("uploadMatchPoster.do");
		// The poster Bitmap is compressed by CommonUtils.compressToJpegStream and sent as the
		// "img" part of the request. Upload progress is ignored.
		request.params("img", CommonUtils.compressToJpegStream(posterBitmap), "test.png", new com.zhouyou.http.body.ProgressResponseCallBack() {
			@Override
			public void onResponseProgress(long written, long total, boolean done) {
				//上传进度不做处理
			}
		});

		((com.zhouyou.http.request.PostRequest) request).execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {

			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				CommonUtils.showToast(ReleaseEventsActivity.this, e.getMessage());
			}

			@Override
			public void onSuccess(String data) {
				if (!TextUtils.isEmpty(data)) {
					JSONObject jObject = null;
					try {
						jObject = new JSONObject(data);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					if (jObject != null) {
						// Status "0" returns the server path in "data". It becomes posterUrl, and
						// submitEvent then runs, so the upload and the submission happen one after
						// the other.
						if (jObject.optString("status").equals("0")) {
							posterUrl = jObject.optString("data");
							submitEvent();
						} else {
							// A failed upload only shows a toast. posterUrl stays empty, so the
							// next submit tries the upload again.
							CommonUtils.showToast(ReleaseEventsActivity.this, "图片上传失败");
						}
					} else {
						CommonUtils.showToast(ReleaseEventsActivity.this, "图片上传失败");
					}
				}
			}
		});
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			// Code 11 needs two results, both granted, before the camera opens.
			case 11: {
				if (grantResults.length > 1
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED
						&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					//同意了权限
					openCamera();
				} else {
					//没有同意权限
					Toast.makeText(this, "亲，没有权限许可，不能使用相机哦", Toast.LENGTH_LONG).show();
				}
				break;
			}
			// Code 12 is the storage request from showPhotoSourceDialog; only a grant opens the
			// gallery.
			case 12: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					//同意了权限
					pickImageFromGallery();
				} else {
					//没有同意权限
					Toast.makeText(this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
				}
				break;
			}
			default:
				break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
