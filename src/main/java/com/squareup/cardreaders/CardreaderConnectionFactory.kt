package com.squareup.cardreaders

/**
 * Factory for instantiating a [CardreaderConnector] for a given reader.
 */
public interface CardreaderConnectionFactory {
  /**
   * Each call builds a connector for the given reader using the given init parameters.
   */
  public fun create(
    cardreaderIdentifier: CardreaderIdentifier,
    cardreaderInitParameters: CardreaderInitParameters
  ): CardreaderConnector
}
