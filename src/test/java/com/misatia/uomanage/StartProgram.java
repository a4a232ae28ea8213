/*
 * Shows the app's first screen without a device by running the launch inside Robolectric with
 * native graphics. It advances the main looper one second so a first-launch agreement dialog can
 * appear. Then it picks whichever is showing, the dialog or the activity, prints its visible texts
 * through a recursive walk, and draws it into a PNG. The two URL lines print the system properties
 * apiBaseUrl and placeSearchUrl as they stand after the server starts.
 */
package com.misatia.uomanage;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (README): does the host's part only. It starts the stand-in server, points the
 * app at it, launches LaunchActivity as Android would, then prints the texts the screen shows and
 * saves a picture of it to target/screen.png. Not part of the test suite (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
  @Test
  public void start() throws Exception {
    AppTestSupport.startServer();
    System.out.println("server: " + System.getProperty("apiBaseUrl"));
    System.out.println("place search: " + System.getProperty("placeSearchUrl"));
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A showing dialog has its own window above the activity, so that window's decor view is
    // captured; otherwise the activity's is.
    View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : launch.getWindow().getDecorView();
    StringBuilder texts = new StringBuilder();
    collectTexts(screen, texts);
    System.out.println("screen: " + (dialog != null && dialog.isShowing() ? dialog.getClass().getSimpleName() : "LaunchActivity"));
    System.out.print(texts);
    // Width is fixed at 720 px and height may grow to 1280, so the picture is as tall as the
    // content, capped at 1280.
    screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
    screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
    // Math.max keeps the height at least 1, since Bitmap.createBitmap rejects a zero dimension.
    Bitmap bitmap = Bitmap.createBitmap(screen.getMeasuredWidth(), Math.max(1, screen.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory; if target does not exist, the stream throws
    // before anything is written.
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("picture: target/screen.png");
  }

  /**
   * Depth-first walk that appends each non-empty TextView text, buttons included, indented and one
   * per line. A view that is not VISIBLE is skipped together with all its children, because the
   * check comes before descending.
   */
  private static void collectTexts(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append("  ").append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
