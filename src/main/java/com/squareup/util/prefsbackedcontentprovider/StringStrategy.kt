/*
 * Implements PrefsStrategy for String values by reading and writing SharedPreferences entries and
 * by pulling a string column out of ContentValues.
 */
package com.squareup.util.prefsbackedcontentprovider

import android.content.ContentValues
import android.content.SharedPreferences

/** Strategy for dealing with string preferences. */
object StringStrategy : PrefsStrategy<String> {
  override fun getPref(
    prefs: SharedPreferences,
    pref: String,
    default: String
  ): String {
    // getString is typed as nullable, so the elvis falls back to default to keep the non-null
    // return.
    return prefs.getString(pref, default) ?: default
  }

  override fun putPref(
    editor: SharedPreferences.Editor,
    pref: String,
    value: String
  ): SharedPreferences.Editor {
    return editor.putString(pref, value)
  }

  override fun getValueFromValues(
    values: ContentValues,
    column: String
  ): String? {
    return values.getAsString(column)
  }
}
