/*
 * Shows one course check-in review. It reads a review id and a phone number from the launching
 * intent, posts them to the review detail endpoint, and fills the student rating, coach ratings,
 * coach photos and a list of earlier check-ins from the parsed response. initViews builds the
 * image and history adapters over lists that each response later refills in place, and it loads
 * only when a network is available. Each history row can re-post a check-in, open the coach
 * evaluation screen, or swap reviewId and reload this screen with another review. The punch button
 * opens the coach evaluation screen for the review being shown.
 */
package com.misatia.uomanage.course;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.adapter.CorseCommentImageAdapter;
import com.misatia.uomanage.adapter.CourseCommentAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CoachReviewBean;
import com.misatia.uomanage.bean.CourseCommentBean;
import com.misatia.uomanage.bean.NoticePunchBean;
import com.misatia.uomanage.bean.PreviousBean;
import com.misatia.uomanage.bean.ReviewBean;
import com.misatia.uomanage.bean.StudentBean;
import com.misatia.uomanage.bean.UserReviewBean;
import com.misatia.uomanage.match.Image.Gallery2Activity;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.misatia.uomanage.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 课程点评
 */

public class CourseCommentActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.top_title_tv)
	TextView topTitleTv;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_right_title)
	ImageView ivRightTitle;
	@BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
	@BindView(R.id.network_reload_tv)
	TextView networkReloadTv;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_tip_info)
    TextView noDataTipInfo;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.content_layout)
	LinearLayout contentLayout;
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.tv_course_punch)
	TextView tvCoursePunch;
	@BindView(R.id.rb1)
	RatingBar rb1;
	@BindView(R.id.tv_tb1)
	TextView tvTb1;
	@BindView(R.id.tv_rb1_content)
	TextView tvRb1Content;
	@BindView(R.id.ll_stu_comment_empty)
	LinearLayout llStuCommentEmpty;
	@BindView(R.id.ll_stu_comment)
    LinearLayout llStuComment;
   	@BindView(R.id.ll_mycomment)
	LinearLayout llMycomment;
	@BindView(R.id.ll_mycomment_empty)
	LinearLayout llMycommentEmpty;
	@BindView(R.id.rb2)
	RatingBar rb2;
	@BindView(R.id.rb3)
	RatingBar rb3;
	@BindView(R.id.tv_tb2)
	TextView tvTb2;
	@BindView(R.id.tv_tb3)
	TextView tvTb3;
	@BindView(R.id.tv_rb_content)
	TextView tvRbContent;
	@BindView(R.id.gv_index)
	MyGridView gvData;
	@BindView(R.id.lv_data_empty)
	LinearLayout lvDataEmpty;
    @BindView(R.id.lv_data)
    ListViewForScrollView lvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

	private CorseCommentImageAdapter imageAdapter;
	/**
	 * The backing list shared with imageAdapter. bindReviewData refills this same instance, so it
	 * must not be reassigned after initViews.
	 */
	private ArrayList<String> imageUrls;
    /**
     * The backing list of earlier check-ins, shared with commentAdapter in the same way.
     */
    private ArrayList<PreviousBean> previousList;
    private CourseCommentAdapter commentAdapter;

	/**
	 * The request body for a check-in, rebuilt on each submitCheckIn call.
	 */
	private NoticePunchBean punchBean;

	/**
	 * The review being shown; onWatchClick overwrites it before reloading.
	 */
	private String reviewId;
	private String phone;
	private CourseCommentBean commentBean;
	/**
	 * Status of the history row last sent for check-in, passed on to ClockSuccessActivity. It
	 * stays null until a reminder click sets it.
	 */
	private String status;

	/**
	 * setup click event for image preview
	 */
	private void setupImagePreview() {
		gvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// Copies the list into an array because the gallery takes its urls as a String[]
				// extra, together with the tapped index. For example, tapping the third of five
				// photos sends five urls and position 2.
				int size = imageUrls.size();
				String[] imgUrls = new String[size];
				for (int i = 0; i < imageUrls.size(); i++) {
					imgUrls[i] = imageUrls.get(i);
				}
				Intent intent = new Intent(CourseCommentActivity.this, Gallery2Activity.class);
				intent.putExtra("imgUrls", imgUrls);
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}

	/**
	 * click check in after comment
	 * @param students student list for a course
	 */
	private void submitCheckIn(List<StudentBean> students) {
		// record id list
		punchBean = new NoticePunchBean();
		// Collects one record id per student, in list order, and toJson2 serialises them into the
		// data parameter.
		List<String> recordIdList = new ArrayList<>();
		for (StudentBean bean : students) {
			recordIdList.add(bean.getRecordId());
		}
		punchBean.setRecordIds(recordIdList);

		String data = toJson2(punchBean);
		HashMap<String, String> params = new HashMap<>();
		params.put("data", data);
		PostRequest request = EasyHttp.post("partner/course/checkIn.do");
		request.params(params);
		request.execute(new SimpleCallBack<String>() {

			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				CommonUtils.showToast(CourseCommentActivity.this, e.getMessage());
			}

			@Override
			public void onSuccess(String s) {
				// An empty response body does nothing: no toast and no navigation.
				if (!TextUtils.isEmpty(s)) {
					JSONObject jObj = null;
					try {
						jObj = new JSONObject(s);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jObj != null) {
						String code = jObj.optString("status");
						// Status "0" means success. The returned students go to the success screen
						// along with the first input student's record id, so students must not be
						// empty.
						if (code.equals("0")) { // success
							Gson gson = new Gson();
							List<StudentBean> resultList = gson.fromJson(jObj.optString("data"), new TypeToken<List<StudentBean>>() {}.getType());
							Intent intent = new Intent(CourseCommentActivity.this, ClockSuccessActivity.class);
							intent.putExtra("recordId", students.get(0).getRecordId());
							intent.putExtra("status", status);
							intent.putExtra("students", (Serializable) resultList);
							startActivity(intent);
						} else { // failure
							String errorMsg = jObj.optString("msg");
							CommonUtils.showToast(CourseCommentActivity.this, errorMsg);
						}
					} else {
						// Reached when the body could not be parsed as JSON.
						CommonUtils.showToast(CourseCommentActivity.this, "请求失败");
					}
				}
			}
		});
	}

	private void checkNetworkAndLoad() {
		// Without a network, the reload prompt is shown and no request is made.
		if (CommonUtils.isNetworkAvailable(this)) {
			noNetworkLayout.setVisibility(View.GONE);
			loadReviewDetail();
		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
			networkReloadTv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * load review detail info
	 */
	private void loadReviewDetail() {
		HashMap<String, String> params = new HashMap<>();
		params.put("reviewId", reviewId);
		params.put("phone", phone);

		PostRequest request = EasyHttp.post("partner/course/review/detail.do");
		request.params(params);
		// Runs the request with a loading callback built by CommonUtils for this activity.
		request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {

			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				// The base callback handles the error first, and then the message is shown as a
				// toast.
				super.onError(e);
				CommonUtils.showToast(CourseCommentActivity.this, e.getMessage());
			}

			@Override
			public void onSuccess(String string) {
				if (!TextUtils.isEmpty(string)) {
					JSONObject jObj = null;
					try {
						jObj = new JSONObject(string);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jObj != null) {
						String code = jObj.optString("status");
						if (code.equals("0")) { // success
							Gson gson = new Gson();
							// If parsing gives null, for example when data is absent, the screen
							// is left unchanged.
							commentBean = gson.fromJson(jObj.optString("data"), new TypeToken<CourseCommentBean>() {}.getType());
							if (commentBean != null) {
								bindReviewData();
							}
						} else {
							String errorMsg = jObj.optString("msg");
							CommonUtils.showToast(CourseCommentActivity.this, errorMsg);
						}
					} else {
						CommonUtils.showToast(CourseCommentActivity.this, "请求失败");
					}
				}
			}
		});
	}

	/**
	 * bind data to UI
	 */
	private void bindReviewData() {
		// A response without a review hides the content and shows the no-data layout instead.
		if (commentBean.getReview() != null) {
            contentLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
			if (commentBean.getReview().getUserReview() != null) { // 学生评论
				UserReviewBean userReview = commentBean.getReview().getUserReview();
				llStuComment.setVisibility(View.VISIBLE);
				llStuCommentEmpty.setVisibility(View.GONE);
				// Only the first student rating is read, so the list must hold at least one entry.
				// The labels cover ratings 1 to 5; any other value leaves the label's earlier text
				// in place.
				int rating1 = userReview.getRatings().get(0).getRating();
				rb1.setRating(rating1);
				if (rating1 == 1) {
					tvTb1.setText("再接再厉");
				} else if (rating1 == 2) {
					tvTb1.setText("继续努力");
				} else if (rating1 == 3) {
					tvTb1.setText("良好");
				} else if (rating1 == 4) {
					tvTb1.setText("优秀");
				} else if (rating1 == 5) {
					tvTb1.setText("非常棒");
				}
				tvRb1Content.setText(userReview.getReview());
			} else {
				llStuComment.setVisibility(View.GONE);
				llStuCommentEmpty.setVisibility(View.VISIBLE);
			}

           // The heading is built from the review's times count; for example, times 3 gives
           // 第3次课程打卡.
           tvNum.setText("第" + commentBean.getReview().getTimes() + "次课程打卡");
            if (commentBean.getReview().getCoachReview() != null) { // 教练评论
                CoachReviewBean coachReview = commentBean.getReview().getCoachReview();
                llMycomment.setVisibility(View.VISIBLE);
                llMycommentEmpty.setVisibility(View.GONE);
                // The coach review must carry at least two ratings: the first drives rb2 and its
                // label, and the second drives rb3 and its label.
                int rating1 = coachReview.getRatings().get(0).getRating();
                rb2.setRating(rating1);
                if (rating1 == 1) {
                    tvTb2.setText("再接再厉");
                } else if (rating1 == 2) {
                    tvTb2.setText("继续努力");
                } else if (rating1 == 3) {
                    tvTb2.setText("良好");
                } else if (rating1 == 4) {
                    tvTb2.setText("优秀");
                } else if (rating1 == 5) {
                    tvTb2.setText("非常棒");
                }
                int rating2 = coachReview.getRatings().get(1).getRating();
                rb3.setRating(rating2);
                if (rating2 == 1) {
                    tvTb3.setText("再接再厉");
                } else if (rating2 == 2) {
                    tvTb3.setText("继续努力");
                } else if (rating2 == 3) {
                    tvTb3.setText("良好");
                } else if (rating2 == 4) {
                    tvTb3.setText("优秀");
                } else if (rating2 == 5) {
                    tvTb3.setText("非常棒");
                }
                tvRbContent.setText(coachReview.getReview());
                // Photo urls refill imageUrls in place, so the adapter attached in initViews picks
                // them up on notify.
                if(coachReview.getImages().size()>0){
                    // image list
                    gvData.setVisibility(View.VISIBLE);
                    imageUrls.clear();
                    imageUrls.addAll(coachReview.getImages());
                    imageAdapter.notifyDataSetChanged();
                }else{
                    gvData.setVisibility(View.GONE);
                }
            } else {
                llMycomment.setVisibility(View.GONE);
                llMycommentEmpty.setVisibility(View.VISIBLE);
				// With no coach review yet, the punch button is shown unless the review status is
				// 6.
				if (commentBean.getReview().getStatus() == 6) {
					tvCoursePunch.setVisibility(View.GONE);
				} else {
					tvCoursePunch.setVisibility(View.VISIBLE);
				}
            }
			// History rows replace the earlier contents of previousList. The adapter is notified
			// in both branches so the list redraws.
			if (commentBean.getPrevious() != null && commentBean.getPrevious().size() > 0) {
                previousList.clear();
                lvData.setVisibility(View.VISIBLE);
                lvDataEmpty.setVisibility(View.GONE);
                previousList.addAll(commentBean.getPrevious());
			} else {
                lvData.setVisibility(View.GONE);
                lvDataEmpty.setVisibility(View.VISIBLE);
			}
            commentAdapter.notifyDataSetChanged();
		} else {
            contentLayout.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The scroll-change listener needs API 23, hence the annotation.
	 */
	@RequiresApi(api = 23)
    @Override
    public void initViews() {
		SharedPreferences preferences = MyApplication.getInstance().preferences;
		tvTitle.setText("点评");
		tvTitle.getPaint().setFakeBoldText(true);
		topTitleTv.setText("点评");
		topTitleTv.getPaint().setFakeBoldText(true);

		scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// The small title appears only once the page has scrolled past 100 pixels, and is
				// hidden again when scrolled back above that.
				if (scrollY > 100) {
					tvTitle.setVisibility(View.VISIBLE);
				} else {
					tvTitle.setVisibility(View.INVISIBLE);
				}
			}
		});

		// Both extras are put there by start() and are read before the first load sends them.
		reviewId = getIntent().getStringExtra("reviewId");
		phone = getIntent().getStringExtra("phone");

		// The adapters are created over empty lists before loading, so bindReviewData always finds
		// both lists and both adapters set.
		imageUrls = new ArrayList<>();
		imageAdapter = new CorseCommentImageAdapter(this, imageUrls);
		gvData.setAdapter(imageAdapter);

		previousList = new ArrayList<>();
		commentAdapter = new CourseCommentAdapter(this, previousList, new CourseCommentAdapter.CourseCommentListener() {
			@Override
			public void onReminderClick(int position) {
                PreviousBean newBean = previousList.get(position);
                // Saved for the success screen that submitCheckIn opens.
                status = newBean.getStatus() + "";
				List<StudentBean> recordList = new ArrayList<>();
				recordList.clear();
				// Builds the StudentBean from the history row, turning the numeric ids into
				// strings by concatenation.
				recordList.add(new StudentBean(newBean.getRecordId() + "", newBean.getUserId() + "", newBean.getUsername(), newBean.getPhone(), newBean.getTimes(), newBean.getId()));
				submitCheckIn(recordList);
			}

			@Override
			public void onCommentClick(int position) {
                PreviousBean newBean = previousList.get(position);
				ArrayList<StudentBean> newStudentList = new ArrayList<>();
				newStudentList.clear();
				newStudentList.add(new StudentBean(newBean.getRecordId() + "", newBean.getUserId() + "", newBean.getUsername(), newBean.getPhone(), newBean.getTimes(), newBean.getId()));
				Intent intent = new Intent(CourseCommentActivity.this, CoachEvaluationActivity.class);
				intent.putExtra("recordId", newBean.getRecordId());
				intent.putExtra("students", newStudentList);
				startActivity(intent);
			}

			@Override
			public void onWatchClick(int position) {
				PreviousBean newBean = previousList.get(position);
				// Reloads this same screen for another review. The history list is cleared first
				// so the old rows do not show while the new review loads.
				reviewId = newBean.getId() + "";
				previousList.clear();
				commentAdapter.notifyDataSetChanged();
				loadReviewDetail();
			}
		});

        lvData.setAdapter(commentAdapter);

		checkNetworkAndLoad();
	    setupImagePreview();
    }

    /**
     * Request code 101 matches the result code set on back, so the caller can recognise the
     * return.
     */
    public static void start(Activity activity, String reviewId, String phone) {
		Intent intent = new Intent(activity, CourseCommentActivity.class);
		intent.putExtra("reviewId", reviewId);
		intent.putExtra("phone", phone);
		activity.startActivityForResult(intent, 101);
	}

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_comment;
    }

    @OnClick({R.id.iv_back, R.id.tv_course_punch})
    public void onClick(View v) {
        switch (v.getId()) {
			case R.id.ivBack:
				setResult(101);
                finish();
				break;
			// Builds a one-student list from the current review, with an empty phone, and opens
			// the coach evaluation screen. This relies on commentBean having been loaded.
			case R.id.tvCoursePunch: 	// 课程打卡
				ReviewBean newBean = commentBean.getReview();
				ArrayList<StudentBean> newStudentList = new ArrayList<>();
				newStudentList.clear();
				newStudentList.add(new StudentBean(newBean.getRecordId() + "", newBean.getUserId() + "", newBean.getUsername(), "", newBean.getTimes(), newBean.getId()));
				Intent intent = new Intent(this, CoachEvaluationActivity.class);
				intent.putExtra("recordId", newBean.getRecordId());
				intent.putExtra("students", newStudentList);
				startActivity(intent);
				break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics session tracking needs onPause paired with onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
