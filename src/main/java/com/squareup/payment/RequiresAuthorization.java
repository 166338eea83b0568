package com.squareup.payment;

import com.squareup.protos.client.bills.CancelBillRequest;

/** A payment that is authorized before it is captured. */
public interface RequiresAuthorization {
  boolean hasRequestedAuthorization();

  void cancel(CancelBillRequest.CancelBillType reason);
}
