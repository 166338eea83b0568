package com.squareup.sdk.reader2.services.payment

import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.PaymentParameters

/**
 * [CreatePaymentParameters] combines the information required to create a
 * [com.squareup.protos.connect.v2.Payment] for a card transaction.
 *
 *
 * @param paymentParameters the [PaymentParameters] of the payment.
 * @param paymentAttribution for payment attribution between integrations.
 * @param cardPresentOptions Configuration related to the card present reader in context of this request.
 * @param idempotencyKey unique key for this payment to prevent processing it again if we retry submitting the payment.
 * @param sourceDataParameters data from the Square Reader SDK that should be sent with the CreatePaymentRequest.
 */
data class CreatePaymentParameters(
  val paymentParameters: PaymentParameters,
  val paymentAttribution: PaymentAttribution,
  val cardPresentOptions: CardPresentOptions,
  val idempotencyKey: String,
  val sourceDataParameters: SourceDataParameters,
) {
  data class CardPresentOptions(
    val isEmvReaderPresent: Boolean,
    val fallbackType: FallbackType
  )

  data class SourceDataParameters(
    val data: ByteArray,
    val inputMethod: InputMethod,
    val pin: String?,
    val ebtAccountType: EbtAccountType?
  ) {
    /**
     * A data class compares ByteArray fields by identity, so equals is overridden to compare the
     * bytes of data by content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as SourceDataParameters

      if (!data.contentEquals(other.data)) return false
      if (inputMethod != other.inputMethod) return false
      if (pin != other.pin) return false
      return ebtAccountType == other.ebtAccountType
    }

    /**
     * This must stay consistent with equals. Any field added to the class must be added to both
     * methods.
     */
    override fun hashCode(): Int {
      var result = data.contentHashCode()
      result = 31 * result + inputMethod.hashCode()
      result = 31 * result + (pin?.hashCode() ?: 0)
      result = 31 * result + (ebtAccountType?.hashCode() ?: 0)
      return result
    }
  }

  enum class FallbackType {
    NONE,
    TECHNICAL,
    SCHEME,
    ;
  }

  enum class EbtAccountType {
    EBT_FOOD,
    EBT_CASH,
    EBT_WIC,
    ;
  }
}
