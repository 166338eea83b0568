package com.squareup.shared.catalog;

/** Thrown when the catalog storage is used after it was closed or slated for closing. */
public class StorageClosedException extends IllegalStateException {
  public StorageClosedException(String message) {
    super(message);
  }
}
