package com.squareup.queue;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.util.Res;

import java.util.List;

/**
 * A queued task that carries a payment: what it is for and when it was taken, so that the payment
 * can be shown in the history while it waits.
 */
public interface PaymentTask {
  Money getTotal();

  List<ItemizationMessage> getItemizations();

  List<AdjustmentMessage> getAdjustments();

  /** When the payment was completed, in milliseconds since the epoch. */
  long getTime();

  /** The open ticket the payment closes, if any. */
  String getTicketId();

  /** The payment as the history shows it. */
  BillHistory asBill(Res res);
}
