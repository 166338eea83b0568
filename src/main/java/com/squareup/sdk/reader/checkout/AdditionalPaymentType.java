package com.squareup.sdk.reader.checkout;

/** Payment types a checkout may offer besides a card read by a reader. */
public enum AdditionalPaymentType {
  /** A card number typed in by the seller. */
  MANUAL_CARD_ENTRY,
  CASH,
  /** Any other tender, such as a check, recorded by the seller. */
  OTHER
}
