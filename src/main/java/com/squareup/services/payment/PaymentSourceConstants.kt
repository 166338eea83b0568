package com.squareup.services.payment

/**
 * Constants related to the source of a payment.
 */
object PaymentSourceConstants {
  /**
   * Prefix of a payment source id.
   */
  const val SOURCE_ID_PREFIX = "ccet:"

  const val R4 = "R4"
  const val R12 = "R12"

  const val SWIPED_CARD = "swiped_card"
  const val CHIP_CARD = "chip_card"
  /**
   * The value is "keyed_card", not "cnp", so the name and the string differ.
   */
  const val CNP = "keyed_card"
  const val DEFAULT_SOURCE_TYPE = "CARD"

  const val CIPHERTEXT_KEY = "ciphertext"
  const val EMV_INPUT_KEY = "emv_input_type"
  const val SOURCE_KEY = "source"
  const val EBT_ACCOUNT_TYPE = "account_type"
  const val CONTACT = "CONTACT"
  const val PIN_DATA = "pin_data"
  const val CONTACTLESS = "CONTACTLESS"
}
