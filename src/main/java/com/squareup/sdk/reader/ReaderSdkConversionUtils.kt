/*
 * Converts bill and card protos into Reader SDK checkout types, and converts money and currency in
 * both directions. Most conversions are overloads named from, picked by argument type. Enums are
 * mapped case by case, currencies by matching constant names, and ISO 8601 strings are normalized
 * before they are parsed with one shared formatter.
 */
package com.squareup.sdk.reader

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.checkout.CardReceiptDetails
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.checkout.Tender
import com.squareup.sdk.reader.checkout.TenderCardDetails

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.squareup.protos.client.bills.Tender as BillsTender
import com.squareup.protos.common.Money as MoneyType

object ReaderSdkConversionUtils {

/**
 * The Z pattern letter expects an offset such as -0800 with no colon, and parseISO8601Date
 * rewrites its input to fit that form.
 */
val ISO_8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

@Throws(ParseException::class)
internal fun parseISO8601Date(dateString: String): Date {
  // A trailing Z becomes -0000; an offset such as -08:00 has ':' third from the end, so the next
  // step turns it into -0800.
  var text = dateString.replace("Z", "-0000")
  if (text.length > 2 && text[text.length - 3] == ':') {
    text = text.substring(0, text.length - 3) + text.substring(text.length - 2)
  }
  // Throws ParseException when the text does not match the pattern.
  return ISO_8601.parse(text)!!
}

// EntryMethod enum

internal fun from(entryMethod: CardTender.Card.EntryMethod): TenderCardDetails.EntryMethod = when (entryMethod) {
  CardTender.Card.EntryMethod.KEYED -> TenderCardDetails.EntryMethod.MANUALLY_ENTERED
  CardTender.Card.EntryMethod.SWIPED -> TenderCardDetails.EntryMethod.SWIPE
  CardTender.Card.EntryMethod.EMV -> TenderCardDetails.EntryMethod.CHIP
  CardTender.Card.EntryMethod.CONTACTLESS -> TenderCardDetails.EntryMethod.CONTACTLESS
  // error throws IllegalStateException, so tenders with these two entry methods cannot be
  // converted.
  CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD -> error("The entry method for the payment should never be unknown.")
  CardTender.Card.EntryMethod.ON_FILE -> error("Card on file transactions are not supported in Reader SDK.")
}

// Date Types

internal fun from(date: ISO8601Date): Date = parseISO8601Date(date.date_string)

// Currency types (Money and CurrencyCode)

internal fun from(money: MoneyType): Money = Money(
    money.amount,
    from(money.currency_code)
)

internal fun from(money: Money): MoneyType = MoneyType(
    money.amount,
    from(money.currencyCode)
)

/**
 * A null proto money yields a zero amount in defaultCurrencyCode instead of failing.
 */
internal fun from(
  money: MoneyType?,
  defaultCurrencyCode: CurrencyCode
): Money = (if (money == null) null else from(money)) ?: Money(
    0,
    from(defaultCurrencyCode)
)

/**
 * Matching is by constant name, so valueOf throws IllegalArgumentException when the other enum
 * lacks that name; the reverse overload below behaves the same way.
 */
internal fun from(code: CurrencyCode): com.squareup.sdk.reader.checkout.CurrencyCode =
  com.squareup.sdk.reader.checkout.CurrencyCode.valueOf(code.name)

internal fun from(code: com.squareup.sdk.reader.checkout.CurrencyCode): CurrencyCode = CurrencyCode.valueOf(code.name)

// Card to Card and Card.Builder

internal fun from(card: CardTender.Card): Card =
  Card(
      from(card.brand),
      card.pan_suffix
  )

/**
 * Returns a builder seeded with the brand and PAN suffix instead of a finished Card.
 */
internal fun builderFrom(card: CardTender.Card): Card.Builder =
  Card.newCardBuilder(
      from(card.brand),
      card.pan_suffix
  )

/**
 * Brands with no SDK counterpart, UNKNOWN_BRAND included, collapse to OTHER_BRAND, and
 * SQUARE_GIFT_CARD_V2 maps to SQUARE_GIFT_CARD; with no else branch, a new proto constant stops
 * this when from compiling until it is mapped.
 */
private fun from(brand: CardTender.Card.Brand): Card.Brand = when (brand) {
  CardTender.Card.Brand.ALIPAY -> Card.Brand.OTHER_BRAND
  CardTender.Card.Brand.AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
  CardTender.Card.Brand.CASH_APP -> Card.Brand.OTHER_BRAND
  CardTender.Card.Brand.CHINA_UNIONPAY -> Card.Brand.CHINA_UNIONPAY
  CardTender.Card.Brand.DISCOVER -> Card.Brand.DISCOVER
  CardTender.Card.Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
  CardTender.Card.Brand.EFTPOS -> Card.Brand.EFTPOS
  CardTender.Card.Brand.FELICA -> Card.Brand.OTHER_BRAND
  CardTender.Card.Brand.INTERAC -> Card.Brand.INTERAC
  CardTender.Card.Brand.JCB -> Card.Brand.JCB
  CardTender.Card.Brand.MASTERCARD -> Card.Brand.MASTERCARD
  CardTender.Card.Brand.SQUARE_CAPITAL_CARD -> Card.Brand.OTHER_BRAND
  CardTender.Card.Brand.SQUARE_GIFT_CARD_V2 -> Card.Brand.SQUARE_GIFT_CARD
  CardTender.Card.Brand.UNKNOWN_BRAND -> Card.Brand.OTHER_BRAND
  CardTender.Card.Brand.VISA -> Card.Brand.VISA
  CardTender.Card.Brand.EBT -> Card.Brand.OTHER_BRAND
}

// Tender.Type to Tender.Type

internal fun from(type: BillsTender.Type): Tender.Type = when (type) {
  // Only CARD and CASH are told apart; every other tender type becomes OTHER.
  BillsTender.Type.CARD -> Tender.Type.CARD
  BillsTender.Type.CASH -> Tender.Type.CASH
  else -> Tender.Type.OTHER
}

// Read-only card details
internal fun from(cardTender: CardTender): CardReceiptDetails =
  CardReceiptDetails(
      cardTender.read_only_authorization?.authorization_code,
      cardTender.emv?.read_only_chip_card_application_id,
      cardTender.emv?.read_only_application_preferred_name
  )
}
