/*
 * Runs the app in Robolectric: MainApplication from the manifest, MainActivity launched by a
 * launcher intent, and PendingPushModule reached through the React host's current context. A
 * pending push is kept in PendingPushRuntime. Launch and new intents, the opened broadcast and the
 * message receiver fill it, and the module's callbacks read it. The helpers turn those callbacks
 * into return values. Because the store is static, every test starts by draining it.
 */
package com.ralrirex.user

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import cn.jpush.android.api.NotificationMessage
import com.facebook.react.bridge.ReadableMap
import com.microsoft.codepush.react.CodePush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The app, run through the manifest, MainApplication's host and the script module. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

  private val app: MainApplication
    get() = RuntimeEnvironment.getApplication() as MainApplication

  @Before
  fun emptyStore() {
    // PendingPushRuntime is a static that outlives each test's application.
    PendingPushRuntime.read()
  }

  @Test
  fun appStartListsPendingPushPackageAndRegistersPushLifecycleOnlyForPrivacyOne() {
    // Read before any privacy flag is set: the JS entry is index and the bundle file is the one
    // CodePush picks.
    val manager = app.reactNativeHost.reactInstanceManager
    assertEquals("index", manager.jsMainModulePath)
    assertEquals(CodePush.getJSBundleFile(), manager.jsBundleFile)
    // No lifecycle callback is registered while isPrivacy is unset.
    assertEquals(0, lifecycleCallbacks())

    // Only the exact string 1 enables the push lifecycle; true does not.
    privacy("true")
    // onCreate is run again on the same application. The count accumulates, so 1 after the third
    // run means only the run with 1 registered a callback.
    app.onCreate()
    assertEquals(0, lifecycleCallbacks())

    privacy("1")
    app.onCreate()
    assertEquals(1, lifecycleCallbacks())
  }

  @Test
  fun launchShowsSplashKeepsPayloadAndLoadsComponent() {
    val activity = launch(launchIntent().putExtra(JMESSAGE_EXTRA, jMessage("m-launch"))).get()

    // The splash is a dialog shown when the activity is created.
    assertTrue(ShadowDialog.getLatestDialog().isShowing)
    assertEquals("yundundun", activity.reactActivityDelegate.mainComponentName)
    assertEquals("m-launch", pendingNotification()!!.getString("messageID"))
  }

  @Test
  fun tappedNotificationWhileRunningIsKept() {
    val controller = launch(launchIntent())
    assertNull(pendingNotification())

    val tapped = launchIntent().putExtra(JMESSAGE_EXTRA, jMessage("m-new"))
    // Stands for a tapped notification while the app runs: the activity takes the new intent and
    // stores its payload.
    controller.newIntent(tapped)

    assertEquals(tapped, controller.get().intent)
    assertEquals("m-new", pendingNotification()!!.getString("messageID"))
  }

  @Test
  fun openedBroadcastIsKeptAndOtherActionsAreSkipped() {
    launch(launchIntent())
    // Called directly with a non-opened action, which the receiver skips.
    PendingPushReceiver().onReceive(app, Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtras(pushBundle("m-other")))
    assertNull(pendingNotification())

    // Sent through the system so that the receiver registered in the manifest gets it; idling the
    // main looper delivers it.
    app.sendBroadcast(Intent(NOTIFICATION_OPENED).putExtras(pushBundle("m-opened")))
    shadowOf(Looper.getMainLooper()).idle()

    val event = pendingNotification()!!
    // The stored bundle comes out as an opened event, with its fields under messageID, title,
    // content and extras, and extras values as strings.
    assertEquals("notificationOpened", event.getString("notificationEventType"))
    assertEquals("m-opened", event.getString("messageID"))
    assertEquals("Title", event.getString("title"))
    assertEquals("Body", event.getString("content"))
    assertEquals("5", event.getMap("extras")!!.getString("id"))
  }

  @Test
  fun messageReceiverRemembersForgetsAndKeeps() {
    launch(launchIntent())
    val receiver = PendingPushMessageReceiver()
    val message = message("m-recv", 21)

    // When a message is dismissed, its notification id is forgotten, so the later clear by message
    // cancels nothing and notification 21 stays.
    receiver.onNotifyMessageArrived(app, message)
    receiver.onNotifyMessageDismiss(app, message)
    postNotification(21)
    clearNotificationForMessage("m-recv")
    assertEquals(1, shownNotifications())

    // Opening also forgets the id, so 21 still stays; the opened message becomes the pending one.
    receiver.onNotifyMessageArrived(app, message)
    receiver.onNotifyMessageOpened(app, message)
    clearNotificationForMessage("m-recv")
    assertEquals(1, shownNotifications())
    assertEquals("m-recv", pendingNotification()!!.getString("messageID"))
  }

  @Test
  fun pendingNotificationIsGivenOnceWithExtrasAsStrings() {
    launch(launchIntent())
    // Extras are stored as JSON text, and the module gives every value as a string: 5 becomes "5"
    // and [1] becomes "[1]".
    PendingPushRuntime.save(pushBundle("m-once", """{"id":5,"tags":[1],"name":"x"}"""))

    val extras = pendingNotification()!!.getMap("extras")!!
    assertEquals(mapOf("id" to "5", "tags" to "[1]", "name" to "x"), extras.toHashMap())
    // A second read gets null: a pending notification is handed out once.
    assertNull(pendingNotification())
  }

  @Test
  fun clearPendingNotificationDropsOnlyAMatchingId() {
    launch(launchIntent())
    PendingPushRuntime.save(pushBundle("m-kept"))
    // A non-matching id leaves the pending entry in place.
    clearPendingNotification("m-stale")
    assertEquals("m-kept", pendingNotification()!!.getString("messageID"))

    // Saved again, because the read above consumed it.
    PendingPushRuntime.save(pushBundle("m-kept"))
    clearPendingNotification("m-kept")
    assertNull(pendingNotification())
  }

  @Test
  fun clearNotificationForMessageCancelsTheRememberedNotification() {
    launch(launchIntent())
    postNotification(31)
    postNotification(32)
    // Only 31 is tied to the message, so only 31 is cancelled.
    PendingPushMessageReceiver().onNotifyMessageArrived(app, message("m-cancel", 31))

    clearNotificationForMessage("m-cancel")

    assertEquals(listOf(32), shadowOf(notificationManager()).activeNotifications.map { it.id })
  }

  // The rules behind them.

  @Test
  fun blankAndEmptyExtrasAreNotKept() {
    // A blank extras string and an empty object are both dropped; allowEmptyExtras keeps the empty
    // one.
    PendingPushRuntime.save(pushBundle("m-blank", " "))
    PendingPushRuntime.save(pushBundle("m-empty", "{}"))
    assertNull(PendingPushRuntime.read())

    PendingPushRuntime.save(pushBundle("m-empty", "{}"), allowEmptyExtras = true)
    assertTrue(PendingPushRuntime.read()!!.contains("m-empty"))
  }

  @Test
  fun launchPayloadWithoutBusinessExtrasOrUnparsableLeavesTheStoreAlone() {
    PendingPushRuntime.save(pushBundle("m-before"))
    // Launch payloads without n_extras, with empty extras, or not JSON at all are ignored, as is
    // an intent without the extra. The earlier entry survives, so a skipped save never clears the
    // store.
    val noExtras = """{"msg_id":"m-x","n_title":"T","n_content":"C"}"""
    val emptyExtras = """{"msg_id":"m-x","n_extras":"{}"}"""
    for (raw in listOf(noExtras, emptyExtras, "not json", "")) {
      PendingPushRuntime.save(launchIntent().putExtra(JMESSAGE_EXTRA, raw))
    }
    PendingPushRuntime.save(launchIntent())

    assertTrue(PendingPushRuntime.read()!!.contains("m-before"))
  }

  @Test
  fun unparsableStoredExtrasResolveNullAndAreConsumed() {
    launch(launchIntent())
    // Stored text that is not JSON cannot become a map: the module answers null, and the entry is
    // consumed anyway.
    PendingPushRuntime.save(pushBundle("m-bad", "not json"))

    assertNull(pendingNotification())
    assertNull(PendingPushRuntime.read())
  }

  @Test
  fun clearWithNothingPendingForgetsTheNotificationAndNonPositiveIdsAreNotRemembered() {
    launch(launchIntent())
    val receiver = PendingPushMessageReceiver()
    postNotification(41)
    receiver.onNotifyMessageArrived(app, message("m-forget", 41))
    // Clearing an id that is not pending still forgets the message's notification id, so 41 is not
    // cancelled later.
    clearPendingNotification("m-forget")
    postNotification(0)
    // An id of 0 is not remembered, so notification 0 is not cancelled either, and both stay
    // shown.
    receiver.onNotifyMessageArrived(app, message("m-zero", 0))

    clearNotificationForMessage("m-forget")
    clearNotificationForMessage("m-zero")

    assertEquals(2, shownNotifications())
  }

  private fun launchIntent() =
    Intent(Intent.ACTION_MAIN)
      .addCategory(Intent.CATEGORY_LAUNCHER)
      .setClassName(app.packageName, MainActivity::class.java.name)

  private fun launch(intent: Intent): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup()

  private fun module() =
    app.reactHost.currentReactContext!!.getNativeModule(PendingPushModule::class.java)!!

  private fun pendingNotification(): ReadableMap? {
    // A non-null sentinel: if the callback never ran, the cast below throws ClassCastException
    // instead of reading as no notification.
    var result: Any? = "unanswered"
    module().getPendingNotification { result = it }
    return result as ReadableMap?
  }

  private fun clearPendingNotification(messageId: String) {
    var answered = false
    // The helpers expect the module to answer before the call returns.
    module().clearPendingNotification(messageId) { answered = true }
    assertTrue(answered)
  }

  private fun clearNotificationForMessage(messageId: String) {
    var answered = false
    module().clearNotificationForMessage(messageId) { answered = true }
    assertTrue(answered)
  }

  /**
   * The launch payload form, where n_extras is a JSON object rather than text.
   */
  private fun jMessage(messageId: String) =
    """{"msg_id":"$messageId","n_title":"Title","n_content":"Body","n_extras":{"id":5}}"""

  /**
   * The broadcast form, with extras as JSON text under EXTRA, by default an id of 5.
   */
  private fun pushBundle(messageId: String, extras: String = """{"id":5}""") =
    Bundle().apply {
      putString(EXTRA, extras)
      putString(MESSAGE_ID, messageId)
      putString(TITLE, "Title")
      putString(CONTENT, "Body")
    }

  private fun message(messageId: String, notificationId: Int) =
    NotificationMessage().apply {
      msgId = messageId
      this.notificationId = notificationId
      notificationTitle = "Title"
      notificationContent = "Body"
      notificationExtras = """{"id":5}"""
    }

  private fun privacy(value: String) {
    // MainApplication's onCreate reads isPrivacy from this store, as the tests show. commit writes
    // it before the next onCreate runs.
    app.getSharedPreferences("ReactNativeAsyncStorage", Context.MODE_PRIVATE)
      .edit().putString("isPrivacy", value).commit()
  }

  private fun lifecycleCallbacks() =
    ReflectionHelpers.getField<List<*>>(app, "mActivityLifecycleCallbacks").size

  private fun notificationManager() =
    app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  private fun postNotification(id: Int) {
    // Only the id matters for the cancel checks; the content is the minimum a notification needs.
    notificationManager().notify(
      id,
      Notification.Builder(app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build(),
    )
  }

  private fun shownNotifications() = shadowOf(notificationManager()).size()
}
