package com.squareup.shared.catalog;

/**
 * An object paired with the join object that relates it to the object a lookup started from.
 * When {@link #isRelated} is false there is no such join and {@link #join} is null.
 */
public final class Related<T, J> {
  public final T object;
  public final boolean isRelated;
  public final J join;

  public Related(T object, boolean isRelated, J join) {
    this.object = object;
    this.isRelated = isRelated;
    this.join = join;
  }
}
