// Stand-in for React Native's ReactActivityDelegate: starts the application's React host and
// keeps the name of the script component that the activity loads.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {

  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mMainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    if (mMainComponentName != null) {
      loadApp(mMainComponentName);
    }
  }

  /**
   * appKey is ignored and no root view is set, unlike React Native.
   */
  protected void loadApp(String appKey) {
    ((ReactApplication) mActivity.getApplication()).getReactHost().start();
  }
}
