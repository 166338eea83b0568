package com.squareup.util.prefsbackedcontentprovider

import android.content.ContentValues
import android.content.SharedPreferences

/** How a preference of type [T] is read, written, taken from [ContentValues] and put in a cursor. */
interface PrefsStrategy<T> {
  fun getPref(prefs: SharedPreferences, pref: String, default: T): T

  fun putPref(editor: SharedPreferences.Editor, pref: String, value: T): SharedPreferences.Editor

  fun getValueFromValues(values: ContentValues, column: String): T?

  /** The value as a cursor column holds it. */
  fun getValueForCursor(value: T): Any? = value
}

/** Strategy for dealing with boolean preferences, which a cursor holds as 1 or 0. */
object BoolStrategy : PrefsStrategy<Boolean> {
  override fun getPref(prefs: SharedPreferences, pref: String, default: Boolean): Boolean =
    prefs.getBoolean(pref, default)

  override fun putPref(
    editor: SharedPreferences.Editor,
    pref: String,
    value: Boolean
  ): SharedPreferences.Editor = editor.putBoolean(pref, value)

  override fun getValueFromValues(values: ContentValues, column: String): Boolean? =
    values.getAsBoolean(column)

  override fun getValueForCursor(value: Boolean): Any = if (value) 1 else 0
}
