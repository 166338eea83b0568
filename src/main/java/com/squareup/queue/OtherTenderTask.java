package com.squareup.queue;

import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.payment.PaymentService;
import io.reactivex.Single;
import java.util.List;
import shadow.mortar.MortarScope;

/** Records a payment taken in a tender of the seller's own kind, with the seller's note. */
public class OtherTenderTask extends LocalPaymentTask {
  final Money amount;
  final String tenderName;
  final String note;

  public OtherTenderTask(Money amount, String tenderName, String note, String ticketId,
      List<Itemization> itemizations) {
    super(ticketId, itemizations);
    this.amount = amount;
    this.tenderName = tenderName;
    this.note = note;
  }

  @Override protected Single<ReceivedResponse<PaymentService.PaymentResponse>> send() {
    return paymentService.otherTender(
        new PaymentService.OtherTenderBody(uniqueKey, amount, tenderName, note)).receivedResponse();
  }

  /** The seller's note may name the buyer: left out. */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return "OtherTenderTask{amount=" + amount + ", tenderName=" + tenderName + "}";
  }

  @Override protected void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
