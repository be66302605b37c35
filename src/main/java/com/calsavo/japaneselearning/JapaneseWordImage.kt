package com.calsavo.japaneselearning

class JapaneseWordImage(override val japaneseString: String, override val kanjiString:String, override val resourceID:Int, override val englishPronounce:String, override var recentScore:Float?, override val definition:String, val imageResourceID:Int):JapaneseWord(japaneseString,kanjiString,resourceID,englishPronounce,recentScore,definition) {
    init {
        // Copies again so imageID picks up imageResourceID, which is assigned only after the
        // JapaneseWord init runs.
        fillValues(this)
    }

}
