@file:JvmName("PaymentFeatureV2Kt")

package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.CrsTmnRequestType
import java.util.Calendar

/*
 * Conversions between the POS's reader types and the native ones. Each POS enum bears the names of
 * its native twin (PaymentAccountType drops the CR_ prefix), so they convert by name.
 */

fun PaymentAccountType.toSwigEnum(): CrPaymentAccountType = CrPaymentAccountType.valueOf("CR_$name")

fun CrPaymentAccountType.toPosEnum(): PaymentAccountType = when (this) {
  CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM -> error("invalid value")
  else -> PaymentAccountType.valueOf(name.removePrefix("CR_"))
}

fun TmnBrandId.toSwigEnum(): CrsTmnBrandId = CrsTmnBrandId.valueOf(name)

fun TmnRequestType.toSwigEnum(): CrsTmnRequestType = CrsTmnRequestType.valueOf(name)

fun CrsTmnMessage.toPosEnum(): TmnMessage = TmnMessage.valueOf(name)

fun CrsTmnAudio.toPosEnum(): TmnAudio = TmnAudio.valueOf(name)

fun com.squareup.cardreader.lcr.TmnTransactionResult.toPosEnum(): TmnTransactionResult =
  TmnTransactionResult.valueOf(name)

fun CardInfo.toCardDescription(): CardDescription = CardDescription(brand, last4, name)

/** A moment as the reader takes it: calendar fields on the device's clock, months from 1. */
internal class ReaderTime(
  val year: Int,
  val month: Int,
  val day: Int,
  val hour: Int,
  val minute: Int,
  val second: Int
)

internal fun Long.asTime(): ReaderTime {
  val calendar = Calendar.getInstance().apply { timeInMillis = this@asTime }
  return ReaderTime(
    calendar.get(Calendar.YEAR),
    calendar.get(Calendar.MONTH) + 1,
    calendar.get(Calendar.DAY_OF_MONTH),
    calendar.get(Calendar.HOUR_OF_DAY),
    calendar.get(Calendar.MINUTE),
    calendar.get(Calendar.SECOND)
  )
}
