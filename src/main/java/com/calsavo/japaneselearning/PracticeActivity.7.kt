package com.calsavo.japaneselearning

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class PracticeActivity : AppCompatActivity() {
    private var romajiEnabled = true
    private var autoPlaySound = true
    private var correctAnswers = 0 // tracks number of correctly answered quiz questions
    lateinit var modIndiceText: TextView
    lateinit var modTitleText: TextView // title
    lateinit var modSubjectText: TextView // subject
    lateinit var modRomaniText: TextView // romanji
    lateinit var modDefinitionText: TextView // definition
    lateinit var modPlaySoundButton: Button
    lateinit var modBackButton: Button
    lateinit var modNextButton: Button
    lateinit var modBackToMainButton: Button
    lateinit var sp: SharedPreferences // user preferences, used to store high scores
    lateinit var activeModule: Module
    lateinit var quizCorrectAnswerLabel: TextView
    lateinit var quizChosenAnswerLabel: TextView
    lateinit var quizCorrectAnswerIndice: TextView
    lateinit var quizChosenAnswerIndice: TextView
    lateinit var quizButtonNextQuestion: Button
    lateinit var quizButtonOne: Button
    lateinit var quizButtonTwo: Button
    lateinit var quizButtonThree: Button
    lateinit var quizButtonFour: Button

    //-----High Score values, compared against the active score-----
    private var highScoreNativeJapanese = 0
    private var highScoreColors = 0
    private var highScoreMonths = 0
    private var highScoreSeasons = 0
    private var highScoreFamily = 0
    private var highScoreWeekdays = 0
    private var highScoreFood = 0
    private var highScoreClothes = 0
    private var highScoreAnimals = 0
    private var highScoreAdjectives = 0
    private var highScoreConversation = 0
    private var highScoreSinoJapanese = 0
    private var highScoreHiragana = 0
    private var highScoreKatakana = 0
    private var highScoreKanji = 0
    lateinit var quizTotalScore: TextView
    lateinit var quizMessage: TextView
    lateinit var quizResultButtonGroup: RadioGroup

    /**
     * Scores the finished quiz, saves a new high score, and switches to the results views.
     */
    fun DisplayEntireQuizResults() {
        // The percentage is truncated, not rounded. For example, 7 of 9 correct gives 77.7, which
        // becomes 77. With an empty indiceList, 0/0 is NaN, which becomes 0.
        var score = ((correctAnswers.toFloat() / activeModule.indiceList.size.toFloat()) * 100).toInt()
        // The module name must match one of these strings exactly. Any other name saves no score.
        // "Phrases" is saved under the HighScoreConversation key. A score is only saved when it is
        // strictly greater than the stored one, so a tie is not written again.
        when (activeModule.moduleName) {
            "Hiragana" -> if (score > highScoreHiragana) WriteHighScore(score, "HighScoreHiragana")
            "Katakana" -> if (score > highScoreKatakana) WriteHighScore(score, "HighScoreKatakana")
            "Colors" -> if (score > highScoreColors) WriteHighScore(score, "HighScoreColors")
            "Months" -> if (score > highScoreMonths) WriteHighScore(score, "HighScoreMonths")
            "Seasons" -> if (score > highScoreSeasons) WriteHighScore(score, "HighScoreSeasons")
            "Family" -> if (score > highScoreFamily) WriteHighScore(score, "HighScoreFamily")
            "Weekdays" -> if (score > highScoreWeekdays) WriteHighScore(score, "HighScoreWeekdays")
            "Food" -> if (score > highScoreFood) WriteHighScore(score, "HighScoreFood")
            "Clothes" -> if (score > highScoreClothes) WriteHighScore(score, "HighScoreClothes")
            "Animals" -> if (score > highScoreAnimals) WriteHighScore(score, "HighScoreAnimals")
            "Adjectives" -> if (score > highScoreAdjectives) WriteHighScore(score, "HighScoreAdjectives")
            "Phrases" -> if (score > highScoreConversation) WriteHighScore(score, "HighScoreConversation")
            "Kanji" -> if (score > highScoreKanji) WriteHighScore(score, "HighScoreKanji")
            "Native Japanese Numbers" -> if (score > highScoreNativeJapanese) WriteHighScore(score, "HighScoreNativeJapanese")
            "Sino Japanese Numbers" -> if (score > highScoreSinoJapanese) WriteHighScore(score, "HighScoreSinoJapanese")
        }
        HideQuizViews()
        HideQuizIndiceResult()
        // The message bands are: below 10 shows nothing, 10–49, 50–74, 75–99, and exactly 100.
        if (score < 10) {
            quizMessage.text = ""
        } else if (score > 9 && score < 50) {
            quizMessage.text = "Not Bad!"
        } else if (score > 49 && score < 75) {
            quizMessage.text = "Great Work!"
        } else if (score > 74 && score < 100) {
            quizMessage.text = "Fantastic Work!"
        } else if (score == 100) {
            quizMessage.text = "Perfect Work!"
        }
        quizResultButtonGroup.visibility = View.VISIBLE
        // HideQuizIndiceResult above makes the definition visible again, so it has to be hidden
        // here, after that call. Swapping the order would leave the definition showing on the
        // results screen.
        modDefinitionText.visibility = View.INVISIBLE
        quizTotalScore.text = score.toString()
    }

    fun ShowQuizResultViews() {
    }

    /**
     * The title and indice text stay visible, so the results screen keeps the module heading.
     */
    fun HideQuizViews() {
        modSubjectText.visibility = View.INVISIBLE
        quizButtonOne.visibility = View.INVISIBLE
        quizButtonTwo.visibility = View.INVISIBLE
        quizButtonThree.visibility = View.INVISIBLE
        quizButtonFour.visibility = View.INVISIBLE
    }

    fun ShowQuizViews() {
        modTitleText.visibility = View.VISIBLE
        modSubjectText.visibility = View.VISIBLE
        quizButtonOne.visibility = View.VISIBLE
        quizButtonTwo.visibility = View.VISIBLE
        quizButtonThree.visibility = View.VISIBLE
        quizButtonFour.visibility = View.VISIBLE
        modIndiceText.visibility = View.VISIBLE
    }

    fun HideQuizButtons() {
        quizButtonOne.visibility = View.INVISIBLE
        quizButtonTwo.visibility = View.INVISIBLE
        quizButtonThree.visibility = View.INVISIBLE
        quizButtonFour.visibility = View.INVISIBLE
    }

    fun ShowQuizIndiceResult() {
        quizChosenAnswerLabel.visibility = View.VISIBLE
        quizCorrectAnswerLabel.visibility = View.VISIBLE
        quizChosenAnswerIndice.visibility = View.VISIBLE
        quizCorrectAnswerIndice.visibility = View.VISIBLE
        quizButtonNextQuestion.visibility = View.VISIBLE
        modDefinitionText.visibility = View.INVISIBLE
    }

    fun HideQuizIndiceResult() {
        quizChosenAnswerLabel.visibility = View.INVISIBLE
        quizCorrectAnswerLabel.visibility = View.INVISIBLE
        quizChosenAnswerIndice.visibility = View.INVISIBLE
        quizCorrectAnswerIndice.visibility = View.INVISIBLE
        quizButtonNextQuestion.visibility = View.INVISIBLE
        modDefinitionText.visibility = View.VISIBLE
    }

    fun HidePracticeViews() {
        modTitleText.visibility = View.INVISIBLE
        modSubjectText.visibility = View.INVISIBLE
        modRomaniText.visibility = View.INVISIBLE
        modPlaySoundButton.visibility = View.INVISIBLE
        modBackButton.visibility = View.INVISIBLE
        modNextButton.visibility = View.INVISIBLE
        modBackToMainButton.visibility = View.INVISIBLE
    }

    fun ShowPracticeViews() {
        modIndiceText.visibility = View.VISIBLE
        modTitleText.visibility = View.VISIBLE
        modSubjectText.visibility = View.VISIBLE
        // When romaji is off, this leaves the romaji text's current visibility unchanged rather
        // than hiding it.
        if (romajiEnabled == true) {
            modRomaniText.visibility = View.VISIBLE
        }
        modPlaySoundButton.visibility = View.VISIBLE
        modBackButton.visibility = View.VISIBLE
        modNextButton.visibility = View.VISIBLE
        modBackToMainButton.visibility = View.VISIBLE
    }

    fun PlaySound(player: MediaPlayer) {
        // When auto-play is off, the player is never started here.
        if (autoPlaySound == true) {
            player.start()
        }
    }

    fun SetupQuiz(isAQuiz: String?) {
        // A null or any value other than exactly "false" takes the quiz path.
        if (isAQuiz.equals("false")) {
            //is not a quiz, setup the views normally
            HideQuizButtons()
            ShowPracticeViews()
            HideQuizIndiceResult()
        } else {
            //is a quiz
            HidePracticeViews()
            ShowQuizViews()
            GenerateMultipleChoices()
            // This runs after GenerateMultipleChoices and leaves the definition text visible for
            // the question.
            HideQuizIndiceResult()
            // The quiz always starts at the first entry, so an empty indiceList throws here.
            LoadIndiceQuiz(activeModule.indiceList[0])
        }
    }

    fun WriteHighScore(score: Int, stringTest: String) {
        // The preferences are fetched again on every write and replace sp. The key passed in
        // becomes the stored preference name.
        val prefs = applicationContext.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)
        sp = prefs
        val sharedPrefsEdit = sp.edit()
        sharedPrefsEdit.putInt(stringTest, score) //set high score
        // commit writes synchronously on the calling thread. Its success result is not checked.
        sharedPrefsEdit.commit() //commit high score
    }

}
