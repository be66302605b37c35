/*
 * Shared Play Core completion listener for Void tasks whose onComplete takes no action.
 */
package com.calsavo.japaneselearning

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal object MainActivityOnCompleteListener : OnCompleteListener<Void>{
    override fun onComplete(task: Task<Void>) {

    }
}
