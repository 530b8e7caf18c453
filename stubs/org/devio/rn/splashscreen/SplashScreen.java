// Stand-in for react-native-splash-screen: shows the app's launch_screen layout in a full-screen
// dialog over the activity.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

/**
 * The library also has hide(); here nothing closes the dialog once shown.
 */
public final class SplashScreen {
  private SplashScreen() {}

  public static void show(final Activity activity) {
    // Posted, since the activity is not attached yet when this is called from its constructor.
    activity.runOnUiThread(() -> {
      if (activity.isFinishing()) {
        return;
      }
      int layout =
          activity.getResources().getIdentifier("launch_screen", "layout", activity.getPackageName());
      Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
      dialog.setContentView(layout);
      dialog.setCancelable(false);
      dialog.show();
    });
  }
}
