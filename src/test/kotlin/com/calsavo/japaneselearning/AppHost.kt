package com.calsavo.japaneselearning

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.CompoundButton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

// The phone's part for the tests: its media decoder, the launcher, and the intents that one
// activity of the app sends to start another.

fun mediaDecoder() =
    ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }

fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)

fun launchMain(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

/** Chooses the module and options on the main screen, taps Begin and returns the intent it sends. */
fun beginIntent(moduleButton: Int, quiz: Boolean = false, sounds: Boolean = true, romaji: Boolean = true, randomize: Boolean = false): Intent {
    val main = launchMain()
    main.findViewById<Button>(moduleButton).performClick()
    main.findViewById<Button>(if (quiz) R.id.RadioQuizButton else R.id.RadioPracticeButton).performClick()
    main.findViewById<CompoundButton>(R.id.CheckSoundsButton).isChecked = sounds
    main.findViewById<CompoundButton>(R.id.CheckRomajiButton).isChecked = romaji
    main.findViewById<CompoundButton>(R.id.CheckRandomizeButton).isChecked = randomize
    main.findViewById<Button>(R.id.RadioBeginButton).performClick()
    return shadowOf(main).nextStartedActivity
}

fun begin(moduleButton: Int, quiz: Boolean = false, sounds: Boolean = true, romaji: Boolean = true, randomize: Boolean = false): PracticeActivity =
    Robolectric.buildActivity(PracticeActivity::class.java, beginIntent(moduleButton, quiz, sounds, romaji, randomize)).setup().get()

/** Answers every question of a quiz started in order, the first rightAnswers of them rightly. */
fun answerAll(quiz: PracticeActivity, rightAnswers: Int) {
    val buttons = listOf(quiz.quizButtonOne, quiz.quizButtonTwo, quiz.quizButtonThree, quiz.quizButtonFour)
    for (i in quiz.activeModule.indiceList.indices) {
        val correct = quiz.activeModule.indiceList[i].indiceText
        buttons.first { (it.text.toString() == correct) == (i < rightAnswers) }.performClick()
        quiz.quizButtonNextQuestion.performClick()
    }
}
