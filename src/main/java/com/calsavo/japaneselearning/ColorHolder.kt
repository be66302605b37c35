/*
 * Holds one mutable color string, given to ColorWord as its color.
 */
package com.calsavo.japaneselearning

class ColorHolder(var colorHex:String)
