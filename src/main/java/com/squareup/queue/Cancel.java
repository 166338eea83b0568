/*
 * A queued payment task that asks the payment service to cancel an authorization, sending its id
 * and a reason in one CancelBody. The two values are the task's own state. injectTask hands the
 * task to the transaction-tasks component, which sets the payment service field before the request
 * is sent.
 */
package com.squareup.queue;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.payment.PaymentService;
import io.reactivex.Single;
import shadow.mortar.MortarScope;

/** Voids a card authorization that will not be captured. */
public class Cancel extends PaymentServiceTask<SimpleResponse> {
  final String authorizationId;
  final String reason;

  public Cancel(String authorizationId, String reason) {
    this.authorizationId = authorizationId;
    this.reason = reason;
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // receivedResponse wraps the call's result, so the task's base class gets the server's reply
    // in one type whether or not it succeeded.
    return paymentService.cancel(new PaymentService.CancelBody(authorizationId, reason))
        .receivedResponse();
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // The log form holds only the authorization id and the reason.
    return "Cancel{authorizationId=" + authorizationId + ", reason=" + reason + "}";
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
