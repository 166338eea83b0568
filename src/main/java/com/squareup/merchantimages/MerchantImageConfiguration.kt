package com.squareup.merchantimages

/** How the merchant's image is drawn behind a buyer screen. */
enum class MerchantImageConfiguration {
  /** Dimmed, so the buyer screen's white text reads over it. */
  Darkened
}
