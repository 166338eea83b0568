package com.squareup.settings.server

/** The product the server finds the merchant best served by, as it names it. */
enum class ProductIntent {
  PRODUCT_INTENT_UNKNOWN,
  PRODUCT_INTENT_POS,
  PRODUCT_INTENT_TERMINAL
}
