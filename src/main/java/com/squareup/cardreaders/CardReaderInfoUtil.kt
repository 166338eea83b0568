package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderInfo
import com.squareup.protos.client.bills.CardData
import io.reactivex.Observable

public const val ECR_NAME: String = "Phone Reader"

public const val R12_NAME: String = "Square Reader"

public const val R4_NAME: String = "Headset Reader"

public const val R6_NAME: String = "Chip Reader"

public const val X2_NAME: String = "Square Register"

public const val T2_NAME: String = "Square Terminal"

/**
 * Creates a reader id from the info in a [CardReaderInfo], or null if the reader type is not
 * supported or a BLE reader has no address.
 */
public fun CardReaderInfo.getCardReaderIdentifier(): CardreaderIdentifier? = when (readerType) {
  // R12 is the only Bluetooth type here, so it needs an address; without one no identifier is
  // built. A missing reader name falls back to R12_NAME.
  CardData.ReaderType.R12 -> address?.let { address ->
    CardreaderIdentifier.BleCardreaderIdentifier(
        address,
        readerName ?: R12_NAME
    )
  }
  // UNKNOWN is treated as the headset audio reader.
  CardData.ReaderType.UNKNOWN -> CardreaderIdentifier.AudioCardreaderIdentifier(R4_NAME)
  CardData.ReaderType.MCR -> CardreaderIdentifier.EmbeddedCardreaderIdentifier(ECR_NAME)
  CardData.ReaderType.R6 -> CardreaderIdentifier.AudioCardreaderIdentifier(R6_NAME)
  // T2 and X2 both map to internal readers and differ only by name.
  CardData.ReaderType.T2 -> CardreaderIdentifier.InternalCardreaderIdentifier(T2_NAME)
  CardData.ReaderType.X2 -> CardreaderIdentifier.InternalCardreaderIdentifier(X2_NAME)
  else -> null
}

/**
 * Convenience method for converting a CardReaderInfo to a Cardreader.
 */
public fun CardReaderInfo.getCardreader(cardreaders: Cardreaders): Cardreader =
  cardreaders.cardreadersState.getCardreader(getCardReaderIdentifier()!!)

/**
 * The state the reader with [identifier] is in now; a reader the readers don't show is idle.
 */
private fun Observable<Cardreaders.CardreadersState>.getCardreader(
  identifier: CardreaderIdentifier
): Cardreader = blockingFirst().allCardreaders.firstOrNull { it.identifier == identifier }
  ?: Cardreader.Disconnected.Idle(identifier)
