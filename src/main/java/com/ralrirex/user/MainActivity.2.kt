package com.ralrirex.user

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {

  override fun getMainComponentName(): String = "main"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
    DefaultReactActivityDelegate(this, mainComponentName, fabricEnabled)

  override fun onCreate(savedInstanceState: Bundle?) {
    debugPush("activity:create:start intent=${summarizeIntent(intent)}")
    super.onCreate(savedInstanceState)
    debugPush("activity:create:done")
    // Runs after super.onCreate so a launch from a tapped notification is stored before JS asks
    // for it; does nothing unless the intent carries JMessageExtra.
    PendingPushRuntime.save(intent)
  }

  override fun onNewIntent(intent: Intent?) {
    debugPush("activity:new-intent:start intent=${summarizeIntent(intent)}")
    if (intent != null) {
      // Replaces the stored intent so later getIntent() calls see this one, not the launch intent.
      setIntent(intent)
    }
    debugPush("activity:new-intent:super")
    super.onNewIntent(intent)
    debugPush("activity:new-intent:save")
    PendingPushRuntime.save(intent)
    debugPush("activity:new-intent:done")
  }
}

private fun summarizeIntent(intent: Intent?): String {
  if (intent == null) return "intent=null"
  val extras = intent.extras
  // Logs key names only, never values.
  val keys = extras?.keySet()?.sorted()?.joinToString(",") ?: ""
  return "action=${intent.action}, extrasKeys=[$keys]"
}

private fun debugPush(message: String) {
  if (BuildConfig.DEBUG) Log.d(DEBUG_PUSH_TAG, message)
}

private const val DEBUG_PUSH_TAG = "DEBUG-PUSH"
