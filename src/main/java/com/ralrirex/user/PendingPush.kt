/*
 * Defines the bundle keys used by the push code, both the JPush intent keys and the n_-prefixed
 * keys read from a JMessageExtra payload. It also builds a log-safe summary of a bundle.
 */
package com.ralrirex.user

import android.os.Bundle
import android.util.Log

internal const val EXTRA = "cn.jpush.android.EXTRA"

internal const val MESSAGE_ID = "cn.jpush.android.MSG_ID"

internal const val TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE"

internal const val CONTENT = "cn.jpush.android.ALERT"

internal const val NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED"

internal const val JMESSAGE_EXTRA = "JMessageExtra"

internal const val THIRD_PARTY_EXTRAS = "n_extras"

internal const val THIRD_PARTY_MESSAGE_ID = "msg_id"

internal const val THIRD_PARTY_TITLE = "n_title"

internal const val THIRD_PARTY_CONTENT = "n_content"

/**
 * Reports the sorted key names, the type and length of the EXTRA value, and whether MESSAGE_ID
 * exists, but never the values themselves; for example, EXTRA = {"a":1} gives extraType=String and
 * extraLength=7.
 */
internal fun summarizeBundle(bundle: Bundle?): String {
  if (bundle == null) return "bundle=null"
  val keys = bundle.keySet().sorted().joinToString(",")
  val extraValue = bundle.get(EXTRA)
  val extraType = extraValue?.javaClass?.simpleName ?: "null"
  val extraLength = (extraValue as? String)?.length ?: 0
  return "keys=[$keys], extraPresent=${bundle.containsKey(EXTRA)}, extraType=$extraType, extraLength=$extraLength, messageIdPresent=${bundle.containsKey(MESSAGE_ID)}"
}

private fun debugPush(message: String) {
  if (BuildConfig.DEBUG) Log.d(DEBUG_PUSH_TAG, message)
}

private const val DEBUG_PUSH_TAG = "DEBUG-PUSH"
