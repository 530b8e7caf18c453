/*
 * A broadcast receiver that stores the extras of a notification-opened intent as the pending
 * notification, then hands the intent to the JPush base receiver.
 */
package com.ralrirex.user

import android.content.Context
import android.content.Intent
import android.util.Log

import cn.jiguang.plugins.push.receiver.JPushBroadcastReceiver

class PendingPushReceiver : JPushBroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    debugPush("receiver:onReceive action=${intent.action} ${summarizeBundle(intent.extras)}")

    // Any other action returns early and never reaches super.onReceive.
    if (intent.action != NOTIFICATION_OPENED) {
      debugPush("receiver:skip reason=unexpected-action")
      return
    }

    PendingPushRuntime.save(intent.extras)
    debugPush("receiver:super:onReceive")
    super.onReceive(context, intent)
    debugPush("receiver:done")
  }
}

private fun debugPush(message: String) {
  if (BuildConfig.DEBUG) Log.d(DEBUG_PUSH_TAG, message)
}

private const val DEBUG_PUSH_TAG = "DEBUG-PUSH"
