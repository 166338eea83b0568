package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** E-money brands, named as the reader's CrsTmnBrandId. */
@Serializable
enum class TmnBrandId {
  TMN_BRAND_ID_COMMON,
  TMN_BRAND_ID_QUICPAY,
  TMN_BRAND_ID_ID,
  TMN_BRAND_ID_SUICA,
  TMN_BRAND_ID_RAKUTEN,
  TMN_BRAND_ID_WAON,
  TMN_BRAND_ID_NANACO,
  TMN_BRAND_ID_PITAPA
}
