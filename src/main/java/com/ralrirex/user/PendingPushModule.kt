/*
 * Exposes the pending notification to React Native JavaScript. One call takes the stored entry and
 * returns it as a notificationOpened event map, consuming it. Two further calls either clear that
 * entry or cancel the shown notification, both by message id. Each method resolves its promise
 * with a map or with null.
 */
package com.ralrirex.user

import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap

import org.json.JSONObject

class PendingPushModule(
  private val context: ReactApplicationContext,
) : ReactContextBaseJavaModule(context) {
  init {
    debugPush("module:created")
  }

  override fun getName(): String = "PendingPushModule"

  @ReactMethod
  fun getPendingNotification(promise: Promise) {
    debugPush("module:get:start")
    // read() consumes the entry, so a second call returns null; if toEventMap fails, the promise
    // resolves null and the entry is still gone.
    runCatching {
      val raw = PendingPushRuntime.read()
      debugPush("module:get:done present=${raw != null}")
      raw?.let(::toEventMap)
    }.onFailure {
      debugPush("module:get:error type=${it.javaClass.simpleName}")
    }.also {
      promise.resolve(it.getOrNull())
    }
  }

  @ReactMethod
  fun clearPendingNotification(messageId: String, promise: Promise) {
    debugPush("module:clear messageIdPresent=${messageId.isNotBlank()}")
    // The finally block resolves the promise even if clear throws.
    try {
      PendingPushRuntime.clear(messageId)
    } finally {
      promise.resolve(null)
    }
  }

  @ReactMethod
  fun clearNotificationForMessage(messageId: String, promise: Promise) {
    debugPush("module:clear-notification messageIdPresent=${messageId.isNotBlank()}")
    try {
      PendingPushRuntime.clearNotificationForMessage(context, messageId)
    } finally {
      promise.resolve(null)
    }
  }

  /**
   * Turns the stored JSON back into an event map. Missing fields become empty strings, and each
   * extras value is stringified; for example, extras {"id":5,"o":{"a":1}} give id="5" and
   * o="{"a":1}".
   */
  private fun toEventMap(raw: String): WritableMap {
    val json = JSONObject(raw)
    val map = Arguments.createMap()
    map.putString("notificationEventType", "notificationOpened")
    map.putString("messageID", json.optString("messageID"))
    map.putString("title", json.optString("title"))
    map.putString("content", json.optString("content"))
    val extras = Arguments.createMap()
    val value = JSONObject(json.optString("extras", "{}"))
    val keys = value.keys().asSequence().toList()
    debugPush("module:map extrasKeys=${keys.joinToString(",")}")
    keys.forEach { key ->
      val item = value.opt(key)
      extras.putString(key, item?.toString() ?: "")
    }
    map.putMap("extras", extras)
    return map
  }
}

private fun debugPush(message: String) {
  if (BuildConfig.DEBUG) Log.d(DEBUG_PUSH_TAG, message)
}

private const val DEBUG_PUSH_TAG = "DEBUG-PUSH"
