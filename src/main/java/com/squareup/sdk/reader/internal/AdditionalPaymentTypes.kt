package com.squareup.sdk.reader.internal

import com.squareup.sdk.reader.checkout.AdditionalPaymentType

/** The values of the checkout request's tender types extra, one for each additional payment type. */
object AdditionalPaymentTypes {
  const val MANUAL_CARD_ENTRY_KEY = "com.squareup.pos.TENDER_KEYED_IN_CARD"
  const val CASH_KEY = "com.squareup.pos.TENDER_CASH"
  const val OTHER_KEY = "com.squareup.pos.TENDER_OTHER"

  @JvmStatic
  fun paymentTypeToExtraKey(type: AdditionalPaymentType): String = when (type) {
    AdditionalPaymentType.MANUAL_CARD_ENTRY -> MANUAL_CARD_ENTRY_KEY
    AdditionalPaymentType.CASH -> CASH_KEY
    AdditionalPaymentType.OTHER -> OTHER_KEY
  }
}
