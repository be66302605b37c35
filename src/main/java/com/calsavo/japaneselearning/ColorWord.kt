/*
 * A JapaneseWord that also carries a ColorHolder in color; its init refills the display fields
 * once its own overridden properties are set.
 */
package com.calsavo.japaneselearning

class ColorWord(override val japaneseString:String, override val kanjiString:String, override val resourceID:Int, override val englishPronounce:String, override var recentScore:Float?, override val definition:String, colorCode:ColorHolder) : JapaneseWord(japaneseString,kanjiString,resourceID,englishPronounce,recentScore,definition){
    val color = colorCode
    init {
        fillValues(this)
    }
}
