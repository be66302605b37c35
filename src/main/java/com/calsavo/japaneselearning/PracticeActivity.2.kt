package com.calsavo.japaneselearning

import android.content.SharedPreferences
import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity

class PracticeActivity : AppCompatActivity() {

    // State kept for the different module views
    lateinit var activeModule: Module
    /**
     * Each lateinit module must be assigned before its first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phrasesModule: Module
    lateinit var familyModule: Module
    lateinit var professionsModule: Module
    lateinit var animalsModule: Module
    lateinit var foodModule: Module
    lateinit var clothesModule: Module
    lateinit var adjectiveModule: Module
    var moduleRandomized = false
    var correctAnswers: Int = 0
    var incorrectAnswers: Int = 0
    // Whether each module has already been initialized
    var kanjiInitialized = false
    var nativeJapaneseInitialized = false
    var sinoJapaneseInitialized = false
    var hiraganaInitialized = false
    var katakanaInitialized = false
    var colorsInitialized = false
    var adjectivesInitialized = false
    var phrasesInitialized = false
    var familyInitialized = false
    var professionsInitialized = false
    var animalsInitialized = false
    var foodInitialized = false
    var clothesInitialized = false
    var weekdaysInitialized = false
    var monthsInitialized = false
    var seasonsInitialized = false

    /**
     * Also lateinit, so reading it before it is assigned throws.
     */
    lateinit var isAQuiz: String

    var modIndice: Int = 0

    /**
     * Has no default value, so assign it before the first read.
     */
    lateinit var lastSelectedAnswer: String

    // Records the correct answer slot
    var correctAnswerSlot: Int = 0

    // Records the slots holding wrong answers
    var incorrectAnswerSlotOne: Int = 0
    /**
     * The defaults 0, 1 and 2 keep the three wrong-answer slots distinct from one another before
     * any question assigns them.
     */
    var incorrectAnswerSlotTwo: Int = 1
    var incorrectAnswerSlotThree: Int = 2

    lateinit var backImageList: List<Int>

    // SETTINGS
    var autoPlaySound = true
    var romajiEnabled = true
    lateinit var sp: SharedPreferences

    /**
     * Lateinit like the modules, so any use before assignment throws.
     */
    lateinit var individualSoundPlayer: MediaPlayer

    // High scores
    var highScoreHiragana = 0
    var highScoreKatakana = 0
    var highScoreKanji = 0
    var highScoreNativeJapanese = 0
    var highScoreSinoJapanese = 0
    var highScoreConversation = 0
    var highScoreColors = 0
    var highScoreFamily = 0
    var highScoreAnimals = 0
    var highScoreFood = 0
    var highScoreClothes = 0
    var highScoreWeekdays = 0
    var highScoreMonths = 0
    var highScoreSeasons = 0
    var highScoreAdjectives = 0

}
