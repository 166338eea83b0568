package com.squareup.cardreader

/**
 * Kind of chip card fallback applied to a transaction.
 * [NONE] indicates no fallback was introduced for the transaction.
 */
enum class ChipCardFallbackIndicator {
  NONE,
  TECHNICAL,
  SCHEME
}
