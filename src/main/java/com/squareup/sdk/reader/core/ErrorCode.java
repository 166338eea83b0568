package com.squareup.sdk.reader.core;

/** The code of a failed Reader SDK operation, one enum per operation. */
public interface ErrorCode {
  /**
   * True when the failure comes from using the SDK the wrong way (a programming error), rather
   * than from something the user or the network did.
   */
  boolean isUsageError();
}
