package com.squareup.util

import android.content.ContentValues
import android.database.Cursor

/** Reads a value of type [T] from a cursor column and puts one into [ContentValues]. */
interface AccessorStrategy<T> {
  fun getValueFromCursor(cursor: Cursor, columnIndex: Int): T

  fun putValueInValues(values: ContentValues, key: String, value: T)
}

/** Booleans, which a cursor holds as 1 or 0. */
object AccessorBoolStrategy : AccessorStrategy<Boolean> {
  override fun getValueFromCursor(cursor: Cursor, columnIndex: Int): Boolean =
    cursor.getInt(columnIndex) != 0

  override fun putValueInValues(values: ContentValues, key: String, value: Boolean) =
    values.put(key, value)
}
