package com.squareup.shared.catalog.engines;

/** Why a GTIN is not valid. */
public final class GtinError {
  public enum ErrorType {
    /** A character other than a digit. */
    INVALID_CHARACTER,
    /** Not 8, 12, 13 or 14 digits long. */
    INVALID_LENGTH,
    /** The last digit does not match the check digit of the others. */
    INVALID_CHECK_DIGIT
  }

  public final ErrorType errorType;
  public final String message;

  public GtinError(ErrorType errorType, String message) {
    this.errorType = errorType;
    this.message = message;
  }
}
