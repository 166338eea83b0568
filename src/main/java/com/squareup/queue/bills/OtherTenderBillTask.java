package com.squareup.queue.bills;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.queue.TransactionTasksComponent;
import shadow.mortar.MortarScope;

/** A bill paid in a tender of the seller's own kind, sent to the server when the queue runs it. */
public class OtherTenderBillTask extends LocalBillTask {
  public OtherTenderBillTask(IdPair billId, Cart cart, String tenderClientId, Money total, Money tip,
      String ticketId, long time) {
    super(billId, cart, tenderClientId, total, tip, ticketId, time);
  }

  @Override protected Tender.Type getTenderType() {
    return Tender.Type.OTHER;
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
