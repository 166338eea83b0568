package com.squareup.billhistory.model;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

/** A tender paid in cash. */
public final class CashTenderHistory extends TenderHistory {
  CashTenderHistory(Tender tender, IdPair billId, Money tip, Money amount,
      Percentage tipPercentage) {
    super(tender, billId, Type.CASH, tip, amount, tipPercentage);
  }
}
