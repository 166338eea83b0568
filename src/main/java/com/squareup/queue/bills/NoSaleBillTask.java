package com.squareup.queue.bills;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Tender;
import com.squareup.queue.TransactionTasksComponent;
import shadow.mortar.MortarScope;

/** A no-sale (the cash drawer opened, nothing sold): a bill of an empty cart and a zero tender. */
public class NoSaleBillTask extends LocalBillTask {
  public NoSaleBillTask(IdPair billId, Cart cart, String tenderClientId, String ticketId,
      long time) {
    super(billId, cart, tenderClientId,
        MoneyBuilder.of(0, cart.amounts.total_money.currency_code), null, ticketId, time);
  }

  @Override protected Tender.Type getTenderType() {
    return Tender.Type.OTHER;
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
