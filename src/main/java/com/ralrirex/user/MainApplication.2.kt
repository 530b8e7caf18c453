package com.ralrirex.user

import android.app.Application
import android.util.Log

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.load
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost

class MainApplication : Application(), ReactApplication {

  /**
   * Lazy: the host and its package list are built on first access, not in onCreate.
   */
  override val reactHost: ReactHost by lazy {
    getDefaultReactHost(
      context = applicationContext,
      packageList =
        PackageList(this).packages.apply {
          // Adds the package that exposes PendingPushModule to JS.
          add(PendingPushPackage())
        },
    )
  }

  override fun onCreate() {
    debugPush("application:create:start")
    super.onCreate()
    if (BuildConfig.IS_NEW_ARCHITECTURE_ENABLED) {
      // Native entry point is loaded only for new-architecture builds.
      load()
    }
    debugPush("application:create:done")
  }
}

private fun debugPush(message: String) {
  if (BuildConfig.DEBUG) Log.d(DEBUG_PUSH_TAG, message)
}

private const val DEBUG_PUSH_TAG = "DEBUG-PUSH"
