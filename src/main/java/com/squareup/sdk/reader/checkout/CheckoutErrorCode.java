package com.squareup.sdk.reader.checkout;

import com.squareup.sdk.reader.core.ErrorCode;

/** Why a checkout ended without a payment. */
public enum CheckoutErrorCode implements ErrorCode {
  /** The seller or buyer canceled the checkout. */
  CANCELED(false),
  /** The device is not authorized: call AuthorizationManager#authorize first. */
  SDK_NOT_AUTHORIZED(false),
  /** The SDK was called the wrong way; the debug code and message say how. */
  USAGE_ERROR(true);

  private final boolean usageError;

  CheckoutErrorCode(boolean usageError) {
    this.usageError = usageError;
  }

  @Override public boolean isUsageError() {
    return usageError;
  }
}
