package com.squareup.cardreader;

/** A smart reader is fully set up, or a card went into or out of it. */
@Deprecated
public interface CardReaderStatusListener {
  void onFullCommsEstablished(CardReaderInfo cardReaderInfo);

  void onCardInserted(CardReaderInfo cardReaderInfo);

  void onCardRemoved(CardReaderInfo cardReaderInfo);
}
