package com.squareup.cardreader

/**
 * The app graph as the legacy readers' own objects are made from it: the app component implements
 * it, and the [CardReaderFactory] gets it when the reader stack starts.
 */
interface CardReaderContextParent
