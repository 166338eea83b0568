/*
 * Translates enum values between the card reader message types and the lcr types, and picks a
 * ConnectionType for a CardreaderIdentifier. Each function is a standalone extension with no
 * shared state, so they can be called in any order. Battery modes are converted into the lcr enum,
 * while brand ids and payment account types are converted out of it. The enum mappings are when
 * expressions with no else branch, so adding a constant to a source enum stops compilation until a
 * branch is added here.
 */
package com.squareup.cardreaders.reverse

import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_CREDIT
import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEBIT
import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEFAULT
import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_SAVINGS
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode.BATTERY_MODE_CHARGED
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode.BATTERY_MODE_CHARGING
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode.BATTERY_MODE_DISCHARGING
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode.BATTERY_MODE_LOW_CRITICAL
import com.squareup.cardreader.TmnBrandId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_CREDIT
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEBIT
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM
import com.squareup.cardreader.lcr.CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_SAVINGS
import com.squareup.cardreader.lcr.CrsBatteryMode
import com.squareup.cardreader.lcr.CrsBatteryMode.CRS_BATTERY_MODE_CHARGED
import com.squareup.cardreader.lcr.CrsBatteryMode.CRS_BATTERY_MODE_CHARGING
import com.squareup.cardreader.lcr.CrsBatteryMode.CRS_BATTERY_MODE_DISCHARGING
import com.squareup.cardreader.lcr.CrsBatteryMode.CRS_BATTERY_MODE_LOW_CRITICAL
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_COMMON
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_ID
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_NANACO
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_PITAPA
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_QUICPAY
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_RAKUTEN
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_SUICA
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_WAON
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier

/**
 * Maps each battery mode to the lcr constant of the same name, so BATTERY_MODE_LOW_CRITICAL
 * becomes CRS_BATTERY_MODE_LOW_CRITICAL; no value is dropped or merged.
 */
fun BatteryMode.asLcrBatteryMode(): CrsBatteryMode {
  return when (this) {
    BATTERY_MODE_CHARGING -> CRS_BATTERY_MODE_CHARGING
    BATTERY_MODE_DISCHARGING -> CRS_BATTERY_MODE_DISCHARGING
    BATTERY_MODE_CHARGED -> CRS_BATTERY_MODE_CHARGED
    BATTERY_MODE_LOW_CRITICAL -> CRS_BATTERY_MODE_LOW_CRITICAL
  }
}

/**
 * Chooses the transport by the identifier's subtype: an InternalCardreaderIdentifier yields RPC
 * and an EmbeddedCardreaderIdentifier yields ECR, while BLE and audio keep matching names. Any
 * other subtype reaches the else branch and throws IllegalStateException naming the identifier, so
 * a new identifier kind fails at runtime rather than at compile time.
 */
fun CardreaderIdentifier.asConnectionType(): ConnectionType {
  return when (this) {
    is BleCardreaderIdentifier -> ConnectionType.BLE
    is AudioCardreaderIdentifier -> ConnectionType.AUDIO
    is InternalCardreaderIdentifier -> ConnectionType.RPC
    is EmbeddedCardreaderIdentifier -> ConnectionType.ECR
    else ->  throw IllegalStateException("Unsupported connection type $this")
  }
}


/**
 * Turns an lcr brand id into the TmnBrandId constant with the same name, for example
 * TMN_BRAND_ID_WAON into TmnBrandId.TMN_BRAND_ID_WAON.
 */
fun CrsTmnBrandId.toTmnBrandId(): TmnBrandId {
  return when (this) {
    TMN_BRAND_ID_COMMON -> TmnBrandId.TMN_BRAND_ID_COMMON
    TMN_BRAND_ID_QUICPAY -> TmnBrandId.TMN_BRAND_ID_QUICPAY
    TMN_BRAND_ID_ID -> TmnBrandId.TMN_BRAND_ID_ID
    TMN_BRAND_ID_SUICA -> TmnBrandId.TMN_BRAND_ID_SUICA
    TMN_BRAND_ID_RAKUTEN -> TmnBrandId.TMN_BRAND_ID_RAKUTEN
    TMN_BRAND_ID_WAON -> TmnBrandId.TMN_BRAND_ID_WAON
    TMN_BRAND_ID_NANACO -> TmnBrandId.TMN_BRAND_ID_NANACO
    TMN_BRAND_ID_PITAPA -> TmnBrandId.TMN_BRAND_ID_PITAPA
  }
}

/**
 * Each lcr account type except the last maps to its same-named counterpart.
 */
fun CrPaymentAccountType.toPosEnum(): PaymentAccountType {
  return when(this) {
    CR_PAYMENT_ACCOUNT_TYPE_DEFAULT -> PAYMENT_ACCOUNT_TYPE_DEFAULT
    CR_PAYMENT_ACCOUNT_TYPE_SAVINGS -> PAYMENT_ACCOUNT_TYPE_SAVINGS
    CR_PAYMENT_ACCOUNT_TYPE_DEBIT -> PAYMENT_ACCOUNT_TYPE_DEBIT
    CR_PAYMENT_ACCOUNT_TYPE_CREDIT -> PAYMENT_ACCOUNT_TYPE_CREDIT
    // CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM has no counterpart, so it throws IllegalStateException with
    // the message "invalid value" instead of returning a type.
    CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM -> error("invalid value")
  }
}
