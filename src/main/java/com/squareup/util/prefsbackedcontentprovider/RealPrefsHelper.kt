/*
 * Keeps one typed preference in a private SharedPreferences file and serves it through the
 * PrefsHelper interface. The PrefsStrategy does the type-specific reading, writing and cursor
 * conversion, so this one class covers each value type. A query returns a cursor with one row and
 * one column. An update writes the new value and then notifies observers of the uri.
 */
package com.squareup.util.prefsbackedcontentprovider

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import com.squareup.util.notifyChange

class RealPrefsHelper<T : Any>(
  private val context: Context,
  fileName: String,
  private val pref: String,
  private val default: T,
  private val strategy: PrefsStrategy<T>
) : PrefsHelper {
  private val prefs: SharedPreferences = context.getSharedPreferences(
      fileName,
      Context.MODE_PRIVATE
  )

  override fun doQuery(): Cursor = MatrixCursor(
      arrayOf("column")
  ).apply {
    newRow().add("column", strategy.getValueForCursor(getPref()))
  }

  override fun doUpdate(
    uri: Uri,
    values: ContentValues
  ) {
    // Whatever key the caller uses is accepted as the column name. Only the count of keys is
    // checked.
    check(values.keySet().size == 1) { "Pass exactly one value in values." }
    val columnName = values.keySet().first()

    val newProvidedValue = strategy.getValueFromValues(values, columnName)
    checkNotNull(newProvidedValue) { "A value must be supplied." }

    // Skip the write and the change notification when the stored value is unchanged.
    if (hasPref() && newProvidedValue == getPref()) return

    // apply writes asynchronously. The notifyChange that follows tells observers to query again.
    put(
        prefs.edit(),
        newProvidedValue
    ).apply()

    context.contentResolver.notifyChange(uri)
  }

  override fun hasPref() = prefs.contains(pref)

  private fun put(editor: SharedPreferences.Editor, value: T) = strategy.putPref(
      editor,
      pref,
      value
  )

  private fun getPref() = strategy.getPref(
      prefs,
      pref,
      default
  )
}
