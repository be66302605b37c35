/*
 * Runs the start screen: a module list over a looping background video playlist and music, a
 * practice-or-quiz panel with option checkboxes, and a launch of PracticeActivity carrying those
 * choices. onCreate sets everything up in a fixed order: a daily broadcast alarm, high scores and
 * a run counter read from "MyUserPrefs", a possible in-app review, the full-screen layout, view
 * bindings and listeners, and a direct jump to a module named by the starting intent.
 * ModuleButtonClicked and ModuleSelectButtonClicked swap which panel is visible and set
 * activeModule, which BeginModule then reads. The lifecycle callbacks stop, re-prepare and advance
 * the media as the screen is left and shown again.
 */
package com.calsavo.japaneselearning

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import java.util.Calendar

/**
 * Views and players are lateinit fields bound in onCreate, so any method that touches them depends
 * on onCreate having run setContentView and the findViewById calls first.
 */
class MainActivity : AppCompatActivity() {

    //Both volume and romaji on by default
    var soundsEnabled = true
    var romajiEnabled = true

    //View to display video over
    lateinit var backView : View

    //Background music/video
    lateinit var audioBackgroundPlayer : MediaPlayer
    lateinit var backgroundVideoPlayer : MediaPlayer
    lateinit var backgroundVideoView : VideoView
    /**
     * Index into vidList of the clip now playing. It starts at 2, the last index, so the first
     * PullNextVideo (run from onResume right after onCreate) wraps it to 0 and plays vidPath
     * first.
     */
    var videoCounter = 2
    lateinit var highScore : TextView
    lateinit var moduleDescription : TextView
    lateinit var modBackgroundImage: ImageView
    lateinit var vidPath : Uri
    lateinit var vidPathTwo : Uri
    lateinit var vidPathThree : Uri
    /**
     * Playlist order used by PullNextVideo: index 0, 1, 2, then back to 0.
     */
    lateinit var vidList : List<Uri>
    //--

    //Keeps track of module selected
    lateinit var activeModule : String
    /**
     * Shown in place of moduleSelection once a module is chosen; every place in this class that
     * changes one of the two also changes the other, so only one is visible at a time.
     */
    lateinit var practiceOrQuiz: RadioGroup
    lateinit var radioQuiz: RadioButton

    //All buttons on main page
    lateinit var moduleSelection: ScrollView
    lateinit var btnNativeJapanese: Button
    lateinit var btnHiragana: Button
    lateinit var btnSinoJapanese: Button
    lateinit var btnKatakana: Button
    lateinit var btnKanji: Button
    lateinit var btnSeasons: Button
    lateinit var btnWeekdays: Button
    lateinit var btnMonths: Button
    lateinit var btnColors: Button
    lateinit var btnProfessions: Button
    lateinit var btnAnimals: Button
    lateinit var btnClothes: Button
    lateinit var btnFamily: Button
    lateinit var btnFood: Button
    lateinit var btnAdjectives: Button
    lateinit var btnPhrases: Button
    lateinit var btnStartGuide: Button
    lateinit var btnBackFromStartGuide: Button
    //--

    lateinit var btnPractice: RadioButton
    lateinit var btnQuiz: RadioButton
    lateinit var btnStartModule: Button
    lateinit var btnModuleSelection: Button
    lateinit var aboveViewText: TextView

    //High scores
    var highScoreHiragana = 0
    var highScoreKatakana = 0
    var highScoreSinoJapanese = 0
    var highScoreNativeJapanese = 0
    var highScoreKanji = 0
    var highScoreSeasons = 0
    var highScoreWeekdays = 0
    var highScoreMonths = 0
    var highScoreColors = 0
    var highScoreAnimals = 0
    var highScoreClothes = 0
    var highScoreFamily = 0
    var highScoreFood = 0
    var highScoreAdjectives = 0
    /**
     * Backs the "Phrases" module and is read from the "HighScoreConversation" key. There is no
     * field for "Professions", so choosing that module leaves the high-score text as it was.
     */
    var highScoreConversation = 0
    //--

    //Bundle checkboxes
    lateinit var checkSounds: CheckBox
    lateinit var checkRomaji: CheckBox
    lateinit var checkRandomize: CheckBox
    //--

    //Startup guide
    lateinit var quickStartScrollView : ScrollView
    lateinit var guideBlackView : ImageView
    lateinit var quickStartHeader: TextView
    //--

    //For daily reminder notifications
    lateinit var alarmMgr: AlarmManager
    //--

    //For firebase analytics
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    //--

    //Memory of times played to ask for review
    lateinit var sp: SharedPreferences
    /**
     * Number of onCreate runs, saved under "NumTimesPlayed". onCreate also runs when the activity
     * is recreated, so a configuration change counts as another run.
     */
    var numTimesPlayed = 0



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        //Sets an inexact alarm repeating every day at 20:00 for notifications
        val calendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
        }

        alarmMgr = this.getSystemService(ALARM_SERVICE) as AlarmManager
        val notifSender = Intent(this, NotificationSender::class.java)

        // Request code 0 with the same explicit Intent gives a matching PendingIntent on every
        // run. Setting an alarm with a matching PendingIntent replaces the earlier one, so
        // repeated runs keep a single daily alarm instead of stacking them.
        val alarmIntent = PendingIntent.getBroadcast(this, 0,
            notifSender, 0)

        // Inexact repeating lets the system batch delivery, so the broadcast may arrive some time
        // after 20:00; RTC_WAKEUP wakes the device for it.
        alarmMgr.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY, alarmIntent
        )

        //Firebase analytics
        this.firebaseAnalytics = Firebase.analytics

        //Gets access to saved high scores
        sp = applicationContext.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)
        // Each score is read from a "HighScore<Module>" key and falls back to 0 when nothing has
        // been saved yet.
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
        //--

        //Counts launches and asks for an in app review at certain counts
        numTimesPlayed = sp.getInt("NumTimesPlayed", 0) + 1
        val editor = sp.edit()
        editor.putInt("NumTimesPlayed", numTimesPlayed)
        editor.commit()
        val manager = ReviewManagerFactory.create(this)
        // The review is requested only on exactly the 8th, 14th and 22nd run; any other count,
        // including every run after 22, skips it. The flow is asynchronous: requestReviewFlow must
        // succeed before launchReviewFlow can use its ReviewInfo, and a failed request is silently
        // dropped.
        if(numTimesPlayed == 8 || numTimesPlayed == 14 || numTimesPlayed == 22){
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(MainActivityOnCompleteListener)
                }
            }
        }
        //--

        //Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_main)
        //---

        //Background video
        backView = findViewById(R.id.VideoColorOverlay)
        backgroundVideoView = findViewById(R.id.BackgroundVideoView)
        vidPath = Uri.parse("android.resource://"+packageName+"/"+R.raw.testvideo)
        vidPathTwo = Uri.parse("android.resource://"+packageName+"/"+R.raw.testvideotwo)
        vidPathThree = Uri.parse("android.resource://"+packageName+"/"+R.raw.testvideothree)
        vidList = listOf(vidPath,vidPathTwo,vidPathThree)
        modBackgroundImage = findViewById(R.id.QuizModuleBackgroundMain)
        //---

        //Practice vs Quiz layout
        practiceOrQuiz = findViewById(R.id.PracticeOrQuizRadioGroup)
        // radioQuiz and btnQuiz below are bound to the same RadioQuizButton view; BeginModule
        // reads radioQuiz.
        radioQuiz = findViewById(R.id.RadioQuizButton)

        //Assign Buttons
        moduleSelection = findViewById(R.id.ModuleSelectionView)
        btnNativeJapanese = findViewById(R.id.btnNativeJapanese)
        btnHiragana = findViewById(R.id.btnHiragana)
        btnSinoJapanese = findViewById(R.id.btnSinoJapanese)
        btnKatakana = findViewById(R.id.btnKatakana)
        btnKanji = findViewById(R.id.btnKanji)
        btnSeasons = findViewById(R.id.btnSeasons)
        btnWeekdays = findViewById(R.id.btnWeekdays)
        btnMonths = findViewById(R.id.btnMonths)
        btnColors = findViewById(R.id.btnColors)
        btnStartGuide = findViewById(R.id.btnStartGuide)
        btnBackFromStartGuide = findViewById(R.id.backButtonQuickStart)
        btnAnimals = findViewById(R.id.btnAnimals)
        btnClothes = findViewById(R.id.btnClothes)
        btnFamily = findViewById(R.id.btnFamily)
        btnFood = findViewById(R.id.btnFood)
        btnPhrases = findViewById(R.id.btnPhrases)
        btnAdjectives = findViewById(R.id.btnAdjectives)
        btnPractice = findViewById(R.id.RadioPracticeButton)
        // Practice is preselected every time the activity is created.
        btnPractice.isChecked = true
        btnQuiz = findViewById(R.id.RadioQuizButton)
        btnStartModule = findViewById(R.id.RadioBeginButton)
        btnModuleSelection = findViewById(R.id.RadioBackButton)
        aboveViewText = findViewById(R.id.LearnJapaneseTextAtTop)
        aboveViewText.text = "Learn Japanese 日本語を学ぶ"

        //Quiz high score text
        highScore = findViewById(R.id.QuizHighScore)

        //Checkboxes objects
        checkRomaji = findViewById(R.id.CheckRomajiButton)
        // Romaji and sounds start checked and randomize starts unchecked on every creation;
        // BeginModule forwards these checkbox states as they are when Begin is pressed.
        checkRomaji.isChecked = true
        checkSounds = findViewById(R.id.CheckSoundsButton)
        checkSounds.isChecked = true
        checkRandomize = findViewById(R.id.CheckRandomizeButton)
        checkRandomize.isChecked = false

        //Quick Start Guide Objects
        quickStartScrollView = findViewById(R.id.quickStartScrollView)
        guideBlackView = findViewById(R.id.quickStartBlackBack)
        quickStartHeader = findViewById(R.id.quickStartHeader)
        guideBlackView.setImageResource(R.drawable.repeat_pattern_three)
        // The guide's background image is set before it is hidden, so it is already in place when
        // ShowQuickStartGuide reveals it.
        HideQuickStartGuide()

        //Background music/video
        backgroundVideoPlayer = MediaPlayer.create(this, R.raw.ee)
        backgroundVideoPlayer.setVolume(0f, 0f)
        val uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.ahh);
        // reset() returns the player to its idle state, which setDataSource requires before it can
        // load a different raw resource. Its volume is set to zero so it adds no sound.
        backgroundVideoPlayer.reset()
        backgroundVideoPlayer.setDataSource(this, uri)
        // Setting a URI makes VideoView prepare asynchronously; the prepared listener below then
        // starts playback.
        backgroundVideoView.setVideoURI(vidPath)
        backgroundVideoPlayer.setVolume(0f, 0f)

        backgroundVideoView.setOnPreparedListener {
            // Any exception from start is swallowed, so a playback problem leaves the video
            // stopped instead of closing the screen.
            try {
                backgroundVideoView.start()
            }catch (e:Exception){}
        }

        // Each finished clip advances to the next playlist entry, so the three clips play in turn
        // without end.
        backgroundVideoView.setOnCompletionListener {
            PullNextVideo()
        }

        backgroundVideoPlayer.setOnErrorListener(MainActivityOnErrorListener)

        backgroundVideoView.setOnErrorListener(object:MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean
            {
                // On a video error, a static image is shown in its place. Returning true marks the
                // error as handled, so VideoView shows no error dialog and the completion listener
                // is not called. The playlist then stops advancing until onResume calls
                // PullNextVideo again.
                try {
                    modBackgroundImage.setImageResource(R.drawable.repeat_pattern_four)
                    modBackgroundImage.setVisibility(View.VISIBLE)
                }catch (e:Exception){}
                return true

            }
        })

        audioBackgroundPlayer = MediaPlayer.create(this, R.raw.japanpiano)
        audioBackgroundPlayer.setOnPreparedListener {
            audioBackgroundPlayer.start()
        }

        // When the track ends, the player is started again from the beginning so the music loops.
        audioBackgroundPlayer.setOnCompletionListener {
            audioBackgroundPlayer.start()
        }

        //Set initial views
        practiceOrQuiz.visibility = View.INVISIBLE
        moduleSelection.visibility = View.VISIBLE

        //Set onClick actions
        btnBackFromStartGuide.setOnClickListener{
            HideQuickStartGuide()
        }
        btnStartGuide.setOnClickListener {
            ShowQuickStartGuide()
            // Logged as a select-item event with the fixed item name "StartGuideClicked", so guide
            // opens can be counted.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
                param(FirebaseAnalytics.Param.ITEM_NAME, "StartGuideClicked")
            }
        }
        // Each button passes a display name that also serves as the module key:
        // ModuleButtonClicked matches it to pick the high score, and BeginModule forwards it as
        // the "ModuleName" extra.
        btnNativeJapanese.setOnClickListener {
            ModuleButtonClicked("Native Japanese Numbers")
        }

        btnHiragana.setOnClickListener {
            ModuleButtonClicked("Hiragana")
        }

        btnSinoJapanese.setOnClickListener {
            ModuleButtonClicked("Sino Japanese Numbers")
        }

        btnKatakana.setOnClickListener {
            ModuleButtonClicked("Katakana")
        }

        btnKanji.setOnClickListener {
            ModuleButtonClicked("Kanji")
        }

        btnWeekdays.setOnClickListener {
            ModuleButtonClicked("Weekdays")
        }

        btnMonths.setOnClickListener {
            ModuleButtonClicked("Months")
        }

        btnSeasons.setOnClickListener {
            ModuleButtonClicked("Seasons")
        }

        btnColors.setOnClickListener {
            ModuleButtonClicked("Colors")
        }

        btnClothes.setOnClickListener {
            ModuleButtonClicked("Clothes")
        }

        btnFamily.setOnClickListener {
            ModuleButtonClicked("Family")
        }

        btnFood.setOnClickListener {
            ModuleButtonClicked("Food")
        }

        btnPhrases.setOnClickListener {
            ModuleButtonClicked("Phrases")
        }

        btnAnimals.setOnClickListener {
            ModuleButtonClicked("Animals")
        }

        btnAdjectives.setOnClickListener {
            ModuleButtonClicked("Adjectives")
        }

        btnStartModule.setOnClickListener{
            BeginModule()
        }

        btnModuleSelection.setOnClickListener{
           ModuleSelectButtonClicked()
        }

        // When the starting intent carries a "ModuleName" extra, the module list is skipped and
        // that module's panel opens directly. A null extra, or a name that matches no branch,
        // leaves the module list showing.
        val selectModuleSelectedFromPractice = intent.getStringExtra("ModuleName")
        if(selectModuleSelectedFromPractice!= null)
        {
            when (selectModuleSelectedFromPractice)
            {
                "Native Japanese Numbers" ->
                {
                    ModuleButtonClicked("Native Japanese Numbers")
                    highScore.setText("High Score " + highScoreNativeJapanese)
                }
                "Sino Japanese Numbers" ->
                {
                    ModuleButtonClicked("Sino Japanese Numbers")
                    highScore.setText("High Score " + highScoreSinoJapanese)
                }
                "Hiragana" ->
                {
                    ModuleButtonClicked("Hiragana")
                    highScore.setText("High Score " + highScoreHiragana)
                }
                "Katakana" ->
                {
                    ModuleButtonClicked("Katakana")
                    highScore.setText("High Score " + highScoreKatakana)
                }
                "Kanji" ->
                {
                    ModuleButtonClicked("Kanji")
                    highScore.setText("High Score " + highScoreKanji)
                }
                "Weekdays" ->
                {
                    ModuleButtonClicked("Weekdays")
                    highScore.setText("High Score " + highScoreWeekdays)
                }
                "Months" ->
                {
                    ModuleButtonClicked("Months")
                    highScore.setText("High Score " + highScoreMonths)
                }
                "Seasons" ->
                {
                    ModuleButtonClicked("Seasons")
                    highScore.setText("High Score " + highScoreSeasons)
                }
                "Colors" ->
                {
                    ModuleButtonClicked("Colors")
                    highScore.setText("High Score " + highScoreColors)
                }
                "Professions" ->
                {
                    // "Professions" opens the panel without setting a score, so the high-score
                    // text keeps whatever it showed before.
                    ModuleButtonClicked("Professions")
                }
                "Animals" ->
                {
                    ModuleButtonClicked("Animals")
                    highScore.setText("High Score " + highScoreAnimals)
                }
                "Clothes" ->
                {
                    ModuleButtonClicked("Clothes")
                    highScore.setText("High Score " + highScoreClothes)
                }
                "Family" ->
                {
                    ModuleButtonClicked("Family")
                    highScore.setText("High Score " + highScoreFamily)
                }
                "Food" ->
                {
                    ModuleButtonClicked("Food")
                    highScore.setText("High Score " + highScoreFood)
                }
                "Phrases" ->
                {
                    ModuleButtonClicked("Phrases")
                    highScore.setText("High Score " + highScoreConversation)
                }
                "Adjectives" ->
                {
                    ModuleButtonClicked("Adjectives")
                    highScore.setText("High Score " + highScoreAdjectives)
                }

            }
        }
    }

    //For background video playlist
    fun PullNextVideo()
    {
        // Advances circularly: once the counter passes the last index (vidList.size - 1 = 2), it
        // wraps to 0. Example: 1 becomes 2 and plays the third clip; 2 becomes 3, which exceeds 2,
        // so it resets to 0.
        videoCounter++
        if(videoCounter > vidList.size-1)
        {
            videoCounter = 0
        }
        backgroundVideoView.setVideoURI(vidList[videoCounter])
        // The auxiliary player is muted again on every advance.
        backgroundVideoPlayer.setVolume(0f, 0f)
    }
    //--

    //To display practice vs quiz selection before begin
    fun ModuleButtonClicked(moduleSelected:String)
    {
        // This is the only place activeModule is assigned, and BeginModule reads it. Because it is
        // lateinit, reading it before any module has been chosen throws.
        activeModule = moduleSelected
        aboveViewText.text = moduleSelected
        practiceOrQuiz.visibility = View.VISIBLE
        moduleSelection.visibility = View.INVISIBLE
        // Shows the stored score of the chosen module. The strings must exactly match the names
        // passed from onCreate, because a name with no branch leaves the previous text in place.
        when (moduleSelected) {
            "Native Japanese Numbers" ->
            {
                highScore.setText("High Score " + highScoreNativeJapanese)

            }
            "Sino Japanese Numbers" ->
            {
                highScore.setText("High Score " + highScoreSinoJapanese)
            }
            "Hiragana" ->
            {
                highScore.setText("High Score " + highScoreHiragana)
            }
            "Katakana" ->
            {
                highScore.setText("High Score " + highScoreKatakana)

            }
            "Kanji" ->
            {
                highScore.setText("High Score " + highScoreKanji)
            }
            "Weekdays" ->
            {
                highScore.setText("High Score " + highScoreWeekdays)
            }
            "Months" ->
            {
                highScore.setText("High Score " + highScoreMonths)

            }
            "Seasons" ->
            {
                highScore.setText("High Score " + highScoreSeasons)

            }
            "Colors" ->
            {
                highScore.setText("High Score " + highScoreColors)

            }
            "Professions" ->
            {

            }
            "Animals" ->
            {
                highScore.setText("High Score " + highScoreAnimals)

            }
            "Clothes" ->
            {
               highScore.setText("High Score " + highScoreClothes)
            }
            "Family" ->
            {
                highScore.setText("High Score " + highScoreFamily)
            }
            "Food" ->
            {
                highScore.setText("High Score " + highScoreFood)
            }
            "Phrases" ->
            {
                highScore.setText("High Score " + highScoreConversation)
            }
            "Adjectives" ->
            {
                highScore.setText("High Score " + highScoreAdjectives)

            }

        }

    }//--

    //Returns to module selection
    fun ModuleSelectButtonClicked()
    {
        // Restores the original title and swaps the panels back; activeModule keeps its last
        // value.
        aboveViewText.text = "Learn Japanese 日本語を学ぶ"
        practiceOrQuiz.visibility = View.INVISIBLE
        moduleSelection.visibility = View.VISIBLE
    }

    //Stop background video when leaving; onStop also stops the music
    override fun onPause() {
        super.onPause()
        // stopPlayback releases the VideoView's media, so a new URI must be set before video plays
        // again; onResume does this through PullNextVideo.
        backgroundVideoView.stopPlayback()
    }
    /**
     * onStop stops both the video and the music. When the activity comes back, onRestart prepares
     * the music again, so the prepared listener starts it, and onResume loads the next playlist entry.
     */
    override fun onStop() {
        super.onStop()
        backgroundVideoView.stopPlayback()
        audioBackgroundPlayer.stop()
    }

    override fun onRestart() {
        super.onRestart()
        // After stop() the player cannot start until it is prepared again. Once prepareAsync
        // finishes, the prepared listener set in onCreate starts the music.
        audioBackgroundPlayer.prepareAsync()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both native players; neither may be used after this.
        audioBackgroundPlayer.release()
        backgroundVideoPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground moves on to the next clip rather than resuming the old
        // one. On first start, this selects index 0 (see videoCounter).
        PullNextVideo()
    }

    //On 'Begin' selected, launch PracticeActivity with the chosen options
    fun BeginModule()
    {
        // Music is stopped before leaving and is only prepared again in onRestart, when this
        // activity comes back.
        audioBackgroundPlayer.stop()
        backgroundVideoPlayer.stop()
        // The options travel as the strings "true" or "false" produced by toString(), not as
        // boolean extras, so the receiver has to read them as strings.
        val intent = Intent(this, PracticeActivity::class.java).apply {
            putExtra("ModuleName", activeModule)
            putExtra("SoundEnabled", checkSounds.isChecked.toString())
            putExtra("RomajiEnabled", checkRomaji.isChecked.toString())
            putExtra("RandomizeOrder", checkRandomize.isChecked.toString())
            putExtra("IsAQuiz", radioQuiz.isChecked.toString())
        }

        // The same choices are logged: the module as the item name, and the four options in
        // category slots 1 to 4, in the same order as the extras.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_NAME, activeModule)
            param(FirebaseAnalytics.Param.ITEM_CATEGORY, checkSounds.isChecked.toString())
            param(FirebaseAnalytics.Param.ITEM_CATEGORY2, checkRomaji.isChecked.toString())
            param(FirebaseAnalytics.Param.ITEM_CATEGORY3, checkRandomize.isChecked.toString())
            param(FirebaseAnalytics.Param.ITEM_CATEGORY4, radioQuiz.isChecked.toString())
        }
        startActivity(intent)
    }
    //--

    //Show and hide quick start guide
    fun ShowQuickStartGuide()
    {
        // The guide's four views are shown and hidden together, and HideQuickStartGuide reverses
        // exactly these four.
        quickStartScrollView.visibility = View.VISIBLE
        btnBackFromStartGuide.visibility = View.VISIBLE
        guideBlackView.visibility = View.VISIBLE
        quickStartHeader.visibility = View.VISIBLE
    }
    fun HideQuickStartGuide()
    {
        quickStartScrollView.visibility = View.INVISIBLE
        btnBackFromStartGuide.visibility = View.INVISIBLE
        guideBlackView.visibility = View.INVISIBLE
        quickStartHeader.visibility = View.INVISIBLE
    }
}
