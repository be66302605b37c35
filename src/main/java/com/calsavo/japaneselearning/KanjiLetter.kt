/*
 * Letter entry with a definition; fillValues runs its branch after the JapaneseLetter one,
 * overwriting the empty definitionText.
 */
package com.calsavo.japaneselearning

class KanjiLetter(override val japaneseChar:Char, override val resourceID:Int,override val englishPronounce:String, override var recentScore:Float?, val definition:String): JapaneseLetter(japaneseChar, resourceID, englishPronounce, recentScore){
    init {
        fillValues(this)
    }
}
