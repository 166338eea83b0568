package com.squareup.billhistory.model;

import com.squareup.money.MoneyMath;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

/**
 * A tender paid in cash. The bills' tender proto tells what was charged, not what was handed over,
 * so the history takes the cash handed over as the amount charged, with no change.
 */
public final class CashTenderHistory extends TenderHistory {
  public final Money tenderedAmount;
  public final Money changeAmount;

  CashTenderHistory(Tender tender, IdPair billId, Money tip, Money amount,
      Percentage tipPercentage) {
    super(tender, billId, Type.CASH, tip, amount, tipPercentage);
    this.tenderedAmount = amount;
    this.changeAmount = MoneyMath.subtract(tenderedAmount, amount);
  }
}
