package com.squareup.sdk.reader2.services.payment

import com.google.gson.JsonObject
import com.squareup.services.payment.PaymentSourceConstants.CHIP_CARD
import com.squareup.services.payment.PaymentSourceConstants.CIPHERTEXT_KEY
import com.squareup.services.payment.PaymentSourceConstants.CNP
import com.squareup.services.payment.PaymentSourceConstants.CONTACT
import com.squareup.services.payment.PaymentSourceConstants.CONTACTLESS
import com.squareup.services.payment.PaymentSourceConstants.EBT_ACCOUNT_TYPE
import com.squareup.services.payment.PaymentSourceConstants.EMV_INPUT_KEY
import com.squareup.services.payment.PaymentSourceConstants.PIN_DATA
import com.squareup.services.payment.PaymentSourceConstants.SOURCE_ID_PREFIX
import com.squareup.services.payment.PaymentSourceConstants.SOURCE_KEY
import com.squareup.services.payment.PaymentSourceConstants.SWIPED_CARD

/**
 * The source id of a card payment: a JSON object naming how the card was read, with the reader's
 * encrypted card data as its base64 ciphertext, itself base64-encoded behind [SOURCE_ID_PREFIX].
 */
internal sealed class PaymentSource(private val base64Encoder: Base64Encoder) {
  protected fun sourceId(source: String, data: ByteArray, extra: Map<String, String?>): String {
    val json = JsonObject()
    json.addProperty(SOURCE_KEY, source)
    json.addProperty(CIPHERTEXT_KEY, base64Encoder.encode(data))
    // Absent values (no PIN, no EBT account) leave their key out.
    extra.forEach { (key, value) -> value?.let { json.addProperty(key, it) } }
    return SOURCE_ID_PREFIX + base64Encoder.encode(json.toString().toByteArray(Charsets.UTF_8))
  }

  /** A dipped chip card. */
  class ContactCardSource(base64Encoder: Base64Encoder) : PaymentSource(base64Encoder) {
    fun toBase64String(data: ByteArray): String =
      sourceId(CHIP_CARD, data, mapOf(EMV_INPUT_KEY to CONTACT))
  }

  /** A tapped card or phone. */
  class ContactlessCardSource(base64Encoder: Base64Encoder) : PaymentSource(base64Encoder) {
    fun toBase64String(data: ByteArray): String =
      sourceId(CHIP_CARD, data, mapOf(EMV_INPUT_KEY to CONTACTLESS))
  }

  /** A swiped card, with the PIN and EBT account an EBT card was paid with. */
  class SwipedCardSource(base64Encoder: Base64Encoder) : PaymentSource(base64Encoder) {
    fun toBase64String(
      data: ByteArray,
      pin: String?,
      ebtAccountType: CreatePaymentParameters.EbtAccountType?
    ): String = sourceId(
        SWIPED_CARD, data, mapOf(PIN_DATA to pin, EBT_ACCOUNT_TYPE to ebtAccountType?.name)
    )
  }

  /** A card keyed in by hand. */
  class ManualCardEntrySource(base64Encoder: Base64Encoder) : PaymentSource(base64Encoder) {
    fun toBase64String(data: ByteArray): String = sourceId(CNP, data, emptyMap())
  }
}
