/*
 * Robolectric tests drive the memo screens against a server started once per class, each screen
 * being built by hand from the intent its predecessor recorded. memoList logs in, taps the home
 * screen's memo link and waits for rows; rowOf, openMemo, menu and submit then find a memo by its
 * text, open its detail, pick a popup option and send the add or edit form. After deleting or
 * editing, the tests build a fresh list rather than reading the old adapter, so they check what
 * the server now returns. readOpenAndDeleteMemo needs the memo it deletes to be on the server when
 * it starts.
 */
package com.misatia.uomanage;

import static com.misatia.uomanage.AppTestSupport.click;
import static com.misatia.uomanage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.uomanage.bean.MemoBean;
import com.misatia.uomanage.home.AddMemoActivity;
import com.misatia.uomanage.home.MemoDetailActivity;
import com.misatia.uomanage.home.MemoListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Read memos, open and delete one; write or edit a memo. */
@RunWith(RobolectricTestRunner.class)
public class MemoTest {
  /**
   * Runs once before all tests of the class, so every test shares one server and whatever state
   * earlier tests left in it.
   */
  @BeforeClass
  public static void server() {
    AppTestSupport.startServer();
  }

  @After
  public void settleAnswers() throws Exception {
    AppTestSupport.settle(); // no answer of this test may reach the main looper while the next test starts
  }

  /** Home screen of the venue operator, then its "more memos" link. */
  static MemoListActivity memoList() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.login("13800000001")).setup().get();
    click(main.findViewById(R.id.tv_more_memo));
    // Robolectric only records the start; the list screen exists only once the next line builds it
    // from that intent.
    Intent intent = startedOf(main, MemoListActivity.class);
    MemoListActivity list = Robolectric.buildActivity(MemoListActivity.class, intent).setup().get();
    ListView rows = list.findViewById(R.id.lv_data);
    // The adapter can still be null before the first answer, and requiring at least one row means
    // later rowOf lookups scan loaded data.
    waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
    return list;
  }

  /**
   * Pops recorded starts one by one until one targets cls; intents for other screens popped on the
   * way are lost, and an empty queue ends in an AssertionError naming the class.
   */
  static Intent startedOf(Activity activity, Class<?> cls) {
    Intent intent;
    while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
      if (cls.getName().equals(intent.getComponent().getClassName())) {
        return intent;
      }
    }
    throw new AssertionError(cls.getSimpleName() + " not started");
  }

  /**
   * Linear scan comparing each MemoBean's content exactly; returns the first match, or -1, which
   * the tests use to prove a memo is gone.
   */
  static int rowOf(MemoListActivity list, String content) {
    ListView rows = list.findViewById(R.id.lv_data);
    for (int k = 0; k < rows.getAdapter().getCount(); k++) {
      if (content.equals(((MemoBean) rows.getAdapter().getItem(k)).content)) {
        return k;
      }
    }
    return -1;
  }

  static MemoDetailActivity openMemo(MemoListActivity list, String content) throws Exception {
    ListView rows = list.findViewById(R.id.lv_data);
    int pos = rowOf(list, content);
    // A ListView only has children for rows on screen, so the adapter position is shifted by the
    // first visible one: position 5 with row 3 first visible is child 2.
    click(rows.getChildAt(pos - rows.getFirstVisiblePosition()));
    return Robolectric.buildActivity(MemoDetailActivity.class, startedOf(list, MemoDetailActivity.class)).setup().get();
  }

  /** Taps the detail's menu and one of its two options (one_layout delete, two_layout edit). */
  static void menu(MemoDetailActivity detail, int option) {
    click(detail.findViewById(R.id.ivRight));
    // The popup is taken as the application's latest one, so it must be read right after the menu
    // tap.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    click(popup.getContentView().findViewById(option));
  }

  /**
   * Returns the same activity so callers can chain isFinishing onto the submit.
   */
  static AddMemoActivity submit(AddMemoActivity add, String text) {
    ((EditText) add.findViewById(R.id.et_content)).setText(text);
    click(add.findViewById(R.id.tv_submit));
    return add;
  }

  @Test
  public void readOpenAndDeleteMemo() throws Exception {
    MemoListActivity list = memoList();
    MemoDetailActivity detail = openMemo(list, "归还借用的发球机");
    assertEquals("归还借用的发球机", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    menu(detail, R.id.one_layout);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    // The detail closes only after the delete answer, and its result code is what tells the list
    // to refresh.
    waitFor(detail::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    // A fresh list is loaded so the assertion reflects the server, not the cached rows.
    MemoListActivity again = memoList();
    assertEquals(-1, rowOf(again, "归还借用的发球机"));
  }

  @Test
  public void writeThenEditMemo() throws Exception {
    MemoListActivity list = memoList();
    click(list.findViewById(R.id.tv_right_title));
    AddMemoActivity add = Robolectric.buildActivity(AddMemoActivity.class, startedOf(list, AddMemoActivity.class)).setup().get();
    waitFor(submit(add, "周五下午场地消毒")::isFinishing);

    list = memoList();
    assertTrue(rowOf(list, "周五下午场地消毒") >= 0);
    MemoDetailActivity detail = openMemo(list, "周五下午场地消毒");
    menu(detail, R.id.two_layout);
    // The edit option starts the same add screen, prefilled with the memo's current text, as the
    // next line checks.
    AddMemoActivity edit = Robolectric.buildActivity(AddMemoActivity.class, startedOf(detail, AddMemoActivity.class)).setup().get();
    assertEquals("周五下午场地消毒", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());
    waitFor(submit(edit, "周六上午场地消毒")::isFinishing);
    list = memoList();
    assertEquals(-1, rowOf(list, "周五下午场地消毒"));
    assertTrue(rowOf(list, "周六上午场地消毒") >= 0);
  }

  @Test
  public void memoTextRules() throws Exception {
    AppTestSupport.login("13800000001");
    // Empty id, omId and content extras give the add screen a blank new memo.
    AddMemoActivity add = Robolectric.buildActivity(AddMemoActivity.class,
        new Intent().putExtra("id", "").putExtra("omId", "").putExtra("content", "")).setup().get();
    EditText text = add.findViewById(R.id.et_content);
    // at most 100 characters
    StringBuilder longText = new StringBuilder();
    for (int k = 0; k < 120; k++) {
      longText.append('字');
    }
    text.setText(longText);
    // 120 characters are typed but only 100 are kept, and the counter reads 100/100.
    assertEquals(100, text.getText().length());
    assertEquals("100/100", ((TextView) add.findViewById(R.id.tv_num)).getText().toString());
    assertEquals(View.VISIBLE, add.findViewById(R.id.tv_submit).getVisibility());
    // empty: no submit
    text.setText("");
    assertEquals(View.GONE, add.findViewById(R.id.tv_submit).getVisibility());
    assertEquals(View.VISIBLE, add.findViewById(R.id.tv_submit_gray).getVisibility());

    // editing: unchanged text cannot be submitted; back asks before leaving
    AddMemoActivity edit = Robolectric.buildActivity(AddMemoActivity.class,
        new Intent().putExtra("id", "2").putExtra("omId", "").putExtra("content", "周末检查3号场球网")).setup().get();
    EditText editText = edit.findViewById(R.id.et_content);
    // A trailing space makes the text differ from the original, so submit appears; restoring the
    // exact original hides it again, so the comparison is on the untrimmed string.
    editText.setText("周末检查3号场球网 ");
    assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_submit).getVisibility());
    editText.setText("周末检查3号场球网");
    assertEquals(View.GONE, edit.findViewById(R.id.tv_submit).getVisibility());
    click(edit.findViewById(R.id.iv_back));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // The back tap only raises a confirm dialog; the screen stays open until it is answered.
    assertTrue(!edit.isFinishing());
  }
}
