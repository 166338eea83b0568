package com.squareup.payment.tender;

import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;

/** A tender settled on this device with no card to authorize, like cash. */
public abstract class BaseLocalTender extends BaseTender {
  private final CashDrawerShiftManagerForPayments cashDrawerShiftManager;

  protected BaseLocalTender(Builder builder) {
    super(builder);
    cashDrawerShiftManager = builder.factory.cashDrawerShiftManager;
  }

  /** What the open cash drawer shift records of this tender, paid or cancelled; null: nothing. */
  protected abstract CashDrawerShiftEvent.Type cashDrawerShiftEventType(boolean cancelled);

  /** Counts the tender, paid or cancelled, in the open cash drawer shift under the bill's id. */
  public void recordInCashDrawerShift(String paymentId, boolean cancelled) {
    CashDrawerShiftEvent.Type type = cashDrawerShiftEventType(cancelled);
    if (type != null && cashDrawerShiftManager.cashManagementEnabledAndIsOpenShift()) {
      cashDrawerShiftManager.addTenderWithId(getTotal(), type, paymentId);
    }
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
