package com.squareup.analytics;

/**
 * Names of the errors shown to a seller, logged to the ERROR event stream by
 * {@link Analytics#logError} and by error events. Each carries the text logged for it.
 */
public enum RegisterErrorName {
  FLIPPER_INVALID_SAVED_TICKET("Flipper Invalid Saved Ticket"),
  INSTANT_DEPOSIT_LINK_CARD_FAILED("Instant Deposit Link Card Failed");

  public final String value;

  RegisterErrorName(String value) {
    this.value = value;
  }
}
