// Stand-in for the push SDK's JPushInterface (the SDK is not served): clearing a notification
// cancels it in the system's notification manager.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public final class JPushInterface {
  private JPushInterface() {}

  public static void clearNotificationById(Context context, int notificationId) {
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.cancel(notificationId);
  }
}
