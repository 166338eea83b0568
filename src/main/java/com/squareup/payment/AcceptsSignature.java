package com.squareup.payment;

/** A payment the buyer may sign for. */
public interface AcceptsSignature {
  boolean askForSignature();

  boolean signOnPrintedReceipt();

  /** The buyer's drawn signature (its strokes as JSON), or null once they clear it. */
  void setVectorSignature(String signature);
}
