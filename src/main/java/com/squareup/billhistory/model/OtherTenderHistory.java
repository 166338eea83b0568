package com.squareup.billhistory.model;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.OtherTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

/** A tender of a kind the seller set up; {@link #tenderType} names which, as the settings do. */
public final class OtherTenderHistory extends TenderHistory {
  /** The value of the tender's kind, or null when the tender doesn't say. */
  public final Integer tenderType;

  OtherTenderHistory(Tender tender, IdPair billId, Money tip, Money amount,
      Percentage tipPercentage) {
    super(tender, billId, Type.OTHER, tip, amount, tipPercentage);
    OtherTender otherTender = tender.method == null ? null : tender.method.other_tender;
    this.tenderType = otherTender == null || otherTender.other_tender_type == null ? null
        : otherTender.other_tender_type.getValue();
  }
}
