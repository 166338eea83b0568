/*
 * Contract for serving one preference through a content provider: queried into a cursor, updated
 * from content values.
 */
package com.squareup.util.prefsbackedcontentprovider

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/** Serves one preference of a [PrefsBackedContentProvider]. */
interface PrefsHelper {
  fun doQuery(): Cursor

  fun doUpdate(uri: Uri, values: ContentValues)

  fun hasPref(): Boolean
}
