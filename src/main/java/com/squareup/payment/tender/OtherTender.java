package com.squareup.payment.tender;

import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.server.account.status.OtherTenderType;

/** A tender of a kind the seller set up (a check, a voucher...), settled off the device. */
public class OtherTender extends BaseLocalTender {
  private final OtherTenderType otherTenderType;
  private final String note;

  private OtherTender(Builder builder) {
    super(builder);
    otherTenderType = builder.otherTenderType;
    note = builder.note;
  }

  /** The seller's note on this tender, or null. */
  public String getNote() {
    return note;
  }

  @Override protected CashDrawerShiftEvent.Type cashDrawerShiftEventType(boolean cancelled) {
    return cancelled ? CashDrawerShiftEvent.Type.OTHER_TENDER_CANCELLED_PAYMENT
        : CashDrawerShiftEvent.Type.OTHER_TENDER_PAYMENT;
  }

  /** Names the seller's kind of tender, so the bill's history can tell one from another. */
  @Override public Tender.Method getMethod() {
    Integer type = otherTenderType.tender_type;
    return new Tender.Method.Builder()
        .other_tender(new com.squareup.protos.client.bills.OtherTender.Builder()
            .other_tender_type(type == null ? null
                : com.squareup.protos.client.bills.OtherTender.OtherTenderType.fromValue(type))
            .build())
        .build();
  }

  @Override public String getShortTenderMessage() {
    return otherTenderType.tender_name;
  }

  public static class Builder extends BaseLocalTender.Builder {
    private final OtherTenderType otherTenderType;
    private final String note;

    Builder(TenderFactory factory, OtherTenderType otherTenderType, String note) {
      super(factory, Tender.Type.OTHER);
      this.otherTenderType = otherTenderType;
      this.note = note;
    }

    @Override public OtherTender build() {
      return new OtherTender(this);
    }
  }
}
