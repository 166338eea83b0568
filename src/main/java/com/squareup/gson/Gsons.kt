package com.squareup.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

/** Converts the JSON read from [reader] into an object of type [T]. */
inline fun <reified T> Gson.fromJson(reader: Reader): T {
  return fromJson(reader, T::class.java)
}

/** Creates an object of type [T] based on the [json]. */
inline fun <reified T> Gson.fromJson(json: String): T {
  // The TypeToken keeps T's type arguments, which a plain class token would erase.
  val turnsIntoMapInsteadOfObj = object : TypeToken<T>() {}
  return fromJson(json, turnsIntoMapInsteadOfObj.type)
}
