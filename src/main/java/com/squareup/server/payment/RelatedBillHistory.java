package com.squareup.server.payment;

import com.squareup.protos.common.Money;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Refund;

/** A bill related to another in the history: a refund of it, or the bill it refunds. */
public final class RelatedBillHistory {
  private final IdPair billId;
  private final boolean refund;
  private final Map<IdPair, Money> tendersRefundMoney;
  private final Refund.ReasonOption reasonOption;
  private final String reason;
  private final String createdAt;
  private final boolean failedOrRejected;

  public RelatedBillHistory(IdPair billId, boolean refund) {
    this(billId, refund, Collections.<IdPair, Money>emptyMap());
  }

  /** A refund, with what it gave back on each tender of the bill it refunds, by tender id. */
  public RelatedBillHistory(IdPair billId, boolean refund, Map<IdPair, Money> tendersRefundMoney) {
    this(billId, refund, tendersRefundMoney, null, null, null, false);
  }

  /**
   * A refund with its reason (one of the options, or the seller's own words for OTHER_REASON), when
   * it was made (ISO 8601), and whether the server failed or rejected it.
   */
  public RelatedBillHistory(IdPair billId, boolean refund, Map<IdPair, Money> tendersRefundMoney,
      Refund.ReasonOption reasonOption, String reason, String createdAt, boolean failedOrRejected) {
    this.reasonOption = reasonOption;
    this.reason = reason;
    this.createdAt = createdAt;
    this.failedOrRejected = failedOrRejected;
    this.billId = billId;
    this.refund = refund;
    this.tendersRefundMoney = Collections.unmodifiableMap(new LinkedHashMap<>(tendersRefundMoney));
  }

  public Map<IdPair, Money> getTendersRefundMoney() {
    return tendersRefundMoney;
  }

  public IdPair getBillId() {
    return billId;
  }

  /** True when the related bill is a refund. */
  public boolean isRefund() {
    return refund;
  }

  public Refund.ReasonOption getReasonOption() {
    return reasonOption;
  }

  public String getReason() {
    return reason;
  }

  /** When the refund was made, as ISO 8601; null when the server does not say. */
  public String getCreatedAt() {
    return createdAt;
  }

  /** True for a refund the server failed or rejected: nothing was given back. */
  public boolean isFailedOrRejected() {
    return failedOrRejected;
  }
}
