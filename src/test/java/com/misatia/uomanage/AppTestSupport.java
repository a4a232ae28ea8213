package com.misatia.uomanage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.uomanage.login.LoginActivity;
import com.zhouyou.http.EasyHttp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the stand-in server once for the JVM and points the app at it (the "apiBaseUrl" and
 * "placeSearchUrl" settings that util/ApiUrls reads), and waits for answers that arrive on the main looper.
 */
public final class AppTestSupport {
  private AppTestSupport() {
  }

  public static synchronized void startServer() {
    if (System.getProperty("apiBaseUrl") == null) {
      StubServer server = StubServer.start(0, Paths.get("stubs/data/seed.json"));
      System.setProperty("apiBaseUrl", "http://127.0.0.1:" + server.port() + "/");
      System.setProperty("placeSearchUrl", "http://127.0.0.1:" + server.port() + "/place/v2/search");
    }
  }

  /**
   * Taps a view as a user would, once the screen has its answers: it must be shown with a width and
   * a height (below the fold inside a scroll view counts), and no text in it may be a resource name.
   * A row of a list or grid is tapped as the list's item (a row with its own click listener takes the
   * tap itself, as on a device). ButterKnife's click debouncing turns clicks
   * back on by a message to the main looper, so the looper is run after each tap.
   */
  public static void click(View view) {
    settleForTap();
    String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
    if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
      throw new AssertionError(name + " is not shown or has no size: " + view.getWidth() + "x" + view.getHeight());
    }
    assertReadable(name, view);
    if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
      AdapterView<?> list = (AdapterView<?>) view.getParent();
      int position = list.getPositionForView(view);
      list.performItemClick(view, position, list.getItemIdAtPosition(position));
    } else {
      view.performClick();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void assertReadable(String name, View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      for (CharSequence text : new CharSequence[] {((TextView) view).getText(), ((TextView) view).getHint()}) {
        if (text != null && isResourceName(text.toString().trim())) {
          throw new AssertionError(name + " shows a resource name: " + text);
        }
      }
    }
    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
      for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
        assertReadable(name, ((ViewGroup) view).getChildAt(k));
      }
    }
  }

  static boolean isResourceName(String text) {
    if (text.matches("[a-z][a-z0-9]*(_[a-z0-9]+)+")) {
      return true;
    }
    try {
      R.id.class.getField(text);
      return true;
    } catch (NoSuchFieldException e) {
      return false;
    }
  }

  /** The laid-out row of a list or grid at this position, scrolled into view. */
  public static View row(AdapterView<?> list, int position) {
    settleForTap(); // answers still under way would lay the list out again and take this row off it
    list.setSelection(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    View row = list.getChildAt(position - list.getFirstVisiblePosition());
    if (row == null) {
      throw new AssertionError("row " + position + " is not laid out");
    }
    return row;
  }

  /** Runs the main looper until the condition holds (the HTTP answer comes from another thread). */
  public static void waitFor(Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.call()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not reached in time");
      }
      Thread.sleep(20);
    }
  }

  /** Logs in on the login screen with the seed password and returns the screen the app starts next. */
  public static Intent login(String phone) throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent().putExtra("type", "login")).setup().get();
    ((EditText) login.findViewById(R.id.login_phone_tv)).setText(phone);
    ((EditText) login.findViewById(R.id.login_passwd_tv)).setText("123456");
    click(login.findViewById(R.id.login_btn_tv));
    waitFor(login::isFinishing);
    return shadowOf(login).getNextStartedActivity();
  }

  private static void settleForTap() {
    try {
      settle();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** Waits until no HTTP call is under way, then runs the answers they posted to the main looper. */
  public static void settle() throws Exception {
    waitFor(() -> EasyHttp.getInstance().client().dispatcher().runningCallsCount() == 0);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits for the app to start a screen of this class (other screens started meanwhile are passed over). */
  public static Intent started(Class<?> screen) throws Exception {
    Intent[] found = new Intent[1];
    waitFor(() -> {
      Intent next;
      while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
        if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
          found[0] = next;
          return true;
        }
      }
      return false;
    });
    return found[0];
  }
}
