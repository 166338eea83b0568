package com.squareup.analytics;

/**
 * Names of card reader events, logged to the READER event stream by
 * {@link Analytics#logReaderEvent}. Each carries the text logged for it.
 */
public enum RegisterReaderName {
  ;

  public final String value;

  RegisterReaderName(String value) {
    this.value = value;
  }
}
