package com.squareup.cardreader

/** Tells one connected card reader from another, by the number of its connection. */
data class CardReaderId(val id: Int)
