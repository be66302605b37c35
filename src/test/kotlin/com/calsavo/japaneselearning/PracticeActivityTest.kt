/*
 * Drives PracticeActivity in both modes through the main screen's Begin intent and checks it. In
 * practice mode it covers the item texts, colour, background, sound, and stepping that wraps at
 * both ends. In quiz mode it covers the four answer buttons, the result screen, the score bands
 * and the saved high score. It also checks the random background choice, the hidden romaji and the
 * randomised order. Each quiz below is started afresh with begin, so no answers carry over between
 * runs. Scores are stored as whole percentages, and one right answer out of four scores 25.
 */
package com.calsavo.japaneselearning

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PracticeActivityTest {

    @Before
    fun host() = mediaDecoder()

    private fun PracticeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun PracticeActivity.tap(id: Int) = findViewById<Button>(id).performClick()
    /**
     * Texts of the four answer buttons, in button order, so the checks can see whether the right
     * answer and three distinct wrong ones are offered.
     */
    private fun PracticeActivity.answers() =
        listOf(quizButtonOne, quizButtonTwo, quizButtonThree, quizButtonFour).map { it.text.toString() }

    @Test
    fun practiceShowsEachItemInItsColourWithItsSoundAndSteps() {
        val practice = begin(R.id.btnColors)
        val sound = shadowOf(practice.individualSoundPlayer)

        assertEquals(listOf("1 / 10", "オレンジ", "orenji", "Orange"),
            listOf(R.id.QuizIndice, R.id.QuizSubjectText, R.id.QuizRomaniText, R.id.DefinitionText).map { practice.text(it) })
        // The Colors item is drawn in its own colour; the first item, Orange, uses this hex value.
        assertEquals(Color.parseColor("#ff9408"), practice.findViewById<TextView>(R.id.QuizSubjectText).currentTextColor)
        // Colors always uses the fourth pattern; the random-background test below relies on the
        // same rule.
        assertEquals(R.drawable.repeat_pattern_four,
            shadowOf(practice.findViewById<ImageView>(R.id.QuizModuleBackground).drawable).createdFromResId)
        // The item's sound is loaded as an android.resource URI built from the package name and
        // the raw resource id.
        assertEquals(DataSource.toDataSource("android.resource://${practice.packageName}/${R.raw.orenji}"), sound.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.state)

        // Two seconds runs past the 1000 ms clip that every source reports, so the sound
        // completes, and the play button must start it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, sound.state)
        practice.tap(R.id.btnPlaySound)
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.state)

        practice.tap(R.id.btnNext)
        assertEquals("2 / 10", practice.text(R.id.QuizIndice))
        assertEquals("きいろ", practice.text(R.id.QuizSubjectText))
        practice.tap(R.id.btnBack)
        assertEquals("オレンジ", practice.text(R.id.QuizSubjectText))
    }

    @Test
    fun quizShowsFourAnswersThenTheChosenAndCorrectOneThenTheSavedScore() {
        val quiz = begin(R.id.btnSeasons, quiz = true)
        // In quiz mode the subject shows the romaji and the answers are kana; they are compared as
        // a set because their order on the buttons is not fixed.
        assertEquals(listOf("1 / 4", "haru", "Spring"),
            listOf(R.id.QuizIndice, R.id.QuizSubjectText, R.id.DefinitionText).map { quiz.text(it) })
        assertEquals(setOf("はる", "なつ", "あき", "ふゆ"), quiz.answers().toSet())

        // Whichever button is tapped, the chosen and correct answers are both shown, and only then
        // does Next question appear.
        quiz.quizButtonOne.performClick()
        assertEquals(quiz.quizButtonOne.text.toString(), quiz.text(R.id.ChosenAnswerText))
        assertEquals("はる", quiz.text(R.id.CorrectAnswerText))
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.btnNextQuestion).visibility)
        quiz.tap(R.id.btnNextQuestion)
        assertEquals("2 / 4", quiz.text(R.id.QuizIndice))
        assertEquals("natsu", quiz.text(R.id.QuizSubjectText))

        // A new quiz, so the one answer given above does not count toward this score.
        val again = begin(R.id.btnSeasons, quiz = true)
        answerAll(again, rightAnswers = 4)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.TestResultsGroup).visibility)
        assertEquals("100", again.text(R.id.TotalScoreText))
        assertEquals("Perfect Work!", again.text(R.id.QuizMessage))
        assertEquals(100, prefs().getInt("HighScoreSeasons", 0))
    }

    @Test
    fun nextAndBackWrapAtBothEnds() {
        val practice = begin(R.id.btnSeasons)
        // Back on the first item wraps to the last (4 / 4), and Next on the last wraps to the
        // first.
        practice.tap(R.id.btnBack)
        assertEquals("4 / 4", practice.text(R.id.QuizIndice))
        assertEquals("ふゆ", practice.text(R.id.QuizSubjectText))
        // The fourth Seasons item is drawn in white, unlike the orange Colors item above.
        assertEquals(Color.WHITE, practice.findViewById<TextView>(R.id.QuizSubjectText).currentTextColor)
        practice.tap(R.id.btnNext)
        assertEquals("1 / 4", practice.text(R.id.QuizIndice))
        assertEquals("はる", practice.text(R.id.QuizSubjectText))
    }

    @Test
    fun everyQuestionHasTheRightAnswerAndThreeDistinctWrongOnes() {
        // Seasons has only four items, so its wrong answers must be exactly the other three; Kanji
        // checks a larger module.
        for (module in listOf(R.id.btnSeasons, R.id.btnKanji)) {
            val quiz = begin(module, quiz = true)
            for (item in quiz.activeModule.indiceList) {
                val answers = quiz.answers()
                assertEquals(4, answers.toSet().size)
                assertTrue(item.indiceText in answers)
                // The first button is tapped whatever it holds, just to move on to the next
                // question.
                quiz.quizButtonOne.performClick()
                quiz.quizButtonNextQuestion.performClick()
            }
        }
    }

    @Test
    fun scoreMessageBands() {
        // Scores 0, 1, 2, 3 and 4 right out of four give 0, 25, 50, 75 and 100; a zero score shows
        // an empty message.
        val messages = (0..4).map { right ->
            val quiz = begin(R.id.btnSeasons, quiz = true)
            answerAll(quiz, right)
            quiz.text(R.id.TotalScoreText) + " " + quiz.text(R.id.QuizMessage)
        }
        assertEquals(listOf("0 ", "25 Not Bad!", "50 Great Work!", "75 Fantastic Work!", "100 Perfect Work!"), messages)
    }

    @Test
    fun highScoreIsSavedOnlyWhenHigher() {
        // The Phrases module saves under HighScoreConversation, so that key is seeded here.
        prefs().edit().putInt("HighScoreSeasons", 50).putInt("HighScoreConversation", 90).commit()
        answerAll(begin(R.id.btnSeasons, quiz = true), rightAnswers = 1)
        assertEquals(50, prefs().getInt("HighScoreSeasons", 0))
        answerAll(begin(R.id.btnSeasons, quiz = true), rightAnswers = 3)
        assertEquals(75, prefs().getInt("HighScoreSeasons", 0))

        val phrases = begin(R.id.btnPhrases, quiz = true)
        answerAll(phrases, rightAnswers = 1)
        // One right answer in Phrases scores 1, which is below the saved 90, so 90 stays.
        assertEquals("1", phrases.text(R.id.TotalScoreText))
        assertEquals(90, prefs().getInt("HighScoreConversation", 0))
    }

    @Test
    fun randomBackgroundDrawsEveryPatternButColorsAlwaysTheThird() {
        // Collects the distinct patterns from 200 draws, enough that every pattern a module can
        // use is expected to appear.
        fun PracticeActivity.drawn() = (1..200).map {
            SetRandomBackground()
            shadowOf(findViewById<ImageView>(R.id.QuizModuleBackground).drawable).createdFromResId
        }.toSet()
        assertEquals(setOf(R.drawable.repeat_pattern_two, R.drawable.repeat_pattern_three,
            R.drawable.repeat_pattern_four, R.drawable.repeatable_pattern_five), begin(R.id.btnAnimals).drawn())
        assertEquals(setOf(R.drawable.repeat_pattern_four), begin(R.id.btnColors).drawn())
    }

    @Test
    fun romajiOffHidesTheRomaji() {
        val practice = begin(R.id.btnHiragana, romaji = false)
        // INVISIBLE hides the romaji but keeps its space in the layout.
        assertEquals(View.INVISIBLE, practice.findViewById<View>(R.id.QuizRomaniText).visibility)
    }

    @Test
    fun randomizeShufflesAndKeepsEveryItem() {
        val practice = begin(R.id.btnHiragana, randomize = true)
        // Reads the current item, then taps Next, 71 times. Sorting both lists means they are
        // equal only if every item shows exactly once.
        val shown = (1..71).map { practice.text(R.id.QuizSubjectText).also { practice.tap(R.id.btnNext) } }
        val hiragana = begin(R.id.btnHiragana).activeModule.indiceList.map { it.indiceText!! }
        assertEquals(hiragana.sorted(), shown.sorted())
        // An unchanged order also fails, so the test expects the shuffle to move at least one
        // item.
        assertNotEquals(hiragana, shown)
    }
}
