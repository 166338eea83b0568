package com.squareup.payment;

/** A payment the buyer may sign for. */
public interface AcceptsSignature {
  boolean askForSignature();

  boolean signOnPrintedReceipt();
}
