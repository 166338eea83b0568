package com.squareup.shared.catalog;

/** A failure of a catalog operation. */
public class CatalogException extends RuntimeException {
  public CatalogException(String message) {
    super(message);
  }

  public CatalogException(Throwable cause) {
    super(cause);
  }
}
