/*
 * Covers the daily reminder, the launch counter that asks for the Play in-app service on the
 * eighth launch, and the main screen's media. The reminder path runs from the alarm set at launch,
 * through the notification, to its tap intent. The media checks cover the video playlist and its
 * fallback image, the looping music, and the release of every player when its screen is destroyed.
 * Each test opens MainActivity itself, because launching is what sets the alarm and counts the
 * launch. The main looper is idled wherever posted work has to run before the checks.
 */
package com.calsavo.japaneselearning

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderAndMediaTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() = mediaDecoder()

    @Test
    fun dailyAlarmAtEightPmPostsTheReminderWhoseTapOpensMain() {
        // Launching main is what schedules the reminder alarm.
        launchMain()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        // Converts the trigger time to local time; it must be 20:00, repeating every day.
        val due = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(20, 0), listOf(due.get(Calendar.HOUR_OF_DAY), due.get(Calendar.MINUTE)))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        alarms.fireAlarm(alarm)
        // Runs the work the alarm causes, so the notification is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // single() fails the test unless exactly one notification is posted.
        val posted = notifications.activeNotifications.single().notification
        assertNotNull(notifications.getNotificationChannel("ChannelOneJapanese"))
        assertEquals("ChannelOneJapanese", posted.channelId)
        assertEquals(listOf("Learn Japanese", "Lets practice some Japanese!"),
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { posted.extras.getCharSequence(it).toString() })
        val tap = shadowOf(posted.contentIntent)
        assertEquals(true, tap.isActivity)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)
    }

    @Test
    fun reviewFlowIsAskedAtTheEighthLaunchNotTheSeventh() {
        // Seeded to 6: the next launch makes it 7 and starts no service, and the one after makes
        // it 8 and binds the Play service.
        prefs().edit().putInt("NumTimesPlayed", 6).commit()
        launchMain()
        assertNull(shadowOf(app).nextStartedService)

        launchMain()
        assertEquals(8, prefs().getInt("NumTimesPlayed", 0))
        assertEquals("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE", shadowOf(app).nextStartedService.action)
    }

    @Test
    fun videoWalksThePlaylistShowsThePatternOnErrorAndTheMusicLoops() {
        val main = launchMain()
        val video = shadowOf(main.backgroundVideoView)
        // Reads the current URI, then ends the clip. Each completion moves to the next video, and
        // after the third the list starts over.
        val played = (1..4).map { video.videoURIString.also { video.onCompletionListener.onCompletion(null) } }
        assertEquals(listOf(R.raw.testvideo, R.raw.testvideotwo, R.raw.testvideothree, R.raw.testvideo)
            .map { "android.resource://${main.packageName}/$it" }, played)

        // A playback error shows the fourth pattern behind the screen instead of the video.
        video.onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        val image = main.findViewById<ImageView>(R.id.QuizModuleBackgroundMain)
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(R.drawable.repeat_pattern_four, shadowOf(image.drawable).createdFromResId)

        // as on a phone, a call that the player's state does not allow fails
        val music = shadowOf(main.audioBackgroundPlayer).apply { invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT }
        assertEquals(ShadowMediaPlayer.State.STARTED, music.state)
        // 1500 ms passes the 1000 ms clip end, so a STARTED state with a position under 1000 means
        // the music looped. Under ASSERT, any call its state does not allow would throw here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(ShadowMediaPlayer.State.STARTED, music.state)
        assertTrue(main.audioBackgroundPlayer.currentPosition in 1 until 1000)
    }

    @Test
    fun musicStartsAgainWhenTheAppComesBackAndEachPlayerIsReleasedWithItsScreen() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        // A full trip to the background and back; idling runs the work posted on return, after
        // which the music must be playing again.
        screen.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.audioBackgroundPlayer).state)

        val practice = Robolectric.buildActivity(PracticeActivity::class.java, beginIntent(R.id.btnAnimals)).setup()
        // The players are collected before the screens are destroyed, so those same objects can be
        // checked afterwards.
        val players = listOf(main.audioBackgroundPlayer, main.backgroundVideoPlayer, practice.get().individualSoundPlayer)
        screen.pause().stop().destroy()
        practice.pause().stop().destroy()
        // END is the state a MediaPlayer reaches once released.
        assertEquals(List(3) { ShadowMediaPlayer.State.END }, players.map { shadowOf(it).state })
    }
}
