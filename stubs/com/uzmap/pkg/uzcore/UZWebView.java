// Stand-in for the script-app engine's web view: the page that hosts the modules, shown in the
// engine's activity.
package com.uzmap.pkg.uzcore;

import android.app.Activity;

public class UZWebView {

  private final Activity mActivity;

  public UZWebView(Activity activity) {
    mActivity = activity;
  }

  public Activity getActivity() {
    return mActivity;
  }
}
