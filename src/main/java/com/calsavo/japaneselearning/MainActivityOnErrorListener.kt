package com.calsavo.japaneselearning

import android.media.MediaPlayer

internal object MainActivityOnErrorListener : MediaPlayer.OnErrorListener {
    //Function - Called when an error occurs while attempting to play an audio resource.
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning true marks the error handled, so MediaPlayer does not also call its completion
        // listener.
        return true
    }
}
