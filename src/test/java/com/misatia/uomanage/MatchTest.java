package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.uomanage.adapter.MatchListAdapter;
import com.misatia.uomanage.bean.MatchListBean;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.fragment.MatchFragment;
import com.misatia.uomanage.match.MatchDetailActivity;
import com.misatia.uomanage.webview.MyEditTextActivity;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Matches (J47-J55) of the event operator, reached from the match tab. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
  static final String OPERATOR = "13800000002";

  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  static Fragment matchTab() throws Exception {
    Intent main = AppTestSupport.login(OPERATOR);
    MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.content_body);
    assertTrue(tab instanceof MatchFragment);
    return tab;
  }

  @Test
  public void listMyMatchesWithStatusFilter() throws Exception {
    Fragment tab = matchTab();
    ListView list = tab.getView().findViewById(R.id.listView);
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    assertTrue(titles(list).contains("U橙夏季网球公开赛"));

    click(tab.getView().findViewById(R.id.filter_arrow));
    ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
    shadowOf(options).performItemClick(1); // 报名未开始
    waitFor(() -> list.getVisibility() == View.GONE || !titles(list).contains("U橙夏季网球公开赛"));

    click(tab.getView().findViewById(R.id.title_hierarchical_events));
    waitFor(() -> list.getAdapter() instanceof MatchListAdapter && list.getAdapter().getCount() > 0);
    assertEquals("U橙分级赛 3.0级 男单", ((TierlIVListBean) list.getAdapter().getItem(0)).getMatch_title());
  }

  static List<String> titles(ListView list) {
    List<String> out = new ArrayList<>();
    for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getCount(); k++) {
      View row = list.getAdapter().getView(k, null, list);
      TextView title = row.findViewById(R.id.txt_match_title);
      if (title != null) out.add(title.getText().toString());
    }
    return out;
  }

  /** Opens the detail of a match from the row of the match tab, as the operator taps it. */
  static MatchDetailActivity openDetail(String title) throws Exception {
    Fragment tab = matchTab();
    ListView list = tab.getView().findViewById(R.id.listView);
    waitFor(() -> titles(list).contains(title));
    int row = titles(list).indexOf(title);
    View item = list.getAdapter().getView(row, null, list);
    click(item);
    Intent detail = shadowOf(tab.getActivity()).getNextStartedActivity();
    MatchDetailActivity screen = Robolectric.buildActivity(MatchDetailActivity.class, detail).setup().get();
    waitFor(() -> ((TextView) screen.findViewById(R.id.tv_notice)).getText().length() > 0);
    return screen;
  }

  @Test
  public void viewAMatchAndCancelIt() throws Exception {
    MatchDetailActivity detail = openDetail("U橙秋季网球挑战赛");
    assertEquals("赛前一天公布签表", ((TextView) detail.findViewById(R.id.tv_notice)).getText().toString());
    click(detail.findViewById(R.id.tv_header_right2));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left));
    waitFor(detail::isFinishing);
    Fragment tab = matchTab();
    ListView list = tab.getView().findViewById(R.id.listView);
    waitFor(() -> titles(list).contains("U橙夏季网球公开赛"));
    assertFalse(titles(list).contains("U橙秋季网球挑战赛"));
  }

  @Test
  public void editTheOfficialNoticeOfAMatch() throws Exception {
    MatchDetailActivity detail = openDetail("U橙夏季网球公开赛");
    click(detail.findViewById(R.id.tv_official_notice));
    Intent edit = shadowOf(detail).getNextStartedActivity();
    MyEditTextActivity editor = Robolectric.buildActivity(MyEditTextActivity.class, edit).setup().get();
    EditText text = editor.findViewById(R.id.et_content);
    click(editor.findViewById(R.id.tv_back));
    text.setText("");
    click(editor.findViewById(R.id.tv_right_title));
    assertEquals("文本内容不能为空", ShadowToast.getTextOfLatestToast());
    text.setText("请提前45分钟签到");
    click(editor.findViewById(R.id.tv_right_title));
    waitFor(editor::isFinishing);
    assertEquals("请提前45分钟签到", shadowOf(editor).getResultIntent().getStringExtra("content"));

    MatchDetailActivity again = openDetail("U橙夏季网球公开赛");
    assertEquals("请提前45分钟签到", ((TextView) again.findViewById(R.id.tv_notice)).getText().toString());
  }
}
