/*
 * Maps a proto card entry method to CardEntryMethod through CardEntryMapping; null stays null and
 * an unmatched value becomes UNKNOWN.
 */
package com.squareup.transactionhistory.mappings

import com.squareup.protos.client.bills.CardTender
import com.squareup.transactionhistory.CardEntryMethod

fun CardTender.Card.EntryMethod?.toCardEntryMethod(): CardEntryMethod? =
  this?.let { proto ->
    CardEntryMapping.values().find { it.protoEntryMethod == proto }?.transactionEntryMethod
      ?: CardEntryMethod.UNKNOWN
  }
