package com.calsavo.japaneselearning

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.min
import kotlin.random.Random

// This file is an excerpt of the PracticeActivity class. It holds the quiz logic: choosing
// random backgrounds, recording the answer the user picked, building the four multiple-choice
// buttons with one correct indice and three distractors, and moving on to the next question.
// Members used here but declared in other parts of the class:
//   fun LoadIndiceQuiz(indiceIn: Indice)
//   fun DisplayEntireQuizResults()
//   fun HideQuizViews()
//   fun ShowQuizViews()
//   fun ShowQuizIndiceResult()
//   fun HideQuizIndiceResult()
class PracticeActivity : AppCompatActivity() {

    lateinit var quizButtonOne : Button
    lateinit var quizButtonTwo : Button
    lateinit var quizButtonThree : Button
    lateinit var quizButtonFour : Button

    lateinit var quizChosenAnswerIndice : TextView
    lateinit var quizCorrectAnswerIndice : TextView
    private var correctAnswerSlot = 0

    lateinit var backImageList : List<Int>

    private var incorrectAnswerSlotOne = 0
    private var incorrectAnswerSlotTwo = 1
    private var incorrectAnswerSlotThree = 2

    private var correctAnswers = 0
    private var incorrectAnswers = 0

    private var modIndice = 0
    lateinit var modBackgroundImage: ImageView
    lateinit var modTitleText : TextView
    lateinit var modIndiceText : TextView

    lateinit var activeModule: Module
    lateinit var lastSelectedAnswer : String

    fun SetRandomBackground(){
        // nextInt excludes its bound, so the last image is never chosen. The list needs at least
        // two entries, or the call throws.
        var index = Random.nextInt(backImageList.size-1)

        // Fixed index 2 requires at least three images.
        if (activeModule.moduleName == "Colors"){
            index = 2;
        }

        modBackgroundImage.setImageResource(backImageList[index])
    }
    fun OnQuestionAnswered(questionAnswered : Int) {

        // Values other than 0..3 change no count and leave lastSelectedAnswer as it was.
        when(questionAnswered){

            0->{
                if(correctAnswerSlot == 0)
                    correctAnswers = correctAnswers.plus(1)
                else
                    incorrectAnswers = incorrectAnswers.plus(1)

                lastSelectedAnswer = quizButtonOne.text.toString()

            }
            1->{
                if(correctAnswerSlot == 1)
                    correctAnswers = correctAnswers.plus(1)
                else
                    incorrectAnswers = incorrectAnswers.plus(1)

                lastSelectedAnswer = quizButtonTwo.text.toString()
            }
            2->{
                if(correctAnswerSlot == 2)
                    correctAnswers = correctAnswers.plus(1)
                else
                    incorrectAnswers = incorrectAnswers.plus(1)
                lastSelectedAnswer = quizButtonThree.text.toString()
            }
            3->{
                if(correctAnswerSlot == 3)
                    correctAnswers = correctAnswers.plus(1)
                else
                    incorrectAnswers = incorrectAnswers.plus(1)
                lastSelectedAnswer = quizButtonFour.text.toString()
            }

        }
        // Reads lastSelectedAnswer, so this must run after the slot branch sets it.
        DisplayAnswerResult()
    }

    fun GenerateMultipleChoices(){
        val takenSlot = Random.nextInt(4)

        val correctAnswer = activeModule.indiceList[modIndice].indiceText
        GenerateThreeWrongAnswers(takenSlot)
                when(takenSlot){
                    0->{
                        quizButtonOne.text = correctAnswer
                        correctAnswerSlot = 0
                    }
                    1->{
                        quizButtonTwo.text = correctAnswer
                        correctAnswerSlot = 1
                    }
                    2->{
                        quizButtonThree.text = correctAnswer
                        correctAnswerSlot = 2
                    }
                    3->{
                        quizButtonFour.text = correctAnswer
                        correctAnswerSlot = 3
                    }
                }
    }

    fun GenerateThreeWrongAnswers(takenSlot:Int){
        val max = 10
        val max2 = min(activeModule.indiceList.size-1,max)

        // The slot fields keep the raw random picks; the wrapped indices are used for the buttons.
        var slotOne = 0
        var slotTwo = 0
        var slotThree = 0
        // Redraws until the three wrapped indices differ from each other and from modIndice. The
        // list needs at least four entries, or no such set exists and the loop never ends.
        do {
            // The draw spans modIndice - max2 up to modIndice + max2 - 1, and max2 never exceeds
            // size - 1, so one wrap in ShuffleIntoRange always lands in range. With size 5 and
            // modIndice 4, max2 is 4, picks fall in 0..7, and 6 wraps to 1.
            incorrectAnswerSlotOne = Random.nextInt(modIndice - max2, modIndice + max2)
            incorrectAnswerSlotTwo = Random.nextInt(modIndice - max2, modIndice + max2)
            incorrectAnswerSlotThree = Random.nextInt(modIndice - max2, modIndice + max2)
            slotOne = ShuffleIntoRange(incorrectAnswerSlotOne)
            slotTwo = ShuffleIntoRange(incorrectAnswerSlotTwo)
            slotThree = ShuffleIntoRange(incorrectAnswerSlotThree)
        }while(!UniqueNotCorrect(slotOne,slotTwo,slotThree))

                // The button at takenSlot is skipped; GenerateMultipleChoices writes the correct
                // answer there.
                when(takenSlot){
                    0->{
                        quizButtonTwo.text = activeModule.indiceList[slotOne].indiceText
                        quizButtonThree.text = activeModule.indiceList[slotTwo].indiceText
                        quizButtonFour.text = activeModule.indiceList[slotThree].indiceText
                    }
                    1->{
                        quizButtonOne.text = activeModule.indiceList[slotOne].indiceText
                        quizButtonThree.text = activeModule.indiceList[slotTwo].indiceText
                        quizButtonFour.text = activeModule.indiceList[slotThree].indiceText
                    }
                    2->{
                        quizButtonOne.text = activeModule.indiceList[slotOne].indiceText
                        quizButtonTwo.text = activeModule.indiceList[slotTwo].indiceText
                        quizButtonFour.text = activeModule.indiceList[slotThree].indiceText
                    }
                    3->{
                        quizButtonOne.text = activeModule.indiceList[slotOne].indiceText
                        quizButtonTwo.text = activeModule.indiceList[slotTwo].indiceText
                        quizButtonThree.text = activeModule.indiceList[slotThree].indiceText
                    }
                }
            }

    fun UniqueNotCorrect(varOne:Int, varTwo:Int, varThree:Int):Boolean{
        if (varOne == varTwo)
            return  false

        if (varOne == varThree)
            return false

        if (varTwo == varThree)
            return false

        // Compares indices, not texts, so two entries with equal indiceText can still both appear.
        if (varOne == modIndice)
            return false

        if (varTwo == modIndice)
            return false

        if (varThree == modIndice)
            return false

        return true
    }

    fun ShuffleIntoRange(varOne: Int):Int{

        // Wraps by one list length only. For example, with size 5, 5 becomes 0 and -1 becomes 4.
        if (varOne > activeModule.indiceList.size-1)
            return (varOne - ((activeModule.indiceList.size-1)+1))

        if (varOne < 0)
            return (varOne + ((activeModule.indiceList.size-1)+1))

        return varOne
    }

    fun DisplayAnswerResult(){
        ShowQuizIndiceResult()
        HideQuizViews()
        modTitleText.visibility = View.INVISIBLE
        modIndiceText.visibility = View.INVISIBLE
        quizChosenAnswerIndice.text = lastSelectedAnswer
        // Uses the current modIndice, so the result must be shown before NextQuizQuestion advances
        // it.
        quizCorrectAnswerIndice.text = activeModule.indiceList[modIndice].indiceText
    }

    fun NextQuizQuestion(){

        // Advances first, so every call below works on the next question, and the end check runs
        // on the advanced index.
        modIndice = modIndice.plus(1)
        if(modIndice > activeModule.indiceList.size-1){
            DisplayEntireQuizResults()
        }
        else{
            HideQuizIndiceResult()
            ShowQuizViews()

            GenerateMultipleChoices()
            // The counter is one-based. For example, modIndice 0 of 5 entries shows "1 / 5".
            modIndiceText.text = String.format("%s / %s",(modIndice+1).toString(),activeModule.indiceList.size.toString())
            LoadIndiceQuiz(activeModule.indiceList[modIndice])
        }
    }

}
