package com.squareup.cardreader.ble

import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.CreatedFeatures
import com.squareup.cardreader.SingleCardreaderMessenger
import io.reactivex.disposables.Disposable
import shadow.timber.log.Timber

/**
 * The BLE backend of one legacy reader: what the BLE link receives goes to the reader library
 * through the reader's [messenger], and what the library asks of the link goes to the [listener].
 */
@Deprecated("Use Cardreaders and CardreaderPayments.")
class BleBackendLegacy(
  private val messenger: SingleCardreaderMessenger
) {
  /** The BLE link, as the reader library uses it. */
  interface Listener {
    fun writeData(data: ByteArray)
    fun readAckVector()
    fun readMtu()
    fun forgetBond()
  }

  lateinit var listener: Listener

  /** The comms version the reader gave when it connected. */
  lateinit var commsVersion: ByteArray

  private var responses: Disposable? = null

  /**
   * Starts the reader in the library, in the order the library needs: its BLE features, then its
   * BLE backend with [commsVersion], then the reader itself.
   */
  fun initializeCardReader() {
    responses?.dispose()
    // Listening before the features are created, so no answer is missed.
    responses = messenger.responses.subscribe {
      when (it) {
        is CreatedFeatures ->
          messenger.send(BleBackendMessage.InitializeBleBackend(commsVersion.toList()))
        is BleBackendOutput.OnBleBackendInitialized ->
          messenger.send(InitializeCardReaderFeature(InitializeType.Standard, false))
        is BleBackendOutput.WriteToCharacteristic -> listener.writeData(it.data)
        is BleBackendOutput.ReadAckVector -> listener.readAckVector()
        is BleBackendOutput.ReadMtu -> listener.readMtu()
        else -> Unit
      }
    }
    messenger.send(CreateBleFeatures)
  }

  fun onDataReceived(data: ByteArray) {
    messenger.send(BleBackendMessage.OnDataReceived(data))
  }

  fun onAckVectorReceived(ackVector: Int) {
    messenger.send(BleBackendMessage.OnAckVectorReceived(ackVector))
  }

  fun onMtuReceived(mtu: Int) {
    messenger.send(BleBackendMessage.OnMtuReceived(mtu))
  }

  /** The library has no use for the connection interval; it is only logged. */
  fun onConnectionIntervalReceived(interval: Int) {
    Timber.tag("BleBackendLegacy").d("connection interval: %d", interval)
  }
}
