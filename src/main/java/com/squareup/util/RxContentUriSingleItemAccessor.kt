/*
 * Exposes one value behind a content URI as an Observable that re-reads it on each change
 * notification, and writes it back with an update; the strategy converts between the value and the
 * cursor or ContentValues.
 */
package com.squareup.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.squareup.util.rx2.listenForChanges
import io.reactivex.Observable
import kotlin.io.use

/**
 * Higher-level ContentUri accessor which can expose all types.
 */
class RxContentUriSingleItemAccessor<T>(
  context: Context,
  private val contentUri: Uri,
  private val strategy: AccessorStrategy<T>,
) {
  private val contentResolver = context.contentResolver

  fun get(): Observable<T> = contentResolver
    .listenForChanges(contentUri)
    .toObservable()
    .map {
      // Every emission opens a fresh cursor and closes it through use; a null cursor or zero rows
      // throws, which ends the stream with an error.
      requireCursor().use { cursor ->
        check(cursor.moveToNext()) { getErrorMsg("received cursor with 0 rows") }
        // Reads column index 0 of the first row only.
        strategy.getValueFromCursor(cursor, 0)
      }
    }

  fun set(value: T) {
    // The value is written under the column name "key".
    ContentValues()
      .apply { strategy.putValueInValues(this, "key", value) }
      .let { contentResolver.update(contentUri, it) }
  }

  private fun requireCursor(): Cursor {
    return contentResolver.query(contentUri)
      ?: error(getErrorMsg("received null cursor"))
  }

  private fun getErrorMsg(start: String) = "$start when querying $contentUri"
}
