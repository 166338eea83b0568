package com.squareup.server.payment;

/**
 * The receipt of the payment {@code payment_id}: sent by {@code method} to {@code destination}
 * (an address the buyer typed) or to {@code destination_id} (the token of one on file), or, for
 * {@link Method#DECLINE}, none.
 */
public final class ReceiptRequest {
  public enum Method {
    EMAIL,
    SMS,
    DECLINE
  }

  public final String payment_id;
  public final Method method;
  public final String destination;
  public final String destination_id;

  public ReceiptRequest(String paymentId, Method method, String destination, String destinationId) {
    this.payment_id = paymentId;
    this.method = method;
    this.destination = destination;
    this.destination_id = destinationId;
  }

  /** The request without the buyer's address, for logs. */
  public ReceiptRequest withoutDestination() {
    return new ReceiptRequest(payment_id, method, null, destination_id);
  }
}
