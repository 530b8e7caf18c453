/*
 * Holds, in process memory, at most one pending opened-notification entry as a JSON string, plus a
 * map from message id to shown notification id. Three save overloads normalise a bundle, a
 * NotificationMessage or a launch Intent into the same JPush keys and funnel into save(Bundle),
 * which overwrites any earlier entry. read hands the entry out once, and clear drops it only when
 * the message id matches. All public methods are synchronized on the object, so receivers and the
 * React bridge can call them from different threads.
 */
package com.ralrirex.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage

import org.json.JSONObject

object PendingPushRuntime {
  /**
   * The entry holds messageID, title, content and extras, with extras kept as a JSON string rather
   * than a nested object.
   */
  private var pending: String? = null
  private val notificationIds = mutableMapOf<String, Int>()

  @Synchronized
  fun rememberNotificationId(message: NotificationMessage) {
    if (message.msgId.isBlank() || message.notificationId <= 0) {
      debugPush("store:notification-id:skip messageIdPresent=${message.msgId.isNotBlank()} notificationIdPresent=${message.notificationId > 0}")
      return
    }

    // Repeat arrivals for the same msgId keep only the latest notification id.
    notificationIds[message.msgId] = message.notificationId
    debugPush("store:notification-id:save messageIdPresent=true notificationIdPresent=true")
  }

  @Synchronized
  fun clearNotificationForMessage(context: Context, messageId: String) {
    if (messageId.isBlank()) {
      debugPush("store:notification-id:clear-skip reason=message-id-empty")
      return
    }

    // Ids are known only for notifications that arrived while this process ran and have not since
    // been opened or dismissed; otherwise nothing is cancelled.
    val notificationId = notificationIds[messageId] ?: run {
      debugPush("store:notification-id:clear-skip reason=not-found")
      return
    }

    JPushInterface.clearNotificationById(context, notificationId)
    notificationIds.remove(messageId)
    debugPush("store:notification-id:clear-done")
  }

  @Synchronized
  fun forgetNotificationId(messageId: String) {
    if (messageId.isBlank()) return
    notificationIds.remove(messageId)
  }

  @Synchronized
  fun save(bundle: Bundle?, allowEmptyExtras: Boolean = false) {
    debugPush("store:save:start ${summarizeBundle(bundle)}")
    if (bundle == null) {
      debugPush("store:save:skip reason=bundle-null")
      return
    }
    val extras = bundle.getString(EXTRA).orEmpty()
    // Blank extras are always skipped; "{}" is skipped unless allowEmptyExtras is true.
    if (extras.isBlank() || (!allowEmptyExtras && extras == "{}")) {
      debugPush("store:save:skip reason=extra-empty")
      return
    }

    pending = JSONObject()
      .put("messageID", bundle.getString(MESSAGE_ID).orEmpty())
      .put("title", bundle.getString(TITLE).orEmpty())
      .put("content", bundle.getString(CONTENT).orEmpty())
      .put("extras", extras)
      .toString()
    debugPush("runtime:save:done inMemory=true extrasLength=${extras.length}")
  }

  @Synchronized
  fun save(message: NotificationMessage, allowEmptyExtras: Boolean = false) {
    debugPush(
      "messageReceiver:save messageIdPresent=${message.msgId.isNotBlank()} extrasPresent=${message.notificationExtras.isNotBlank()} extrasLength=${message.notificationExtras.length}",
    )
    val bundle = Bundle().apply {
      putString(EXTRA, message.notificationExtras)
      putString(MESSAGE_ID, message.msgId)
      putString(TITLE, message.notificationTitle)
      putString(CONTENT, message.notificationContent)
    }
    save(bundle, allowEmptyExtras)
  }

  @Synchronized
  fun save(intent: Intent?) {
    // Any throwable while checking the extras counts as the key being absent.
    val hasExtra = try {
      intent?.extras?.containsKey(JMESSAGE_EXTRA) == true
    } catch (error: Throwable) {
      debugPush("activity:launch:read-error type=${error.javaClass.simpleName}")
      false
    }
    val raw = if (!hasExtra || intent == null) null else {
      try {
        intent.getStringExtra(JMESSAGE_EXTRA)
      } catch (error: Throwable) {
        debugPush("activity:launch:read-error type=${error.javaClass.simpleName}")
        null
      }
    }
    debugPush("activity:launch:check keyPresent=$hasExtra present=${!raw.isNullOrBlank()} length=${raw?.length ?: 0}")
    if (!hasExtra) return
    if (raw.isNullOrBlank()) {
      saveDebugFallback()
      return
    }

    val payload = try {
      JSONObject(raw)
    } catch (error: Throwable) {
      debugPush("activity:launch:parse-error type=${error.javaClass.simpleName}")
      saveDebugFallback()
      return
    }
    // Only payloads whose n_extras holds a non-empty JSON object get saved; for example, n_extras
    // "{ }" passes this check but serialises back to "{}", which save(Bundle) then skips.
    val businessExtraRaw = payload.optString(THIRD_PARTY_EXTRAS).trim()
    val businessExtra = try {
      if (businessExtraRaw.isBlank() || businessExtraRaw == "{}") null else JSONObject(businessExtraRaw)
    } catch (error: Throwable) {
      debugPush("activity:launch:extras-parse-error type=${error.javaClass.simpleName}")
      null
    }
    if (businessExtra == null) {
      debugPush("activity:launch:skip reason=business-extras-missing")
      return
    }
    debugPush(
      "activity:launch:save messageIdPresent=${payload.optString(THIRD_PARTY_MESSAGE_ID).isNotBlank()} businessExtrasPresent=true extrasLength=${businessExtra.toString().length}",
    )
    // Remaps the n_ fields onto the JPush keys so save(Bundle) treats every source the same way.
    val bundle = Bundle().apply {
      putString(EXTRA, businessExtra.toString())
      putString(MESSAGE_ID, payload.optString(THIRD_PARTY_MESSAGE_ID))
      putString(TITLE, payload.optString(THIRD_PARTY_TITLE))
      putString(CONTENT, payload.optString(THIRD_PARTY_CONTENT))
    }
    save(bundle)
  }

  @Synchronized
  fun read(): String? {
    // The entry is cleared on read, so it reaches JavaScript only once.
    val value = pending
    pending = null
    debugPush("runtime:read present=${value != null} length=${value?.length ?: 0} consumed=${value != null}")
    return value
  }

  @Synchronized
  fun clear(messageId: String) {
    debugPush("store:clear:start messageIdPresent=${messageId.isNotBlank()}")
    // With nothing pending, the notification id is still forgotten; with a different pending
    // message id, neither the entry nor the id map changes.
    val value = pending ?: run {
      debugPush("store:clear:skip reason=empty")
      forgetNotificationId(messageId)
      return
    }
    val matched = JSONObject(value).optString("messageID") == messageId
    debugPush("store:clear:match=$matched")
    if (!matched) return
    pending = null
    forgetNotificationId(messageId)
    debugPush("store:clear:done")
  }

  private fun saveDebugFallback() {
    // Intentionally does nothing.
  }
}

private fun debugPush(message: String) {
  if (BuildConfig.DEBUG) Log.d(DEBUG_PUSH_TAG, message)
}

private const val DEBUG_PUSH_TAG = "DEBUG-PUSH"
