/*
 * Builds a card label from the brand and last digits for two card types, and both send their own
 * field names through one shared formatter.
 */
package com.squareup.balance.core.utility

import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.util.Strings
import java.util.Locale

val ListCardsResponse.CardData.formattedBrandAndUnmaskedDigits: String
  get() = formattedBrandAndUnmaskedDigits(card_brand, pan_last_four)

val CardInfo.formattedBrandAndUnmaskedDigits: String
  get() = formattedBrandAndUnmaskedDigits(brand, pan_suffix)

/**
 * Lowercasing with Locale.US keeps the brand name independent of the device locale, and the
 * non-breaking space keeps brand and digits on one line.
 */
private fun formattedBrandAndUnmaskedDigits(brand: CardTender.Card.Brand, lastFour: String) =
  StringBuilder()
    .append(Strings.capitalize(brand.name.lowercase(Locale.US)))
    .append('\u00A0') // Non-breaking space.
    .append(lastFour)
    .toString()
