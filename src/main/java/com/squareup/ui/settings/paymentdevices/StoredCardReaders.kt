package com.squareup.ui.settings.paymentdevices

import com.f2prateek.rx.preferences2.Preference
import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreader.SavedCardReader.SavedCardReaderStore
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages
import javax.inject.Inject

/** The readers the app paired with before, by MAC address, as the device's settings keep them. */
@SingleIn(AppScope::class)
class StoredCardReaders @Inject internal constructor(
  private val cardReaderMessages: CardReaderMessages,
  @SavedCardReaderStore private val store: Preference<Map<String, SavedCardReader>>
) {
  val savedCardReaders: Map<String, SavedCardReader>
    get() = store.get()

  fun clear() = store.delete()

  /** Drops the reader saved under [address], if any. */
  fun forget(address: String) {
    val saved = store.get()
    if (address in saved) store.set(saved - address)
  }

  /** The name a reader goes by: its saved name and serial digits, else its type. */
  fun lookupNickname(
    address: String?,
    readerType: ReaderType
  ): String {
    val saved = address?.let { savedCardReaders[it] } ?: return readerType.name
    return cardReaderMessages.scanResultRowTitle(saved.name)
  }
}
