/*
 * Runs the app without a device under Robolectric and prints what a user would see after each
 * scripted step. It launches MainActivity as the launcher would, then reads START_STEPS one line
 * per step. A step is either "alarm", "notification", "relaunch", or the id name or visible text
 * of a view to tap. After each step it idles the main looper and brings up any activity the app
 * asked to start. It then prints the visible text views, posted notifications and new log lines.
 * `shown` holds the controller of the screen in front; `logsPrinted` keeps each print to entries
 * logged since the previous one. The last screen is drawn to target/start-screen.png.
 */
package com.calsavo.japaneselearning

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * The start command's driver (./start.sh): Robolectric is the app's host here, as there is no
 * device. It does the phone's part only: launches MainActivity from the launcher, taps what each
 * STEP names, delivers the due alarm, taps the notification, starts the activities the app asks
 * for, and prints each screen. The steps come from START_STEPS, one a line.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controller of the activity in front. It is set by show(), which is only called after
     * launch() at the start of start().
     */
    private lateinit var shown: ActivityController<out Activity>
    /**
     * Number of ShadowLog entries already gone through, so each printScreen shows only entries
     * logged since the previous call.
     */
    private var logsPrinted = 0

    @Test
    fun start() {
        // the phone's media decoder: every data source is a playable 1 s clip
        mediaDecoder()
        launch()
        printScreen("launch")
        // An unset or empty START_STEPS gives no steps, leaving only the launch screen. With
        // "alarm" then "notification", the alarm fires and then the posted reminder is tapped.
        for (step in (System.getenv("START_STEPS") ?: "").lines().filter { it.isNotBlank() }) {
            when (step) {
                "alarm" -> fireDueAlarm()
                "notification" -> tapNotification()
                "relaunch" -> launch()
                else -> tap(step)
            }
            // Runs posted work, such as the alarm's broadcast, before started activities are
            // looked at and the screen is printed.
            shadowOf(Looper.getMainLooper()).idle()
            showStartedActivity()
            printScreen(step)
        }
        // The bitmap takes the decor view's current width and height, so the picture matches the
        // screen's layout.
        val root = shown.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png").absoluteFile
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to $png")
    }

    private fun launch() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, MainActivity::class.java.name)
        show(Robolectric.buildActivity(MainActivity::class.java, launcher))
    }

    private fun show(next: ActivityController<out Activity>) {
        // The previous screen is paused and stopped but not destroyed, much as a phone keeps it in
        // the back stack.
        if (::shown.isInitialized) shown.pause().stop()
        shown = next.setup()
    }

    private fun showStartedActivity() {
        // Takes one started activity per step; it returns when the app started none.
        val started = shadowOf(app).nextStartedActivity ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<out Activity>
        show(Robolectric.buildActivity(type, started))
    }

    private fun tap(step: String) {
        val activity = shown.get()
        // getIdentifier gives 0 when no id has this name. "RadioBeginButton" then resolves to an
        // id, while "Hiragana" falls through and matches the button whose text is Hiragana.
        val id = activity.resources.getIdentifier(step, "id", activity.packageName)
        // A view found by id but not shown is skipped, so the step falls back to a visible text
        // match instead of clicking something hidden.
        val target = (if (id != 0) activity.findViewById<View>(id) else null)?.takeIf { it.isShown }
            ?: shownViews(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == step }
        if (target == null) println("step '$step': nothing on the screen matches")
        else target.performClick()
    }

    private fun fireDueAlarm() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm() ?: return println("step 'alarm': no alarm is set")
        // Advances the clock only when the alarm is still ahead: a trigger 30 minutes away
        // advances it by 1 800 000 ms, and a past trigger fires at once.
        val wait = alarm.triggerAtTime - System.currentTimeMillis()
        if (wait > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(wait))
        alarms.fireAlarm(alarm)
    }

    private fun tapNotification() {
        val posted = app.getSystemService(NotificationManager::class.java).activeNotifications
        if (posted.isEmpty()) println("step 'notification': no notification is posted")
        else posted.first().run {
            // Sending the content intent acts as a tap; an activity start it records is brought up
            // by showStartedActivity after the step.
            notification.contentIntent.send()
            // Mirrors the removal that an auto-cancel notification gets when tapped.
            if (notification.flags and Notification.FLAG_AUTO_CANCEL != 0) app.getSystemService(NotificationManager::class.java).cancel(tag, id)
        }
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so a hidden subtree is left
     * out whole. The views come in depth-first order.
     */
    private fun shownViews(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

    private fun printScreen(step: String) {
        val activity = shown.get()
        println("== after $step: ${activity.javaClass.simpleName}")
        for (view in shownViews(activity.window.decorView).filterIsInstance<TextView>()) {
            // Views without an id print as "-", since only a real id has a resource entry name.
            val name = if (view.id == View.NO_ID) "-" else activity.resources.getResourceEntryName(view.id)
            // Checkable views add [x] when checked and [ ] when not.
            val checked = if (view is CompoundButton) " [${if (view.isChecked) "x" else " "}]" else ""
            println("  $name$checked: ${view.text}")
        }
        for (posted in app.getSystemService(NotificationManager::class.java).activeNotifications) {
            val extras = posted.notification.extras
            println("  notification on ${posted.notification.channelId}: ${extras.getCharSequence(Notification.EXTRA_TITLE)} / ${extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
        val logs = ShadowLog.getLogs()
        // Prints only entries added since the last print, and only under the tags in appTags; the
        // count is then moved to the current end.
        for (log in logs.drop(logsPrinted)) if (log.tag in appTags) println("  log ${log.tag}: ${log.msg}")
        logsPrinted = logs.size
    }

    // the log tags that the app, its analytics stand-in and the Play Core library write under
    private val appTags = setOf("FirebaseAnalytics", "broadcast sent!!", "PlayCore")
}
