package com.squareup.server.payment;

import com.squareup.protos.common.Money;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.squareup.protos.client.IdPair;

/** A bill related to another in the history: a refund of it, or the bill it refunds. */
public final class RelatedBillHistory {
  private final IdPair billId;
  private final boolean refund;
  private final Map<IdPair, Money> tendersRefundMoney;

  public RelatedBillHistory(IdPair billId, boolean refund) {
    this(billId, refund, Collections.<IdPair, Money>emptyMap());
  }

  /** A refund, with what it gave back on each tender of the bill it refunds, by tender id. */
  public RelatedBillHistory(IdPair billId, boolean refund, Map<IdPair, Money> tendersRefundMoney) {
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
}
