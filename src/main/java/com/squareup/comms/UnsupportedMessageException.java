package com.squareup.comms;

/** Thrown by a handler for a message it does not support, so the dispatch reports it unhandled. */
public class UnsupportedMessageException extends RuntimeException {
  public UnsupportedMessageException(String message) {
    super(message);
  }
}
