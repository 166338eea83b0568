/*
 * Maps a proto FeliCa brand to FelicaBrand via FelicaBrandMapping; null stays null, but an
 * unmatched brand throws IllegalStateException instead of defaulting.
 */
package com.squareup.transactionhistory.mappings

import com.squareup.protos.client.bills.CardTender
import com.squareup.transactionhistory.FelicaBrand

fun CardTender.Card.FelicaBrand?.toFelicaBrand(): FelicaBrand? =
  this?.let { proto ->
    FelicaBrandMapping.values().find { it.protoFelicaBrand == proto }?.transactionFelicaBrand
      ?: error("Unrecognized FeliCa brand: $proto")
  }
