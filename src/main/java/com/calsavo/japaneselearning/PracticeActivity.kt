/*
 * Runs a Japanese study screen in either a browse mode or a four-button quiz, chosen by intent
 * extras. onCreate loads saved high scores and binds the views, then LoadModule builds the
 * requested word list as activeModule, which background selection and SetupQuiz both need
 * afterwards. Browsing steps a wrapping position, modIndice, and LoadIndice shows that entry and
 * prepares its audio on one shared MediaPlayer. In a quiz, GenerateMultipleChoices fills the
 * buttons from positions near modIndice, OnQuestionAnswered scores each tap, and NextQuizQuestion
 * advances until DisplayEntireQuizResults turns the tally into a percentage and saves it when it
 * beats the stored best.
 */
package com.calsavo.japaneselearning

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.min
import kotlin.random.Random

/**
 * All state lives in this one instance: the view fields are bound in onCreate, while modIndice,
 * activeModule and the quiz tallies are shared by the browse and quiz paths. Every click handler
 * therefore assumes onCreate has finished and that LoadModule has already assigned activeModule.
 */
class PracticeActivity : AppCompatActivity() {

    /**
     * Browse-mode controls. HidePracticeViews hides these four buttons when a quiz starts, and
     * ShowPracticeViews shows them again in practice mode, so in a quiz they cannot be tapped.
     */
    lateinit var modBackButton: Button
    lateinit var modBackToMainButton: Button
    lateinit var modNextButton: Button
    lateinit var modPlaySoundButton: Button

    lateinit var modBackgroundImage: ImageView

    /**
     * The subject line is shared by both modes. When browsing it shows the entry's main text
     * through LoadIndice, but in a quiz LoadIndiceQuiz writes the romanji reading into it, because
     * the written form is what the four buttons offer as answers.
     */
    lateinit var modTitleText: TextView
    lateinit var modSubjectText: TextView
    /**
     * Only LoadIndice writes this view. In a quiz HidePracticeViews hides it and nothing fills it,
     * so it keeps whatever text it held before.
     */
    lateinit var modRomaniText: TextView
    lateinit var modDefinitionText: TextView
    /**
     * Shows a one-based position over the list size. For example, modIndice 0 in a 12-entry list
     * reads "1 / 12", and modIndice 11 reads "12 / 12".
     */
    lateinit var modIndiceText: TextView


    /**
     * These buttons stand for answer slots 0 to 3, in this order. The listeners in onCreate pass
     * the same numbers to OnQuestionAnswered, and GenerateMultipleChoices stores the slot of the
     * right answer in correctAnswerSlot using the same numbering, so the three places must stay
     * aligned.
     */
    lateinit var quizButtonOne: Button
    lateinit var quizButtonTwo: Button
    lateinit var quizButtonThree: Button
    lateinit var quizButtonFour: Button
    /**
     * Visible only while an answer result is on screen. ShowQuizIndiceResult reveals it and
     * HideQuizIndiceResult hides it, so the quiz can move on only after a question has been
     * answered.
     */
    lateinit var quizButtonNextQuestion: Button

    /**
     * Gets a message chosen from score bands in DisplayEntireQuizResults. Until then it is not
     * written.
     */
    lateinit var quizMessage: TextView
    lateinit var quizCorrectAnswerIndice: TextView
    lateinit var quizCorrectAnswerLabel: TextView
    lateinit var quizChosenAnswerIndice: TextView
    lateinit var quizChosenAnswerLabel: TextView
    /**
     * Receives the final whole-number percentage once the last question has been answered.
     */
    lateinit var quizTotalScore: TextView

    /**
     * Drawable ids for SetRandomBackground. With four images the valid indices run from 0 to 3,
     * and the Colors module always takes index 2.
     */
    lateinit var backImageList: List<Int>
    /**
     * Holds the "IsAQuiz" extra as text. Only the exact value "false" selects browse mode. Because
     * "" + null yields the string "null", a missing extra selects the quiz.
     */
    lateinit var isAQuiz: String
    /**
     * The current position in activeModule.indiceList. Browsing keeps it between 0 and size - 1 by
     * wrapping at both ends. The quiz lets it reach size once, and that value is the signal to
     * show the final results instead of another question.
     */
    private var modIndice = 0

    /**
     * Set from the "SoundEnabled" extra in LoadModule. It gates both the loading of audio in
     * LoadIndice and LoadIndiceQuiz and the start of playback in PlaySound. When it is false, no
     * entry audio is ever prepared or played.
     */
    private var autoPlaySound = true
    /**
     * Set from the "RomajiEnabled" extra in LoadModule. ShowPracticeViews checks it, so showing
     * the practice views again does not undo the user's choice to hide the reading.
     */
    private var romajiEnabled = true

    /**
     * The text of the tapped button, copied before the buttons are hidden so that
     * DisplayAnswerResult can show it. It is assigned only on a tap, so DisplayAnswerResult must
     * not run before the first answer.
     */
    lateinit var lastSelectedAnswer: String
    lateinit var quizResultButtonGroup: RadioGroup
    /**
     * Each question can be answered only once, because DisplayAnswerResult hides the answer
     * buttons straight after a tap. This count therefore never exceeds the list size, and the
     * final percentage stays between 0 and 100.
     */
    private var correctAnswers = 0
    private var incorrectAnswers = 0

    /**
     * One player is reused for every entry. Each load calls reset before setDataSource, which puts
     * the player back in the idle state that setDataSource requires. onDestroy releases it.
     */
    lateinit var individualSoundPlayer : MediaPlayer

    /* Variables used for randomizing Buttons */
    private var correctAnswerSlot = 0
    private var incorrectAnswerSlotOne = 0
    private var incorrectAnswerSlotTwo = 1
    private var incorrectAnswerSlotThree = 2

    /**
     * The highScore fields are loaded once in onCreate and read again only in
     * DisplayEntireQuizResults. A new value is written to preferences only when the quiz
     * percentage is strictly greater than the loaded one.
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

    /**
     * Set to true after the active list has been shuffled in LoadModule, and checked together with
     * the per-module flags before a module list is built.
     */
    private var moduleRandomized = false

    /**
     * Each flag records that its module object has been built. A repeated LoadModule call for the
     * same name then reuses the cached Module, including any shuffled order, instead of building a
     * fresh list.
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

    /**
     * Cached module objects, assigned the first time their branch in LoadModule runs. Because they
     * are lateinit, reading one before that throws UninitializedPropertyAccessException.
     */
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
     * The module that every other method reads. Only LoadModule assigns it, and the "Professions"
     * branch assigns nothing.
     */
    lateinit var activeModule: Module

    /**
     * The return button shown inside the final results group, wired in onCreate to open
     * MainActivity.
     */
    lateinit var backToMainQuiz: Button

    /**
     * Opened on the private "MyUserPrefs" file. High scores are stored there under keys made of
     * "HighScore" followed by a module label, and read back with a default of 0.
     */
    lateinit var sp: SharedPreferences

    /**
     * Sets up the window and views, restores scores and wires every handler, then loads the module
     * and lays out the mode. The order at the end matters: LoadModule must assign activeModule
     * before SetRandomBackground and SetupQuiz read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, or the framework throws. That is
        // why these window calls sit above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Every findViewById call below needs this layout in place first; called earlier, they
        // would find no views.
        setContentView(R.layout.practice_view)
        // Every score below falls back to 0 when its key has never been stored.
        sp = applicationContext.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)
        highScoreHiragana = sp.getInt("HighScoreHiragana",0)
        highScoreKatakana = sp.getInt("HighScoreKatakana",0)
        highScoreSinoJapanese = sp.getInt("HighScoreSinoJapanese",0)
        highScoreNativeJapanese = sp.getInt("HighScoreNativeJapanese",0)
        highScoreKanji = sp.getInt("HighScoreKanji",0)
        highScoreSeasons = sp.getInt("HighScoreSeasons",0)
        highScoreWeekdays = sp.getInt("HighScoreWeekdays",0)
        highScoreMonths = sp.getInt("HighScoreMonths",0)
        highScoreColors = sp.getInt("HighScoreColors",0)
        highScoreAnimals = sp.getInt("HighScoreAnimals",0)
        highScoreClothes = sp.getInt("HighScoreClothes",0)
        highScoreFamily = sp.getInt("HighScoreFamily",0)
        highScoreFood = sp.getInt("HighScoreFood",0)
        highScoreAdjectives = sp.getInt("HighScoreAdjectives",0)
        highScoreConversation = sp.getInt("HighScoreConversation",0)
        modIndiceText = findViewById(R.id.QuizIndice)
        modTitleText = findViewById(R.id.QuizTitle)
        modSubjectText = findViewById(R.id.QuizSubjectText)
        modRomaniText = findViewById(R.id.QuizRomaniText)
        modDefinitionText = findViewById(R.id.DefinitionText)
        modPlaySoundButton = findViewById(R.id.btnPlaySound)
        modBackButton = findViewById(R.id.btnBack)
        modNextButton = findViewById(R.id.btnNext)
        modBackToMainButton = findViewById(R.id.btnBackToMain)
        quizButtonNextQuestion = findViewById(R.id.btnNextQuestion)
        modBackgroundImage = findViewById(R.id.QuizModuleBackground)
        quizButtonOne = findViewById(R.id.quizButtonOne)
        quizButtonTwo = findViewById(R.id.quizButtonTwo)
        quizButtonThree = findViewById(R.id.quizButtonThree)
        quizButtonFour = findViewById(R.id.quizButtonFour)
        // Each listener reports its button's fixed slot number. The numbers match the takenSlot
        // cases in GenerateMultipleChoices and GenerateThreeWrongAnswers, so button one is always
        // slot 0 and button four is always slot 3.
        quizButtonOne.setOnClickListener(View.OnClickListener(){
            OnQuestionAnswered(0)
        })
        quizButtonTwo.setOnClickListener(View.OnClickListener(){
            OnQuestionAnswered(1)
        })
        quizButtonThree.setOnClickListener(View.OnClickListener(){
            OnQuestionAnswered(2)
        })
        quizButtonFour.setOnClickListener(View.OnClickListener(){
            OnQuestionAnswered(3)
        })
        quizChosenAnswerLabel = findViewById(R.id.ChosenAnswerLabel)
        quizCorrectAnswerLabel = findViewById(R.id.CorrectAnswerLabel)
        quizChosenAnswerIndice = findViewById(R.id.ChosenAnswerText)
        quizCorrectAnswerIndice = findViewById(R.id.CorrectAnswerText)
        quizTotalScore = findViewById(R.id.TotalScoreText)
        quizMessage = findViewById(R.id.QuizMessage)
        quizResultButtonGroup = findViewById(R.id.TestResultsGroup)
        // The results group stays hidden until DisplayEntireQuizResults makes it visible after the
        // last question.
        quizResultButtonGroup.visibility = View.INVISIBLE
        backToMainQuiz = findViewById(R.id.btnBackToMainQuizResult)
        // Reads activeModule when tapped, not now. This is why it can be wired even though
        // LoadModule runs further down in onCreate.
        backToMainQuiz.setOnClickListener(View.OnClickListener {
            ModuleButtonClicked(activeModule.moduleName)
        })

        quizButtonNextQuestion.setOnClickListener(View.OnClickListener(){
            NextQuizQuestion()
        })
        // Starts whatever source the shared player holds at that moment. PlaySound does nothing
        // while sound is disabled.
        modPlaySoundButton.setOnClickListener(View.OnClickListener {
            PlaySound(individualSoundPlayer)
        })
        modBackToMainButton.setOnClickListener(View.OnClickListener {
            ModuleButtonClicked(activeModule.moduleName)
        })

        //Changes indice by -1
        modBackButton.setOnClickListener(View.OnClickListener(){
            PreviousIndice()
        })

        //Changes indice by +1
        modNextButton.setOnClickListener(View.OnClickListener(){
            NextIndice()
        })
        // create returns a player already prepared with a resource. The next lines reset it and
        // give it another source without preparing it, so until LoadIndice or LoadIndiceQuiz
        // prepares an entry, the player holds a source it cannot yet play.
        individualSoundPlayer = MediaPlayer.create(this,R.raw.ee)

        // LoadIndice and LoadIndiceQuiz only prepare the player. Starting playback once it is
        // prepared is left to this listener, which goes through PlaySound and so respects
        // autoPlaySound.
        individualSoundPlayer.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            PlaySound(individualSoundPlayer)
        })

        // An android.resource URI built from the package name and a raw resource id. This is the
        // same form LoadIndice builds for each entry's audio.
        val uri: Uri = Uri.parse("android.resource://$packageName/${R.raw.ahh}")
        // reset is needed because create left the player in the prepared state, and setDataSource
        // accepts only an idle player.
        individualSoundPlayer.reset()
        individualSoundPlayer.setDataSource(this,uri)

        // SetRandomBackground indexes into this list, so its size sets the range of the random
        // draw.
        backImageList = listOf<Int>(
            R.drawable.repeat_pattern_two,
            R.drawable.repeat_pattern_three,
            R.drawable.repeat_pattern_four,
            R.drawable.repeatable_pattern_five
        )
        // Example: with the extra set to "false" this becomes "false" and browse mode is used.
        // With the extra missing it becomes "null", so both LoadModule and SetupQuiz take their
        // quiz branches.
        isAQuiz = "" + intent.getStringExtra("IsAQuiz")

        // A null extra matches no branch of the when in LoadModule. This call must come before
        // SetRandomBackground and SetupQuiz, which both read activeModule.
        LoadModule(intent.getStringExtra("ModuleName"))
        // Any exception thrown while choosing the background is discarded, so the screen still
        // opens and the image view is left as it was.
        try {
        SetRandomBackground()
        }
        catch (c: Exception){}
        // Receives the already computed isAQuiz text, so the mode chosen here is the same one
        // LoadModule used to render the first entry.
        SetupQuiz(isAQuiz)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again, so no handler may touch it once the
        // activity is destroyed.
        individualSoundPlayer.release()
    }

    /**
     * Advances with wrap-around and shows the entry through LoadIndice, the browse-mode renderer.
     * Example with 12 entries: position 11 becomes 12, which is past size - 1, so it resets to 0
     * and the counter reads "1 / 12".
     */
    public fun NextIndice(){
        modIndice++
        if(modIndice > activeModule.indiceList.size - 1) modIndice = 0
        modIndiceText.text = "" + (modIndice + 1) + " / " + activeModule.indiceList.size
        LoadIndice(activeModule.indiceList[modIndice])
    }

    // Load the previous element in the presentation
    fun PreviousIndice()
    {
        // Mirrors NextIndice. From position 0 it steps to -1 and wraps to count - 1, so a 12-entry
        // list shows "12 / 12" and loads the last entry.
        modIndice--
        if(modIndice < 0)
            modIndice = activeModule.indiceList.count() - 1

        modIndiceText.text = (modIndice + 1).toString() + " / " + activeModule.indiceList.count().toString()

        LoadIndice(activeModule.indiceList[modIndice])
    }

    // Load an indice into the viewscreen
    fun LoadIndice(indiceIn: Indice)
    {
        // Set text to indice
        modSubjectText.text = indiceIn.indiceText
        // Set second line to reading
        modRomaniText.text = indiceIn.romanjiText
        // Set third line to definition
        modDefinitionText.text = indiceIn.definitionText


        // Load the indice audio resource into the sound player and prepare it
        // Load audio from resource
        if(autoPlaySound) {
            // The URI names the entry's raw audio by id. The calls follow the order MediaPlayer
            // requires: reset, then setDataSource, then prepare. prepare blocks until the source
            // is ready, and the prepared listener set in onCreate then passes the player to
            // PlaySound.
            val resourceURI = Uri.parse("android.resource://" + packageName + "/" + indiceIn.audioResourceID)
            individualSoundPlayer.reset()
            individualSoundPlayer.setDataSource(this, resourceURI)
            individualSoundPlayer.prepare()
        }

        // If the indice is a colorword color the screen text in the coded color
        if(indiceIn is ColorWord)
        {
            // Inside this branch indiceIn is smart-cast to ColorWord, which makes its color field
            // reachable. Color.parseColor accepts "#RRGGBB" and "#AARRGGBB" strings and throws
            // IllegalArgumentException for any other form.
            modSubjectText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
            modRomaniText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
            modDefinitionText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
        }
        else // Other wise set the text to white
        {
            // The same three views are reused for every entry, so the colour is set on each call
            // instead of being kept from an earlier one.
            modSubjectText.setTextColor(Color.WHITE)
            modRomaniText.setTextColor(Color.WHITE)
            modDefinitionText.setTextColor(Color.WHITE)
        }
    }

    // Load indice for a quiz answer or question
    fun LoadIndiceQuiz(indiceIn: Indice)
    {
        // Set first line to reading
        modSubjectText.text = indiceIn.romanjiText
        // Set third line to definition
        modDefinitionText.text = indiceIn.definitionText

        // Load the indice audio resource into the sound player and prepare it
        // Load audio from resource
        if(autoPlaySound) {
            // The quiz question is the reading on the subject line plus the definition, while the
            // four buttons carry indiceText, so the player matches a reading to its written form.
            // Audio is loaded exactly as in LoadIndice, so the question's pronunciation plays when
            // sound is on.
            val resourceURI = Uri.parse("android.resource://" + packageName + "/" + indiceIn.audioResourceID)
            individualSoundPlayer.reset()
            individualSoundPlayer.setDataSource(this, resourceURI)
            individualSoundPlayer.prepare()
        }

        // If the indice is a colorword color the screen text in the coded color
        if(indiceIn is ColorWord)
        {
            modSubjectText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
            modRomaniText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
            modDefinitionText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
        }
        else // Other wise set the text to white
        {
            // Resets the question text to white for entries that are not ColorWord, following the
            // same rule LoadIndice uses for the browse views.
            modSubjectText.setTextColor(Color.WHITE)
            modRomaniText.setTextColor(Color.WHITE)
            modDefinitionText.setTextColor(Color.WHITE)
        }
    }

    // Switch to the module activity to show a different module
    fun ModuleButtonClicked(moduleName: String) {
        // Builds an intent for MainActivity carrying the active module's name under "ModuleName".
        // apply configures the intent before startActivity receives it. Both the results-screen
        // button and the browse-mode back button use this.
        val moduleChoice = Intent(this, MainActivity::class.java).apply {
            putExtra("ModuleName", activeModule.moduleName)
        }

        startActivity(moduleChoice)
    }

    /*This function will load a module from the following modules available:
* .Hiragana
* .Katakana
* .Kanji
* .Sino Japanese Numbers
* .Native Japanese Numbers
* .Professions (loads nothing)
* .Phrases
* .Animals
* .Family
* .Colors
* .Seasons
* .Months
* .Weekdays
* .Food
* .Clothes
* .Adjectives
*/fun LoadModule(moduleName: String?) {
        // Shows the requested name as the title. A null name leaves the title empty.
        modTitleText.text = moduleName //Set the text to the selected module
        // Every module starts at its first entry. The rendering at the end of this method and the
        // quiz setup in SetupQuiz both read position 0.
        modIndice = 0 //Reset the indice counter for the loaded module
        // Names are matched exactly, including case and spaces. A name with no branch, or null,
        // leaves activeModule as it was.
        when (moduleName) {
//HIRAGANA
            "Hiragana" -> {
            // The list is built only once per flag. After that the built Module is kept in its
            // field and reused on later calls.
            if (!hiraganaInitialized && !moduleRandomized) {

                val aSoundHiragana = R.raw.ahh
                val iSoundHiragana = R.raw.ee
                val uSoundHiragana = R.raw.oo
                val eSoundHiragana = R.raw.e
                val oSoundHiragana = R.raw.oh

                // List order becomes both the browse order and the quiz order unless the list is
                // shuffled. Quiz distractors come from positions near the current one, so entries
                // that are close together here tend to appear together as answer choices.
                val moduleLetters = listOf(
                    JapaneseLetter('あ', aSoundHiragana, "ahh", 0f),
                    JapaneseLetter('い', iSoundHiragana, "ee", 0f),
                    JapaneseLetter('う', uSoundHiragana, "oo", 0f),
                    JapaneseLetter('え', eSoundHiragana, "eh", 0f),
                    JapaneseLetter('お', oSoundHiragana, "oh", 0f),
                    JapaneseLetter('か', R.raw.ka, "ka", 0f),
                    JapaneseLetter('き', R.raw.ki, "ki", 0f),
                    JapaneseLetter('く', R.raw.ku, "ku", 0f),
                    JapaneseLetter('け', R.raw.ke, "ke", 0f),
                    JapaneseLetter('こ', R.raw.ko, "ko", 0f),
                    JapaneseLetter('が', R.raw.ga, "ga", 0f),
                    JapaneseLetter('ぎ', R.raw.gi, "gi", 0f),
                    JapaneseLetter('ぐ', R.raw.gu, "gu", 0f),
                    JapaneseLetter('げ', R.raw.ge, "ge", 0f),
                    JapaneseLetter('ご', R.raw.go, "go", 0f),
                    JapaneseLetter('さ', R.raw.sa, "sa", 0f),
                    JapaneseLetter('し', R.raw.shi, "shi", 0f),
                    JapaneseLetter('す', R.raw.su, "su", 0f),
                    JapaneseLetter('せ', R.raw.se, "se", 0f),
                    JapaneseLetter('そ', R.raw.so, "so", 0f),
                    JapaneseLetter('ざ', R.raw.za, "za", 0f),
                    JapaneseLetter('じ', R.raw.ji, "ji", 0f),
                    JapaneseLetter('ず', R.raw.zu, "zu", 0f),
                    JapaneseLetter('ぜ', R.raw.ze, "ze", 0f),
                    JapaneseLetter('ぞ', R.raw.zo, "zo", 0f),
                    JapaneseLetter('た', R.raw.ta, "ta", 0f),
                    JapaneseLetter('ち', R.raw.chi, "chi", 0f),
                    JapaneseLetter('つ', R.raw.tsu, "tsu", 0f),
                    JapaneseLetter('て', R.raw.te, "te", 0f),
                    JapaneseLetter('と', R.raw.to, "to", 0f),
                    JapaneseLetter('だ', R.raw.da, "da", 0f),
                    JapaneseLetter('ぢ', R.raw.ji, "ji", 0f),
                    JapaneseLetter('づ', R.raw.zu, "zu", 0f),
                    JapaneseLetter('で', R.raw.de, "de", 0f),
                    JapaneseLetter('ど', R.raw.doo, "do", 0f),
                    JapaneseLetter('な', R.raw.na, "na", 0f),
                    JapaneseLetter('に', R.raw.ni, "ni", 0f),
                    JapaneseLetter('ぬ', R.raw.nu, "nu", 0f),
                    JapaneseLetter('ね', R.raw.ne, "ne", 0f),
                    JapaneseLetter('の', R.raw.no, "no", 0f),
                    JapaneseLetter('は', R.raw.ha, "ha", 0f),
                    JapaneseLetter('ひ', R.raw.hi, "hi", 0f),
                    JapaneseLetter('ふ', R.raw.fu, "fu", 0f),
                    JapaneseLetter('へ', R.raw.he, "he", 0f),
                    JapaneseLetter('ほ', R.raw.ho, "ho", 0f),
                    JapaneseLetter('ば', R.raw.ba, "ba", 0f),
                    JapaneseLetter('び', R.raw.bi, "bi", 0f),
                    JapaneseLetter('ぶ', R.raw.bu, "bu", 0f),
                    JapaneseLetter('べ', R.raw.be, "be", 0f),
                    JapaneseLetter('ぼ', R.raw.bo, "bo", 0f),
                    JapaneseLetter('ぱ', R.raw.pa, "pa", 0f),
                    JapaneseLetter('ぴ', R.raw.pi, "pi", 0f),
                    JapaneseLetter('ぷ', R.raw.pu, "pu", 0f),
                    JapaneseLetter('ぺ', R.raw.pe, "pe", 0f),
                    JapaneseLetter('ぽ', R.raw.po, "po", 0f),
                    JapaneseLetter('ま', R.raw.ma, "ma", 0f),
                    JapaneseLetter('み', R.raw.mi, "mi", 0f),
                    JapaneseLetter('む', R.raw.mu, "mu", 0f),
                    JapaneseLetter('め', R.raw.me, "me", 0f),
                    JapaneseLetter('も', R.raw.mo, "mo", 0f),
                    JapaneseLetter('や', R.raw.ya, "ya", 0f),
                    JapaneseLetter('ゆ', R.raw.yu, "yu", 0f),
                    JapaneseLetter('よ', R.raw.yo, "yo", 0f),
                    JapaneseLetter('ら', R.raw.ra, "ra", 0f),
                    JapaneseLetter('り', R.raw.ri, "ri", 0f),
                    JapaneseLetter('る', R.raw.ru, "ru", 0f),
                    JapaneseLetter('れ', R.raw.re, "re", 0f),
                    JapaneseLetter('ろ', R.raw.ro, "ro", 0f),
                    JapaneseLetter('わ', R.raw.wa, "wa", 0f),
                    JapaneseLetter('を', R.raw.wo, "wo", 0f),
                    JapaneseLetter('ん', R.raw.nm, "nm", 0f)
                )
                // The name given to Module must match the labels that DisplayEntireQuizResults and
                // SetRandomBackground compare against activeModule.moduleName. Renaming it here
                // without changing those labels would stop the high score from being saved.
                hiraganaModule = Module(moduleLetters, "Hiragana", "Hiragana is a Japanese syllabary, one component of the Japanese writing system, along with katakana and Kanji. It is a phonetic lettering system. The word Hiragana means ordinary or simple Kana")
                hiraganaInitialized = true
            }
                // Assigned whether or not the list was built during this call, so a cached module
                // is reused as is.
                activeModule = hiraganaModule
        }
            //KATAKANA
            "Katakana" -> {
                if (!katakanaInitialized && !moduleRandomized) {

                    val aSoundKatakana = R.raw.ahh
                    val iSoundKatakana = R.raw.ee
                    val uSoundKatakana = R.raw.oo
                    val eSoundKatakana = R.raw.e
                    val oSoundKatakana = R.raw.oh

                    // Uses the same syllable order and the same audio resources as the Hiragana
                    // list, so both quizzes draw their distractors from matching neighbourhoods.
                    val moduleLetters = listOf(
                        JapaneseLetter('ア', aSoundKatakana, "ah", 0f),
                        JapaneseLetter('イ', iSoundKatakana, "ee", 0f),
                        JapaneseLetter('ウ', uSoundKatakana, "oo", 0f),
                        JapaneseLetter('エ', eSoundKatakana, "eh", 0f),
                        JapaneseLetter('オ', oSoundKatakana, "oh", 0f),
                        JapaneseLetter('カ', R.raw.ka, "ka", 0f),
                        JapaneseLetter('キ', R.raw.ki, "ki", 0f),
                        JapaneseLetter('ク', R.raw.ku, "ku", 0f),
                        JapaneseLetter('ケ', R.raw.ke, "ke", 0f),
                        JapaneseLetter('コ', R.raw.ko, "ko", 0f),
                        JapaneseLetter('ガ', R.raw.ga, "ga", 0f),
                        JapaneseLetter('ギ', R.raw.gi, "gi", 0f),
                        JapaneseLetter('グ', R.raw.gu, "gu", 0f),
                        JapaneseLetter('ゲ', R.raw.ge, "ge", 0f),
                        JapaneseLetter('ゴ', R.raw.go, "go", 0f),
                        JapaneseLetter('サ', R.raw.sa, "sa", 0f),
                        JapaneseLetter('シ', R.raw.shi, "shi", 0f),
                        JapaneseLetter('ス', R.raw.su, "su", 0f),
                        JapaneseLetter('セ', R.raw.se, "se", 0f),
                        JapaneseLetter('ソ', R.raw.so, "so", 0f),
                        JapaneseLetter('ザ', R.raw.za, "za", 0f),
                        JapaneseLetter('ジ', R.raw.ji, "ji", 0f),
                        JapaneseLetter('ズ', R.raw.zu, "zu", 0f),
                        JapaneseLetter('ゼ', R.raw.ze, "ze", 0f),
                        JapaneseLetter('ゾ', R.raw.zo, "zo", 0f),
                        JapaneseLetter('タ', R.raw.ta, "ta", 0f),
                        JapaneseLetter('チ', R.raw.chi, "chi", 0f),
                        JapaneseLetter('ツ', R.raw.tsu, "tsu", 0f),
                        JapaneseLetter('テ', R.raw.te, "te", 0f),
                        JapaneseLetter('ト', R.raw.to, "to", 0f),
                        JapaneseLetter('ダ', R.raw.da, "da", 0f),
                        JapaneseLetter('ヂ', R.raw.ji, "ji", 0f),
                        JapaneseLetter('ヅ', R.raw.zu, "zu", 0f),
                        JapaneseLetter('デ', R.raw.de, "de", 0f),
                        JapaneseLetter('ド', R.raw.doo, "do", 0f),
                        JapaneseLetter('ナ', R.raw.na, "na", 0f),
                        JapaneseLetter('ニ', R.raw.ni, "ni", 0f),
                        JapaneseLetter('ヌ', R.raw.nu, "nu", 0f),
                        JapaneseLetter('ネ', R.raw.ne, "ne", 0f),
                        JapaneseLetter('ノ', R.raw.no, "no", 0f),
                        JapaneseLetter('ハ', R.raw.ha, "ha", 0f),
                        JapaneseLetter('ヒ', R.raw.hi, "hi", 0f),
                        JapaneseLetter('フ', R.raw.fu, "fu", 0f),
                        JapaneseLetter('ヘ', R.raw.he, "he", 0f),
                        JapaneseLetter('ホ', R.raw.ho, "ho", 0f),
                        JapaneseLetter('バ', R.raw.ba, "ba", 0f),
                        JapaneseLetter('ビ', R.raw.bi, "bi", 0f),
                        JapaneseLetter('ブ', R.raw.bu, "bu", 0f),
                        JapaneseLetter('ベ', R.raw.be, "be", 0f),
                        JapaneseLetter('ボ', R.raw.bo, "bo", 0f),
                        JapaneseLetter('パ', R.raw.pa, "pa", 0f),
                        JapaneseLetter('ピ', R.raw.pi, "pi", 0f),
                        JapaneseLetter('プ', R.raw.pu, "pu", 0f),
                        JapaneseLetter('ペ', R.raw.pe, "pe", 0f),
                        JapaneseLetter('ポ', R.raw.po, "po", 0f),
                        JapaneseLetter('マ', R.raw.ma, "ma", 0f),
                        JapaneseLetter('ミ', R.raw.mi, "mi", 0f),
                        JapaneseLetter('ム', R.raw.mu, "mu", 0f),
                        JapaneseLetter('メ', R.raw.me, "me", 0f),
                        JapaneseLetter('モ', R.raw.mo, "mo", 0f),
                        JapaneseLetter('ヤ', R.raw.ya, "ya", 0f),
                        JapaneseLetter('ユ', R.raw.yu, "yu", 0f),
                        JapaneseLetter('ヨ', R.raw.yo, "yo", 0f),
                        JapaneseLetter('ラ', R.raw.ra, "ra", 0f),
                        JapaneseLetter('リ', R.raw.ri, "ri", 0f),
                        JapaneseLetter('ル', R.raw.ru, "ru", 0f),
                        JapaneseLetter('レ', R.raw.re, "re", 0f),
                        JapaneseLetter('ロ', R.raw.ro, "ro", 0f),
                        JapaneseLetter('ワ', R.raw.wa, "wa", 0f),
                        JapaneseLetter('ヲ', R.raw.wo, "wo", 0f),
                        JapaneseLetter('ン', R.raw.nm, "nm", 0f)
                    )
                    katakanaModule = Module(moduleLetters, "Katakana", "Katakana is a Japanese syllabary, one component of the Japanese writing system, along with Hiragana and Kanji. It is a phonetic lettering system. Katakana is used for mostly foreign loan words")
                    katakanaInitialized = true
                }
                activeModule = katakanaModule
            }

            "Kanji" -> {
                if (!kanjiInitialized && !moduleRandomized) {

                    // Each entry is declared as a named value first. Only the values placed into
                    // moduleLetters below become part of the module, and their order there sets
                    // the positions.
                    val kanjiDay = KanjiLetter('日', R.raw.kanji0, "nichi", 0f, "sun")
                    val kanjiBig = KanjiLetter('大', R.raw.kanji1, "oo", 0f, "big")
                    val kanjiYear = KanjiLetter('年', R.raw.kanji2, "nen", 0f, "year")
                    val kanjiMiddle = KanjiLetter('中', R.raw.kanji3, "naka", 0f, "middle")
                    val kanjiMeet = KanjiLetter('会', R.raw.kanji4, "kai", 0f, "to meet")
                    val kanjiPerson = KanjiLetter('人', R.raw.kanji5, "hito", 0f, "human being, people")
                    val kanjiBook = KanjiLetter('本', R.raw.kanji6, "hon", 0f, "book")
                    val kanjiMonth = KanjiLetter('月', R.raw.kanji7, "tsuki", 0f, "moon, month")
                    val kanjiLong = KanjiLetter('長', R.raw.kanji8, "naga", 0f, "long")
                    val kanjiCountry = KanjiLetter('国', R.raw.kanji50, "kuni", 0f, "country")
                    val kanjiOutgoing = KanjiLetter('出', R.raw.kanji9, "de", 0f, "to go out")
                    val kanjiUp = KanjiLetter('上', R.raw.kanji10, "ue", 0f, "up, top")
                    val kanjiLife = KanjiLetter('生', R.raw.kanji11, "naa", 0f, "life")
                    val kanjiChild = KanjiLetter('子', R.raw.kanji12, "ko", 0f, "child")
                    val kanjiMinute = KanjiLetter('分', R.raw.kanji13, "bu", 0f, "one tenth")
                    val kanjiEast = KanjiLetter('東', R.raw.kanji14, "higashi", 0f, "east")
                    val kanjiGo = KanjiLetter('行', R.raw.kanji15, "kou", 0f, "to go")
                    val kanjiSame = KanjiLetter('同', R.raw.kanji16, "dou", 0f, "same")
                    val kanjiNow = KanjiLetter('今', R.raw.kanji17, "ima", 0f, "now")
                    val kanjiExpensive = KanjiLetter('高', R.raw.kanji18, "kou", 0f, "high, expensive")
                    val kanjiMoney = KanjiLetter('金', R.raw.kanji19, "ki", 0f, "money, gold")
                    val kanjiTime = KanjiLetter('時', R.raw.kanji20, "ji", 0f, "time")
                    val kanjiHand = KanjiLetter('手', R.raw.kanji21, "te", 0f, "hand")
                    val kanjiLook = KanjiLetter('見', R.raw.kanji22, "mi", 0f, "to see, look")
                    val kanjiCity = KanjiLetter('市', R.raw.kanji23, "ichi", 0f, "city")
                    val kanjiPower = KanjiLetter('力', R.raw.kanji24, "chikara", 0f, "power")
                    val kanjiRice = KanjiLetter('米', R.raw.kanji25, "kome", 0f, "rice")
                    val kanjiSelf = KanjiLetter('自', R.raw.kanji26, "ji", 0f, "oneself")
                    val kanjiFront = KanjiLetter('前', R.raw.kanji27, "mae", 0f, "before")
                    val kanjiYen = KanjiLetter('円', R.raw.kanji28, "en", 0f, "yen")
                    val kanjiInside = KanjiLetter('内', R.raw.kanji31, "uchi", 0f, "inside")
                    val kanjiMatter = KanjiLetter('事', R.raw.kanji32, "koto", 0f, "affair, matter")
                    val kanjiSociety = KanjiLetter('社', R.raw.kanji33, "sha", 0f, "company, society")
                    val kanjiPerson2 = KanjiLetter('者', R.raw.kanji34, "mono", 0f, "person")
                    val kanjiPlace = KanjiLetter('地', R.raw.kanji35, "chi", 0f, "ground, place")
                    val kanjiBetween = KanjiLetter('間', R.raw.kanji36, "ma", 0f, "interval, between")
                    val kanjiRiceField = KanjiLetter('田',R.raw.kanji37,"ta",0f,"rice field")
                    val kanjiBody = KanjiLetter('体',R.raw.kanji38,"karada",0f,"body")
                    val kanjiStudy = KanjiLetter('学',R.raw.kanji39,"gaku",0f,"to study")
                    val kanjiDown = KanjiLetter('下',R.raw.kanji40,"ge",0f,"down, under")
                    val kanjiEye = KanjiLetter('目',R.raw.kanji41,"me",0f,"eye")
                    val kanjiAfter = KanjiLetter('後',R.raw.kanji42,"ato",0f,"after")
                    val kanjiNew = KanjiLetter('新',R.raw.kanji43,"shin",0f,"new")
                    val kanjiDirection = KanjiLetter('方',R.raw.kanji45,"kata",0f,"direction")
                    val kanjiSection = KanjiLetter('部',R.raw.kanji46,"bu",0f,"section")
                    val kanjiWoman = KanjiLetter('女',R.raw.kanji47,"onna",0f,"woman")
                    val kanjiHeart = KanjiLetter('心',R.raw.kanji48,"kokoro",0f,"heart")

                    // This order, not the order of the declarations above, decides the browse
                    // sequence and which kanji sit near each other as quiz distractors.
                    val moduleLetters = listOf(
                        kanjiDay,
                        kanjiBig,
                        kanjiYear,
                        kanjiMiddle,
                        kanjiMeet,
                        kanjiPerson,
                        kanjiBook,
                        kanjiMonth,
                        kanjiLong,
                        kanjiCountry,
                        kanjiOutgoing,
                        kanjiUp,
                        kanjiLife,
                        kanjiChild,
                        kanjiMinute,
                        kanjiEast,
                        kanjiGo,
                        kanjiSame,
                        kanjiNow,
                        kanjiExpensive,
                        kanjiMoney,
                        kanjiTime,
                        kanjiHand,
                        kanjiLook,
                        kanjiCity,
                        kanjiPower,
                        kanjiRice,
                        kanjiSelf,
                        kanjiFront,
                        kanjiYen,
                        kanjiInside,
                        kanjiMatter,
                        kanjiSociety,
                        kanjiPerson2,
                        kanjiPlace,
                        kanjiBetween,
                        kanjiRiceField,
                        kanjiBody,
                        kanjiStudy,
                        kanjiDown,
                        kanjiEye,
                        kanjiAfter,
                        kanjiNew,
                        kanjiDirection,
                        kanjiSection,
                        kanjiWoman,
                        kanjiHeart
                    )

                    // Registered under "Kanji", the label DisplayEntireQuizResults maps to the
                    // "HighScoreKanji" preference key.
                    kanjiModule = Module(moduleLetters,"Kanji","Kanji is a Japanese syllabary, one component of the Japanese writing system, along with Hiragana and Katakana. It is written with the same characters as in Traditional Chinese to refer to the character writing system, Hanzi")
                    kanjiInitialized = true
                }
                activeModule = kanjiModule
            }

            "Sino Japanese Numbers" -> {
                if (!sinoJapaneseInitialized && !moduleRandomized) {
                    // Zero comes first, so each entry's position equals its last numeric argument.
                    // With 11 entries, max2 in GenerateThreeWrongAnswers is 10. At position 5 the
                    // draws span -5 to 14, and after wrapping they cover every other position.
                    val zero = JapaneseNumber("れい, ゼロ, マル", '零', R.raw.reizeromaru, "rei, zero, maru", 0f, 0)
                    val one = JapaneseNumber("いち", '一', R.raw.ichi, "ichi", 0f, 1)
                    val two = JapaneseNumber("に", '二', R.raw.ni, "ni", 0f, 2)
                    val three = JapaneseNumber("さん", '三', R.raw.san, "san", 0f, 3)
                    val four = JapaneseNumber("し, よん", '四', R.raw.shiyon, "shi, yon", 0f, 4)
                    val five = JapaneseNumber("ご", '五', R.raw.go, "go", 0f, 5)
                    val six = JapaneseNumber("ろく", '六', R.raw.roku, "roku", 0f, 6)
                    val seven = JapaneseNumber("しち, なな", '七', R.raw.shichinana, "shichi, nana", 0f, 7)
                    val eight = JapaneseNumber("はち", '八', R.raw.hachi, "hachi", 0f, 8)
                    val nine = JapaneseNumber("く, きゅう", '九', R.raw.kukyuu, "ku, kyuu", 0f, 9)
                    val ten = JapaneseNumber("じゅう", '十', R.raw.juu, "juu", 0f, 10)

                    // Eleven entries, from zero to ten. The counter therefore reads "1 / 11" on
                    // zero.
                    val moduleNumbers = listOf(
                        zero,
                        one,
                        two,
                        three,
                        four,
                        five,
                        six,
                        seven,
                        eight,
                        nine,
                        ten
                    )
                    sinoJapaneseModule = Module(moduleNumbers, "Sino Japanese Numbers", "The Japanese number system has two sets of numbers, the Sino-Japanese number set, and the native Japanese number set. The most commonly used are the Sino-Japanese numbers, but you will often come across 1 – 10 in native numbers.")
                    sinoJapaneseInitialized = true
                }
                activeModule = sinoJapaneseModule
            }

            "Native Japanese Numbers" -> {
                if (!nativeJapaneseInitialized && !moduleRandomized) {
                    // The character slot is a blank, and the written form goes in the third string
                    // because it has two characters.
                    val one = NativeNumber("ひとつ",
                        ' ', "一つ", R.raw.hitotsu, "hitotsu", 0f, 1)
                    val two = NativeNumber("ふたつ", ' ', "二つ", R.raw.futatsu, "futatsu", 0f, 2)
                    val three = NativeNumber("みっつ", ' ', "三つ", R.raw.mitsu, "mittsu", 0f, 3)
                    val four = NativeNumber("よっつ", ' ', "四つ", R.raw.yotsu, "yottsu", 0f, 4)
                    val five = NativeNumber("いつつ", ' ', "五つ", R.raw.itsutsu, "itsutsu", 0f, 5)
                    val six = NativeNumber("むっつ", ' ', "六つ", R.raw.mutsu, "muttsu", 0f, 6)
                    val seven = NativeNumber("ななつ", ' ', "七つ", R.raw.nanatsu, "nanatsu", 0f, 7)
                    val eight = NativeNumber("やっつ", ' ', "八つ", R.raw.yatsu, "yattsu", 0f, 8)
                    val nine = NativeNumber("ここのつ", ' ', "九つ", R.raw.kokonotsu, "kokonotsu", 0f, 9)
                    val ten = NativeNumber("とう", ' ', "十", R.raw.tou, "tou", 0f, 10)

                    // This list starts at one, unlike the Sino list, so each position is the
                    // number minus one: ひとつ sits at position 0 and とう at position 9.
                    val moduleNumbers = listOf(
                        one,
                        two,
                        three,
                        four,
                        five,
                        six,
                        seven,
                        eight,
                        nine,
                        ten
                    )
                    // Registered as "Native Japanese Numbers", which DisplayEntireQuizResults maps
                    // to the "HighScoreNativeJapanese" key.
                    nativeJapaneseNumberModule = Module(moduleNumbers, "Native Japanese Numbers", "The Japanese number system has two sets of numbers, the Sino-Japanese number set, and the native Japanese number set. The most commonly used are the Sino-Japanese numbers, but you will often come across 1 – 10 in native numbers.")
                    nativeJapaneseInitialized = true
                }
                activeModule = nativeJapaneseNumberModule
            }

            "Professions" -> {
            }
            "Phrases" -> {
                // Built only the first time this branch runs in the activity, like the other
                // modules.
                if (!phrasesInitialized && !moduleRandomized) {
                    // With this many entries max2 is capped at 10. Quiz distractors therefore come
                    // only from the ten positions before and the nine positions after the current
                    // phrase, wrapping around at the ends of the list.
                    val moduleWords = listOf(
                        JapaneseWordImage("はい", "", R.raw.hai, "hai", 0f, "Yes", R.raw.ahh),
                        JapaneseWordImage("いいえ", "", R.raw.lie, "lee-eh", 0f, "No", R.raw.ahh),
                        JapaneseWordImage("まだまだ", "", R.raw.madamada, "mada mada", 0f, "Not yet", R.raw.ahh),
                        JapaneseWordImage("かもしれません", "", R.raw.kamoshiremasen, "kamoshiremasen", 0f, "Maybe/I'm not sure", R.raw.ahh),
                        JapaneseWordImage("時々", "", R.raw.tokidoki, "tokidoki", 0f, "Sometimes", R.raw.ahh),
                        JapaneseWordImage("全然", "", R.raw.zenzen, "zenzen", 0f, "Never", R.raw.ahh),
                        JapaneseWordImage("いつも", "", R.raw.itsumo, "itsumo", 0f, "Always", R.raw.ahh),
                        JapaneseWordImage("たいてい", "", R.raw.taitei, "taitei", 0f, "Usually", R.raw.ahh),
                        JapaneseWordImage("こんにちは", "", R.raw.konichiwa, "konnichiwa", 0f, "Hello", R.raw.ahh),
                        JapaneseWordImage("おはようございます", "", R.raw.ohiogazymas, "ohayou gozaimasu", 0f, "Good morning", R.raw.ahh),
                        JapaneseWordImage("こんばんは", "", R.raw.konbanwa, "konbanwa", 0f, "Good evening", R.raw.ahh),
                        JapaneseWordImage("もしもし", "", R.raw.moshimoshi, "moshi moshi", 0f, "Hello (Phone / Skype)", R.raw.ahh),
                        JapaneseWordImage("お元気ですか", "", R.raw.ogenkidesuka, "ogenki desu ka?", 0f, "How are you?", R.raw.ahh),
                        JapaneseWordImage("元気です", "", R.raw.genkidesu, "genki desu", 0f, "I'm good/I've been doing well, thanks", R.raw.ahh),
                        JapaneseWordImage("お久しぶりですね", "", R.raw.ohisashiburi, "ohisashiburi desu ne", 0f, "Long time no see", R.raw.ahh),
                        JapaneseWordImage("______-さんも", "", R.raw.sanmo, "_______–san mo?", 0f, "And you? (fill blank with friend's name)", R.raw.ahh),
                        JapaneseWordImage("名前は何ですか", "", R.raw.namaewanan, "namae wa nan desu ka?", 0f, "What's your name?", R.raw.ahh),
                        JapaneseWordImage("私の名前は＿＿です", "", R.raw.watashinonamae, "watashi no namae wa _____ desu", 0f, "My name is ______", R.raw.ahh),
                        JapaneseWordImage("どこから来ましたか", "", R.raw.dokokarakimashita, "doko kara kimashita ka?", 0f, "Where are you from?", R.raw.ahh),
                        JapaneseWordImage("私は＿＿から来ました", "", R.raw.watashiwakara, "watashi wa ______ kara kimashita", 0f, "I'm from _____", R.raw.ahh),
                        JapaneseWordImage("そうですか", "", R.raw.soudesuka, "sou desu ka?", 0f, "Is that so?/Really?I see", R.raw.ahh),
                        JapaneseWordImage("ありがとうございます", "", R.raw.arigotogozaymas, "arigatou gozaimasu", 0f, "Thank you", R.raw.ahh),
                        JapaneseWordImage("どういたしまして", "", R.raw.douitashimite, "douitashimashite", 0f, "You're welcome", R.raw.ahh),
                        JapaneseWordImage("すみません", "", R.raw.sumimasen, "sumimasen", 0f, "I'm sorry/excuse me", R.raw.ahh),
                        JapaneseWordImage("ごめんなさい", "", R.raw.gomenasai, "gomen nasai", 0f, "I'm sorry (heavy)", R.raw.ahh),
                        JapaneseWordImage("よろしくおねがいします", "", R.raw.yoroshiku, "yoroshiku onegaishimasu", 0f, "I'm in your debt (been granted small favor)", R.raw.ahh),
                        JapaneseWordImage("いただきます", "", R.raw.itadakimas, "itadakimasu", 0f, "Let's dig in (food)", R.raw.ahh),
                        JapaneseWordImage("英語ていうのは", "", R.raw.eggoteiu, "eigo te iu no wa…", 0f, "And in English, thats...?", R.raw.ahh),
                        JapaneseWordImage("わかりません", "", R.raw.wakarimasen, "wakarimasen", 0f, "I don't understand", R.raw.ahh),
                        JapaneseWordImage("知りません", "", R.raw.shiramasen, "shirimasen", 0f, "I don't know", R.raw.ahh),
                        JapaneseWordImage("忘れました", "", R.raw.wasuremashita, "wasuremashita", 0f, "I forgot", R.raw.ahh),
                        JapaneseWordImage("もっとゆっくり下さい", "", R.raw.mottoyukkuri, "motto yukkuri kudasai", 0f, "Please go a little slower", R.raw.ahh),
                        JapaneseWordImage("もう一度下さい", "", R.raw.mouichidokudasai, "mou ichido kudasai", 0f, "Could you say that one more time?", R.raw.ahh),
                        JapaneseWordImage("日本語でペラペラではないです", "", R.raw.nihongodeperapera, "nihongo de perapera de wa nai desu", 0f, "I'm not very fluent in Japanese", R.raw.ahh),
                        JapaneseWordImage("＿＿ていうの意味は何ですか", "", R.raw.teiunoimiwanan, "te iu no imi wa nan desu ka?", 0f, "What does _____ mean?", R.raw.ahh),
                        JapaneseWordImage("手伝ってくれませんか", "", R.raw.testudattekuremasen, "tetsudatte kuremasen ka?", 0f, "Can you help me?", R.raw.ahh),
                        JapaneseWordImage("どこですか", "", R.raw.dokodesuka, "doko desu ka?", 0f, "Where is it?", R.raw.ahh),
                        JapaneseWordImage("いつですか", "", R.raw.itsudesuka, "itsu desu ka?", 0f, "When is it?", R.raw.ahh),
                        JapaneseWordImage("どうして", "", R.raw.doushite, "doushite?", 0f, "Why?", R.raw.ahh),
                        JapaneseWordImage("どちらですか", "", R.raw.dochiradesuka, "dochira desu ka?", 0f, "Which one is it?", R.raw.ahh),
                        JapaneseWordImage("何ですか", "", R.raw.nandesuka, "nan desu ka?", 0f, "What is it?", R.raw.ahh),
                        JapaneseWordImage("だれですか", "", R.raw.daredesuka, "dare desu ka?", 0f, "Who is it?", R.raw.ahh),
                        JapaneseWordImage("今何時ですか", "", R.raw.imananjidesuka, "ima nanji desu ka?", 0f, "What time is it right now?", R.raw.ahh),
                        JapaneseWordImage("今", "", R.raw.ima, "ima", 0f, "Now", R.raw.ahh),
                        JapaneseWordImage("後で", "", R.raw.atode, "ato de", 0f, "Later", R.raw.ahh),
                        JapaneseWordImage("今日", "", R.raw.kyou, "kyou", 0f, "Today", R.raw.ahh),
                        JapaneseWordImage("昨日", "", R.raw.kinou, "kinou", 0f, "Yesterday", R.raw.ahh),
                        JapaneseWordImage("明日", "", R.raw.ashita, "ashita", 0f, "Tomorrow", R.raw.ahh),
                        JapaneseWordImage("毎日", "", R.raw.mainichi, "mainichi", 0f, "Everyday", R.raw.ahh),
                        JapaneseWordImage("何歳ですか", "", R.raw.nansaidesuka, "nansai desu ka?", 0f, "How old are you?", R.raw.ahh),
                        JapaneseWordImage("どこに住んでいますか", "", R.raw.dokonisundeimasu, "doko ni sundeimasu ka?", 0f, "Where do you live?", R.raw.ahh),
                        JapaneseWordImage("兄弟がいますか", "", R.raw.kyoudaigaimasu, "kyoudai ga imasu ka?", 0f, "Do you have siblings?", R.raw.ahh),
                        JapaneseWordImage("いくらですか", "", R.raw.ikuradesuka, "ikura desu ka?", 0f, "How much does that cost?", R.raw.ahh),
                        JapaneseWordImage("これはなんですか", "", R.raw.korewanandesuka, "kore wa nan desu ka?", 0f, "What is this? (something close to me)", R.raw.ahh),
                        JapaneseWordImage("それはなんですか", "", R.raw.sorewanandesuka, "sore wa nan desu ka?", 0f, "What is that? (away from me, close to friend)", R.raw.ahh),
                        JapaneseWordImage("あれはなんですか", "", R.raw.arewenandesuka, "are we nan desu ka?", 0f, "What is that? (far from both of you)", R.raw.ahh),
                        JapaneseWordImage("トイレはどこですか", "", R.raw.toirewadokodesu, "toire wa doko desu ka?", 0f, "Where's the toilet?", R.raw.ahh),
                        JapaneseWordImage("私は＿＿です", "", R.raw.watashiwadesu, "watashi wa _____ desu", 0f, "I'm a _____ (ie student/tourist)", R.raw.ahh),
                        JapaneseWordImage("大丈夫です", "", R.raw.daijoubudesu, "daijoubu desu", 0f, "That's okay", R.raw.ahh),
                        JapaneseWordImage("いいです", "", R.raw.iidesu, "ii desu", 0f, "That's good", R.raw.ahh),
                        JapaneseWordImage("気を付けて", "", R.raw.kiotsukete, "ki o tsukete", 0f, "Be careful", R.raw.ahh),
                        JapaneseWordImage("よくできました", "", R.raw.yokudekimashita, "yoku dekimashita", 0f, "Great job", R.raw.ahh),
                        JapaneseWordImage("おめでとうございます", "", R.raw.omedetougozaimasu, "omedetou gozaimasu", 0f, "Congratulations", R.raw.ahh),
                        JapaneseWordImage("誕生日おめでとう", "", R.raw.tanjoubiomedtou, "tanjoubi omedetou", 0f, "Happy birthday", R.raw.ahh),
                        JapaneseWordImage("乾杯", "", R.raw.kanpai, "kanpai", 0f, "Cheers (drink in hand)", R.raw.ahh),
                        JapaneseWordImage("じゃ", "", R.raw.jah, "jah", 0f, "Well I'd guess I better get going", R.raw.ahh),
                        JapaneseWordImage("じゃまた", "", R.raw.jahmata, "ja, mata", 0f, "Well, see you", R.raw.ahh),
                        JapaneseWordImage("さようなら", "", R.raw.sayounara, "sayounara", 0f, "Goodbye", R.raw.ahh),
                        JapaneseWordImage("おやすみなさい", "", R.raw.oyasuminasai, "oyasumi nasai", 0f, "Good night", R.raw.ahh)
                    )
                    phrasesModule = Module(moduleWords, "Phrases", "")
                    phrasesInitialized = true
                }
                // The high score for this module is stored under "HighScoreConversation", not
                // under a key named after "Phrases".
                activeModule = phrasesModule
            }
            "Animals" -> {
                if (!animalsInitialized && !moduleRandomized) {
                    // Word entries built with the same constructor as Phrases. Their order decides
                    // which animals are offered together as quiz choices.
                    val moduleWords = listOf(
                        JapaneseWordImage("どうぶつ", "動物", R.raw.doubutsu, "dou butsu", 0f, "Animal", R.raw.ahh),
                        JapaneseWordImage("ネズミ", "鼠", R.raw.nezumi, "nezumi", 0f, "Mouse / Rat", R.raw.ahh),
                        JapaneseWordImage("ねこ", "猫", R.raw.neko, "neko", 0f, "Cat", R.raw.ahh),
                        JapaneseWordImage("こねこ", "子猫 / 小猫", R.raw.koneko, "ko neko", 0f, "Kitten", R.raw.ahh),
                        JapaneseWordImage("いぬ", "犬", R.raw.inu, "inu", 0f, "Dog", R.raw.ahh),
                        JapaneseWordImage("こいぬ", "子犬 / 小犬", R.raw.koinu, "ko inu", 0f, "Puppy", R.raw.ahh),
                        JapaneseWordImage("ニワトリ", "鶏", R.raw.niwatori, "niwatori", 0f, "Chicken", R.raw.ahh),
                        JapaneseWordImage("カモ", "鴨", R.raw.kamo, "kamo", 0f, "Wild Duck", R.raw.ahh),
                        JapaneseWordImage("とり", "鳥", R.raw.tori, "tori", 0f, "Bird", R.raw.ahh),
                        JapaneseWordImage("サメ", "鮫", R.raw.same, "sameh", 0f, "Shark", R.raw.ahh),
                        JapaneseWordImage("ハト", "鳩", R.raw.hato, "hato", 0f, "Dove / Pigeon", R.raw.ahh),
                        JapaneseWordImage("カラス", "烏 / 鴉", R.raw.karasu, "karasu", 0f, "Crow", R.raw.ahh),
                        JapaneseWordImage("ハクチョウ", "白鳥", R.raw.hakuchou, "hakuchou", 0f, "Swan", R.raw.ahh),
                        JapaneseWordImage("コウモリ", "蝙蝠", R.raw.koumori, "koumori", 0f, "Bat", R.raw.ahh),
                        JapaneseWordImage("フクロウ", "梟", R.raw.fukurou, "fukurou", 0f, "Owl", R.raw.ahh),
                        JapaneseWordImage("ワシ", "鷲", R.raw.washi, "washi", 0f, "Eagle", R.raw.ahh),
                        JapaneseWordImage("タカ", "鷹", R.raw.taka, "taka", 0f, "Falcon / Hawk", R.raw.ahh),
                        JapaneseWordImage("ツル", "鶴", R.raw.tsuru, "tsuru", 0f, "Crane", R.raw.ahh),
                        JapaneseWordImage("ウサギ", "兎", R.raw.usagi, "usagi", 0f, "Rabbit / Hare", R.raw.ahh),
                        JapaneseWordImage("リス", "栗鼠", R.raw.risu, "risu", 0f, "Squirrel", R.raw.ahh),
                        JapaneseWordImage("サル", "猿", R.raw.saru, "saru", 0f, "Monkey", R.raw.ahh),
                        JapaneseWordImage("ウシ", "牛", R.raw.ushi, "ushi", 0f, "Cow / Cattle", R.raw.ahh),
                        JapaneseWordImage("ウマ", "馬", R.raw.uma, "uma", 0f, "Horse", R.raw.ahh),
                        JapaneseWordImage("シマウマ", "縞馬", R.raw.shimauma, "shimauma", 0f, "Zebra", R.raw.ahh),
                        JapaneseWordImage("ヒツジ", "羊", R.raw.hitsuji, "hitsuji", 0f, "Sheep", R.raw.ahh),
                        JapaneseWordImage("ヤギ", "山羊", R.raw.yagi, "yagi", 0f, "Goat", R.raw.ahh),
                        JapaneseWordImage("シカ", "鹿", R.raw.shika, "shika", 0f, "Deer", R.raw.ahh),
                        JapaneseWordImage("ブタ", "豚", R.raw.buta, "buta", 0f, "Pig", R.raw.ahh),
                        JapaneseWordImage("イノシシ", "猪", R.raw.inoshishi, "inoshishi", 0f, "Wild Boar", R.raw.ahh),
                        JapaneseWordImage("カバ", "河馬", R.raw.kaba, "kaba", 0f, "Hippopotamus", R.raw.ahh),
                        JapaneseWordImage("パンダ", "", R.raw.panda, "panda", 0f, "Panda", R.raw.ahh),
                        JapaneseWordImage("キリン", "麒麟", R.raw.kirin, "kirin", 0f, "Giraffe", R.raw.ahh),
                        JapaneseWordImage("カンガルー", "", R.raw.kangaru, "kangaru", 0f, "Kangaroo", R.raw.ahh),
                        JapaneseWordImage("ラクダ", "駱駝", R.raw.rakuda, "rakuda", 0f, "Camel", R.raw.ahh),
                        JapaneseWordImage("キツネ", "狐", R.raw.kitsune, "kitsune", 0f, "Fox", R.raw.ahh),
                        JapaneseWordImage("オオカミ", "狼", R.raw.ookami, "ookami", 0f, "Wolf", R.raw.ahh),
                        JapaneseWordImage("トラ", "虎", R.raw.tora, "tora", 0f, "Tiger", R.raw.ahh),
                        JapaneseWordImage("ライオン", "", R.raw.raion, "raion", 0f, "Lion", R.raw.ahh),
                        JapaneseWordImage("チーター", "", R.raw.chita, "chi-ta", 0f, "Cheetah", R.raw.ahh),
                        JapaneseWordImage("サイ", "犀", R.raw.sai, "sai", 0f, "Rhinoceros", R.raw.ahh),
                        JapaneseWordImage("クマ", "熊", R.raw.kuma, "kuma", 0f, "Bear", R.raw.ahh),
                        JapaneseWordImage("ゾウ", "象", R.raw.zou, "zou", 0f, "Elephant", R.raw.ahh),
                        JapaneseWordImage("ヘビ", "蛇", R.raw.hebi, "hebi", 0f, "Snake", R.raw.ahh),
                        JapaneseWordImage("ワニ", "鰐", R.raw.wani, "wani", 0f, "Crocodile / Alligator", R.raw.ahh),
                        JapaneseWordImage("カエル", "蛙", R.raw.kaeru, "kaeru", 0f, "Frog", R.raw.ahh),
                        JapaneseWordImage("さかな", "魚", R.raw.sakana, "sakana", 0f, "Fish", R.raw.ahh),
                        JapaneseWordImage("イカ", "烏賊", R.raw.ika, "ika", 0f, "Cuttlefish / Squid", R.raw.ahh),
                        JapaneseWordImage("カキ", "牡蠣", R.raw.kaki, "kaki", 0f, "Oytser", R.raw.ahh),
                        JapaneseWordImage("エビ", "蝦 / 海老", R.raw.ebi, "ebi", 0f, "Shrimp / Prawn", R.raw.ahh),
                        JapaneseWordImage("カニ", "蟹", R.raw.kani, "kani", 0f, "Crab", R.raw.ahh),
                        JapaneseWordImage("タコ", "蛸 / 章魚", R.raw.tako, "tako", 0f, "Octopus", R.raw.ahh),
                        JapaneseWordImage("ペンギン", "", R.raw.pengin, "pengin", 0f, "Penguin", R.raw.ahh),
                        JapaneseWordImage("イルカ", "海豚", R.raw.iruka, "iruka", 0f, "Dolphin", R.raw.ahh),
                        JapaneseWordImage("クジラ", "鯨", R.raw.kujira, "kujira", 0f, "Whale", R.raw.ahh)
                    )
                    animalsModule = Module(moduleWords, "Animals", "")
                    animalsInitialized = true
                }
                activeModule = animalsModule
            }
            "Family" -> {
                if (!familyInitialized && !moduleRandomized) {
                    // These entries pass the last argument by name as handsign; the other
                    // arguments are positional.
                    val moduleWords = listOf(
                        JapaneseWordImage("かぞく", "家族", R.raw.kazoku, "kazoku", 0f, "Family/ Family Members", handsign=R.raw.ahh),
                        JapaneseWordImage("そふ", "祖父", R.raw.sofu, "sofu", 0f, "Grandfather", handsign=R.raw.ahh),
                        JapaneseWordImage("そぼ", "祖母", R.raw.sobo, "sobo", 0f, "Grandmother", handsign=R.raw.ahh),
                        JapaneseWordImage("おじ", "伯父", R.raw.oji, "oji", 0f, "Uncle", handsign=R.raw.ahh),
                        JapaneseWordImage("おば", "伯母", R.raw.obha, "oba", 0f, "Aunt", handsign=R.raw.ahh),
                        JapaneseWordImage("りょうしん", "両親", R.raw.ryoshin, "ryoshin", 0f, "Parents", handsign=R.raw.ahh),
                        JapaneseWordImage("ちち", "父", R.raw.chichi, "chichi", 0f, "Father", handsign=R.raw.ahh),
                        JapaneseWordImage("まご", "孫", R.raw.mago, "mago", 0f, "Grandchild", handsign=R.raw.ahh),
                        JapaneseWordImage("はは", "母", R.raw.haha, "haha", 0f, "Mother", handsign=R.raw.ahh),
                        JapaneseWordImage("きょうだい", "兄弟", R.raw.kyodai, "kyoudai", 0f, "Siblings / Brothers", handsign=R.raw.ahh),
                        JapaneseWordImage("しまい", "姉妹", R.raw.shimai, "shimai", 0f, "Sisters", handsign=R.raw.ahh),
                        JapaneseWordImage("あに", "兄", R.raw.ani, "ani", 0f, "Older Brother", handsign=R.raw.ahh),
                        JapaneseWordImage("あね", "姉", R.raw.ane, "ane", 0f, "Older Sister", handsign=R.raw.ahh),
                        JapaneseWordImage("おとうと", "弟", R.raw.otouto, "otouto", 0f, "Younger Brother", handsign=R.raw.ahh),
                        JapaneseWordImage("いもうと", "妹", R.raw.imouto, "imouto", 0f, "Younger Sister", handsign=R.raw.ahh),
                        JapaneseWordImage("ふうふ", "夫婦", R.raw.fuufu, "fuufu", 0f, "Married Couple", handsign=R.raw.ahh),
                        JapaneseWordImage("しゅじん", "主人", R.raw.shujin, "shujin", 0f, "Husband", handsign=R.raw.ahh),
                        JapaneseWordImage("かない", "家内", R.raw.kanai, "kanai", 0f, "Wife", handsign=R.raw.ahh),
                        JapaneseWordImage("いとこ", "", R.raw.itoko, "itoko", 0f, "Cousin", handsign=R.raw.ahh),
                        JapaneseWordImage("こども", "子供", R.raw.kodomo, "kodomo", 0f, "Children", handsign=R.raw.ahh),
                        JapaneseWordImage("むすこ", "息子", R.raw.musuko, "musuko", 0f, "Son", handsign=R.raw.ahh),
                        JapaneseWordImage("むすめ", "娘", R.raw.musume, "musume", 0f, "Daughter", handsign=R.raw.ahh),
                        JapaneseWordImage("おい", "甥", R.raw.oi, "oi", 0f, "Nephew", handsign=R.raw.ahh),
                        JapaneseWordImage("めい", "姪", R.raw.mei, "mei", 0f, "Niece", handsign=R.raw.ahh)
                    )
                    familyModule = Module(moduleWords, "Family", "")
                    familyInitialized = true
                }
                activeModule = familyModule
            }
            "Colors" -> {
                if (!colorsInitialized && !moduleRandomized) {
                    // Each colour string is parsed only when its entry is displayed by LoadIndice
                    // or LoadIndiceQuiz. A malformed value would therefore fail at that moment,
                    // not while the list is built.
                    val moduleWords = listOf(
                        ColorWord("オレンジ", "オレンジ", R.raw.orenji, "orenji", 0f, "Orange", colorCode = ColorHolder("#ff9408")),
                        ColorWord("きいろ", "黄色", R.raw.kiiro, "ki iro", 0f, "Yellow", colorCode = ColorHolder("#ffda08")),
                        ColorWord("あお", "青", R.raw.ao, "ao", 0f, "Blue", colorCode = ColorHolder("#030efd")),
                        ColorWord("あか", "赤", R.raw.aka, "aka", 0f, "Red", colorCode = ColorHolder("#fe0a02")),
                        ColorWord("みどり", "緑", R.raw.midori, "midori", 0f, "Green", colorCode = ColorHolder("#09fa02")),
                        ColorWord("くろ", "黒", R.raw.kuro, "kuro", 0f, "Black", colorCode = ColorHolder("#000000")),
                        ColorWord("ちゃいろ", "茶色", R.raw.chairo, "cha iro", 0f, "Brown", colorCode = ColorHolder("#7d5d02")),
                        ColorWord("ピンク", "ピンク", R.raw.pinku, "pinku", 0f, "Pink", colorCode = ColorHolder("#fd5df1")),
                        ColorWord("むらさき", "紫", R.raw.murasaki, "murasaki", 0f, "Purple", colorCode = ColorHolder("#995de5")),
                        ColorWord("しろ", "白", R.raw.shiro, "shiro", 0f, "White", colorCode = ColorHolder("#ffffffff"))
                    )
                    // Naming the module "Colors" also makes SetRandomBackground use its fixed
                    // image instead of a random one.
                    colorsModule = Module(moduleWords, "Colors", "")
                    colorsInitialized = true
                }
                activeModule = colorsModule
            }
            "Seasons" -> {
                if (!seasonsInitialized && !moduleRandomized) {
                    // This is the smallest list here. With four entries, GenerateThreeWrongAnswers
                    // must use all three other positions as distractors, so every Seasons question
                    // offers all four seasons. Example at position 3: max2 is 3, the draws span 0
                    // to 5, and 4 and 5 wrap to 0 and 1.
                    val moduleWords = listOf(
                        JapaneseWordImage("はる", "春", R.raw.haru, "haru", 0f, "Spring", handsign=R.raw.ahh),
                        JapaneseWordImage("なつ", "夏", R.raw.natsu, "natsu", 0f, "Summer", handsign=R.raw.ahh),
                        JapaneseWordImage("あき", "秋", R.raw.aki, "aki", 0f, "Autumn", handsign=R.raw.ahh),
                        JapaneseWordImage("ふゆ", "冬", R.raw.fuyu, "fuyu", 0f, "Winter", handsign=R.raw.ahh)
                    )
                    seasonsModule = Module(moduleWords, "Seasons", "")
                    seasonsInitialized = true
                }
                activeModule = seasonsModule
            }
            "Months" -> {
                if (!monthsInitialized && !moduleRandomized) {
                    // Twelve entries. At position 0, max2 is 10, and the draws from -10 to 9 wrap
                    // to cover positions 1 to 11, so any month can be a distractor.
                    val moduleWords = listOf(
                        JapaneseWord("いちがつ", "一月", R.raw.ichigatsu, "ichi gatsu", 0f, "January"),
                        JapaneseWord("にがつ", "二月", R.raw.nigatsu, "ni gatsu", 0f, "February"),
                        JapaneseWord("さんがつ", "三月", R.raw.sangatsu, "san gatsu", 0f, "March"),
                        JapaneseWord("しがつ", "四月", R.raw.shigatsu, "shi gatsu", 0f, "April"),
                        JapaneseWord("ごがつ", "五月", R.raw.gogatsu, "go gatsu", 0f, "May"),
                        JapaneseWord("ろくがつ", "六月", R.raw.rokugatsu, "roku gatsu", 0f, "June"),
                        JapaneseWord("しちがつ", "七月", R.raw.shichigatsu, "shichi gatsu", 0f, "July"),
                        JapaneseWord("はちがつ", "八月", R.raw.hachigatsu, "hachi gatsu", 0f, "August"),
                        JapaneseWord("くがつ", "九月", R.raw.kugatsu, "ku gatsu", 0f, "September"),
                        JapaneseWord("じゅうがつ", "十月", R.raw.juugatsu, "juu gatsu", 0f, "October"),
                        JapaneseWord("じゅういちがつ", "十一月", R.raw.juichigatsu, "juichi gatsu", 0f, "November"),
                        JapaneseWord("じゅうにがつ", "十二月", R.raw.junigatsu, "juni gatsu", 0f, "December")
                    )
                    monthsModule = Module(moduleWords, "Months", "")
                    monthsInitialized = true
                }
                activeModule = monthsModule
            }
            "Weekdays" -> {
                // This branch checks only its own flag before building the list.
                if (!weekdaysInitialized) {
                    // Seven entries. At position 0, max2 is 6, the draws span -6 to 5, and the
                    // negatives wrap to positions 1 to 6, so every other weekday is a candidate
                    // distractor.
                    val moduleWords = listOf(
                        JapaneseWord("にちようび", "日曜日", R.raw.nichiyobi, "nichiyōbi", 0f, "Sunday, Sun Day"),
                        JapaneseWord("げつようび", "月曜日", R.raw.getsuyobi, "getsuyōbi", 0f, "Monday, Moon Day"),
                        JapaneseWord("かようび", "火曜日", R.raw.kayobi, "kayōbi", 0f, "Tuesday, Fire Day"),
                        JapaneseWord("すいようび", "水曜日", R.raw.suiyobi, "suiyōbi", 0f, "Wednesday, Water Day"),
                        JapaneseWord("もくようび", "木曜日", R.raw.mokuyobi, "mokuyōbi", 0f, "Thursday, Wood Day"),
                        JapaneseWord("きんようび", "金曜日", R.raw.kinyobi, "kin'yōbi", 0f, "Friday, Gold Day"),
                        JapaneseWord("どようび", "土曜日", R.raw.doyobi, "doyōbi", 0f, "Saturday, Earth Day")
                    )
                    weekdaysModule = Module(moduleWords, "Weekdays", "")
                    weekdaysInitialized = true
                }
                activeModule = weekdaysModule
            }

            "Food" -> {
                if (!foodInitialized && !moduleRandomized) {
                    // The entries use the handsign named argument after six positional ones. As in
                    // the other lists, their order decides which foods appear near each other as
                    // quiz choices.
                    val moduleWords = listOf(

                            JapaneseWordImage("たべもの", "食べ物", R.raw.tabemono,  "tabe mono", 0f, "Food", handsign=R.raw.ahh),
                            JapaneseWordImage("にほんりょうり", "日本料理", R.raw.nihonryori,  "nihon ryouri", 0f, "Japanese Cuisine", handsign=R.raw.ahh),
                            JapaneseWordImage("ちょうしょく", "朝食", R.raw.choushoku,  "chou shoku", 0f, "Breakfast", handsign=R.raw.ahh),
                            JapaneseWordImage("ちゅうしょく", "昼食", R.raw.chuushoku,  "chuu shoku", 0f, "Lunch", handsign=R.raw.ahh),
                            JapaneseWordImage("ゆうしょく", "夕食", R.raw.yuushoku,  "yuu shoku", 0f, "Dinner", handsign=R.raw.ahh),
                            JapaneseWordImage("やしょく", "夜食", R.raw.yashoku,  "ya shoku", 0f, "Supper", handsign=R.raw.ahh),
                            JapaneseWordImage("おかず", "", R.raw.okazu, "okazu", 0f, "Side Dish", handsign = R.raw.ahh),
                            JapaneseWordImage("おやつ", "お八つ", R.raw.oyatsu,  "oyatsu", 0f, "Snack / Refreshment", handsign=R.raw.ahh),
                            JapaneseWordImage("べんとう", "弁当", R.raw.bentou,  "bentou", 0f, "Box Lunch", handsign=R.raw.ahh),
                            JapaneseWordImage("ごはん", "御飯", R.raw.gohan,  "gohan", 0f, "Meal / Cooked Rice", handsign=R.raw.ahh),
                            JapaneseWordImage("さしみ", "刺身", R.raw.sashimi,  "sashimi", 0f, "Sliced Raw Fish", handsign=R.raw.ahh),
                            JapaneseWordImage("すし", "寿司 / 鮨 / 鮓", R.raw.sushi,  "sushi", 0f, "Sushi", handsign=R.raw.ahh),
                            JapaneseWordImage("ラーメン", "", R.raw.ramen,  "ra-men", 0f, "Ramen", handsign=R.raw.ahh),
                            JapaneseWordImage("うどん", "", R.raw.udon,  "udon", 0f, "Wheat Flour Noodle", handsign=R.raw.ahh),
                            JapaneseWordImage("そば", "蕎麦", R.raw.soba,  "soba", 0f, "Buckwheat Noodle", handsign=R.raw.ahh),
                            JapaneseWordImage("ぎゅうにく", "牛肉", R.raw.gyuuniku,  "gyuuniku", 0f, "Beef", handsign=R.raw.ahh),
                            JapaneseWordImage("ぶたにく", "豚肉", R.raw.butaniku,  "butaniku", 0f, "Pork", handsign=R.raw.ahh),
                            JapaneseWordImage("とりにく", "鶏肉", R.raw.toriniku,  "toriniku", 0f, "Chicken Meat", handsign=R.raw.ahh),
                            JapaneseWordImage("さかな", "魚", R.raw.sakanah, "saskana", 0f, "Fish", handsign=R.raw.ahh),
                            JapaneseWordImage("えび", "海老 / 蝦", R.raw.ehbi, "ebi", 0f, "Shrimp", handsign=R.raw.ahh),
                            JapaneseWordImage("かに", "蟹", R.raw.kanee, "kanee", 0f, "Crab", handsign=R.raw.ahh),
                            JapaneseWordImage("たまご", "卵", R.raw.tamago, "tamago", 0f, "Egg", handsign=R.raw.ahh),
                            JapaneseWordImage("しょくパン", "食パン", R.raw.shokupan,  "shoku pan", 0f, "Plain Bread", handsign=R.raw.ahh),
                            JapaneseWordImage("たまねぎ", "玉葱", R.raw.tamanegi,  "tamanegi", 0f, "Onion", handsign=R.raw.ahh),
                            JapaneseWordImage("きゅうり", "胡瓜", R.raw.kyuuri,  "kyuuri", 0f, "Cucumber", handsign=R.raw.ahh),
                            JapaneseWordImage("しょうゆ", "醤油", R.raw.shouyu,  "shouyu", 0f, "Soy Sauce", handsign=R.raw.ahh),
                            JapaneseWordImage("す", "酢", R.raw.su,  "su", 0f, "Vinegar", handsign=R.raw.ahh),
                            JapaneseWordImage("あぶら", "油", R.raw.abura,  "abura", 0f, "Oil", handsign=R.raw.ahh),
                            JapaneseWordImage("さとう", "砂糖", R.raw.satou,  "satou", 0f, "Sugar", handsign=R.raw.ahh),
                            JapaneseWordImage("しお", "塩", R.raw.shio,  "shio", 0f, "Salt", handsign=R.raw.ahh),
                            JapaneseWordImage("こしょう", "胡椒", R.raw.koshou,  "koshou", 0f, "Pepper", handsign=R.raw.ahh)

                    )
                    foodModule = Module(moduleWords,"Food", "")
                    foodInitialized = true
                }
                activeModule = foodModule
            }


            "Clothes" -> {
                if (!clothesInitialized && !moduleRandomized) {
                    // In these entries handsign is 0, whereas most other word lists pass a raw
                    // resource id there.
                    val moduleWords = listOf(
                        JapaneseWordImage("いふく", "衣服", R.raw.ifuku, "ifuku", 0f, "Clothes", handsign=0),
                        JapaneseWordImage("いりょうひん", "衣料品", R.raw.iryouhin, "iryouhin", 0f, "Clothing / Garment", handsign=0),
                        JapaneseWordImage("きもの", "着物", R.raw.kimono,  "kimono", 0f, "Kimono", handsign=0),
                        JapaneseWordImage("ゆかた", "浴衣", R.raw.yukata,  "yukata", 0f, "Summer Kimono / Japanese Bathrobe", handsign=0),
                        JapaneseWordImage("コート", "", R.raw.koto, "ko-to", 0f, "Coat", handsign=0),
                        JapaneseWordImage("オーバー", "", R.raw.oba,  "o-ba", 0f, "Overcoat", handsign=0),
                        JapaneseWordImage("スーツ", "", R.raw.sutsu,  "su-tsu", 0f, "Suit", handsign=0),
                        JapaneseWordImage("ブーツ", "", R.raw.butsu,  "bu-tsu", 0f, "Boots", handsign=0),
                        JapaneseWordImage("せびろ", "背広", R.raw.sebiro,  "sebiro", 0f, "Business Suit", handsign=0),
                        JapaneseWordImage("レインコート", "", R.raw.raincoato,  "reinko-to", 0f, "Raincoat", handsign=0),
                        JapaneseWordImage("うわぎ", "上着", R.raw.uwagi,  "uwagi", 0f, "Coat / Jacket", handsign=0),
                        JapaneseWordImage("したぎ", "下着", R.raw.shitagi,  "shitagi", 0f, "Underwear", handsign=0),
                        JapaneseWordImage("パンツ", "", R.raw.pantsu,  "pantsu", 0f, "Underpants", handsign=0),
                        JapaneseWordImage("ブラジャー", "", R.raw.buraja,  "buraja", 0f, "Bra", handsign=0),
                        JapaneseWordImage("みずぎ", "水着", R.raw.mizugi,  "mizugi", 0f, "Swimwear", handsign=0),
                        JapaneseWordImage("ジャケット", "", R.raw.jaketto,  "jaketto", 0f, "Jacket", handsign=0),
                        JapaneseWordImage("パジャマ", "", R.raw.pajama,  "pajama", 0f, "Pajamas", handsign=0),
                        JapaneseWordImage("ブレザー", "", R.raw.bureza,  "bureza", 0f, "Blazer", handsign=0),
                        JapaneseWordImage("ブラウス", "", R.raw.burausu,  "burausu", 0f, "Blouse", handsign=0),
                        JapaneseWordImage("ワンピース", "", R.raw.onepiece,  "one-piece", 0f, "One-piece dress", handsign=0),
                        JapaneseWordImage("ズボン", "", R.raw.zubon,  "zubon", 0f, "Trousers", handsign=0),
                        JapaneseWordImage("はんズボン", "半ズボン", R.raw.hanzubon,  "hanzubon", 0f, "Short Pants", handsign=0),
                        JapaneseWordImage("ショーツ", "", R.raw.shotsu, "sho-tsu", 0f, "Shorts", handsign=0),
                        JapaneseWordImage("スラックス", "", R.raw.slacks, "surakksu", 0f, "Slacks", handsign=0),
                        JapaneseWordImage("ジーンズ", "", R.raw.jinzu, "ji-nzu", 0f, "Jeans", handsign=0),
                        JapaneseWordImage("スカート", "", R.raw.sukato, "suka-to", 0f, "Skirt", handsign=0),
                        JapaneseWordImage("シャツ", "", R.raw.shatsu, "shatsu", 0f, "Shirt", handsign=0),
                        JapaneseWordImage("T-シャツ", "", R.raw.tshatsu, "t-shatsu", 0f, "T-Shirt", handsign=0),
                        JapaneseWordImage("ワイシャツ", "", R.raw.waishatsu,  "waishatsu", 0f, "White Business Shirt", handsign=0),
                        JapaneseWordImage("セーター", "", R.raw.sweata,  "swe-ta", 0f, "Sweater", handsign=0),
                        JapaneseWordImage("カーディガン", "", R.raw.kadiga,  "ka-diga", 0f, "Cardigan", handsign=0),
                        JapaneseWordImage("トレーナー", "", R.raw.torena, "tore-na", 0f, "Sweat Shirt", handsign=0),
                        JapaneseWordImage("ぼうし", "帽子", R.raw.boshi, "boushi", 0f, "Hat", handsign=0),
                        JapaneseWordImage("イヤリング", "", R.raw.iyaringu, "iyaringu", 0f, "Earring", handsign=0),
                        JapaneseWordImage("ピアス", "", R.raw.piasu, "piasu", 0f, "Pierced Earring", handsign=0),
                        JapaneseWordImage("ネックレス", "", R.raw.nekrace, "nekkuresu", 0f, "Necklace", handsign=0),
                        JapaneseWordImage("ネクタイ", "", R.raw.necktie,  "nekutai", 0f, "Necktie", handsign=0),
                        JapaneseWordImage("スカーフ", "", R.raw.scarfu, "suka-fu", 0f, "Scarf", handsign=0),
                        JapaneseWordImage("ゆびわ", "指輪", R.raw.yubiwa,  "yubiwa", 0f, "Ring", handsign=0),
                        JapaneseWordImage("ベルト", "", R.raw.beruto,  "beruto", 0f, "Belt", handsign=0),
                        JapaneseWordImage("くつ", "靴", R.raw.kutsu, "kutsu", 0f, "Shoes", handsign=0),
                        JapaneseWordImage("くつした", "靴下", R.raw.kutsushita,  "kutsushita", 0f, "Socks", handsign=0),
                        JapaneseWordImage("スニーカー", "", R.raw.sunika, "suni-ka", 0f, "Sneakers", handsign=0),
                        JapaneseWordImage("スリッパ", "", R.raw.suripa,  "surippa", 0f, "Slippers", handsign=0),
                        JapaneseWordImage("サンダル", "", R.raw.sandaru,  "sandaru", 0f, "Sandals", handsign=0),
                        JapaneseWordImage("ハイヒール", "", R.raw.haihiru,  "haihi-ru", 0f, "High Heeled Shoes", handsign=0)
                    )
                    clothesModule = Module(moduleWords, "Clothes", "")
                    clothesInitialized = true
                }
                activeModule = clothesModule
            }
            "Adjectives" -> {
                if (!adjectivesInitialized && !moduleRandomized) {
                    // Built but not part of the module list
                    JapaneseWordImage("じょうず", "上手", R.raw.jouzu, "jouzu", 0f, translation = "Skillful", handsign = R.raw.ahh)
                    // Some entries repeat the same readings, such as the two あつい and the two たかい.
                    // GenerateThreeWrongAnswers checks uniqueness by position, not by text, so if
                    // repeated entries share their displayed text, two buttons can read alike.
                    val moduleWords = listOf(
                        JapaneseWordImage("あたらしい", "新しい", R.raw.atarashii, "atarashii", 0f, translation = "New", handsign = R.raw.ahh),
                        JapaneseWordImage("ふるい", "古い", R.raw.furui, "furui", 0f, translation = "Old", handsign = R.raw.ahh),
                        JapaneseWordImage("あつい", "厚い", R.raw.atsui, "atsui", 0f, translation = "Thick (books)", handsign = R.raw.ahh),
                        JapaneseWordImage("うすい", "薄い", R.raw.usui, "usui", 0f, translation = "Thin", handsign = R.raw.ahh),
                        JapaneseWordImage("あつい", "暑い", R.raw.atsui, "atsui", 0f, translation = "Hot (weather)", handsign = R.raw.ahh),
                        JapaneseWordImage("あたたかい", "暖かい", R.raw.atatakai, "atatakai", 0f, translation = "Warm (weather)", handsign = R.raw.ahh),
                        JapaneseWordImage("すずしい", "涼しい", R.raw.suzushii, "suzushii", 0f, translation = "Cool (weather)", handsign = R.raw.ahh),
                        JapaneseWordImage("おおきい", "大きい", R.raw.ookii, "ookii", 0f, translation = "Big", handsign = R.raw.ahh),
                        JapaneseWordImage("ちいさい", "小さい", R.raw.chiisai, "chiisai", 0f, translation = "Small", handsign = R.raw.ahh),
                        JapaneseWordImage("おもい", "重い", R.raw.omoi, "omoi", 0f, translation = "Heavy", handsign = R.raw.ahh),
                        JapaneseWordImage("かるい", "軽い", R.raw.karui, "karui", 0f, translation = "Light (weight)", handsign = R.raw.ahh),
                        JapaneseWordImage("おもしろい", "面白い", R.raw.omoshiroi, "omoshiroi", 0f, translation = "Interesting", handsign = R.raw.ahh),
                        JapaneseWordImage("つまらない", "詰まらない", R.raw.tsumaranai, "tsumaranai", 0f, translation = "Dull / Boring" , handsign = R.raw.ahh),
                        JapaneseWordImage("ひろい", "広い", R.raw.hiroi, "hiroi", 0f, translation = "Wide", handsign = R.raw.ahh),
                        JapaneseWordImage("せまい", "狭い", R.raw.semai, "semai", 0f, translation = "Narrow", handsign = R.raw.ahh),
                        JapaneseWordImage("たかい", "高い", R.raw.takai, "takai", 0f, translation = "High / Tall", handsign = R.raw.ahh),
                        JapaneseWordImage("ひくい", "低い", R.raw.hikui, "hikui", 0f, translation = "Low /Short", handsign = R.raw.ahh),
                        JapaneseWordImage("たかい", "高い", R.raw.takeye, "takai", 0f, translation = "Expensive", handsign = R.raw.ahh),
                        JapaneseWordImage("やすい", "安い", R.raw.yasui, "yasui", 0f, translation = "Cheap", handsign = R.raw.ahh),
                        JapaneseWordImage("ながい", "長い", R.raw.nagai, "nagai", 0f, translation = "Long", handsign = R.raw.ahh),
                        JapaneseWordImage("みじかい", "短い", R.raw.mijikai, "mijikai", 0f, translation = "Short", handsign = R.raw.ahh),
                        JapaneseWordImage("ふとい", "太い", R.raw.futoi, "futoi", 0f, translation = "Fat / Thick", handsign = R.raw.ahh),
                        JapaneseWordImage("ほそい", "細い", R.raw.hosoi, "hosoi", 0f, translation = "Thin / Slender" , handsign = R.raw.ahh),
                        JapaneseWordImage("おいしい", "美味しい", R.raw.oishii, "oishii", 0f, translation = "Tasty" , handsign = R.raw.ahh),
                        JapaneseWordImage("まずい", "不味い", R.raw.mazui, "mazui", 0f, translation = "Unappetizing / Tasteless", handsign = R.raw.ahh),
                        JapaneseWordImage("むずかしい", "難しい", R.raw.muzukashii, "muzukashii", 0f, translation = "Difficult", handsign = R.raw.ahh),
                        JapaneseWordImage("やさしい", "易しい", R.raw.yasashii, "yasashii", 0f, translation = "Easy / Simply", handsign = R.raw.ahh),
                        JapaneseWordImage("いい / よい", "良い", R.raw.iiyoi, "ii / yoi", 0f, translation = "Good / Nice / Preferred", handsign = R.raw.ahh),
                        JapaneseWordImage("わるい", "悪い", R.raw.warui, "warui", 0f, translation = "Bad / Wicked", handsign = R.raw.ahh),
                        JapaneseWordImage("かわいい", "可愛い", R.raw.kawaii, "kawaii", 0f, translation = "Cute / Pretty", handsign = R.raw.ahh),
                        JapaneseWordImage("まるい", "朝食", R.raw.marui, "marui", 0f, translation = "Round", handsign = R.raw.ahh),
                        JapaneseWordImage("あまい", "昼食", R.raw.amai, "amai", 0f, translation = "Sweet", handsign = R.raw.ahh),
                        JapaneseWordImage("からい", "辛い", R.raw.karai, "karai", 0f, translation = "Hot / Spicy", handsign = R.raw.ahh),
                        JapaneseWordImage("かたい", "固い", R.raw.katai, "katai", 0f, translation = "Hard", handsign = R.raw.ahh),
                        JapaneseWordImage("やわらかい", "柔らかい", R.raw.yawarakai, "yawarakai", 0f, translation = "Soft", handsign = R.raw.ahh),
                        JapaneseWordImage("ちかい", "近い", R.raw.chikai, "chikai", 0f, translation = "Near", handsign = R.raw.ahh),
                        JapaneseWordImage("とおい", "遠い", R.raw.tooi, "tooi", 0f, translation = "Far", handsign = R.raw.ahh),
                        JapaneseWordImage("はやい", "速い", R.raw.hayai, "hayai", 0f, translation = "Fast / Quick / Early", handsign = R.raw.ahh),
                        JapaneseWordImage("おそい", "遅い", R.raw.osoi, "osoi", 0f, translation = "Late / Slow", handsign = R.raw.ahh),
                        JapaneseWordImage("あかるい", "明るい", R.raw.akarui, "akarui", 0f, translation = "Bright / Light" , handsign = R.raw.ahh),
                        JapaneseWordImage("くらい", "暗い", R.raw.kurai, "kurai", 0f, translation = "Dark / Gloomy", handsign = R.raw.ahh),
                        JapaneseWordImage("いそがしい", "忙しい", R.raw.isogashii, "isogashii", 0f, translation = "Busy", handsign = R.raw.ahh),
                        JapaneseWordImage("たのしい", "楽しい", R.raw.tanoshii, "tanoshii", 0f, translation = "Enjoyable / Fun", handsign = R.raw.ahh),
                        JapaneseWordImage("おおい", "多い", R.raw.ooi, "ooi", 0f, translation = "Many", handsign = R.raw.ahh),
                        JapaneseWordImage("少ない", "少ない", R.raw.sukunai, "sukunai", 0f, translation = "Few", handsign = R.raw.ahh),
                        JapaneseWordImage("きたない", "汚い", R.raw.kitanai, "kitanai", 0f, translation = "Dirty", handsign = R.raw.ahh),
                        JapaneseWordImage("ねむい", "眠い", R.raw.nemui, "nemui", 0f, translation = "Sleepy", handsign = R.raw.ahh),
                        JapaneseWordImage("わかい", "若い", R.raw.wakai, "wakai", 0f, translation = "Young" , handsign = R.raw.ahh),
                        JapaneseWordImage("つよい", "強い", R.raw.tsuyoi, "tsuyoi", 0f, translation = "Strong / Tough", handsign = R.raw.ahh),
                        JapaneseWordImage("よわい", "弱い", R.raw.yowai, "yowai", 0f, translation = "Weak", handsign = R.raw.ahh),
                        JapaneseWordImage("いたい", "痛い", R.raw.itai, "itai", 0f, translation = "Painful", handsign = R.raw.ahh),
                        JapaneseWordImage("あぶない", "危ない", R.raw.abunai, "abunai", 0f, translation = "Dangerous", handsign = R.raw.ahh),
                        JapaneseWordImage("ただしい", "正しい", R.raw.tadashii, "tadashii", 0f, translation = "Correct / Right", handsign = R.raw.ahh),
                        JapaneseWordImage("にぎやか", "賑やか", R.raw.nigiyaka, "nigiyaka", 0f, translation = "Lively / Bustling / Busy", handsign = R.raw.ahh),
                        JapaneseWordImage("しずか", "静か", R.raw.shizuka, "shizuka", 0f, translation = "Quiet", handsign = R.raw.ahh),
                        JapaneseWordImage("きれい", "奇麗", R.raw.kirei, "kirei", 0f, translation = "Beautiful / Clean", handsign = R.raw.ahh),
                        JapaneseWordImage("すき", "好き", R.raw.suki, "suki", 0f, translation = "Like / Love / Favorite", handsign = R.raw.ahh),
                        JapaneseWordImage("きらい", "嫌い", R.raw.kirai, "kirai", 0f, translation = "Dislike / Hate / Least FAvorite", handsign = R.raw.ahh),
                        JapaneseWordImage("じょうぶ", "丈夫", R.raw.joubu, "joubu", 0f, translation = "Strong / Robust / Healthy", handsign = R.raw.ahh),
                        JapaneseWordImage("いろいろ", "色々", R.raw.iroiro, "iroiro", 0f, translation = "Various", handsign = R.raw.ahh),
                        JapaneseWordImage("しんせつ", "親切", R.raw.shinsetsu, "shinsetsu", 0f, translation = "Kind", handsign = R.raw.ahh),
                        JapaneseWordImage("げんき", "元気", R.raw.genki, "genki", 0f, translation = "Healthy / Vigorous / Energetic", handsign = R.raw.ahh),
                        JapaneseWordImage("べんり", "便利", R.raw.benri, "benri", 0f, translation = "Convenient", handsign = R.raw.ahh),
                        JapaneseWordImage("かんたん", "簡単", R.raw.kantan, "kantan", 0f, translation = "Simple / Easy", handsign = R.raw.ahh),
                        JapaneseWordImage("ふくざつ", "複雑", R.raw.fukuzatsu, "fukuzatsu", 0f, translation = "Complicated", handsign = R.raw.ahh),
                        JapaneseWordImage("ひま", "暇", R.raw.hima, "hima", 0f, translation = "Free (time)", handsign = R.raw.ahh),
                        JapaneseWordImage("へた", "下手", R.raw.heta, "heta", 0f, translation = "Unskillful", handsign = R.raw.ahh),
                        JapaneseWordImage("しんせん", "新鮮", R.raw.shinsen, "shinsen", 0f, translation = "Fresh", handsign = R.raw.ahh),
                        JapaneseWordImage("すてき", "素敵", R.raw.suteki, "suteki", 0f, translation = "Wonderful / Lovely / Cool", handsign = R.raw.ahh),
                        JapaneseWordImage("だいじょうぶ", "大丈夫", R.raw.daijoubu, "daijoubu", 0f, translation = "All Right / No Problem", handsign = R.raw.ahh),
                        JapaneseWordImage("ていねい", "丁寧", R.raw.teinei, "teinei", 0f, translation = "Polite", handsign = R.raw.ahh),
                        JapaneseWordImage("ゆうめい", "有名", R.raw.yuumei, "yuumei", 0f, translation = "Famous", handsign = R.raw.ahh),
                        JapaneseWordImage("へん", "へん", R.raw.hen, "hen", 0f, translation = "Strange / Odd", handsign = R.raw.ahh),
                        JapaneseWordImage("ざんねん", "ざんねん", R.raw.zannen, "zannen", 0f, translation = "Regrettable / Sorry / Pity", handsign = R.raw.ahh),
                        JapaneseWordImage("あんぜん", "あんぜん", R.raw.anzen, "anzen", 0f, translation = "Safe", handsign = R.raw.ahh)

                    )
                    adjectiveModule = Module(moduleWords, "Adjectives", "")
                    adjectivesInitialized = true
                }
                activeModule = adjectiveModule
            }

        }
        // Only the exact string "true" enables sound. A missing extra gives null, which fails the
        // comparison, so sound defaults to off.
        if (intent.getStringExtra("SoundEnabled") == "true") {
            autoPlaySound = true
        } else {
            autoPlaySound = false
        }
        // Hide info text if user clicked to disable
        // Delivered as extra with the intent that called this Activity
        println("[PracticeActivity] Sound enabled : " + intent.getStringExtra("SoundEnabled")
                + " : Romaji enabled : " + intent.getStringExtra("RomajiEnabled"))
        // The default here is the opposite of sound: only "false" hides the reading, so a missing
        // extra leaves romaji shown.
        if (intent.getStringExtra("RomajiEnabled") == "false") {
            romajiEnabled = false
            modRomaniText.visibility = View.INVISIBLE
        } else {
            romajiEnabled = true
            modRomaniText.visibility = View.VISIBLE
        }
        // If the user checked the Random option, shuffle the Indice order
        if (intent.getStringExtra("RandomizeOrder") == "true") {
            // shuffled returns a new list in random order, which is assigned back to the cached
            // module. modIndice is already 0, so the first shuffled entry is the one shown next.
            activeModule.indiceList = activeModule.indiceList.shuffled(Random)
            moduleRandomized = true
        }
        //Tests if the activity was called during a quiz session or practice session
        if (isAQuiz.equals("false")){
            // Renders the first entry for the chosen mode. In quiz mode SetupQuiz later loads
            // position 0 again, after it has built the answer choices.
            LoadIndice(activeModule.indiceList[modIndice])
        } else {
            //Quiz
            LoadIndiceQuiz(activeModule.indiceList[modIndice])
        }

        // Sets the counter after any shuffle. Shuffling keeps the size, so the count is the same
        // either way.
        modIndiceText.text = (modIndice + 1).toString() + " / " + activeModule.indiceList.size.toString()
    }

    /**
     * Picks one of backImageList at random, except that the Colors module always gets the third
     * image.
     */
    fun SetRandomBackground(){
        // nextInt excludes its bound, so every image of the list can be chosen.
        var index = Random.nextInt(backImageList.size)

        // For Colors the random draw above still runs, but its result is replaced by index 2.
        if (activeModule.moduleName == "Colors"){
            index = 2;
        }

        // The index lies between 0 and size - 1 in both cases, because index 2 exists in the
        // four-image list.
        modBackgroundImage.setImageResource(backImageList[index])
    }
    /**
     * Called with the tapped button's slot, 0 to 3. Example: if GenerateMultipleChoices put the
     * answer on button three, correctAnswerSlot is 2, so a tap on button three adds one to
     * correctAnswers and any other tap adds one to incorrectAnswers. The button's text is kept
     * before the buttons are hidden.
     */
    fun OnQuestionAnswered(questionAnswered : Int) {

        when(questionAnswered){

            0->{
                if(correctAnswerSlot == 0)
                    correctAnswers = correctAnswers.plus(1)
                else
                    incorrectAnswers = incorrectAnswers.plus(1)

                lastSelectedAnswer = quizButtonOne.text.toString()

            }
            1->{
                if(correctAnswerSlot == 1)
                    correctAnswers = correctAnswers.plus(1)
                else
                    incorrectAnswers = incorrectAnswers.plus(1)

                lastSelectedAnswer = quizButtonTwo.text.toString()
            }
            2->{
                if(correctAnswerSlot == 2)
                    correctAnswers = correctAnswers.plus(1)
                else
                    incorrectAnswers = incorrectAnswers.plus(1)
                lastSelectedAnswer = quizButtonThree.text.toString()
            }
            3->{
                if(correctAnswerSlot == 3)
                    correctAnswers = correctAnswers.plus(1)
                else
                    incorrectAnswers = incorrectAnswers.plus(1)
                lastSelectedAnswer = quizButtonFour.text.toString()
            }

        }
        // Runs after the tally has changed, showing the chosen text against the correct answer at
        // the same modIndice.
        DisplayAnswerResult()
    }

    /**
     * Places the right answer on a random button, lets GenerateThreeWrongAnswers fill the other
     * three, then records the slot in correctAnswerSlot for OnQuestionAnswered to compare against.
     * It reads modIndice, so callers must move modIndice to the new question first.
     */
    fun GenerateMultipleChoices(){
        // nextInt(4) returns 0, 1, 2 or 3, one value per button, each equally likely.
        val takenSlot = Random.nextInt(4)

        // The right answer is the entry's indiceText, the same field the distractors show, so all
        // four buttons carry the same kind of text.
        val correctAnswer = activeModule.indiceList[modIndice].indiceText
        GenerateThreeWrongAnswers(takenSlot)
                when(takenSlot){
                    0->{
                        quizButtonOne.text = correctAnswer
                        correctAnswerSlot = 0
                    }
                    1->{
                        quizButtonTwo.text = correctAnswer
                        correctAnswerSlot = 1
                    }
                    2->{
                        quizButtonThree.text = correctAnswer
                        correctAnswerSlot = 2
                    }
                    3->{
                        quizButtonFour.text = correctAnswer
                        correctAnswerSlot = 3
                    }
                }
    }

    /**
     * Draws three distractor positions near modIndice, wraps them into the list, and retries until
     * they are distinct and differ from the current position. The module needs at least four
     * entries: with three or fewer no valid triple exists, and the loop never ends.
     */
    fun GenerateThreeWrongAnswers(takenSlot:Int){
        // max2 caps the draw window at ten positions and at size - 1. The size cap keeps every
        // draw within one list length of modIndice, so a single wrap in ShuffleIntoRange always
        // lands inside the list.
        val max = 10
        // Example: for 12 months, min(11, 10) gives 10. For 4 seasons, min(3, 10) gives 3.
        val max2 = min(activeModule.indiceList.size-1,max)

        // The slot fields keep the raw random picks; the wrapped indices are used for the buttons.
        var slotOne = 0
        var slotTwo = 0
        var slotThree = 0
        do {
            // nextInt(from, until) excludes until, so the window runs from modIndice - max2 to
            // modIndice + max2 - 1. Example with 12 entries at position 0: the draws fall in -10
            // to 9, and after wrapping -10 becomes 2 and -1 becomes 11.
            incorrectAnswerSlotOne = Random.nextInt(modIndice - max2, modIndice + max2)
            incorrectAnswerSlotTwo = Random.nextInt(modIndice - max2, modIndice + max2)
            incorrectAnswerSlotThree = Random.nextInt(modIndice - max2, modIndice + max2)
            slotOne = ShuffleIntoRange(incorrectAnswerSlotOne)
            slotTwo = ShuffleIntoRange(incorrectAnswerSlotTwo)
            slotThree = ShuffleIntoRange(incorrectAnswerSlotThree)
        }while(!UniqueNotCorrect(slotOne,slotTwo,slotThree))

                // The three distractors go, in order, to the buttons other than takenSlot.
                // GenerateMultipleChoices then writes the right answer into takenSlot, so no
                // button is left unfilled.
                when(takenSlot){
                    0->{
                        quizButtonTwo.text = activeModule.indiceList[slotOne].indiceText
                        quizButtonThree.text = activeModule.indiceList[slotTwo].indiceText
                        quizButtonFour.text = activeModule.indiceList[slotThree].indiceText
                    }
                    1->{
                        quizButtonOne.text = activeModule.indiceList[slotOne].indiceText
                        quizButtonThree.text = activeModule.indiceList[slotTwo].indiceText
                        quizButtonFour.text = activeModule.indiceList[slotThree].indiceText
                    }
                    2->{
                        quizButtonOne.text = activeModule.indiceList[slotOne].indiceText
                        quizButtonTwo.text = activeModule.indiceList[slotTwo].indiceText
                        quizButtonFour.text = activeModule.indiceList[slotThree].indiceText
                    }
                    3->{
                        quizButtonOne.text = activeModule.indiceList[slotOne].indiceText
                        quizButtonTwo.text = activeModule.indiceList[slotTwo].indiceText
                        quizButtonThree.text = activeModule.indiceList[slotThree].indiceText
                    }
                }
            }

    /**
     * Returns true only when the three positions all differ and none of them is modIndice. Example
     * with modIndice 4: (1, 7, 1) fails the first pair check, (1, 7, 4) fails a check against
     * modIndice, and (1, 7, 9) passes.
     */
    fun UniqueNotCorrect(indexOne:Int, indexTwo:Int, indexThree:Int):Boolean{
        if (indexOne == indexTwo)
            return  false

        if (indexOne == indexThree)
            return false

        if (indexTwo == indexThree)
            return false

        if (indexOne == modIndice)
            return false

        if (indexTwo == modIndice)
            return false

        if (indexThree == modIndice)
            return false

        return true
    }

    /**
     * Wraps a position by one list length in either direction. With 12 entries, 13 becomes 1, -3
     * becomes 9, and 5 stays 5. A value two or more lengths away would stay out of range, which
     * the max2 cap in GenerateThreeWrongAnswers rules out.
     */
    fun ShuffleIntoRange(index: Int):Int{

        if (index > activeModule.indiceList.size-1)
            return index - activeModule.indiceList.size

        if (index < 0)
            return index + activeModule.indiceList.size

        return index
    }

    /**
     * Switches from the question to its result: shows the chosen and correct texts and hides the
     * question, the buttons, the title and the counter. It reads indiceList[modIndice], so it must
     * run before NextQuizQuestion advances the position.
     */
    fun DisplayAnswerResult(){
        // ShowQuizIndiceResult hides the definition. HideQuizViews then hides the question line
        // and the answer buttons, so only the result widgets and the next-question button stay
        // visible.
        ShowQuizIndiceResult()
        HideQuizViews()
        modTitleText.visibility = View.INVISIBLE
        modIndiceText.visibility = View.INVISIBLE
        quizChosenAnswerIndice.text = lastSelectedAnswer
        quizCorrectAnswerIndice.text = activeModule.indiceList[modIndice].indiceText
    }

    /**
     * Advances one position and shows either the next question or the final results. Example with
     * 12 entries: after position 11 is answered, modIndice becomes 12, which is greater than 11,
     * so DisplayEntireQuizResults runs and hides the next-question button, preventing any further
     * advance.
     */
    fun NextQuizQuestion(){

        modIndice = modIndice.plus(1)
        if(modIndice > activeModule.indiceList.size-1){
            DisplayEntireQuizResults()
        }
        else{
            // HideQuizIndiceResult also makes the definition visible again, because the definition
            // is part of the next question.
            HideQuizIndiceResult()
            ShowQuizViews()

            // Choices are generated after the increment, so they belong to the new question and
            // not the one just answered.
            GenerateMultipleChoices()
            // A one-based counter: position 2 in a 12-entry list reads "3 / 12".
            modIndiceText.text = String.format("%s / %s",(modIndice+1).toString(),activeModule.indiceList.size.toString())
            LoadIndiceQuiz(activeModule.indiceList[modIndice])
        }
    }

    /**
     * Turns the tally into a whole percentage and saves it if it beats the stored best for this
     * module. It then hides the question and result widgets and shows the results group with a
     * message chosen by score band.
     */
    fun DisplayEntireQuizResults() {
        // The division is done in Float and then truncated by toInt. For example, 7 correct out of
        // 12 gives 58.33, which is shown as 58, and 12 out of 12 gives exactly 100.
        var score = ((correctAnswers.toFloat() / activeModule.indiceList.size.toFloat()) * 100).toInt()
        // Maps each module name to its preference key, and "Phrases" uses "HighScoreConversation".
        // A name without a branch, such as "Professions", saves nothing. A tie with the stored
        // score is not written again.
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
        // The question line and the buttons, plus the per-answer result widgets, are cleared
        // before the summary appears.
        HideQuizViews()
        HideQuizIndiceResult()
        // The bands use whole percentages: 0 to 9 shows no message, 10 to 49 "Not Bad!", 50 to 74
        // "Great Work!", 75 to 99 "Fantastic Work!" and 100 "Perfect Work!". Since one answer per
        // question keeps the score at or below 100, every score falls into exactly one band.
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
        // Reveals the results group, which holds the return button wired in onCreate.
        quizResultButtonGroup.visibility = View.VISIBLE
        // Hidden here because HideQuizIndiceResult just above made the definition visible again.
        modDefinitionText.visibility = View.INVISIBLE
        quizTotalScore.text = score.toString()
    }

    fun ShowQuizResultViews() {
    }

    /**
     * Hides the question line and all four answer buttons but leaves the title and counter
     * visible. DisplayAnswerResult hides those two separately.
     */
    fun HideQuizViews() {
        modSubjectText.visibility = View.INVISIBLE
        quizButtonOne.visibility = View.INVISIBLE
        quizButtonTwo.visibility = View.INVISIBLE
        quizButtonThree.visibility = View.INVISIBLE
        quizButtonFour.visibility = View.INVISIBLE
    }

    /**
     * Restores everything that HideQuizViews and DisplayAnswerResult hid, including the title and
     * the counter.
     */
    fun ShowQuizViews() {
        modTitleText.visibility = View.VISIBLE
        modSubjectText.visibility = View.VISIBLE
        quizButtonOne.visibility = View.VISIBLE
        quizButtonTwo.visibility = View.VISIBLE
        quizButtonThree.visibility = View.VISIBLE
        quizButtonFour.visibility = View.VISIBLE
        modIndiceText.visibility = View.VISIBLE
    }

    /**
     * Used in browse mode. INVISIBLE views keep their layout space but receive no taps, so the
     * answer handlers cannot fire there.
     */
    fun HideQuizButtons() {
        quizButtonOne.visibility = View.INVISIBLE
        quizButtonTwo.visibility = View.INVISIBLE
        quizButtonThree.visibility = View.INVISIBLE
        quizButtonFour.visibility = View.INVISIBLE
    }

    /**
     * Shows the chosen and correct answers with their labels and the next-question button. It
     * hides the definition so the result does not appear next to the clue.
     */
    fun ShowQuizIndiceResult() {
        quizChosenAnswerLabel.visibility = View.VISIBLE
        quizCorrectAnswerLabel.visibility = View.VISIBLE
        quizChosenAnswerIndice.visibility = View.VISIBLE
        quizCorrectAnswerIndice.visibility = View.VISIBLE
        quizButtonNextQuestion.visibility = View.VISIBLE
        modDefinitionText.visibility = View.INVISIBLE
    }

    /**
     * Besides hiding the result widgets, this makes the definition visible, which both modes need:
     * browse mode shows it with the entry, and the quiz uses it as part of the question.
     */
    fun HideQuizIndiceResult() {
        quizChosenAnswerLabel.visibility = View.INVISIBLE
        quizCorrectAnswerLabel.visibility = View.INVISIBLE
        quizChosenAnswerIndice.visibility = View.INVISIBLE
        quizCorrectAnswerIndice.visibility = View.INVISIBLE
        quizButtonNextQuestion.visibility = View.INVISIBLE
        modDefinitionText.visibility = View.VISIBLE
    }

    /**
     * Also hides the title. SetupQuiz shows the title again through ShowQuizViews straight after
     * calling this.
     */
    fun HidePracticeViews() {
        modTitleText.visibility = View.INVISIBLE
        modSubjectText.visibility = View.INVISIBLE
        modRomaniText.visibility = View.INVISIBLE
        modPlaySoundButton.visibility = View.INVISIBLE
        modBackButton.visibility = View.INVISIBLE
        modNextButton.visibility = View.INVISIBLE
        modBackToMainButton.visibility = View.INVISIBLE
    }

    /**
     * The opposite of HidePracticeViews, except that the counter is also shown and the reading is
     * shown only when enabled.
     */
    fun ShowPracticeViews() {
        modIndiceText.visibility = View.VISIBLE
        modTitleText.visibility = View.VISIBLE
        modSubjectText.visibility = View.VISIBLE
        // Keeps the reading hidden when the "RomajiEnabled" extra was "false", as already set in
        // LoadModule.
        if (romajiEnabled == true) {
            modRomaniText.visibility = View.VISIBLE
        }
        modPlaySoundButton.visibility = View.VISIBLE
        modBackButton.visibility = View.VISIBLE
        modNextButton.visibility = View.VISIBLE
        modBackToMainButton.visibility = View.VISIBLE
    }

    /**
     * The only place playback starts, whether from the play button or from the prepared listener,
     * so autoPlaySound silences both.
     */
    fun PlaySound(player: MediaPlayer) {
        if (autoPlaySound == true) {
            player.start()
        }
    }

    /**
     * Lays out the screen for one mode after LoadModule has rendered the first entry.
     */
    fun SetupQuiz(isAQuiz: String?) {
        // String?.equals accepts null and returns false for it, so any value other than "false",
        // including "null", takes the quiz branch.
        if (isAQuiz.equals("false")) {
            //is not a quiz, setup the views normally
            HideQuizButtons()
            // In browse mode the answer buttons are hidden first, then the navigation views are
            // shown, and HideQuizIndiceResult hides the result widgets while showing the
            // definition.
            ShowPracticeViews()
            HideQuizIndiceResult()
        } else {
            //is a quiz
            HidePracticeViews()
            // Called after HidePracticeViews, so the title hidden there is shown again for the
            // quiz.
            ShowQuizViews()
            // Uses modIndice, which LoadModule reset to 0, so the choices match the entry loaded
            // just below.
            GenerateMultipleChoices()
            HideQuizIndiceResult()
            // Loads position 0 explicitly. This matches modIndice, since no question has been
            // answered yet.
            LoadIndiceQuiz(activeModule.indiceList[0])
        }
    }

    /**
     * Reopens the same preferences file and stores the score under the given key. commit writes
     * the change synchronously before it returns.
     */
    fun WriteHighScore(score: Int, highScoreKey: String) {
        sp = applicationContext.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)
        val sharedPrefsEdit = sp.edit()
        sharedPrefsEdit.putInt(highScoreKey, score) //set high score
        sharedPrefsEdit.commit() //commit high score
    }
}
