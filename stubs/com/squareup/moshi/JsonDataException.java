// Stand-in for Moshi's JsonDataException: JSON that is well-formed but does not fit the expected shape.
package com.squareup.moshi;

public final class JsonDataException extends RuntimeException {
  public JsonDataException(String message) {
    super(message);
  }

  public JsonDataException(String message, Throwable cause) {
    super(message, cause);
  }
}
