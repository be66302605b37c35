/*
 * Single-character entry; its init fills the Indice fields, leaving kanjiText and definitionText
 * empty.
 */
package com.calsavo.japaneselearning

open class JapaneseLetter(open val japaneseChar:Char, open val resourceID:Int,open val englishPronounce:String, open var recentScore:Float?) : Indice(null,null,null,null,null,null){

    init{
        fillValues(this)
    }

}
