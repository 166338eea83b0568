/*
 * A cash tender keeps the amount handed over beside the amount it pays. Change is the handed-over
 * amount less the total, tip included, and the open cash drawer shift records it as a cash payment
 * or a cancelled one.
 */
package com.squareup.payment.tender;

import com.squareup.money.MoneyMath;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;

/** Cash: the buyer hands over the tendered amount and gets back what exceeds the total. */
public class CashTender extends BaseLocalTender implements BaseTender.ReturnsChange {
  /**
   * Set through the builder; it is not checked against the total here.
   */
  private final Money tendered;

  private CashTender(Builder builder) {
    super(builder);
    tendered = builder.tendered;
  }

  @Override public Money getTendered() {
    return tendered;
  }

  @Override public Money getChange() {
    // Uses getTotal(), so a tip counts: tendered 20.00 against an amount of 15.00 with a 2.50 tip
    // gives 2.50 change.
    return MoneyMath.subtract(tendered, getTotal());
  }

  /**
   * Never returns null, so recordInCashDrawerShift always logs a cash tender while a shift is
   * open.
   */
  @Override protected CashDrawerShiftEvent.Type cashDrawerShiftEventType(boolean cancelled) {
    return cancelled ? CashDrawerShiftEvent.Type.CASH_TENDER_CANCELLED_PAYMENT
        : CashDrawerShiftEvent.Type.CASH_TENDER_PAYMENT;
  }

  @Override public String getShortTenderMessage() {
    return res.getString(R.string.tender_cash);
  }

  public static class Builder extends BaseLocalTender.Builder {
    private Money tendered;

    Builder(TenderFactory factory) {
      super(factory, Tender.Type.CASH);
    }

    public Builder setTendered(Money tendered) {
      this.tendered = tendered;
      return this;
    }

    @Override public CashTender build() {
      return new CashTender(this);
    }
  }
}
