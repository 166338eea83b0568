package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.ErrorCode;

/** Why authorizing the device failed. */
public enum AuthorizeErrorCode implements ErrorCode {
  /** The server could not be reached, or did not answer as expected; try again later. */
  NO_NETWORK(false),
  /** The SDK was called the wrong way (for example with a used or expired code). */
  USAGE_ERROR(true);

  private final boolean usageError;

  AuthorizeErrorCode(boolean usageError) {
    this.usageError = usageError;
  }

  @Override public boolean isUsageError() {
    return usageError;
  }
}
