package com.calsavo.japaneselearning

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class PracticeActivity : AppCompatActivity() {

    // The module that screen is currently showing
    lateinit var activeModule: Module

    // The indice index the activity is currently showing
    var modIndice: Int = 0

    // The autosound player needed to play module element sounds
    lateinit var individualSoundPlayer: MediaPlayer

    lateinit var modSubjectText: TextView
    lateinit var modRomaniText: TextView
    lateinit var modDefinitionText: TextView
    lateinit var modIndiceText: TextView

    /**
     * When false, the player keeps the last loaded sound.
     */
    var autoPlaySound = true

    // Load the previous element in the presentation
    fun PreviousIndice()
    {
        // Stepping back from the first element wraps to the last, so with 5 elements index 0
        // becomes 4. An empty list leaves the index at -1, and the lookup below throws.
        modIndice--
        if(modIndice < 0)
            modIndice = activeModule.indiceList.count() - 1

        // The counter is 1-based, so index 4 of 5 shows "5 / 5".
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
            val resourceURI = Uri.parse("android.resource://" + packageName + "/" + indiceIn.audioResourceID)
            // reset() returns the player to its idle state, because setDataSource throws
            // IllegalStateException on a player that already holds a source.
            individualSoundPlayer.reset()
            individualSoundPlayer.setDataSource(this, resourceURI)
            // prepare() blocks until the sound is ready but does not start playback.
            individualSoundPlayer.prepare()
        }

        // If the indice is a colorword color the screen text in the coded color
        if(indiceIn is ColorWord)
        {
            // colorHex must be in a form Color.parseColor accepts, such as "#RRGGBB", or it throws
            // IllegalArgumentException.
            modSubjectText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
            modRomaniText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
            modDefinitionText.setTextColor(Color.parseColor(indiceIn.color.colorHex))
        }
        else // Other wise set the text to white
        {
            // The same views show every element, so a previous ColorWord's color would stay
            // without this reset.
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
            modSubjectText.setTextColor(Color.WHITE)
            modRomaniText.setTextColor(Color.WHITE)
            modDefinitionText.setTextColor(Color.WHITE)
        }
    }

    // Switch to the module activity to show a different module
    fun ModuleButtonClicked(moduleName: String) {
        val moduleChoice = Intent(this, MainActivity::class.java).apply {
            putExtra("ModuleName", activeModule.moduleName)
        }

        startActivity(moduleChoice)
    }
}
