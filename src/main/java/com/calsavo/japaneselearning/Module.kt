package com.calsavo.japaneselearning

//A list of content will pertain to each module.
class Module(var indiceList:List<Indice>, var moduleName:String, var moduleDescription:String)
