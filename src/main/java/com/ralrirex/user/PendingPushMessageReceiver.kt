/*
 * Hooks the JPush module receiver's notification callbacks to keep PendingPushRuntime in step
 * before the base class handles each event. Arrival records the message's notification id. Opening
 * drops that id and stores the message as the pending notification. Dismissal only drops the id.
 */
package com.ralrirex.user

import android.content.Context
import android.util.Log

import cn.jiguang.plugins.push.receiver.JPushModuleReceiver
import cn.jpush.android.api.NotificationMessage

class PendingPushMessageReceiver : JPushModuleReceiver() {

  override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
    debugPush(
      "messageReceiver:onArrived messageIdPresent=${notificationMessage.msgId.isNotBlank()} extrasPresent=${notificationMessage.notificationExtras.isNotBlank()} extrasLength=${notificationMessage.notificationExtras.length}",
    )
    // Records the id so clearNotificationForMessage can later cancel the notification; it is
    // ignored when msgId is blank or notificationId is not positive.
    PendingPushRuntime.rememberNotificationId(notificationMessage)
    super.onNotifyMessageArrived(context, notificationMessage)
  }

  override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
    debugPush(
      "messageReceiver:onOpened messageIdPresent=${notificationMessage.msgId.isNotBlank()} extrasPresent=${notificationMessage.notificationExtras.isNotBlank()} extrasLength=${notificationMessage.notificationExtras.length}",
    )
    PendingPushRuntime.forgetNotificationId(notificationMessage.msgId)
    // Saving happens before super, so the pending entry exists by the time the base class handles
    // the open; the default allowEmptyExtras means extras of "{}" are not stored.
    PendingPushRuntime.save(notificationMessage)
    super.onNotifyMessageOpened(context, notificationMessage)
  }

  override fun onNotifyMessageDismiss(context: Context, notificationMessage: NotificationMessage) {
    debugPush(
      "messageReceiver:onDismiss messageIdPresent=${notificationMessage.msgId.isNotBlank()} notificationIdPresent=${notificationMessage.notificationId > 0}",
    )
    PendingPushRuntime.forgetNotificationId(notificationMessage.msgId)
    super.onNotifyMessageDismiss(context, notificationMessage)
  }
}

private fun debugPush(message: String) {
  if (BuildConfig.DEBUG) Log.d(DEBUG_PUSH_TAG, message)
}

private const val DEBUG_PUSH_TAG = "DEBUG-PUSH"
