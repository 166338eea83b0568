/*
 * Looks up the shift column's index once, then decodes that column's blob with the proto adapter
 * for whichever row the wrapped cursor is on.
 */
package com.squareup.cashmanagement;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;

import java.io.IOException;

/** Rows of stored cash drawer shifts; {@link #getCashDrawerShift} reads the current row's. */
public class CashDrawerShiftCursor extends CursorWrapper {
  private final int shiftColumn;

  public CashDrawerShiftCursor(Cursor cursor, String shiftColumn) {
    super(cursor);
    // getColumnIndexOrThrow makes construction fail with IllegalArgumentException when the named
    // column is missing.
    this.shiftColumn = cursor.getColumnIndexOrThrow(shiftColumn);
  }

  public CashDrawerShift getCashDrawerShift() {
    try {
      return CashDrawerShift.ADAPTER.decode(getBlob(shiftColumn));
    } catch (IOException e) {
      // A blob that cannot be decoded becomes an unchecked error, so callers need no IOException
      // handling.
      throw new IllegalStateException("Unreadable cash drawer shift", e);
    }
  }
}
