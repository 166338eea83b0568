package com.squareup.util;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A {@link ReadOnlyCursorList} over a cursor, one item a row: subclasses read the row the cursor
 * is on in {@link #getCurrent}.
 */
public abstract class AbstractReadOnlyCursorList<T> extends CursorWrapper
    implements ReadOnlyCursorList<T> {

  protected AbstractReadOnlyCursorList(Cursor cursor) {
    super(cursor);
  }

  /** The item of the row the cursor is on. */
  public abstract T getCurrent();

  @Override public int size() {
    return getCount();
  }

  @Override public T get(int position) {
    if (!moveToPosition(position)) {
      throw new IndexOutOfBoundsException("position " + position + " of " + getCount());
    }
    return getCurrent();
  }

  @Override public Iterator<T> iterator() {
    return new Iterator<T>() {
      private int next = 0;

      @Override public boolean hasNext() {
        return next < getCount();
      }

      @Override public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        return get(next++);
      }
    };
  }
}
