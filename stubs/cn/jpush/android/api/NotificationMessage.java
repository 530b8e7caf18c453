// Stand-in for the push SDK's NotificationMessage: the fields of a notification that the SDK
// hands to its receiver callbacks.
package cn.jpush.android.api;

public class NotificationMessage {
  public String msgId;
  public int notificationId;
  public String notificationTitle;
  public String notificationContent;
  public String notificationExtras;
}
