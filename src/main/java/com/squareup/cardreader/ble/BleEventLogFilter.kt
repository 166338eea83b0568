package com.squareup.cardreader.ble

import com.squareup.analytics.Analytics
import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreader.WirelessConnection
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.log.ReaderEvent
import com.squareup.protos.client.bills.CardData
import javax.inject.Inject

/**
 * Logs what happens to a Bluetooth reader, but not the same thing twice in a row for one reader,
 * so a reader that keeps retrying doesn't flood the log.
 */
@SingleIn(AppScope::class)
class BleEventLogFilter @Inject constructor(
  private val analytics: Analytics
) {
  private val lastLogged = HashMap<String, String>()

  fun log(wirelessConnection: WirelessConnection, event: String) {
    if (lastLogged.put(wirelessConnection.address, event) == event) return
    analytics.logEvent(
      ReaderEvent.Builder()
        .setReaderTypePrefix(CardData.ReaderType.R12)
        .connectionType(ConnectionType.BLE.toString())
        .overrideValue("$event ${wirelessConnection.address}")
        .buildReaderEvent()
    )
  }
}
