package com.squareup.payment.tender;

import com.squareup.protos.client.bills.Tender;
import com.squareup.sdk.reader.api.R;

/** A tender of no money, for a bill that nothing is left to pay on. */
public class ZeroTender extends BaseLocalTender {
  private ZeroTender(Builder builder) {
    super(builder);
  }

  @Override public String getShortTenderMessage() {
    return res.getString(R.string.tender_zero);
  }

  public static class Builder extends BaseLocalTender.Builder {
    Builder(TenderFactory factory) {
      super(factory, Tender.Type.OTHER);
    }

    @Override public ZeroTender build() {
      return new ZeroTender(this);
    }
  }
}
