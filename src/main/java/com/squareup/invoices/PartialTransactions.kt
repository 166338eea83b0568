/*
 * Turns invoice payments and refunds into display data and adds up their money. The public tender
 * and refund extensions pass their own fields into shared private helpers. Those helpers choose an
 * icon or a status phrase by tender type, and they map brand strings to Card.Brand with UNKNOWN as
 * the fallback. The amount functions sum Money with MoneyMath, starting from a zero in the given
 * currency. isPartiallyPaid combines completed payments with refunds.
 */
package com.squareup.invoices

import com.squareup.debitcard.cardDrawable
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.PartialTransactionData.Icon
import com.squareup.invoices.PartialTransactionData.Icon.DrawableResourceWrapper
import com.squareup.invoices.PartialTransactionData.Icon.GlyphWrapper
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.PaymentRequestState
import com.squareup.protos.client.invoice.InvoiceRefund
import com.squareup.protos.client.invoice.InvoiceTenderDetails
import com.squareup.protos.client.invoice.InvoiceTenderDetails.TenderType
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.CardBrandResources
import com.squareup.util.ProtoDates
import com.squareup.util.ProtoGlyphs
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import shadow.com.squareup.Card

/**
 * Icon for this payment, based on its tender type, brand and total amount.
 */
fun InvoiceTenderDetails.getIcon(defaultCurrencyCode: CurrencyCode): Icon {
  return icon(tender_type, brand, total_amount, defaultCurrencyCode)
}

/**
 * Icon for this refund, based on its tender type, brand and refunded amount.
 */
fun InvoiceRefund.getIcon(defaultCurrencyCode: CurrencyCode): Icon {
  return icon(tender_type, brand, refunded_money, defaultCurrencyCode)
}

/**
 * Provides an icon to represent the tender. Cash → the cash glyph for the amount's currency
 * code. Card → a picture of the card brand.
 */
private fun icon(
  tenderType: TenderType?,
  brand: String?,
  amount: Money?,
  defaultCurrencyCode: CurrencyCode
): Icon {
  // The when covers every TenderType plus null. Null falls into the generic other-tender glyph.
  return when (tenderType) {
    TenderType.CASH -> {
      // If the amount or its currency is missing, the icon uses defaultCurrencyCode.
      val currencyCode = amount?.currency_code ?: defaultCurrencyCode
      val whichCashGlyph = ProtoGlyphs.cash(currencyCode)
      GlyphWrapper(whichCashGlyph)
    }
    TenderType.CARD, TenderType.INSTRUMENT -> DrawableResourceWrapper(
        cardDrawable(
            brandFromString(brand),
            amount?.currency_code ?: defaultCurrencyCode
        )
    )
    TenderType.CHECK, TenderType.OTHER, TenderType.SQ_REGISTER,
    TenderType.CAPITAL, null -> GlyphWrapper(GlyphTypeface.Glyph.OTHER_TENDER)
    TenderType.BANK_TRANSFER -> DrawableResourceWrapper(R.drawable.sq_product_capital_24)
  }
}

fun InvoiceTenderDetails.getStatusText(
  dateFormat: DateFormat,
  locale: Locale,
  res: Res
): CharSequence {
  // Tender times come from a proto timestamp via ProtoTimes. Refund times are ISO-8601 strings.
  val tenderDate = ProtoTimes.asDate(tendered_at, locale)
  return getStatusTextPhrase(tender_type, brand, last_four, tenderDate, res, dateFormat)
}

fun InvoiceRefund.getStatusText(
  dateFormat: DateFormat,
  res: Res
): CharSequence {
  // If the parse yields null, the date placeholder is filled with an empty string.
  val refundDate = ProtoDates.tryParseIso8601Date(refunded_at)
  return getStatusTextPhrase(tender_type, brand, last_four, refundDate, res, dateFormat)
}

private fun getStatusTextPhrase(
  tenderType: TenderType?,
  brand: String?,
  lastFour: String?,
  date: Date?,
  res: Res,
  dateFormat: DateFormat
): CharSequence {
  // A card or instrument without a brand uses the generic "other payment" phrase, because the card
  // phrase needs a brand name. A null tender type takes the same path.
  val noBrand = tenderType?.isCardOrCoF() == true && brand == null
  val tenderPhrase = if (tenderType == null || noBrand) {
    res.phrase(R.string.partial_payments_other_payment_status)
  } else {
    when (tenderType) {
      TenderType.OTHER, TenderType.SQ_REGISTER, TenderType.CAPITAL ->
        res.phrase(R.string.partial_payments_other_payment_status)
      TenderType.CASH, TenderType.CHECK -> {
        val tenderTypeName = if (tenderType == TenderType.CASH) {
          res.getString(R.string.record_payment_tender_type_cash)
        } else {
          res.getString(R.string.record_payment_tender_type_check)
        }

        res.phrase(R.string.partial_payments_cash_check_payment_status)
            .put("payment_type", tenderTypeName)
      }
      TenderType.CARD, TenderType.INSTRUMENT -> {
        // Last four is optional. Both card templates then receive the brand's short display name.
        if (lastFour != null) {
          res.phrase(R.string.partial_payments_card_payment_status)
              .put("last_four", lastFour)
        } else {
          res.phrase(R.string.partial_payments_card_payment_status_no_last_four)
        }.put("brand", res.getString(brand.humanBrandNameRes()))
      }
      TenderType.BANK_TRANSFER -> res.phrase(R.string.partial_payments_bank_transfer_payment_status)
    }
  }
  // Every phrase receives a date, and a null date becomes an empty string.
  return tenderPhrase.put("date", date?.let(dateFormat::format).orEmpty())
      .format()
}

fun getPaidAmount(
  payments: List<InvoiceTenderDetails>,
  currencyCode: CurrencyCode
): Money {
  // The result is in currencyCode, even when the list is empty.
  val zero = MoneyBuilder.of(0, currencyCode)
  if (payments.isEmpty()) return zero
  return payments
      .filter { it.total_amount != null }
      .map {
        // Tips are excluded. For example, totals of 100 (tip 10) and 50 sum to 90 + 50 = 140.
        // Entries without a total are skipped, and if all are skipped, reduceOrNull falls back to
        // zero.
        MoneyMath.subtract(it.total_amount, it.tip_amount ?: zero)
      }
      .reduceOrNull { acc, money -> MoneyMath.sum(acc, money) } ?: zero
}

fun getTotalCompletedAmount(
  payments: List<PaymentRequestState>,
  currencyCode: CurrencyCode
): Money {
  val zero = MoneyBuilder.of(0, currencyCode)
  if (payments.isEmpty()) return zero
  // reduce is reached only with a non-empty list because of the early return above.
  return payments
      .map { it.total_completed_amount }
      .reduce { acc, money -> MoneyMath.sum(acc, money) }
}

fun getRefundedAmount(
  refunds: List<InvoiceRefund>,
  currencyCode: CurrencyCode
): Money {
  val zero = MoneyBuilder.of(0, currencyCode)
  if (refunds.isEmpty()) return zero
  // Refunds with no refunded_money are ignored. If none remain, the result is zero.
  return refunds
      .filter { it.refunded_money != null }
      .map { it.refunded_money }
      .reduceOrNull { acc, money -> MoneyMath.sum(acc, money) } ?: zero
}

fun isPartiallyPaid(
  payments: List<PaymentRequestState>,
  refunds: List<InvoiceRefund>,
  invoiceAmount: Money,
  defaultCurrencyCode: CurrencyCode
): Boolean {
  // For example, an invoice of 100 with 60 paid and 10 refunded leaves 50, which is above zero and
  // below 100, so the result is true. Paying 100 with no refund gives false. Paying 60 and
  // refunding 60 also gives false.
  val totalPaid = getTotalCompletedAmount(payments, defaultCurrencyCode)
  // Returns early when nothing has been paid, before refunds are looked at.
  if (!MoneyMath.greaterThanZero(totalPaid)) return false

  val totalAfterRefund =
    MoneyMath.subtract(totalPaid, getRefundedAmount(refunds, defaultCurrencyCode))
  return MoneyMath.greaterThanZero(totalAfterRefund) &&
      MoneyMath.greaterThan(invoiceAmount, totalAfterRefund)
}

/**
 * Extracts the correct human friendly name for a card brand
 */
private fun String?.humanBrandNameRes(): Int {
  // Unrecognized brands resolve to UNKNOWN, so this always yields the UNKNOWN brand's resource
  // rather than failing.
  val cardBrand = brandFromString(this)
  return CardBrandResources.forBrand(cardBrand).shortBrandNameId
}

/**
 * The name is checked before valueOf, which would throw on an unknown name. The match is exact and
 * case-sensitive, and null or unmatched strings give UNKNOWN.
 */
private fun brandFromString(brand: String?) =
  if (brand != null && brand in Card.Brand.values().map { it.name }) {
    Card.Brand.valueOf(brand)
  } else {
    Card.Brand.UNKNOWN
  }

private fun TenderType.isCardOrCoF() = this == TenderType.CARD ||
    this == TenderType.INSTRUMENT
