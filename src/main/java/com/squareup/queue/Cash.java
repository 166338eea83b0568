/*
 * Records a cash payment as a local payment task. The amount and the tendered sum are sent to the
 * cash endpoint with the task's unique key. The ticket id and itemizations go to the
 * LocalPaymentTask superclass, which handles them. injectTask lets the component set the payment
 * service before send runs.
 */
package com.squareup.queue;

import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.payment.PaymentService;
import io.reactivex.Single;
import java.util.List;
import shadow.mortar.MortarScope;

/** Records a payment taken in cash: its amount and what the buyer handed over. */
public class Cash extends LocalPaymentTask {
  final Money amount;
  final Money tendered;

  public Cash(Money amount, Money tendered, String ticketId, List<Itemization> itemizations) {
    // The superclass keeps the ticket id and itemizations; this class adds only the two money
    // values.
    super(ticketId, itemizations);
    this.amount = amount;
    this.tendered = tendered;
  }

  @Override protected Single<ReceivedResponse<PaymentService.PaymentResponse>> send() {
    // uniqueKey comes from the superclass and goes with the amounts in one CashBody.
    return paymentService.cash(new PaymentService.CashBody(uniqueKey, amount, tendered))
        .receivedResponse();
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // The log form holds only the two amounts, not the ticket or the items.
    return "Cash{amount=" + amount + ", tendered=" + tendered + "}";
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
