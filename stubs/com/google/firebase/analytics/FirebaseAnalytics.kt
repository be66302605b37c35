// Stand-in for Firebase Analytics: each event is written to the log with its parameters and
// sent nowhere. Only the members that the app calls; see README.md.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    object Event {
        const val SELECT_ITEM = "select_item"
    }

    object Param {
        const val ITEM_NAME = "item_name"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_CATEGORY3 = "item_category3"
        const val ITEM_CATEGORY4 = "item_category4"
    }

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        Log.i("FirebaseAnalytics", "logEvent $name {$values}")
    }
}
