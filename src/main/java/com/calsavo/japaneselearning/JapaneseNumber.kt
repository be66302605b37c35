/*
 * Number entry that passes kanjiChar up as the letter's character, so fillValues first sees it as
 * a JapaneseLetter.
 */
package com.calsavo.japaneselearning

open class JapaneseNumber(open val japaneseChars:String, open val kanjiChar:Char, override val resourceID: Int, override val englishPronounce:String, override var recentScore: Float?, open val number:Int) : JapaneseLetter(kanjiChar,resourceID,englishPronounce, recentScore)  {


    init{
        fillValues(this)
    }

}
