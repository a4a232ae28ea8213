// Stand-in for Umeng Share com.umeng.socialize.editorpage.ShareActivity: the SDK's share editor screen. The
// app only names the type (a WeakReference whose referent is shown a Toast), so it is an empty Activity.
package com.umeng.socialize.editorpage;

import android.app.Activity;

public class ShareActivity extends Activity {
}
