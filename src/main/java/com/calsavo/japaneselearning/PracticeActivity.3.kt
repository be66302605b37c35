package com.calsavo.japaneselearning

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.content.SharedPreferences
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class PracticeActivity : AppCompatActivity() {
    lateinit var modTitleText: TextView
    lateinit var modIndiceText: TextView
    lateinit var modRomaniText: TextView
    lateinit var modDefinitionText: TextView
    lateinit var modSubjectText: TextView
    lateinit var modPlaySoundButton: Button
    lateinit var modBackButton: Button
    lateinit var modNextButton: Button
    lateinit var modBackToMainButton: Button
    lateinit var quizButtonNextQuestion: Button
    lateinit var modBackgroundImage: ImageView
    lateinit var quizButtonOne: Button
    lateinit var quizButtonTwo: Button
    lateinit var quizButtonThree: Button
    lateinit var quizButtonFour: Button
    lateinit var quizChosenAnswerLabel: TextView
    lateinit var quizCorrectAnswerLabel: TextView
    lateinit var quizChosenAnswerIndice: TextView
    lateinit var quizCorrectAnswerIndice: TextView
    lateinit var quizTotalScore: TextView
    lateinit var quizMessage: TextView
    lateinit var quizResultButtonGroup: RadioGroup
    lateinit var backToMainQuiz: Button

    lateinit var activeModule: Module
    private var modIndice = 0
    lateinit var individualSoundPlayer: MediaPlayer
    lateinit var isAQuiz: String
    lateinit var backImageList: List<Int>

    lateinit var sp: SharedPreferences

    //To track high scores
    private var highScoreHiragana: Int = 0
    private var highScoreKatakana: Int = 0
    private var highScoreSinoJapanese: Int = 0
    private var highScoreNativeJapanese: Int = 0
    private var highScoreKanji: Int = 0
    private var highScoreSeasons: Int = 0
    private var highScoreWeekdays: Int = 0
    private var highScoreMonths: Int = 0
    private var highScoreColors: Int = 0
    private var highScoreAnimals: Int = 0
    private var highScoreClothes: Int = 0
    private var highScoreFamily: Int = 0
    private var highScoreFood: Int = 0
    private var highScoreAdjectives: Int = 0
    private var highScoreConversation: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.practice_view)
        // Mode 0 is MODE_PRIVATE. Every score below falls back to 0 when its key has never been
        // stored.
        sp = applicationContext.getSharedPreferences("MyUserPrefs", 0)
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
        highScoreConversation = sp.getInt("HighScoreConverstion",0)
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
        // The four answer buttons pass indices 0 to 3 in on-screen order.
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
        // The quiz results stay hidden when the screen first opens.
        quizResultButtonGroup.visibility = View.INVISIBLE
        backToMainQuiz = findViewById(R.id.btnBackToMainQuizResult)
        backToMainQuiz.setOnClickListener(View.OnClickListener {
            // Leaving the results returns to the current module. This reads the lateinit
            // activeModule, which throws if it is still unassigned at click time.
            ModuleButtonClicked(activeModule.moduleName)
        })

        var pref: SharedPreferences = getPreferences(Context.MODE_PRIVATE)
        quizButtonNextQuestion.setOnClickListener(View.OnClickListener(){
            NextQuizQuestion()
        })
        modPlaySoundButton.setOnClickListener(View.OnClickListener {
            // The lambda reads the field when clicked, so it uses the player assigned further down
            // rather than needing it here.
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
        individualSoundPlayer = MediaPlayer.create(this,R.raw.ee)

        // Registered before the data source is swapped, so whenever this player finishes preparing
        // it starts playing straight away.
        individualSoundPlayer.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            PlaySound(individualSoundPlayer)
        })

        val uri: Uri = Uri.parse("android.resource://$packageName/2131492866")
        // MediaPlayer.create returns an already prepared player, and setDataSource is only allowed
        // in the idle state, so reset must come first.
        individualSoundPlayer.reset()
        individualSoundPlayer.setDataSource(this,uri)

        backImageList = listOf<Int>(
            R.drawable.repeat_pattern_two,
            R.drawable.repeat_pattern_three,
            R.drawable.repeat_pattern_four,
            R.drawable.repeatable_pattern_five
        )
        // Concatenating with "" turns a missing extra into the text "null", so isAQuiz always
        // holds a non-null string.
        isAQuiz = "" + intent.getStringExtra("IsAQuiz")

        // The click handlers above read activeModule, so it has to be assigned before the user can
        // press any of them.
        LoadModule(intent.getStringExtra("ModuleName"))
        try {
        SetRandomBackground()
        }
        catch (c: Exception){}
        SetupQuiz(isAQuiz)
    }

    /**
     * Moves forward one item, cycling through the module's list.
     */
    public fun NextIndice(){
        modIndice++
        if(modIndice > activeModule.indiceList.size - 1) modIndice = 0
        // The label counts from 1, so index 0 of 12 items reads "1 / 12".
        modIndiceText.text = "" + (modIndice + 1) + " / " + activeModule.indiceList.size
        LoadIndice(activeModule.indiceList[modIndice])
    }
}
