/*
 * Connects a BLE connection state machine to the legacy card reader backend and to the reader
 * listeners. connect() must be called first. It subscribes to the state machine's event streams
 * and sends received bytes, MTU, ack vectors and connection intervals to the backend, while
 * connection outcomes go to the pairing listeners, dipper events and the event logger. Only then
 * does it start the connection. Every subscription made in connect() shares one
 * CompositeDisposable, which is disposed when a Disconnected state arrives, so an instance serves
 * a single connection. On disconnect the reader is destroyed, and the computed reconnect mode
 * decides whether the factory is asked for a new auto-connect reader.
 */
package com.squareup.cardreader.ble

import com.squareup.blecoroutines.Event
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.WirelessConnection
import com.squareup.dipper.events.BleDevice
import com.squareup.dipper.events.DipperEvent
import io.reactivex.disposables.CompositeDisposable
import shadow.timber.log.Timber

/**
 * To observe BLE events.
 *
 * @param bleConnectionStateMachineV2 StateMachine for connection state for BLE.
 * @param bleBackend Reference to the [BleBackendLegacy]
 * @param cardReaderListeners Receives dipper events, pairing callbacks and reader event logs
 * @param wirelessConnection Contains the BluetoothDevice, name and address
 * @param cardReaderFactory Used to destroy readers on disconnect
 * @param cardReaderId Used to destroy readers on disconnect
 * @param autoConnect If the connection was initiated with autoconnect
 * @param bluetoothUtils For checking bluetooth status
 * @param cardReaderHub Used to look up the reader to record BLE errors on
 */
@Deprecated("Use Cardreaders and CardreaderPayments.")
class BleBackendListenerV2(
  private val bleConnectionStateMachineV2: StateMachineV2,
  private val bleBackend: BleBackendLegacy,
  private val cardReaderListeners: RealCardReaderListeners,
  private val wirelessConnection: WirelessConnection,
  private val cardReaderFactory: CardReaderFactory,
  private val cardReaderId: CardReaderId,
  private val bluetoothUtils: BluetoothUtils,
  private val autoConnect: Boolean,
  private val cardReaderHub: CardReaderHub
) : BleBackendLegacy.Listener {

  /**
   * Set only by disconnect() and read when Disconnected arrives, so a disconnect the caller asked
   * for is logged as requested and blocks reconnection.
   */
  private var disconnectRequested = false
  /**
   * Collects every stream subscription made in connect(), so a single dispose on Disconnected ends
   * them all together.
   */
  private val disposable = CompositeDisposable()
  private val bleDevice = BleDevice(wirelessConnection.name, wirelessConnection.address)

  fun connect() {
    if (bluetoothUtils.isConnectedBle(wirelessConnection.bluetoothDevice)) {
      // This event is informational only: the subscriptions and the connection attempt below still
      // proceed.
      cardReaderListeners.publishDipperEvent(DipperEvent.BleAlreadyConnected(bleDevice))
    }
    disposable.add(bleConnectionStateMachineV2.events.connectionState.subscribe { connectionState ->
      Timber.tag("BleBackendListenerV2").d("state: $connectionState")
      when (connectionState) {
        is ConnectionState.Connecting -> cardReaderListeners.readerEventLogger
            .logBleConnectionEnqueued(
                wirelessConnection,
                BleConnectType.fromAutoConnect(connectionState.autoconnect)
            )
        is ConnectionState.Connected -> {
          // The comms version carried by the Connected state is stored on the backend before the
          // reader is initialized on the next line.
          bleBackend.commsVersion = connectionState.commsVersion
          bleBackend.initializeCardReader()
          cardReaderListeners.blePairingListeners.forEach { it.onPairingSuccess(wirelessConnection) }
          cardReaderListeners.publishDipperEvent(DipperEvent.BleConnectionSuccess(bleDevice))
          // Clears any error left on the reader's info by an earlier failed attempt once the link
          // is up.
          cardReaderHub.getCardReader(cardReaderId)?.cardReaderInfo?.v2BleError = null
        }
        is ConnectionState.Disconnected -> {
          // Local copy of the field, used for both the reconnect decision and the disconnect log
          // below.
          val disconnectRequested = disconnectRequested
          // Ends all streams of this connection, including this one; the remaining steps still run
          // because they are inside the current callback.
          disposable.dispose()

          cardReaderHub.getCardReader(cardReaderId)?.cardReaderInfo?.v2BleError = null

          // Failure is reported only for errors before the link came up, and not for a manual
          // pairing that ended with REMOVED_BOND: autoConnect false with REMOVED_BOND reports
          // nothing, while autoConnect true with REMOVED_BOND reports a failure.
          if (connectionState.errorBeforeConnection &&
              (autoConnect ||
                  connectionState.connectionError?.connectionEvent != Error.REMOVED_BOND)
          ) {
            val decodedErrorType = decodeErrorType(connectionState)
            val dipperEvent =
              DipperEvent.BleConnectionFailure(bleDevice, decodedErrorType, 1, true, connectionState)
            cardReaderListeners.publishDipperEvent(dipperEvent)
            // Records the decoded error on the reader so it can be read later; a Connected state
            // clears it again.
            cardReaderHub.getCardReader(cardReaderId)?.cardReaderInfo?.v2BleError =
              decodedErrorType
            cardReaderListeners.blePairingListeners.forEach {
              it.onPairingFailed(
                  wirelessConnection,
                  decodedErrorType
              )
            }
          }
          // A status equal to CONNECTION_TERMINATED_BY_READER makes listeners treat the reader as
          // having removed the pairing, and the event is logged.
          if (connectionState.disconnectStatus == CONNECTION_TERMINATED_BY_READER) {
            cardReaderListeners.blePairingListeners.forEach {
              it.onReaderForceUnPair(wirelessConnection)
            }
            cardReaderListeners.readerEventLogger.logBleReaderForceUnpaired(wirelessConnection)
          }

          // The reader is destroyed on every disconnect, before any replacement is created below.
          cardReaderFactory.destroy(cardReaderId)

          val reconnectMode = reconnectMode(disconnectRequested, connectionState)
          cardReaderListeners.readerEventLogger.logBleDisconnectedEvent(
              cardReaderId,
              wirelessConnection, connectionState, disconnectRequested, reconnectMode
          )
          // Reconnecting asks the factory for a fresh auto-connect reader, because this listener's
          // subscriptions were disposed above.
          if (reconnectMode.shouldReconnect) {
            cardReaderFactory.forBleAutoConnect(wirelessConnection)
          }
        }
      }
    })
    disposable.add(bleConnectionStateMachineV2.events.data.subscribe {
      bleBackend.onDataReceived(it)
    })
    disposable.add(bleConnectionStateMachineV2.events.mtu.subscribe {
      bleBackend.onMtuReceived(it)
    })
    // scan without a seed passes the first state through unlogged, then logs each later state
    // paired with the one before it; returning newState makes it the previous state for the next
    // step.
    disposable.add(
        bleConnectionStateMachineV2.events.loggingState
            .map(::toLegacyState)
            .scan { previousState, newState ->
              cardReaderListeners.readerEventLogger.logBleConnectionStateChange(
                  cardReaderId,
                  wirelessConnection,
                  previousState,
                  newState, null
              )
              return@scan newState
            }
            .subscribe()
    )
    disposable.add(
        bleConnectionStateMachineV2.events.deviceInfo.ofType(DeviceInfo.Serial::class.java)
            .subscribe {
              cardReaderListeners.readerEventLogger.logSerialNumberReceived(
                  wirelessConnection,
                  it.serial
              )
            }
    )
    disposable.add(bleConnectionStateMachineV2.events.rssi.subscribe {
      val rssiReceived = DipperEvent.RssiReceived(bleDevice, it)
      cardReaderListeners.publishDipperEvent(rssiReceived)
    })
    disposable.add(bleConnectionStateMachineV2.events.connectionInterval.subscribe {
      bleBackend.onConnectionIntervalReceived(it)
    })
    // The connection is started only after every stream has a subscriber.
    bleConnectionStateMachineV2.connect()
  }

  fun disconnect() {
    // Set before the disconnect is requested, so the Disconnected handler already sees it as
    // requested.
    disconnectRequested = true
    bleConnectionStateMachineV2.disconnect()
  }

  override fun writeData(data: ByteArray) {
    bleConnectionStateMachineV2.writeData(data)
  }

  override fun readAckVector() {
    // Reads the ack vector once and hands the result to the backend; this subscription is kept
    // outside the shared disposable.
    bleConnectionStateMachineV2.readAckVector()
        .subscribe {
          bleBackend.onAckVectorReceived(it)
        }
  }

  override fun readMtu() {
    bleConnectionStateMachineV2.readMtu()
        .subscribe { bleBackend.onMtuReceived(it) }
  }

  override fun forgetBond() {
    bleConnectionStateMachineV2.forgetBond()
  }

  /**
   * Checks run in order and the first match wins: Bluetooth being off outranks a requested
   * disconnect. For example, autoConnect false with an error before connection and a connection
   * error other than REMOVED_BOND gives PAIRING_MODE, which is the same case in which a failure
   * was reported. Only when no reason matches does the reader reconnect.
   */
  private fun reconnectMode(
    disconnectRequested: Boolean,
    connectionState: ConnectionState.Disconnected
  ): ReconnectMode {
    return when {
      !bluetoothUtils.isEnabled() -> ReconnectMode(NoReconnectReason.BLUETOOTH_DISABLED)
      disconnectRequested -> ReconnectMode(NoReconnectReason.REQUESTED_DISCONNECTION)
      !autoConnect &&
              connectionState.connectionError?.connectionEvent != Error.REMOVED_BOND &&
              connectionState.errorBeforeConnection -> ReconnectMode(
          NoReconnectReason.PAIRING_MODE
      )
      connectionState.bleError?.event == Event.CREATE_BOND_FAILED ->
        ReconnectMode(NoReconnectReason.ERROR_BONDING)
      connectionState.connectionError?.connectionEvent == Error.SERVICE_CHARACTERISTIC_VERSION -> ReconnectMode(
          NoReconnectReason.SERVICE_VERSION
      )
      else -> ReconnectMode(null, true)
    }
  }
}
