/*
 * Connects a native BLE comms backend to the POS. handleMessage dispatches each incoming
 * BleBackendMessage. Initialization allocates and starts the native backend, and later messages
 * pass received characteristic data, ack vectors and MTU values into it. The object passes itself
 * to initialize_backend_ble. Its writeToCharacteristic and read methods turn requests into
 * BleBackendOutput messages sent to the POS. InitializeBleBackend must be handled before any other
 * message, because the others use the lateinit native handles.
 */
package com.squareup.cardreader.ble

import com.squareup.cardreader.BackendPointerProvider
import com.squareup.cardreader.CanReset
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.OnBleBackendInitialized
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.ReadAckVector
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.ReadMtu
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.WriteToCharacteristic
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.ReaderMessageHandler
import com.squareup.cardreader.SendsToPos
import com.squareup.cardreader.lcr.BleBackendNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_ble_t
import shadow.timber.log.Timber

class BleBackendV2(
  private val posSender: SendsToPos<BleBackendOutput>,
  private val bleBackendNative: BleBackendNativeInterface
) : BackendPointerProvider, CanReset, BleBackend,
    ReaderMessageHandler<BleBackendMessage, Unit, ReaderOutput> {

  /**
   * Set only by initialize. Reading either lateinit field before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var bleBackend: SWIGTYPE_p_cr_comms_backend_api_t
  private lateinit var bleAlloc: SWIGTYPE_p_cr_comms_backend_ble_t

  /**
   * Throws if called before InitializeBleBackend has been handled.
   */
  override fun backendPointer(): SWIGTYPE_p_cr_comms_backend_api_t = bleBackend

  override fun handleMessage(
    message: BleBackendMessage,
    context: Unit
  ) = when (message) {
    is BleBackendMessage.InitializeBleBackend -> {
      initialize(message.commsVersion.toByteArray())
      BleBackendOutput.OnBleBackendInitialized
    }
    is BleBackendMessage.OnDataReceived -> {
      onDataReceived(message.value)
      Success(message)
    }
    is BleBackendMessage.OnAckVectorReceived -> {
      // The ack vector goes to the native side through bleAlloc, so this requires prior
      // initialization.
      bleBackendNative.ble_received_data_from_characteristic_ack_vector(bleAlloc, message.ackVector)
      Success(message)
    }
    is BleBackendMessage.OnMtuReceived -> {
      bleBackendNative.ble_received_data_from_characteristic_mtu(bleAlloc, message.mtu)
      Success(message)
    }
  }

  /**
   * The allocation must come first because its handle is an argument to initialize_backend_ble.
   * The POS is told only after both steps return.
   */
  private fun initialize(commsVersion: ByteArray) {
    Timber.tag("BleBackendV2").d("initialize %s", commsVersion)
    bleAlloc = bleBackendNative.cr_comms_backend_ble_alloc()
    bleBackend = bleBackendNative.initialize_backend_ble(
        bleAlloc, commsVersion, this
    )

    // The native backend is allocated and initialized; notify the POS that it is ready.
    posSender.sendResponseToPos(OnBleBackendInitialized)
  }

  override fun resetIfInitilized() {
    // The isInitialized guard skips native cleanup when initialize never ran. Shutdown is called
    // before free.
    if (::bleAlloc.isInitialized) {
      bleBackendNative.cr_comms_backend_ble_shutdown(bleAlloc)
      bleBackendNative.cr_comms_backend_ble_free(bleAlloc)
    }
  }

  private fun onDataReceived(value: ByteArray) {
    // Hand a copy of the received bytes to the native backend.
    bleBackendNative.ble_received_data_from_characteristic_data(bleAlloc, value.copyOf())
  }

  /**
   * The bytes go to the POS unchanged, wrapped in WriteToCharacteristic.
   */
  override fun writeToCharacteristic(data: ByteArray) {
    posSender.sendResponseToPos(WriteToCharacteristic(data))
  }

  override fun readFromCharacteristicAckVector() {
    posSender.sendResponseToPos(ReadAckVector)
  }

  override fun readFromCharacteristicMTU() {
    posSender.sendResponseToPos(ReadMtu)
  }
}
