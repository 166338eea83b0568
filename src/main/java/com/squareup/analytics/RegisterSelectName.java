package com.squareup.analytics;

/**
 * Names of the choices a seller selects, logged to the SELECT event stream by
 * {@link Analytics#logSelect}. Each carries the text logged for it.
 */
public enum RegisterSelectName {
  PAYMENT_FLOW_METHODS_CASH_FIELD("Payment Flow Methods Cash Field");

  public final String value;

  RegisterSelectName(String value) {
    this.value = value;
  }
}
