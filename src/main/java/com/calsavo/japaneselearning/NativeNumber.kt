/*
 * Number entry adding a kanjiChars string, which fillValues puts in kanjiText in place of the
 * single kanjiChar.
 */
package com.calsavo.japaneselearning

class NativeNumber(override val japaneseChars:String, override val kanjiChar:Char, val kanjiChars:String, override val resourceID:Int, override val englishPronounce:String, override var recentScore:Float?, override val number:Int) :JapaneseNumber(japaneseChars, kanjiChar, resourceID, englishPronounce, recentScore, number) {
    init{
        fillValues(this)
    }
}
