/*
 * Word entry whose init copies japaneseString, kanjiString, englishPronounce, definition and
 * resourceID into the Indice fields.
 */
package com.calsavo.japaneselearning

open class JapaneseWord(open val japaneseString:String, open val kanjiString:String, open val resourceID:Int, open val englishPronounce:String, open var recentScore:Float?, open val definition:String) : Indice(null,null,null,null,null,null){

    init{
        fillValues(this)
    }
}
