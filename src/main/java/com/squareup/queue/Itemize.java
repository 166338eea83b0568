/*
 * A queued task that posts a list of itemizations under a payment id through the injected payment
 * service, and logs itself with only the id and the item count.
 */
package com.squareup.queue;

import com.squareup.protos.client.bills.Itemization;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import io.reactivex.Single;
import java.util.List;
import shadow.mortar.MortarScope;

/** Sends what a payment paid for, once the server has the payment. */
public class Itemize extends PaymentServiceTask<SimpleResponse> {
  final String paymentId;
  /**
   * LocalPaymentTask queues this only with a non-null, non-empty list, after the server has
   * returned the payment id.
   */
  final List<Itemization> itemizations;

  public Itemize(String paymentId, List<Itemization> itemizations) {
    this.paymentId = paymentId;
    this.itemizations = itemizations;
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return paymentService.itemize(paymentId, new PaymentService.ItemizeBody(itemizations))
        .receivedResponse();
  }

  /**
   * Leaves the itemizations themselves out of the log; for example, three items give
   * Itemize{paymentId=p1, itemizations=3}.
   */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return "Itemize{paymentId=" + paymentId + ", itemizations=" + itemizations.size() + "}";
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
