// Stand-in for the push plugin's message receiver. The push SDK calls these callbacks; the
// plugin's own handling is not here.
package cn.jiguang.plugins.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.NotificationMessage;

public class JPushModuleReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {}

  public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

  public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

  public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}
}
