package com.squareup.sdk.reader.hardware;

import com.squareup.sdk.reader.core.ErrorCode;

/** Why the reader settings screens could not be shown. */
public enum ReaderSettingsErrorCode implements ErrorCode {
  /** The device is not authorized: call AuthorizationManager#authorize first. */
  SDK_NOT_AUTHORIZED(false),
  /** The SDK was called the wrong way; the debug code and message say how. */
  USAGE_ERROR(true);

  private final boolean usageError;

  ReaderSettingsErrorCode(boolean usageError) {
    this.usageError = usageError;
  }

  @Override public boolean isUsageError() {
    return usageError;
  }
}
