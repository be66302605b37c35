package com.calsavo.japaneselearning

import android.content.SharedPreferences
import android.media.MediaPlayer
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class PracticeActivity : AppCompatActivity() {

    /**
     * All lateinit view fields must be assigned before they are first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modBackButton: Button
    lateinit var modBackToMainButton: Button
    lateinit var modNextButton: Button
    lateinit var modPlaySoundButton: Button

    lateinit var modBackgroundImage: ImageView

    lateinit var modTitleText: TextView
    lateinit var modSubjectText: TextView
    lateinit var modRomaniText: TextView
    lateinit var modDefinitionText: TextView
    lateinit var modIndiceText: TextView


    lateinit var quizButtonOne: Button
    lateinit var quizButtonTwo: Button
    lateinit var quizButtonThree: Button
    lateinit var quizButtonFour: Button
    lateinit var quizButtonNextQuestion: Button

    lateinit var quizMessage: TextView
    lateinit var quizCorrectAnswerIndice: TextView
    lateinit var quizCorrectAnswerLabel: TextView
    lateinit var quizChosenAnswerIndice: TextView
    lateinit var quizChosenAnswerLabel: TextView
    lateinit var quizTotalScore: TextView

    lateinit var backImageList: List<Int>
    lateinit var isAQuiz: String
    private var modIndice = 0

    private var autoPlaySound = true
    private var romajiEnabled = true

    lateinit var lastSelectedAnswer: String
    lateinit var quizResultButtonGroup: RadioGroup
    /**
     * These counters live only in this instance, so they go back to 0 whenever the activity is
     * recreated.
     */
    private var correctAnswers = 0
    private var incorrectAnswers = 0

    lateinit var individualSoundPlayer : MediaPlayer

    /* Variables used for randomizing Buttons */
    private var correctAnswerSlot = 0
    /**
     * The three incorrect-answer slots start at different values (0, 1 and 2).
     */
    private var incorrectAnswerSlotOne = 0
    private var incorrectAnswerSlotTwo = 1
    private var incorrectAnswerSlotThree = 2

    /**
     * The high scores also start at 0 on every new instance of the activity.
     */
    private var highScoreHiragana = 0
    private var highScoreKatakana = 0
    private var highScoreKanji = 0
    private var highScoreConversation = 0
    private var highScoreFood = 0
    private var highScoreColors = 0
    private var highScoreAnimals = 0
    private var highScoreFamily = 0
    private var highScoreAdjectives = 0
    private var highScoreMonths = 0
    private var highScoreWeekdays = 0
    private var highScoreSeasons = 0
    private var highScoreSinoJapanese = 0
    private var highScoreNativeJapanese = 0
    private var highScoreClothes = 0

    private var moduleRandomized = false

    /**
     * Each Initialized flag starts false and matches one lateinit module below. Reading a lateinit
     * module before it is assigned throws UninitializedPropertyAccessException, so the flag has to
     * be checked first.
     */
    private var hiraganaInitialized = false
    private var katakanaInitialized = false
    private var kanjiInitialized = false
    private var clothesInitialized = false
    private var phrasesInitialized = false
    private var colorsInitialized = false
    private var foodInitialized = false
    private var animalsInitialized = false
    private var professionsInitialized = false
    private var familyInitialized = false
    private var adjectivesInitialized = false
    private var seasonsInitialized = false
    private var monthsInitialized = false
    private var weekdaysInitialized = false
    private var nativeJapaneseInitialized = false
    private var sinoJapaneseInitialized = false

    lateinit var hiraganaModule: Module
    lateinit var katakanaModule: Module
    lateinit var kanjiModule: Module
    lateinit var clothesModule: Module
    lateinit var phrasesModule: Module
    lateinit var colorsModule: Module
    lateinit var foodModule: Module
    lateinit var animalsModule: Module
    lateinit var professionsModule: Module
    lateinit var adjectiveModule: Module
    lateinit var familyModule: Module
    lateinit var seasonsModule: Module
    lateinit var monthsModule: Module
    lateinit var weekdaysModule: Module
    lateinit var nativeJapaneseNumberModule: Module
    lateinit var sinoJapaneseModule: Module

    /**
     * activeModule is lateinit too, so it must hold a module before any screen or quiz code reads
     * it.
     */
    lateinit var activeModule: Module

    lateinit var backToMainQuiz: Button

    lateinit var sp: SharedPreferences



}
