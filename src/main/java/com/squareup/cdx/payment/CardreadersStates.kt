package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreaders

/**
 * The readers' state as it stands now.
 */
internal fun Cardreaders.state(): Cardreaders.CardreadersState = cardreadersState.blockingFirst()

/**
 * The connected smart readers that hold a card.
 */
internal fun Cardreaders.CardreadersState.dippedReaders(): List<Cardreader.Connected.ConnectedSmart> =
  allCardreaders.filterIsInstance<Cardreader.Connected.ConnectedSmart>().filter { it.cardInserted }
