package com.calsavo.japaneselearning

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun mediaDecoder() {
        // the phone's media decoder: every data source is a playable 1 s clip
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @Test
    fun launchShowsTitleAndModuleListWithGuideAndChooserHidden() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()

        assertEquals("Learn Japanese 日本語を学ぶ", activity.findViewById<TextView>(R.id.LearnJapaneseTextAtTop).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ModuleSelectionView).visibility)
        assertEquals("Hiragana", activity.findViewById<TextView>(R.id.btnHiragana).text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.PracticeOrQuizRadioGroup).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.quickStartScrollView).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.backButtonQuickStart).visibility)
    }
}
