package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.tickets.Tickets;
import io.reactivex.Single;
import java.util.List;
import java.util.UUID;
import javax.inject.Inject;

/**
 * A payment settled on this device (cash, or a tender of the seller's own kind) sent to the server.
 * Once recorded, its id is saved for the receipt tasks queued behind it, its receipt number for the
 * printed receipt, the open ticket it paid is closed with it, and its items follow in an
 * {@link Itemize}. A payment the server refuses is reported in an {@link UploadFailure.ForSettle}.
 */
public abstract class LocalPaymentTask extends PaymentServiceTask<PaymentService.PaymentResponse> {
  @Inject @LastLocalPaymentServerId transient Preference<String> lastLocalPaymentServerId;
  @Inject @Tasks transient RetrofitQueue taskQueue;
  @Inject transient LocalTenderCache localTenderCache;
  @Inject transient Tickets tickets;
  /** Makes the server record the payment once however often the task is retried. */
  final String uniqueKey = UUID.randomUUID().toString();
  final String ticketId;
  final List<Itemization> itemizations;

  LocalPaymentTask(String ticketId, List<Itemization> itemizations) {
    this.ticketId = ticketId;
    this.itemizations = itemizations;
  }

  protected abstract Single<ReceivedResponse<PaymentService.PaymentResponse>> send();

  /** No receipt goes to an earlier payment while this one is on its way. */
  @Override protected Single<ReceivedResponse<PaymentService.PaymentResponse>> receivedResponse() {
    lastLocalPaymentServerId.set("");
    return send();
  }

  @Override protected PaymentService.PaymentResponse handleResponseOnMainThread(
      PaymentService.PaymentResponse response) {
    if (!response.isSuccessful()) {
      taskQueue.add(new UploadFailure.ForSettle(this, response.getMessage()));
      return response;
    }
    lastLocalPaymentServerId.set(response.payment_id);
    localTenderCache.setLast(uniqueKey, response.receipt_number, response.payment_id);
    if (ticketId != null) {
      tickets.updateTerminalId(ticketId,
          new IdPair.Builder().client_id(uniqueKey).server_id(response.payment_id).build());
    }
    if (itemizations != null && !itemizations.isEmpty()) {
      taskQueue.add(new Itemize(response.payment_id, itemizations));
    }
    return response;
  }
}
