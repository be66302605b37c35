/*
 * Word entry with an extra image resource ID; translation becomes definition, and handsign becomes
 * imageResourceID, which fillValues copies to imageID.
 */
package com.calsavo.japaneselearning

class JapaneseWordImage(override val japaneseString: String, override val kanjiString:String, override val resourceID:Int, override val englishPronounce:String, override var recentScore:Float?, translation:String, handsign:Int):JapaneseWord(japaneseString,kanjiString,resourceID,englishPronounce,recentScore,translation) {
    override val definition = translation
    val imageResourceID = handsign
    init {
        fillValues(this)
    }

}
