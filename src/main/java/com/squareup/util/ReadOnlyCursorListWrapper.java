package com.squareup.util;

import java.util.Iterator;

/** A {@link ReadOnlyCursorList} that hands every call to the list it wraps, for adding to it. */
public class ReadOnlyCursorListWrapper<T> implements ReadOnlyCursorList<T> {
  private final ReadOnlyCursorList<T> list;

  public ReadOnlyCursorListWrapper(ReadOnlyCursorList<T> list) {
    this.list = list;
  }

  @Override public int size() {
    return list.size();
  }

  @Override public T get(int position) {
    return list.get(position);
  }

  @Override public Iterator<T> iterator() {
    return list.iterator();
  }

  @Override public void close() {
    list.close();
  }
}
