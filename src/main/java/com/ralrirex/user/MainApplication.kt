/*
 * Configures the app's React Native host and runs process startup. The host loads the JS bundle
 * from CodePush, uses Hermes, and turns developer support and the new architecture off. On start,
 * onCreate initialises SoLoader and reads a stored flag to decide whether JPush gets the activity
 * lifecycle callbacks.
 */
package com.ralrirex.user

import android.app.Application
import android.content.Context
import android.util.Log
import cn.jiguang.plugins.push.JPushModule
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.load
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.soloader.SoLoader
import com.microsoft.codepush.react.CodePush

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        // Keeps every package PackageList finds and appends PendingPushPackage to them.
        override fun getPackages(): MutableList<ReactPackage> =
            PackageList(this).packages.apply {
              add(PendingPushPackage())
            }

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean {
          return false
        }

        override fun getJSBundleFile(): String = CodePush.getJSBundleFile()

        override val isNewArchEnabled: Boolean = false
        override val isHermesEnabled: Boolean = true
      }

  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    debugPush("application:onCreate")
    // Native libraries must be set up before the new-architecture load() call below.
    SoLoader.init(this, false)
    if (BuildConfig.IS_NEW_ARCHITECTURE_ENABLED) {
      load()
    }
    // Register the push lifecycle only after the user has accepted the privacy policy
    val sharedPref = applicationContext.getSharedPreferences("ReactNativeAsyncStorage", Context.MODE_PRIVATE)
    // Only the exact string "1" counts as accepted; a missing key falls back to "0", so
    // registration is skipped.
    val isPrivacy = sharedPref.getString("isPrivacy", "0") == "1"
    debugPush("application:activity-lifecycle register=$isPrivacy")
    if (isPrivacy) {
      JPushModule.registerActivityLifecycle(this)
    }
  }
}

/**
 * Logs only in debug builds, so release builds write nothing.
 */
private fun debugPush(message: String) {
  if (BuildConfig.DEBUG) Log.d(DEBUG_PUSH_TAG, message)
}

private const val DEBUG_PUSH_TAG = "DEBUG-PUSH"
