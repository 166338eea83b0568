package com.squareup.payment;

/** Holds the receipt of the last payment taken. */
public interface ReceiptForLastPayment {
  PaymentReceipt requireReceiptForLastPayment();
}
