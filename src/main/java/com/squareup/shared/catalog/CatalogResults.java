package com.squareup.shared.catalog;

public final class CatalogResults {
  private CatalogResults() {
  }

  /** A successful result holding the value, which may be null. */
  public static <T> CatalogResult<T> of(final T value) {
    return new CatalogResult<T>() {
      @Override public T get() {
        return value;
      }
    };
  }

  /** A failed result: get() throws the exception, wrapped unless it is a CatalogException. */
  public static <T> CatalogResult<T> failure(final Throwable exception) {
    return new CatalogResult<T>() {
      @Override public T get() {
        if (exception instanceof CatalogException) {
          throw (CatalogException) exception;
        }
        throw new CatalogException(exception);
      }
    };
  }
}
