/*
 * Gets the title and status line from CardReaderMessages. It formats the serial and firmware lines
 * through string resources that have a value placeholder.
 */
package com.squareup.ui.settings.paymentdevices

import com.squareup.sdk.reader.api.R
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages
import com.squareup.util.Res
import javax.inject.Inject

/** What a reader's detail shows: its name, then its state and what it reports of itself. */
class DetailDelegate @Inject constructor(
  private val cardReaderMessages: CardReaderMessages,
  private val res: Res
) {
  fun title(state: CardReaderState): String = cardReaderMessages.readerName(state)

  fun details(state: CardReaderState): List<String> {
    val info = state.cardReaderInfo
    // An attached reader's hardware serial number wins. A saved-only reader falls back to its
    // stored last four digits.
    val serial = info?.hardwareSerialNumber ?: state.savedCardReader?.serialNumberLast4
    // Missing lines are dropped, so a saved-only reader gives just its status line and its serial
    // line.
    return listOfNotNull(
        cardReaderMessages.readerStatus(state),
        serial?.let { line(R.string.card_reader_detail_serial, it) },
        info?.firmwareVersion?.let { line(R.string.card_reader_detail_firmware, it) }
    )
  }

  private fun line(resId: Int, value: String): String =
    res.phrase(resId).put("value", value).format().toString()
}
