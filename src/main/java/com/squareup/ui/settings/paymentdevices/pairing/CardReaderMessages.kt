package com.squareup.ui.settings.paymentdevices.pairing

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.settings.paymentdevices.CardReaderState
import com.squareup.util.Res
import javax.inject.Inject

/** How the reader settings name each card reader and tell its state. */
@SingleIn(AppScope::class)
class CardReaderMessages @Inject constructor(
  private val res: Res
) {
  /** The name the reader reports, else the one it was saved under. */
  fun readerName(state: CardReaderState): String =
    state.cardReaderInfo?.readerName
        ?: state.savedCardReader?.name
        ?: res.getString(R.string.card_reader_unnamed)

  /** Connected (with its battery, when known) or not. */
  fun readerStatus(state: CardReaderState): String {
    val info = state.cardReaderInfo
    if (info == null || !info.isConnected) return res.getString(R.string.card_reader_not_connected)
    val battery = info.batteryInfo ?: return res.getString(R.string.card_reader_connected)
    return res.phrase(R.string.card_reader_connected_battery)
        .put("percent", battery.percentage)
        .format()
        .toString()
  }

  /** A reader found by a search, by the [name] it advertises. */
  fun scanResultRowTitle(name: String): String = nameAndSerial(name, R.string.pairing_list_row_text)

  fun confirmationTitle(name: String): String = nameAndSerial(name, R.string.pairing_confirmation_title)

  fun confirmationContent(name: String): String =
    res.phrase(R.string.pairing_confirmation_message)
        .put("serial_number", LastFourDigits.getLastDigitsAsSerialNumber(name))
        .format()
        .toString()

  fun progressTitle(name: String): String = nameAndSerial(name, R.string.pairing_progress_title)

  fun pairingFailureMessage(name: String): String = nameAndSerial(name, R.string.ble_pairing_failed_message)

  private fun nameAndSerial(name: String, resId: Int): String =
    res.phrase(resId)
        .put("name", name)
        .put("serial_number", LastFourDigits.getLastDigitsAsSerialNumber(name))
        .format()
        .toString()
}
