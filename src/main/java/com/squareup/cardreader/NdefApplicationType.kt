/*
 * Converts between this app-level NDEF application type and the reader library's
 * CrPaymentNdefApplicationType, one constant to one constant in both directions.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentNdefApplicationType
import com.squareup.cardreader.lcr.CrPaymentNdefApplicationType.CR_PAYMENT_NDEF_APPLICATION_TYPE_GIFT_CARD
import com.squareup.cardreader.lcr.CrPaymentNdefApplicationType.CR_PAYMENT_NDEF_APPLICATION_TYPE_LOYALTY
import com.squareup.cardreader.lcr.CrPaymentNdefApplicationType.CR_PAYMENT_NDEF_APPLICATION_TYPE_TEAM_MANAGEMENT
import com.squareup.cardreader.lcr.CrPaymentNdefApplicationType.CR_PAYMENT_NDEF_APPLICATION_TYPE_UNKNOWN_CARD

enum class NdefApplicationType {
  NDEF_APPLICATION_TEAM_MANAGEMENT,
  NDEF_APPLICATION_LOYALTY,
  NDEF_APPLICATION_GIFT,
  NDEF_APPLICATION_UNKNOWN;

  /**
   * The when has no else branch, so adding a constant to this enum stops compilation until it is
   * mapped here.
   */
  fun toLcrEnum(): CrPaymentNdefApplicationType {
    return when (this) {
      NDEF_APPLICATION_TEAM_MANAGEMENT -> CR_PAYMENT_NDEF_APPLICATION_TYPE_TEAM_MANAGEMENT
      NDEF_APPLICATION_LOYALTY -> CR_PAYMENT_NDEF_APPLICATION_TYPE_LOYALTY
      NDEF_APPLICATION_GIFT -> CR_PAYMENT_NDEF_APPLICATION_TYPE_GIFT_CARD
      NDEF_APPLICATION_UNKNOWN -> CR_PAYMENT_NDEF_APPLICATION_TYPE_UNKNOWN_CARD
    }
  }

  companion object {
    @JvmStatic
    fun fromLcrEnum(lcrType: CrPaymentNdefApplicationType): NdefApplicationType {
      // This when is also exhaustive with no else, so the library enum has exactly these four
      // values. GIFT_CARD maps to NDEF_APPLICATION_GIFT, and a round trip through toLcrEnum
      // returns the constant it started from.
      return when (lcrType) {
        CR_PAYMENT_NDEF_APPLICATION_TYPE_TEAM_MANAGEMENT -> NDEF_APPLICATION_TEAM_MANAGEMENT
        CR_PAYMENT_NDEF_APPLICATION_TYPE_LOYALTY -> NDEF_APPLICATION_LOYALTY
        CR_PAYMENT_NDEF_APPLICATION_TYPE_GIFT_CARD -> NDEF_APPLICATION_GIFT
        CR_PAYMENT_NDEF_APPLICATION_TYPE_UNKNOWN_CARD -> NDEF_APPLICATION_UNKNOWN
      }
    }
  }
}
