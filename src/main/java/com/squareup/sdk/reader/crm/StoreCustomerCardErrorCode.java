package com.squareup.sdk.reader.crm;

import com.squareup.sdk.reader.core.ErrorCode;

/** Why storing a customer's card on file failed. */
public enum StoreCustomerCardErrorCode implements ErrorCode {
  /** The seller or buyer left the store card screens before a card was saved. */
  CANCELED(false),
  /** The SDK was called the wrong way; the debug code and message say how. */
  USAGE_ERROR(true);

  private final boolean usageError;

  StoreCustomerCardErrorCode(boolean usageError) {
    this.usageError = usageError;
  }

  @Override public boolean isUsageError() {
    return usageError;
  }
}
