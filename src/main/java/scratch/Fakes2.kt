package com.squareup.util
object Objects { fun getHumanClassName(any: Any): String = any.toString() }
fun Any?.toLogString(): String = toString()
