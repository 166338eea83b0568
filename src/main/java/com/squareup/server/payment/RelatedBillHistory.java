package com.squareup.server.payment;

import com.squareup.protos.client.IdPair;

/** A bill related to another in the history: a refund of it, or the bill it refunds. */
public final class RelatedBillHistory {
  private final IdPair billId;
  private final boolean refund;

  public RelatedBillHistory(IdPair billId, boolean refund) {
    this.billId = billId;
    this.refund = refund;
  }

  public IdPair getBillId() {
    return billId;
  }

  /** True when the related bill is a refund. */
  public boolean isRefund() {
    return refund;
  }
}
