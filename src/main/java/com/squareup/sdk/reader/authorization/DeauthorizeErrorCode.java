package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.ErrorCode;

/** Why deauthorizing the device failed. */
public enum DeauthorizeErrorCode implements ErrorCode {
  /** The SDK was called the wrong way; the debug code and message say how. */
  USAGE_ERROR(true);

  private final boolean usageError;

  DeauthorizeErrorCode(boolean usageError) {
    this.usageError = usageError;
  }

  @Override public boolean isUsageError() {
    return usageError;
  }
}
