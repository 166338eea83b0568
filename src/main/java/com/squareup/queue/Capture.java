/*
 * Captures a card authorization as a queued task. receivedResponse first clears the saved
 * last-capture id and then posts the authorization id and tip. handleResponseOnMainThread works
 * with the reply: a failure queues an upload-failure task, and a success saves the payment id,
 * links the ticket's ids and builds the follow-up tasks. The follow-ups are queued by an idle
 * handler that calls AfterCapture.onCaptured. The services are transient injected fields, set
 * through injectTask; the constructor arguments are the task's own state.
 */
package com.squareup.queue;

import android.os.MessageQueue;
import com.f2prateek.rx.preferences2.Preference;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.LastCapturePaymentId;
import com.squareup.tickets.Tickets;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import shadow.mortar.MortarScope;

/**
 * Captures a card authorization with the buyer's tip. The captured payment's id is saved at once
 * for the receipt tasks queued behind it, the open ticket it paid is closed with it, and its
 * signature and items follow once the main thread is idle ({@link AfterCapture}). A capture the
 * server refuses is reported in an {@link UploadFailure.ForCapture}.
 */
public class Capture extends PaymentServiceTask<PaymentService.PaymentResponse> {
  /**
   * Transient fields stay out of the task's serialized form; component.inject in injectTask sets
   * them again.
   */
  @Inject transient AfterCapture afterCapture;
  @Inject @LastCapturePaymentId transient Preference<String> lastCapturePaymentId;
  @Inject transient MessageQueue messageQueue;
  @Inject @Tasks transient RetrofitQueue taskQueue;
  @Inject transient TransactionLedgerManager transactionLedgerManager;
  @Inject transient Tickets tickets;
  /**
   * These values make up the task's own state and are kept when the task is serialized.
   */
  final String authorizationId;
  final Money tip;
  final String ticketId;
  final String signature;
  final List<Itemization> itemizations;

  public Capture(String authorizationId, Money tip, String ticketId, String signature,
      List<Itemization> itemizations) {
    this.authorizationId = authorizationId;
    this.tip = tip;
    this.ticketId = ticketId;
    this.signature = signature;
    this.itemizations = itemizations;
  }

  public String getAuthorizationId() {
    return authorizationId;
  }

  @Override protected Single<ReceivedResponse<PaymentService.PaymentResponse>> receivedResponse() {
    // Cleared before the request, so an earlier payment's id is not left in place while this
    // capture is pending or after it fails.
    lastCapturePaymentId.set("");
    return paymentService.capture(new PaymentService.CaptureBody(authorizationId, tip))
        .receivedResponse();
  }

  @Override protected PaymentService.PaymentResponse handleResponseOnMainThread(
      PaymentService.PaymentResponse response) {
    if (!response.isSuccessful()) {
      // On failure no id is saved, no ticket is updated and no follow-ups are built; the failure
      // task keeps this capture and the server's message.
      taskQueue.add(new UploadFailure.ForCapture(this, response.getMessage()));
      return response;
    }
    final String paymentId = response.payment_id;
    // The id is saved at once, and onCaptured saves it again later, when the follow-ups are
    // queued.
    lastCapturePaymentId.set(paymentId);
    if (ticketId != null) {
      // The pair links the client-side id (the authorization id) to the server's payment id for
      // the open ticket.
      tickets.updateTerminalId(ticketId,
          new IdPair.Builder().client_id(authorizationId).server_id(paymentId).build());
    }
    final List<RetrofitTask> followUps = new ArrayList<>();
    // For example, with no signature and two itemizations, followUps holds a single Itemize.
    if (signature != null) followUps.add(new Sign(paymentId, signature));
    if (itemizations != null && !itemizations.isEmpty()) {
      followUps.add(new Itemize(paymentId, itemizations));
    }
    // The handler runs when the main thread's message queue next goes idle; returning false
    // removes it, so the follow-ups are queued exactly once.
    messageQueue.addIdleHandler(() -> {
      afterCapture.onCaptured(paymentId, followUps);
      return false;
    });
    return response;
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // The log form holds only the authorization id and the tip.
    return "Capture{authorizationId=" + authorizationId + ", tip=" + tip + "}";
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
