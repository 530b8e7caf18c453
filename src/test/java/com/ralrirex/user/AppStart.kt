/*
 * Launches MainActivity through Robolectric with a launcher intent, adding -Dpayload under
 * JMESSAGE_EXTRA when it is set. It then fetches PendingPushModule from the React host's current
 * context and calls getPendingNotification twice, so the second answer shows what the first one
 * left behind.
 */
package com.ralrirex.user

import android.content.Intent
import com.facebook.react.ReactApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command, not a test: launches MainActivity as the launcher does, with the
 * JMessageExtra JSON of -Dpayload when given, and prints what the script side gets from two
 * getPendingNotification calls.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_MAIN)
      .addCategory(Intent.CATEGORY_LAUNCHER)
      .setClassName(app.packageName, MainActivity::class.java.name)
    System.getProperty("payload")?.let { intent.putExtra(JMESSAGE_EXTRA, it) }
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    println("launched ${activity.javaClass.simpleName}, component ${activity.reactActivityDelegate.mainComponentName}")

    // Each !! throws NullPointerException if, after setup, the host has no current context or the
    // module is missing.
    val module = (app as ReactApplication).reactHost!!.currentReactContext!!
      .getNativeModule(PendingPushModule::class.java)!!
    repeat(2) { module.getPendingNotification { println("getPendingNotification -> $it") } }
  }
}
