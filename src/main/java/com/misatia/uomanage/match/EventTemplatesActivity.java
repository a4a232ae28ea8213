/*
 * Lets the user pick a match template fetched from the server and fill in its class and project
 * details, then returns them to the caller as JSON. onCreate reads any earlier result JSON into
 * initialBean, binds the views and starts loadTemplates. When the response arrives,
 * renderTemplates builds one button per template and selects one. updateModeView then shows the
 * section for that template's type (1, 2 or 3), filled from initialBean or left blank. On submit,
 * collectAndValidate reads the visible inputs into an EventProjectBean, serialises it into
 * resultJson, and the activity finishes with that string under the same extra key it was opened
 * with.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.EventProjectBean;
import com.misatia.uomanage.bean.EventTemplatesBean;
import com.misatia.uomanage.dialog.WheelPickerDialog2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事类型模板
 */
public class EventTemplatesActivity extends Activity {
	// 提交按钮
	private TextView confirmView;
	// 赛事模板
	private LinearLayout templateContainer;
	/**
	 * Replaced wholesale by the parsed server list in loadTemplates; renderTemplates and the
	 * template click handlers index into it by position.
	 */
	private List<EventTemplatesBean> templateList;

	// 选择赛事模板
	private TextView selectedTemplateView;
	/**
	 * Set together with selectedTemplateIndex, templateType and templateName whenever a template
	 * button is chosen; updateModeView reads its class and project lists.
	 */
	private EventTemplatesBean selectedTemplate;
	/**
	 * Position of the highlighted template button, or -1 after renderTemplates resets it; a click
	 * on the button already at this index is ignored.
	 */
	private int selectedTemplateIndex;
	private String templateName;
	/**
	 * Chooses both the section updateModeView shows and the branch collectAndValidate runs: 1
	 * shows classes plus project rows, 2 shows the single-entry inputs, 3 shows project rows with
	 * age fields; it stays 0 until a template is selected.
	 */
	private int templateType;

	// 选择班级
	private LinearLayout classSection;
	/**
	 * Class buttons at positions 0 to 3 go into classRowOne and later ones into classRowTwo, so at
	 * most four share the first row.
	 */
	private LinearLayout classRowOne;
	private LinearLayout classRowTwo;
	private TextView classExpView;
	private TextView selectedClassView;
	/**
	 * Position of the highlighted class button, or -1 after updateModeView rebuilds the class
	 * rows.
	 */
	private int selectedClassIndex;
	/**
	 * Only assigned for type 1 templates and only copied into the result for type 1.
	 */
	private String classId;
	private String className;

	// 比赛项目
	private LinearLayout projectSection;
	private LinearLayout projectContainer;
	private TextView addProjectButton;
	// 赛事项目（备选项目）
	private List<EventTemplatesBean.Mcd> mdList;
	// 赛事项目（名称集合）
	private List<String> mdNames;

	// 类型一动态行
	private List<View> typeOneRows;
	// 类型三动态行
	private List<View> typeThreeRows;

	// 单一输入 - 模式二
	private LinearLayout singleEntryLayout;
	/**
	 * These four inputs belong to the type 2 section; updateModeView fills or clears them and
	 * collectAndValidate requires all four.
	 */
	private EditText numInput;
	private EditText people1Input;
	private EditText people2Input;
	private EditText priceInput;

	// 初始化
	private String initialJson;
	/**
	 * Parsed from the incoming extra and never changed afterwards, so every call to updateModeView
	 * whose type matches mcType refills its section from this bean rather than from what the user
	 * last typed.
	 */
	private EventProjectBean initialBean;
	// 提交数据
	private String resultJson;

	/**
	 * Views must be bound before the network call, because the response handler writes into
	 * templateContainer and the sections.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arrange_a);

		SharedPreferences pref = MyApplication.getInstance().preferences;

		templateList = new ArrayList<EventTemplatesBean>();

		MyApplication.getInstance().addActivity(this);

		// 获取跳转数据 - 用于回显
		Intent intent = getIntent();
		// The caller passes back the JSON this activity returned earlier under the same key, so
		// the previous choices can be shown again.
		initialJson = intent.getStringExtra("selectEventTemplates");
		// A null or empty extra leaves initialBean null, which makes renderTemplates select the
		// first template and every section start blank.
		if (initialJson != null && !"".equals(initialJson))
			initialBean = new Gson().fromJson(initialJson, EventProjectBean.class);

		initViews();
		setupSubmitListener();

		// Without a network connection no template is loaded, templateType stays 0 and submitting
		// produces no result.
		if (CommonUtils.isNetworkAvailable(this)) {
			loadTemplates();
		} else {
			Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	// 返回
	public void back(View v) {
		// Finishing without setResult leaves the caller with RESULT_CANCELED and no template JSON.
		this.finish();
	}

	/**
	 * Appends one blank type 3 project row and registers it in typeThreeRows. The caller must have
	 * filled mdNames with at least one name first, because the row starts on mdNames.get(0).
	 * updateModeView only calls this and wires the add button when mdList is non-empty.
	 */
	private void addTypeThreeRow() {
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View row = inflater.inflate(R.layout.item_event_project_three, null);

		final TextView typeView = (TextView) row.findViewById(R.id.tv_moldId);
		final TextView peopleUnitView = (TextView) row.findViewById(R.id.tv_num);
		final TextView priceUnitView = (TextView) row.findViewById(R.id.tv_num_two);

		// A name containing "双" switches the count and price units to "队" and "元/队"; any other
		// name uses "人" and "元/人". The same rule is repeated in each picker callback, so the units
		// follow the chosen project name.
		typeView.setText(mdNames.get(0));
		if (mdNames.get(0) != null && !"".equals(mdNames.get(0)) && mdNames.get(0).indexOf("双") != -1) {
			peopleUnitView.setText("队");
			priceUnitView.setText("元/队");
		} else {
			peopleUnitView.setText("人");
			priceUnitView.setText("元/人");
		}

		ImageView delBtn = (ImageView) row.findViewById(R.id.iv_delete);

		// Tapping the project name opens a bottom wheel picker over mdNames, starting at the
		// current text; the picked name replaces the text and resets the units.
		typeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String seletedType = typeView.getText().toString().trim();
				WheelPickerDialog2 wheelPickerDialog = new WheelPickerDialog2(EventTemplatesActivity.this, seletedType, mdNames, new WheelPickerDialog2.OnPickListener() {
					@Override
					public void onPick(String selectedText) {
						typeView.setText(selectedText);
						if (selectedText != null && !"".equals(selectedText) && selectedText.indexOf("双") != -1) {
							peopleUnitView.setText("队");
							priceUnitView.setText("元/队");
						} else {
							peopleUnitView.setText("人");
							priceUnitView.setText("元/人");
						}
					}
				});

				// The window is styled and anchored to the bottom before showDialog, so the picker
				// slides up from the screen edge.
				Window window = wheelPickerDialog.getWindow();
				window.setWindowAnimations(R.style.WheelPickerDialog);
				window.setBackgroundDrawableResource(R.color.transparent);
				window.setGravity(Gravity.BOTTOM);
				wheelPickerDialog.showDialog();
			}
		});

		// The row is removed from both typeThreeRows and projectContainer so the list that
		// collectAndValidate reads matches what is shown.
		delBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				typeThreeRows.remove(row);
				projectContainer.removeView(row);
			}
		});

		// List order equals display order, and collectAndValidate emits projects in that order.
		typeThreeRows.add(row);
		projectContainer.addView(row);
	}

	/**
	 * Rebuilds one type 3 row per project in initialBean, copying name, group, both ages, count
	 * and price. Only updateModeView calls it, after it has checked that the projects list is
	 * non-empty and has created a fresh typeThreeRows list.
	 */
	private void fillTypeThreeRows() {
		for (int i = 0; i < initialBean.getProjects().size(); i++) {
			final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View row = inflater.inflate(R.layout.item_event_project_three, null);

			final TextView typeView = (TextView) row.findViewById(R.id.tv_moldId);
			final TextView teamView = (TextView) row.findViewById(R.id.et_team_name);
			final TextView age1View = (TextView) row.findViewById(R.id.et_age_one_type3);
			final TextView age2View = (TextView) row.findViewById(R.id.et_age_two_type3);
			final TextView numView = (TextView) row.findViewById(R.id.et_num);
			final TextView peopleUnitView = (TextView) row.findViewById(R.id.tv_num);
			final TextView priceView = (TextView) row.findViewById(R.id.et_price);
			final TextView priceUnitView = (TextView) row.findViewById(R.id.tv_num_two);

			// The units come from the saved project name, not from mdNames, so a saved name that
			// is no longer offered still shows its own units.
			String mdName = initialBean.getProjects().get(i).getMdName();

			typeView.setText(initialBean.getProjects().get(i).getMdName());
			teamView.setText(initialBean.getProjects().get(i).getTeam());
			age1View.setText(initialBean.getProjects().get(i).getAge1());
			age2View.setText(initialBean.getProjects().get(i).getAge2());
			numView.setText(initialBean.getProjects().get(i).getNum());
			priceView.setText(initialBean.getProjects().get(i).getPrice());
			if (mdName != null && !"".equals(mdName) && mdName.indexOf("双") != -1) {
				peopleUnitView.setText("队");
				priceUnitView.setText("元/队");
			} else {
				peopleUnitView.setText("人");
				priceUnitView.setText("元/人");
			}

			ImageView delBtn = (ImageView) row.findViewById(R.id.iv_delete);

			typeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String seletedType = typeView.getText().toString().trim();
					WheelPickerDialog2 wheelPickerDialog = new WheelPickerDialog2(EventTemplatesActivity.this, seletedType, mdNames, new WheelPickerDialog2.OnPickListener() {
						@Override
						public void onPick(String selectedText) {
							typeView.setText(selectedText);
							if (selectedText != null && !"".equals(selectedText) && selectedText.indexOf("双") != -1) {
								peopleUnitView.setText("队");
								priceUnitView.setText("元/队");
							} else {
								peopleUnitView.setText("人");
								priceUnitView.setText("元/人");
							}
						}
					});

					Window window = wheelPickerDialog.getWindow();
					window.setWindowAnimations(R.style.WheelPickerDialog);
					window.setBackgroundDrawableResource(R.color.transparent);
					window.setGravity(Gravity.BOTTOM);
					wheelPickerDialog.showDialog();
				}
			});

			delBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					typeThreeRows.remove(row);
					projectContainer.removeView(row);
				}
			});

			typeThreeRows.add(row);
			projectContainer.addView(row);
		}
	}

	/**
	 * Type 1 counterpart of fillTypeThreeRows: it copies name, count and price from each saved
	 * project and the group only when one was saved, because group is optional for type 1.
	 */
	private void fillTypeOneRows() {
		for (int i = 0; i < initialBean.getProjects().size(); i++) {
			final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View row = inflater.inflate(R.layout.item_event_project_one, null);

			final TextView typeView = (TextView) row.findViewById(R.id.tv_moldId);
			final EditText teamInput = (EditText) row.findViewById(R.id.et_team_name);
			final TextView numView = (TextView) row.findViewById(R.id.et_num);
			final TextView priceView = (TextView) row.findViewById(R.id.et_price);
			final TextView peopleUnitView = (TextView) row.findViewById(R.id.tv_num);
			final TextView priceUnitView = (TextView) row.findViewById(R.id.tv_num_two);

			String mdName = initialBean.getProjects().get(i).getMdName();

			typeView.setText(initialBean.getProjects().get(i).getMdName());
			// Skipping the setText for an empty group leaves the input showing its layout hint
			// instead of blank text.
			if (initialBean.getProjects().get(i).getTeam() != null && !"".equals(initialBean.getProjects().get(i).getTeam()))
				teamInput.setText(initialBean.getProjects().get(i).getTeam());
			numView.setText(initialBean.getProjects().get(i).getNum());
			priceView.setText(initialBean.getProjects().get(i).getPrice());
			if (mdName != null && !"".equals(mdName) && mdName.indexOf("双") != -1) {
				peopleUnitView.setText("队");
				priceUnitView.setText("元/队");
			} else {
				peopleUnitView.setText("人");
				priceUnitView.setText("元/人");
			}

			ImageView delBtn = (ImageView) row.findViewById(R.id.iv_delete);

			typeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String seletedType = typeView.getText().toString().trim();
					WheelPickerDialog2 wheelPickerDialog = new WheelPickerDialog2(EventTemplatesActivity.this, seletedType, mdNames, new WheelPickerDialog2.OnPickListener() {
						@Override
						public void onPick(String selectedText) {
							typeView.setText(selectedText);
							if (selectedText != null && !"".equals(selectedText) && selectedText.indexOf("双") != -1) {
								peopleUnitView.setText("队");
								priceUnitView.setText("元/队");
							} else {
								peopleUnitView.setText("人");
								priceUnitView.setText("元/人");
							}
						}
					});

					Window window = wheelPickerDialog.getWindow();
					window.setWindowAnimations(R.style.WheelPickerDialog);
					window.setBackgroundDrawableResource(R.color.transparent);
					window.setGravity(Gravity.BOTTOM);
					wheelPickerDialog.showDialog();
				}
			});

			delBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					typeOneRows.remove(row);
					projectContainer.removeView(row);
				}
			});

			typeOneRows.add(row);
			projectContainer.addView(row);
		}
	}

	/**
	 * Appends a blank type 1 row preset to the first name in mdNames; the caller must have a
	 * non-empty mdNames and a typeOneRows list ready.
	 */
	private void addTypeOneRow() {
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View row = inflater.inflate(R.layout.item_event_project_one, null);

		final TextView typeView = (TextView) row.findViewById(R.id.tv_moldId);
		final EditText teamInput = (EditText) row.findViewById(R.id.et_team_name);
		final TextView peopleUnitView = (TextView) row.findViewById(R.id.tv_num);
		final TextView priceUnitView = (TextView) row.findViewById(R.id.tv_num_two);

		// For example, if mdNames starts with a name containing "双", the new row shows "队" and
		// "元/队" before the user picks anything.
		typeView.setText(mdNames.get(0));
		if (mdNames.get(0) != null && !"".equals(mdNames.get(0)) && mdNames.get(0).indexOf("双") != -1) {
			peopleUnitView.setText("队");
			priceUnitView.setText("元/队");
		} else {
			peopleUnitView.setText("人");
			priceUnitView.setText("元/人");
		}

		ImageView delBtn = (ImageView) row.findViewById(R.id.iv_delete);

		typeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String seletedType = typeView.getText().toString().trim();
				WheelPickerDialog2 wheelPickerDialog = new WheelPickerDialog2(EventTemplatesActivity.this, seletedType, mdNames, new WheelPickerDialog2.OnPickListener() {
					@Override
					public void onPick(String selectedText) {
						typeView.setText(selectedText);
						if (selectedText != null && !"".equals(selectedText) && selectedText.indexOf("双") != -1) {
							peopleUnitView.setText("队");
							priceUnitView.setText("元/队");
						} else {
							peopleUnitView.setText("人");
							priceUnitView.setText("元/人");
						}
					}
				});

				Window window = wheelPickerDialog.getWindow();
				window.setWindowAnimations(R.style.WheelPickerDialog);
				window.setBackgroundDrawableResource(R.color.transparent);
				window.setGravity(Gravity.BOTTOM);
				wheelPickerDialog.showDialog();
			}
		});

		delBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				typeOneRows.remove(row);
				projectContainer.removeView(row);
			}
		});

		typeOneRows.add(row);
		projectContainer.addView(row);
	}

	/**
	 * 验证数据
	 */
	private boolean collectAndValidate() {

		// Only one branch runs, chosen by templateType; each returns false at the first empty
		// required field after showing a toast (and moving focus where there is an input), and on
		// success stores the JSON in resultJson.
		if (templateType == 1) {
			EventProjectBean eventProjectBean = new EventProjectBean();

			eventProjectBean.setMcType(templateType);
			eventProjectBean.setMcName(templateName);
			eventProjectBean.setMcClassId(classId);
			eventProjectBean.setMcClassName(className);

			List<EventProjectBean.Project> projectList = new ArrayList<EventProjectBean.Project>();
			// Rows are read in display order; the first row with a missing value stops the whole
			// check, so later rows are not examined.
			if (typeOneRows != null && typeOneRows.size() > 0) {
				for (int i = 0; i < typeOneRows.size(); i++) {
					EventProjectBean bean = new EventProjectBean();
					// Project is an inner class, so each instance needs an enclosing
					// EventProjectBean, created here and then dropped.
					EventProjectBean.Project project = bean.new Project();

					String projectType = ""; // 项目类型
					String team = ""; // 组别
					String num = ""; // 名额
					String price = ""; // 比赛费用

					projectType = ((TextView) typeOneRows.get(i).findViewById(R.id.tv_moldId)).getText().toString().trim();
					team = ((TextView) typeOneRows.get(i).findViewById(R.id.et_team_name)).getText().toString().trim();
					num = ((EditText) typeOneRows.get(i).findViewById(R.id.et_num)).getText().toString().trim();
					price = ((EditText) typeOneRows.get(i).findViewById(R.id.et_price)).getText().toString().trim();

					// The displayed name is matched against mdList to copy the mold id and name;
					// if several entries share the name the last one wins, and if none matches,
					// the project keeps no mold or name yet still passes.
					if (projectType != null && !"".equals(projectType)) {
						for (int j = 0; j < mdList.size(); j++) {
							if (projectType.equals(mdList.get(j).getMdName())) {
								project.setMdMold("" + mdList.get(j).getMdMold());
								project.setMdName(mdList.get(j).getMdName());
							}
						}
					} else {
						CommonUtils.showToast(this, "请选择比赛项目");
						return false;
					}

					// For type 1 the group is optional; an empty group is simply left unset.
					if (team != null && !"".equals(team)) {
						project.setTeam(team);
					}

					if (num != null && !"".equals(num)) {
						project.setNum(num);
					} else {
						CommonUtils.showToast(this, "请填写名额");
						((EditText) typeOneRows.get(i).findViewById(R.id.et_num)).requestFocus();
						return false;
					}

					if (price != null && !"".equals(price)) {
						project.setPrice(price);
					} else {
						CommonUtils.showToast(this, "请填写费用");
						((EditText) typeOneRows.get(i).findViewById(R.id.et_price)).requestFocus();
						return false;
					}

					projectList.add(project);
				}
			}

			// Reached with an empty list only when every row was deleted, since any row with
			// missing values already returned false.
			if (projectList.size() < 1) {
				CommonUtils.showToast(this, "请添加项目");
				return false;
			}

			eventProjectBean.setProjects(projectList);

			// The result carries type, name, class id and class name plus the project list.
			resultJson = new Gson().toJson(eventProjectBean); // 提交数据

		} else if (templateType == 2) {
			// Type 2 always produces exactly one project from the four single-entry inputs, with
			// no class and no project name.
			EventProjectBean eventProjectBean = new EventProjectBean();

			eventProjectBean.setMcType(templateType);
			eventProjectBean.setMcName(templateName);

			List<EventProjectBean.Project> projectList = new ArrayList<EventProjectBean.Project>();
			EventProjectBean bean = new EventProjectBean();
			EventProjectBean.Project project = bean.new Project();

			String num = ""; // 名额
			String people1 = ""; // 人数范围一
			String people2 = ""; // 人数范围二
			String price = ""; // 比赛费用

			num = numInput.getText().toString().trim();
			people1 = people1Input.getText().toString().trim();
			people2 = people2Input.getText().toString().trim();
			price = priceInput.getText().toString().trim();

			// Fields are checked in screen order (count, range 1, range 2, price) so focus lands
			// on the first empty one.
			if (num != null && !"".equals(num)) {
				project.setNum(num);
			} else {
				CommonUtils.showToast(this, "请填写名额");
				numInput.requestFocus();
				return false;
			}

			if (people1 != null && !"".equals(people1)) {
				project.setPeople1(people1);
			} else {
				CommonUtils.showToast(this, "请填写人数范围1");
				people1Input.requestFocus();
				return false;
			}

			if (people2 != null && !"".equals(people2)) {
				project.setPeople2(people2);
			} else {
				CommonUtils.showToast(this, "请填写人数范围2");
				people2Input.requestFocus();
				return false;
			}

			if (price != null && !"".equals(price)) {
				project.setPrice(price);
			} else {
				CommonUtils.showToast(this, "请填写费用");
				priceInput.requestFocus();
				return false;
			}

			projectList.add(project);

			eventProjectBean.setProjects(projectList);

			resultJson = new Gson().toJson(eventProjectBean); // 提交数据

		} else if (templateType == 3) {
			// Type 3 mirrors type 1 but has no class, and group, both ages, count and price are
			// all required on every row.
			EventProjectBean eventProjectBean = new EventProjectBean();

			eventProjectBean.setMcType(templateType);
			eventProjectBean.setMcName(templateName);

			List<EventProjectBean.Project> projectList = new ArrayList<EventProjectBean.Project>();
			if (typeThreeRows != null && typeThreeRows.size() > 0) {
				for (int i = 0; i < typeThreeRows.size(); i++) {
					EventProjectBean bean = new EventProjectBean();
					EventProjectBean.Project project = bean.new Project();

					String projectType = ""; // 项目类型
					String team = ""; // 组别
					String age1 = ""; // 年龄1
					String age2 = ""; // 年龄2
					String num = ""; // 名额
					String price = ""; // 比赛费用

					// Each value is read back from its row by view id, because rows only keep
					// their views, not a separate model.
					projectType = ((TextView) typeThreeRows.get(i).findViewById(R.id.tv_moldId)).getText().toString().trim();
					team = ((EditText) typeThreeRows.get(i).findViewById(R.id.et_team_name)).getText().toString().trim();
					age1 = ((EditText) typeThreeRows.get(i).findViewById(R.id.et_age_one_type3)).getText().toString().trim();
					age2 = ((EditText) typeThreeRows.get(i).findViewById(R.id.et_age_two_type3)).getText().toString().trim();
					num = ((EditText) typeThreeRows.get(i).findViewById(R.id.et_num)).getText().toString().trim();
					price = ((EditText) typeThreeRows.get(i).findViewById(R.id.et_price)).getText().toString().trim();

					// Same name-to-mold lookup as type 1: the last entry with an equal name wins,
					// and an unmatched name still passes.
					if (projectType != null && !"".equals(projectType)) {
						for (int j = 0; j < mdList.size(); j++) {
							if (projectType.equals(mdList.get(j).getMdName())) {
								project.setMdMold("" + mdList.get(j).getMdMold());
								project.setMdName(mdList.get(j).getMdName());
							}
						}
					} else {
						CommonUtils.showToast(this, "请选择比赛项目");
						return false;
					}

					// Unlike type 1, an empty group fails type 3 validation.
					if (team != null && !"".equals(team)) {
						project.setTeam(team);
					} else {
						CommonUtils.showToast(this, "请填写组别名称");
						((EditText) typeThreeRows.get(i).findViewById(R.id.et_team_name)).requestFocus();
						return false;
					}

					if (age1 != null && !"".equals(age1)) {
						project.setAge1(age1);
					} else {
						CommonUtils.showToast(this, "请填写年龄1");
						((EditText) typeThreeRows.get(i).findViewById(R.id.et_age_one_type3)).requestFocus();
						return false;
					}

					if (age2 != null && !"".equals(age2)) {
						project.setAge2(age2);
					} else {
						CommonUtils.showToast(this, "请填写年龄2");
						((EditText) typeThreeRows.get(i).findViewById(R.id.et_age_two_type3)).requestFocus();
						return false;
					}

					if (num != null && !"".equals(num)) {
						project.setNum(num);
					} else {
						CommonUtils.showToast(this, "请填写名额");
						((EditText) typeThreeRows.get(i).findViewById(R.id.et_num)).requestFocus();
						return false;
					}

					if (price != null && !"".equals(price)) {
						project.setPrice(price);
					} else {
						CommonUtils.showToast(this, "请填写费用");
						((EditText) typeThreeRows.get(i).findViewById(R.id.et_price)).requestFocus();
						return false;
					}

					projectList.add(project);
				}
			}

			// An empty list here means the user deleted every row before submitting.
			if (projectList.size() < 1) {
				CommonUtils.showToast(this, "请添加项目");
				return false;
			}

			eventProjectBean.setProjects(projectList);

			// No class fields are set for type 3, so they are absent from this JSON.
			resultJson = new Gson().toJson(eventProjectBean); // 提交数据
		}

		// With no template chosen (none loaded) there is nothing to return.
		return resultJson != null;
	}

	/**
	 * Posts to getMatchMode.do through EasyHttp with a loading callback from CommonUtils, and on
	 * success hands the parsed list to renderTemplates; errors only show a toast.
	 */
	private void loadTemplates() {

		Map<String, String> params = new HashMap<>();

		// The response is handled on the callback; onError shows the exception message, and
		// onSuccess parses the body itself.
		EasyHttp.post("getMatchMode.do").execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(EventTemplatesActivity.this, "正在加载中..."), true, true) {

			@Override
			public void onError(ApiException e) {
				super.onError(e);

				CommonUtils.showToast(EventTemplatesActivity.this, e.getMessage());
			}

			@Override
			public void onSuccess(String result) {

				// An empty body returns silently, leaving the template area empty and showing no
				// message.
				if (TextUtils.isEmpty(result))
					return;

				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (jsonObject != null) {
					// Status "0" counts as success; any other status shows the server's msg text,
					// and a body that is not JSON shows "请求失败".
					if (jsonObject.optString("status").equals("0")) {

						JSONObject dataObject = null;
						try {
							dataObject = jsonObject.getJSONObject("data");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (dataObject != null) {
							// The mode value is a string holding a JSON array of templates, so it
							// is parsed again with Gson into a typed list.
							String mode = dataObject.optString("mode");

							if (mode != null && !"".equals(mode)) {
								templateList = new Gson().fromJson(mode, new TypeToken<List<EventTemplatesBean>>() {
								}.getType());

								// An empty or null list renders nothing and shows no message, so
								// the screen stays without a template.
								if (templateList != null && templateList.size() > 0) {

									renderTemplates();
								}
							}
						}

					} else {
						CommonUtils.showToast(EventTemplatesActivity.this, jsonObject.optString("msg"));
					}
				} else {
					CommonUtils.showToast(EventTemplatesActivity.this, "请求失败");
				}

			}
		});
	}

	/**
	 * Creates one button per template and chooses which one starts highlighted, calling
	 * updateModeView for that choice so its section appears at once.
	 */
	private void renderTemplates() {
		templateContainer.removeAllViews();
		// Reset before the loop so that, when the saved type matches no template, no button counts
		// as selected and the first click always takes effect.
		selectedTemplateIndex = -1;
		for (int i = 0; i < templateList.size(); i++) {

			final EventTemplatesBean bean = templateList.get(i);
			final int index = i;

			final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = inflater.inflate(R.layout.item_choose_game_template, null);

			final TextView nameView = (TextView) view.findViewById(R.id.tv_name);
			nameView.setText(templateList.get(i).getMcName());

			// 回显数据
			if (initialBean != null && initialBean.getMcType() != 0) {
				// With saved data, the template whose mcType equals the saved type is selected,
				// and the other buttons keep their layout background; if none matches, nothing is
				// selected and templateType stays at its previous value.
				if (initialBean.getMcType() == bean.getMcType()) {
					templateType = bean.getMcType();
					templateName = bean.getMcName();
					nameView.setBackgroundResource(R.drawable.btn_blue);
					selectedTemplateView = nameView;
					selectedTemplateIndex = index;
					selectedTemplate = templateList.get(index);
					// 加载子项目
					updateModeView();
				}

			} else {
				// Without saved data the first template is selected by default; for example with
				// three templates, index 0 turns blue and 1 and 2 white.
				if (i == 0) {
					templateType = bean.getMcType();
					templateName = bean.getMcName();
					nameView.setBackgroundResource(R.drawable.btn_blue);
					selectedTemplateView = nameView;
					selectedTemplateIndex = index;
					selectedTemplate = templateList.get(index);
					// 加载子项目
					updateModeView();

				} else {
					nameView.setBackgroundResource(R.drawable.btn_white);
				}
			}

			nameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicking the already selected button does nothing, so its section and rows
					// are not rebuilt.
					if (selectedTemplateIndex != index) {
						nameView.setBackgroundResource(R.drawable.btn_blue);
						if (selectedTemplateView != null)
							selectedTemplateView.setBackgroundResource(R.drawable.btn_white);
						selectedTemplateView = nameView;
						selectedTemplateIndex = index;
						selectedTemplate = templateList.get(index);
						templateType = templateList.get(index).getMcType();
						templateName = templateList.get(index).getMcName();

						if (selectedTemplate != null) {
							updateModeView(); // 刷新页面
						}
					}
				}
			});
			// Buttons are added in server order, so index matches the position in templateList.
			templateContainer.addView(view);
		}
	}

	/**
	 * Binds every section; the single-entry inputs et_num and et_price are found on the activity
	 * layout, separate from the same ids inside inflated project rows.
	 */
	private void initViews() {
		((TextView) findViewById(R.id.tv_title)).setText("赛事模板");
		confirmView = (TextView) findViewById(R.id.tv_conform);
		templateContainer = (LinearLayout) findViewById(R.id.ll_template);

		classSection = (LinearLayout) findViewById(R.id.ll_class);
		classRowOne = (LinearLayout) findViewById(R.id.ll_class_content1);
		classRowTwo = (LinearLayout) findViewById(R.id.ll_class_content2);
		classExpView = (TextView) findViewById(R.id.tv_class_explain);

		projectSection = (LinearLayout) findViewById(R.id.ll_project);
		projectContainer = (LinearLayout) findViewById(R.id.ll_project_content);
		addProjectButton = (TextView) findViewById(R.id.tv_project_add);

		singleEntryLayout = (LinearLayout) findViewById(R.id.ll_one_single_entry);
		numInput = (EditText) findViewById(R.id.et_num);
		people1Input = (EditText) findViewById(R.id.et_people_one);
		people2Input = (EditText) findViewById(R.id.et_people_two);
		priceInput = (EditText) findViewById(R.id.et_price);
	}

	/**
	 * Submission is the only way this activity returns data to its caller.
	 */
	private void setupSubmitListener() {
		confirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When validation fails, collectAndValidate has already shown the reason, so the
				// click just stops.
				if (!collectAndValidate())
					return;

				Intent intent = new Intent();
				// The same extra key is used for input and output, so the caller can pass this
				// result back in to show it again.
				intent.putExtra("selectEventTemplates", resultJson);
				EventTemplatesActivity.this.setResult(RESULT_OK, intent);
				EventTemplatesActivity.this.finish();
			}
		});
	}

	/**
	 * Shows the section for templateType and rebuilds its contents; it is called on first
	 * selection and on each template change, and the row lists and mdNames are replaced each time,
	 * so rows typed under the previous template are discarded.
	 */
	private void updateModeView() {
		if (templateType == 1) {
			// 显示班级
			final List<EventTemplatesBean.McClass> classes = selectedTemplate.getMcClass();
			// A type 1 template with no classes leaves the class area untouched and classId at its
			// previous value.
			if (classes != null && classes.size() > 0) {
				classSection.setVisibility(View.VISIBLE);

				// Both rows are cleared and the selection reset so buttons from an earlier
				// template don't remain.
				classRowOne.removeAllViews(); // 移除所有View
				classRowTwo.removeAllViews();
				selectedClassView = null;
				selectedClassIndex = -1;
				for (int i = 0; i < classes.size(); i++) {
					final int index = i;

					final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View view = inflater.inflate(R.layout.item_choose_game_template, null);

					final TextView nameView = (TextView) view.findViewById(R.id.tv_name);
					nameView.setText(classes.get(i).getName());

					// 回显数据
					if (initialBean != null && initialBean.getMcType() == 1 && initialBean.getMcClassId() != null && !"".equals(initialBean.getMcClassId())) {
						// With a saved class id, only the class with the same id is highlighted
						// and its id, name and explanation applied; the others keep their layout
						// background.
						if (classes.get(i).getId().equals(initialBean.getMcClassId())) {
							classId = classes.get(i).getId();
							className = classes.get(i).getName();
							nameView.setBackgroundResource(R.drawable.btn_blue);
							selectedClassView = nameView;
							selectedClassIndex = index;
							classExpView.setText(classes.get(i).getExp());
						}

					} else {
						if (i == 0) {
							classId = classes.get(i).getId();
							className = classes.get(i).getName();
							nameView.setBackgroundResource(R.drawable.btn_blue);
							selectedClassView = nameView;
							selectedClassIndex = index;
							classExpView.setText(classes.get(i).getExp());

						} else {
							nameView.setBackgroundResource(R.drawable.btn_white);
						}
					}

					nameView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (selectedClassIndex != index) {
								nameView.setBackgroundResource(R.drawable.btn_blue);
								if (selectedClassView != null)
									selectedClassView.setBackgroundResource(R.drawable.btn_white);
								selectedClassView = nameView;
								selectedClassIndex = index;
								classId = classes.get(index).getId();
								className = classes.get(index).getName();
								classExpView.setText(classes.get(index).getExp());
							}
						}
					});

					// For example, with six classes, indexes 0 to 3 fill row one and 4 and 5 fill
					// row two; row two ends up visible only when there are more than four classes,
					// because every later index is also at least 4.
					if (i >= 4) {
						classRowTwo.setVisibility(View.VISIBLE);
						classRowTwo.addView(view);
					} else {
						classRowTwo.setVisibility(View.GONE);
						classRowOne.addView(view);
					}
				}
			}

			// Type 1 never uses the single-entry inputs, so they are hidden.
			singleEntryLayout.setVisibility(View.GONE);

			// 显示项目
			typeOneRows = new ArrayList<View>();
			// mdNames is rebuilt in the same order as mdList, and every wheel picker opened from a
			// row reads this list.
			mdNames = new ArrayList<String>();
			// If the template has no project names, no rows are added and the add button keeps any
			// listener set earlier.
			mdList = selectedTemplate.getMcd();
			if (mdList != null && mdList.size() > 0) {
				mdNames.clear();
				for (int i = 0; i < mdList.size(); i++) {
					mdNames.add(mdList.get(i).getMdName());
				}

				projectSection.setVisibility(View.VISIBLE);
				// Old rows are removed from the screen here; the matching list was already
				// replaced above.
				projectContainer.removeAllViews(); // 移除所有View

				// Saved projects are restored only when the saved type is also 1; otherwise one
				// blank row is offered.
				if (initialBean != null && initialBean.getMcType() == 1 && initialBean.getProjects() != null && initialBean.getProjects().size() > 0) {
					fillTypeOneRows();

				} else {
					addTypeOneRow();
				}

				// The listener is set again on every rebuild, so the add button always adds rows
				// of the current type.
				addProjectButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						addTypeOneRow();
					}
				});
			}

		} else if (templateType == 2) {
			// Type 2 has neither classes nor a project list, only the single-entry inputs.
			classSection.setVisibility(View.GONE);
			projectSection.setVisibility(View.GONE);

			singleEntryLayout.setVisibility(View.VISIBLE);

			// 回显数据
			if (initialBean != null && initialBean.getMcType() == 2 && initialBean.getProjects() != null && initialBean.getProjects().size() > 0) {
				// Only the first saved project is restored, since type 2 stores exactly one.
				numInput.setText(initialBean.getProjects().get(0).getNum());
				people1Input.setText(initialBean.getProjects().get(0).getPeople1());
				people2Input.setText(initialBean.getProjects().get(0).getPeople2());
				priceInput.setText(initialBean.getProjects().get(0).getPrice());

			} else {
				// Clearing keeps values from an earlier selection out of the type 2 inputs.
				numInput.setText("");
				people1Input.setText("");
				people2Input.setText("");
				priceInput.setText("");
			}

		} else if (templateType == 3) {

			// Type 3 has no class choice, so the class section is hidden.
			classSection.setVisibility(View.GONE);

			singleEntryLayout.setVisibility(View.GONE);

			// 显示项目
			typeThreeRows = new ArrayList<View>();
			// As in type 1, names are rebuilt in mdList order for the row pickers.
			mdNames = new ArrayList<String>();
			mdList = selectedTemplate.getMcd();

			if (mdList != null && mdList.size() > 0) {
				mdNames.clear();
				for (int i = 0; i < mdList.size(); i++) {
					mdNames.add(mdList.get(i).getMdName());
				}

				projectSection.setVisibility(View.VISIBLE);
				projectContainer.removeAllViews(); // 移除所有View

				// Saved rows are restored only when the saved type is also 3; otherwise a single
				// blank row is added.
				if (initialBean != null && initialBean.getMcType() == 3 && initialBean.getProjects() != null && initialBean.getProjects().size() > 0) {
					fillTypeThreeRows();

				} else {
					addTypeThreeRow();
				}

				// Rebinding here makes the add button create type 3 rows while this template is
				// shown.
				addProjectButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						addTypeThreeRow();
					}
				});

			}
		}
	}

}
