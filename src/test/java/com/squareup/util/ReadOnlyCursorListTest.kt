/*
 * Reads rows of an in-memory MatrixCursor through a small AbstractReadOnlyCursorList subclass
 * wrapped in ReadOnlyCursorListWrapper. It checks the size, the row order, indexed access, and
 * that closing the wrapper closes the cursor.
 */
package com.squareup.util

import android.database.Cursor
import android.database.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadOnlyCursorListTest {
  private class Names(cursor: Cursor) : AbstractReadOnlyCursorList<String>(cursor) {
    /**
     * Looked up once, when the list is built; the superclass constructor has already taken the
     * cursor by then.
     */
    private val nameIndex = getColumnIndex("NAME")

    /**
     * Reads whichever row the cursor is on, so the base class must move the cursor before each
     * read.
     */
    override fun getCurrent(): String = getString(nameIndex)
  }

  @Test fun aWrappedCursorListReadsEachRowInOrderAndClosesTheCursor() {
    val cursor = MatrixCursor(arrayOf("ID", "NAME")).apply {
      addRow(arrayOf<Any>(1, "Ann"))
      addRow(arrayOf<Any>(2, "Bo"))
    }
    val list = ReadOnlyCursorListWrapper(Names(cursor))

    assertEquals(2, list.size())
    assertEquals(listOf("Ann", "Bo"), list.toList())
    assertEquals("Bo", list.get(1))

    list.close()
    assertTrue(cursor.isClosed)
  }
}
