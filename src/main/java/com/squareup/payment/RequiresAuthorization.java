package com.squareup.payment;

import com.squareup.protos.common.Money;

import com.squareup.protos.client.bills.CancelBillRequest;

/** A payment that is authorized before it is captured. */
public interface RequiresAuthorization {
  boolean hasRequestedAuthorization();

  void cancel(CancelBillRequest.CancelBillType reason);

  /** The payment is authorized and may be captured without the buyer (when they walked away). */
  boolean canAutoCapture();

  /** What the buyer is charged, tip included. */
  Money getTotal();
}
