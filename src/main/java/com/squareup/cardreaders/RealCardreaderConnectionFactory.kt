/*
 * Picks a connector for a card reader by the kind of its identifier and hands each connector only
 * the injected collaborators it uses. Audio readers get the headset listener, BLE readers get the
 * Bluetooth status stream and two loggers, embedded readers get the NFC stream and the init
 * parameters, and internal readers get nothing. The init parameters reach only the embedded
 * connector.
 */
package com.squareup.cardreaders

import com.squareup.btscan.BluetoothStatusStream
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier
import com.squareup.nfcutils.NfcStateStream
import com.squareup.wavpool.swipe.HeadsetConnectionListener
import javax.inject.Inject

class RealCardreaderConnectionFactory @Inject constructor(
  private val stateMachineFactory: StateMachineFactory,
  private val connectionListener: HeadsetConnectionListener,
  private val audioBackendWorkflowFactory: AudioBackendWorkflowFactory,
  private val bluetoothStatusStream: BluetoothStatusStream,
  private val loggerFactory: StateLoggerFactory,
  private val ecrBackendWorkflowFactory: EcrBackendWorkflowFactory,
  private val nfcStateStream: NfcStateStream
) :
  CardreaderConnectionFactory {

  /**
   * Returns a new connector on every call; nothing is cached, so two calls with the same
   * identifier give two separate connectors.
   */
  override fun create(
    cardreaderIdentifier: CardreaderIdentifier,
    cardreaderInitParameters: CardreaderInitParameters
  ): CardreaderConnector {
    // This is a when expression with no else branch, so the compiler requires these four branches
    // to cover every CardreaderIdentifier subtype.
    return when (cardreaderIdentifier) {
      is AudioCardreaderIdentifier -> {
        AudioConnector(
          connectionListener,
          audioBackendWorkflowFactory,
          loggerFactory.create("AudioConnector", cardreaderIdentifier)
        )
      }
      is BleCardreaderIdentifier -> {
        // The BLE backend workflow factory is built here for each connector from the shared logger
        // factory. The state machine logger is created with eventsSampled = false, unlike the
        // other loggers in this class.
        BleConnector(
          cardreaderIdentifier,
          stateMachineFactory,
          bluetoothStatusStream,
          BleBackendWorkflowFactoryFactory(loggerFactory),
          loggerFactory.create("BleConnector", cardreaderIdentifier),
          loggerFactory.create("BleConnectionStateMachine", cardreaderIdentifier, eventsSampled = false)
        )
      }
      is InternalCardreaderIdentifier -> {
        InternalConnector()
      }
      is EmbeddedCardreaderIdentifier -> {
        EcrConnector(
          ecrBackendWorkflowFactory,
          loggerFactory.create("EcrConnector", cardreaderIdentifier),
          nfcStateStream,
          cardreaderInitParameters
        )
      }
    }
  }
}
