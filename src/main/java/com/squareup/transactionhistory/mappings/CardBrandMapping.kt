/*
 * Converts card brands between the proto enum, the shadow Card.Brand and the transaction-history
 * CardBrand by scanning CardBrandMapping entries; a null input yields null, and an unmatched one
 * falls back to UNKNOWN.
 */
package com.squareup.transactionhistory.mappings

import com.squareup.protos.client.bills.CardTender
import com.squareup.transactionhistory.CardBrand
import shadow.com.squareup.Card

fun CardTender.Card.Brand?.toCardBrand(): CardBrand? = this?.let { proto ->
  CardBrandMapping.values().find { it.protoCardBrand == proto }?.transactionHistoryCardBrand
    ?: CardBrand.UNKNOWN
}

fun Card.Brand?.toCardBrand(): CardBrand? = this?.let { bills ->
  CardBrandMapping.values().find { it.billsCardBrand == bills }?.transactionHistoryCardBrand
    ?: CardBrand.UNKNOWN
}

fun CardBrand?.toBrand(): Card.Brand? = this?.let { brand ->
  CardBrandMapping.values().find { it.transactionHistoryCardBrand == brand }?.billsCardBrand
    ?: Card.Brand.UNKNOWN
}
