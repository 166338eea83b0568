package com.squareup.cardreader

/** Scope marker for what lives as long as one connected card reader. */
abstract class CardReaderScope private constructor()
