package com.ralrirex.user

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import org.devio.rn.splashscreen.SplashScreen

class MainActivity : ReactActivity() {

  init {
    // Shown from the constructor, so the splash is up before onCreate runs.
    SplashScreen.show(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    debugPush("activity:onCreate ${summarizeIntent(intent)}")
    // Recorded before super.onCreate, so the launch intent is kept before React starts.
    PendingPushRuntime.save(intent)
    super.onCreate(savedInstanceState)
  }

  override fun onNewIntent(intent: Intent) {
    debugPush("activity:onNewIntent ${summarizeIntent(intent)}")
    // Replaces the stored intent so later getIntent() calls see this one, not the launch intent.
    setIntent(intent)
    // Intents delivered to the running activity are recorded the same way, before super forwards
    // them.
    PendingPushRuntime.save(intent)
    super.onNewIntent(intent)
  }

  override fun onResume() {
    super.onResume()
    debugPush("activity:onResume")
  }

  override fun onPause() {
    debugPush("activity:onPause")
    super.onPause()
  }

  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  override fun getMainComponentName(): String {
    return "yundundun"
  }

  /**
   * Returns the instance of the [ReactActivityDelegate].
   * Here we use a util class [DefaultReactActivityDelegate]
   * with Fabric enabled as reported by [DefaultNewArchitectureEntryPoint].
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    return DefaultReactActivityDelegate(
        this,
        mainComponentName,
        DefaultNewArchitectureEntryPoint.fabricEnabled
    )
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
