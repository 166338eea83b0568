package com.squareup.shared.cart.client;

/**
 * Thrown when a cart does not have the structure expected by its consumer, for instance
 * when an expected value like {@code item_variation} or surcharge data is missing.
 */
public class InvalidCartException extends RuntimeException {
  /**
   * Unchecked, so facade constructors and getters can throw it without declaring it.
   */
  public InvalidCartException(String message) {
    super(message);
  }
}
