/*
 * Base display record with six nullable fields for text, audio ID and image ID. Subclasses pass
 * nulls here and call fillValues on themselves from their own init blocks, because this init runs
 * before any subclass property is assigned. The call from the most derived class therefore leaves
 * the final values. A plain Indice matches no branch and keeps its constructor arguments.
 */
package com.calsavo.japaneselearning

open class Indice(var indiceText:String?, var romanjiText:String?, var kanjiText:String?, var definitionText:String?, var audioResourceID:Int?, var imageID:Int?) {

    /**
     * The checks are separate ifs, not else-ifs, so every branch whose type matches runs in order
     * and later branches overwrite earlier ones; a subtype's branch must stay below its
     * supertype's. For a NativeNumber, the JapaneseLetter branch sets indiceText to the kanji
     * char. The JapaneseNumber branch then replaces it with japaneseChars and sets definitionText
     * to the number. The NativeNumber branch finally replaces kanjiText with kanjiChars. imageID
     * is written only for JapaneseWordImage, and recentScore is never copied.
     */
    fun fillValues(incomingIndice:Indice){
        if(incomingIndice is ColorWord){
            indiceText  = incomingIndice.japaneseString
            romanjiText = incomingIndice.englishPronounce
            kanjiText   = incomingIndice.kanjiString
            definitionText = incomingIndice.definition
            audioResourceID = incomingIndice.resourceID
        }
        if(incomingIndice is JapaneseLetter){
            indiceText  = incomingIndice.japaneseChar.toString()
            romanjiText = incomingIndice.englishPronounce
            kanjiText   = ""
            definitionText = ""
            audioResourceID = incomingIndice.resourceID
        }
        if(incomingIndice is JapaneseNumber){
            indiceText  = incomingIndice.japaneseChars
            romanjiText = incomingIndice.englishPronounce
            kanjiText   = incomingIndice.kanjiChar.toString()
            definitionText = incomingIndice.number.toString()
            audioResourceID = incomingIndice.resourceID
        }
        if(incomingIndice is JapaneseWord){
            indiceText  = incomingIndice.japaneseString
            romanjiText = incomingIndice.englishPronounce
            kanjiText   = incomingIndice.kanjiString
            definitionText = incomingIndice.definition
            audioResourceID = incomingIndice.resourceID
        }
        if(incomingIndice is JapaneseWordImage){
            indiceText  = incomingIndice.japaneseString
            romanjiText = incomingIndice.englishPronounce
            kanjiText   = incomingIndice.kanjiString
            definitionText = incomingIndice.definition
            audioResourceID = incomingIndice.resourceID
            imageID = incomingIndice.imageResourceID
        }
        if(incomingIndice is KanjiLetter){
            indiceText  = incomingIndice.japaneseChar.toString()
            romanjiText = incomingIndice.englishPronounce
            kanjiText   = ""
            definitionText = incomingIndice.definition
            audioResourceID = incomingIndice.resourceID
        }
        if(incomingIndice is NativeNumber){
            indiceText  = incomingIndice.japaneseChars
            romanjiText = incomingIndice.englishPronounce
            kanjiText   = incomingIndice.kanjiChars
            definitionText = incomingIndice.number.toString()
            audioResourceID = incomingIndice.resourceID
        }
    }


    init{
        fillValues(this)
    }
}
