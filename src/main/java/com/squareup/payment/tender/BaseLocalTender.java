package com.squareup.payment.tender;

import com.squareup.protos.client.bills.Tender;

/** A tender settled on this device with no card to authorize, like cash. */
public abstract class BaseLocalTender extends BaseTender {
  protected BaseLocalTender(Builder builder) {
    super(builder);
  }

  @Override public Tender.Method getMethod() {
    return new Tender.Method.Builder().build();
  }

  @Override public boolean canQuickCapture() {
    return true;
  }

  public abstract static class Builder extends BaseTender.Builder {
    protected Builder(TenderFactory factory, Tender.Type type) {
      super(factory, type, null);
    }
  }
}
