/*
 * Drives MainActivity under Robolectric and checks what the user sees and what it sends: the
 * launch layout, the quick start guide, the module chooser with its saved high score, and the
 * intent, extras and analytics line that Begin produces. It also checks that pausing stops the
 * background media and that the back buttons of the practice and quiz screens reopen the chooser.
 * Saved preferences are committed before the activity launches, because the chooser reads them
 * when it opens. Analytics events are checked through the log lines written under the
 * "FirebaseAnalytics" tag.
 */
package com.calsavo.japaneselearning

import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Runs before each test: every MediaPlayer data source then reports a 1000 ms clip, so the
     * main screen's music and video players can prepare.
     */
    @Before
    fun host() = mediaDecoder()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Returns the message of each entry logged under this tag, in the order logged, so a test can
     * check the exact event text.
     */
    private fun analytics() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun launchShowsTitleAndModuleListWithGuideAndChooserHidden() {
        val activity = launchMain()

        assertEquals("Learn Japanese 日本語を学ぶ", activity.text(R.id.LearnJapaneseTextAtTop))
        assertTrue(activity.shown(R.id.ModuleSelectionView))
        assertEquals("Hiragana", activity.text(R.id.btnHiragana))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.PracticeOrQuizRadioGroup).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.quickStartScrollView).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.backButtonQuickStart).visibility)
    }

    @Test
    fun quickStartGuideOpensWithAnAnalyticsEventAndCloses() {
        val activity = launchMain()
        val guide = listOf(R.id.quickStartScrollView, R.id.quickStartHeader, R.id.quickStartBlackBack, R.id.backButtonQuickStart)

        activity.findViewById<Button>(R.id.btnStartGuide).performClick()
        assertTrue(guide.all { activity.shown(it) })
        assertEquals(listOf("logEvent select_item {item_name=StartGuideClicked}"), analytics())

        activity.findViewById<Button>(R.id.backButtonQuickStart).performClick()
        assertTrue(guide.none { activity.shown(it) })
    }

    @Test
    fun moduleButtonShowsChooserWithSavedHighScoreAndBackRestoresList() {
        // commit() writes the value at once, so it is stored before the chooser reads it; 40 then
        // appears as "High Score 40".
        prefs().edit().putInt("HighScoreKanji", 40).commit()
        val activity = launchMain()

        activity.findViewById<Button>(R.id.btnKanji).performClick()
        assertEquals("Kanji", activity.text(R.id.LearnJapaneseTextAtTop))
        assertEquals("High Score 40", activity.text(R.id.QuizHighScore))
        assertTrue(activity.shown(R.id.PracticeOrQuizRadioGroup))
        assertTrue(!activity.shown(R.id.ModuleSelectionView))

        activity.findViewById<Button>(R.id.RadioBackButton).performClick()
        assertEquals("Learn Japanese 日本語を学ぶ", activity.text(R.id.LearnJapaneseTextAtTop))
        assertTrue(activity.shown(R.id.ModuleSelectionView))
        assertTrue(!activity.shown(R.id.PracticeOrQuizRadioGroup))
    }

    @Test
    fun beginStartsPracticeWithTheOptionsAsStringsAndStopsTheMedia() {
        // Built here instead of through launchMain so the controller is kept and the activity can
        // be paused later in the test.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        activity.findViewById<Button>(R.id.btnFood).performClick()
        activity.findViewById<Button>(R.id.RadioQuizButton).performClick()
        // performClick toggles the box. Randomize starts unchecked, so after the click it is on,
        // while sounds and romaji keep their default of on.
        activity.findViewById<Button>(R.id.CheckRandomizeButton).performClick()
        activity.findViewById<Button>(R.id.RadioBeginButton).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PracticeActivity::class.java.name, intent.component!!.className)
        // Every option travels as the string "true" or "false", not as a boolean extra, and each
        // has its own key.
        assertEquals(listOf("Food", "true", "true", "true", "true"),
            listOf("ModuleName", "SoundEnabled", "RomajiEnabled", "RandomizeOrder", "IsAQuiz").map { intent.getStringExtra(it) })
        // The same five values are logged as one select_item event: the module as item_name and
        // the four options as the item_category parameters.
        assertEquals("logEvent select_item {item_name=Food, item_category=true, item_category2=true, item_category3=true, item_category4=true}",
            analytics().last())
        main.pause() // as the practice screen comes to the front
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.audioBackgroundPlayer).state)
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.backgroundVideoPlayer).state)
    }

    @Test
    fun backToMainReopensTheModuleChooserWithTheNewHighScore() {
        prefs().edit().putInt("HighScoreSeasons", 25).commit()
        // Seasons has four questions, so three right gives 3 × 25 = 75. That beats the saved 25,
        // so the reopened chooser must show 75.
        val quiz = begin(R.id.btnSeasons, quiz = true)
        answerAll(quiz, rightAnswers = 3)
        quiz.findViewById<Button>(R.id.btnBackToMainQuizResult).performClick()

        // The quiz back button's intent opens main straight into the Seasons chooser instead of
        // the module list.
        val main = launchMain(shadowOf(quiz).nextStartedActivity)
        assertEquals("Seasons", main.text(R.id.LearnJapaneseTextAtTop))
        assertEquals("High Score 75", main.text(R.id.QuizHighScore))
        assertTrue(main.shown(R.id.PracticeOrQuizRadioGroup))

        // The practice screen's back button likewise reopens the chooser of the module that was
        // being practised.
        val practice = begin(R.id.btnMonths)
        practice.findViewById<Button>(R.id.btnBackToMain).performClick()
        assertEquals("Months", launchMain(shadowOf(practice).nextStartedActivity).text(R.id.LearnJapaneseTextAtTop))
    }
}
