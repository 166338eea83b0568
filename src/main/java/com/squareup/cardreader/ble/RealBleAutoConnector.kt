/*
 * Connects the saved readers automatically and forgets readers that the system unbonds. initialize
 * registers this object with the Bluetooth status receiver and the bonding receiver, and runs
 * connectSavedReaders at once if Bluetooth is already on; onBluetoothEnabled runs it again each
 * time Bluetooth comes on. connectSavedReaders logs each saved MAC address and asks the card
 * reader factory for an auto-connect reader for it. destroy removes both registrations that
 * initialize made, so the two calls belong together.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.WirelessConnection
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.StoredCardReaders
import javax.inject.Inject
import javax.inject.Provider

/**
 * Connects the readers the app paired with: while Bluetooth is on, each saved reader gets a reader
 * that the system connects as soon as it is near. A reader unpaired in the system's settings is
 * forgotten.
 */
@SingleIn(AppScope::class)
class RealBleAutoConnector @Inject constructor(
  private val bleEventLogFilter: BleEventLogFilter,
  private val bluetoothAdapter: Provider<BluetoothAdapter>,
  private val bleBondingBroadcastReceiver: BleBondingBroadcastReceiver,
  private val bluetoothUtils: BluetoothUtils,
  private val bluetoothStatusReceiver: BluetoothStatusReceiver,
  private val cardReaderFactory: CardReaderFactory,
  private val cardReaderListeners: CardReaderListeners,
  @Suppress("UNUSED_PARAMETER") cardReaderOracle: CardReaderOracle,
  private val features: Features,
  private val libraryLoader: LibraryLoader,
  private val storedCardReaders: StoredCardReaders
) : BleAutoConnector, BluetoothStatusReceiver.BluetoothStatusListener, BleBondingBroadcastReceiver.Listener {
  override fun initialize() {
    bluetoothStatusReceiver.addBluetoothStatusListener(this)
    bleBondingBroadcastReceiver.addListener(this)
    // Without this call, readers would wait for the next enable callback when Bluetooth is already
    // on at start.
    if (bluetoothUtils.isEnabled()) connectSavedReaders()
  }

  override fun destroy() {
    bluetoothStatusReceiver.removeBluetoothStatusListener(this)
    bleBondingBroadcastReceiver.removeListener(this)
  }

  override fun onBluetoothEnabled() = connectSavedReaders()

  /** The readers' links go down with Bluetooth, and come back on their own once it is on. */
  override fun onBluetoothDisabled() = Unit

  override fun onBondStateChanged(wirelessConnection: WirelessConnection, bondState: Int) {
    // Only a full unbond counts; changes to BOND_BONDING or BOND_BONDED return here.
    if (bondState != BluetoothDevice.BOND_NONE) return
    // Unbonds of devices the app never saved are ignored, so unrelated Bluetooth devices never
    // reach the logger or the pairing listeners.
    if (wirelessConnection.address !in storedCardReaders.savedCardReaders) return
    storedCardReaders.forget(wirelessConnection.address)
    bleEventLogFilter.log(wirelessConnection, "BLE Reader Unpaired By System")
    cardReaderListeners.readerEventLogger?.logBleReaderForceUnpaired(wirelessConnection)
    cardReaderListeners.blePairingListeners.forEach { it.onReaderForceUnPair(wirelessConnection) }
  }

  private fun connectSavedReaders() {
    // Nothing connects while the R12 feature is off or the native library is not loaded; the next
    // onBluetoothEnabled checks again.
    if (!features.isEnabled(Features.Feature.USE_R12) || !libraryLoader.isLoaded) return
    // With no adapter there is no device to look up, so the method returns without connecting
    // anything.
    val adapter = bluetoothAdapter.get() ?: return
    storedCardReaders.savedCardReaders.values.forEach { saved ->
      val connection = WirelessConnection.Factory.forBluetoothDevice(adapter.getRemoteDevice(saved.macAddress))
      bleEventLogFilter.log(connection, "BLE Auto Connect")
      cardReaderListeners.readerEventLogger?.logBleConnectionEnqueued(connection, BleConnectType.AUTO_CONNECT)
      cardReaderFactory.forBleAutoConnect(connection)
    }
  }
}
