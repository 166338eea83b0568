package com.squareup.payment.tender;

import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.sdk.reader.api.R;

/** A tender of no money, for a bill that nothing is left to pay on. */
public class ZeroTender extends BaseLocalTender {
  private final boolean noSale;

  private ZeroTender(Builder builder) {
    super(builder);
    noSale = builder.noSale;
  }

  /** A no-sale opened the drawer; a zero tender in a card's place leaves the drawer alone. */
  @Override protected CashDrawerShiftEvent.Type cashDrawerShiftEventType(boolean cancelled) {
    return noSale && !cancelled ? CashDrawerShiftEvent.Type.NO_SALE : null;
  }

  @Override public String getShortTenderMessage() {
    return res.getString(R.string.tender_zero);
  }

  public static class Builder extends BaseLocalTender.Builder {
    boolean noSale;

    Builder(TenderFactory factory) {
      super(factory, Tender.Type.OTHER);
    }

    @Override public ZeroTender build() {
      return new ZeroTender(this);
    }
  }
}
