/*
 * Declares the seven BLE backend operations with the same names, argument types and results as
 * BleBackendNative. Code holding this interface can therefore be given BleBackendNativePassthrough
 * or another implementation. Incoming data, ack vectors and MTU values each have their own method.
 */
package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static BleBackendNative calls, so another implementation can stand in. */
public interface BleBackendNativeInterface {
  SWIGTYPE_p_cr_comms_backend_ble_t cr_comms_backend_ble_alloc();

  SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t ble, byte[] commsVersion, Object callback);

  void ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t ble, byte[] data);

  void ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t ble, int ackVector);

  void ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t ble, int mtu);

  void cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t ble);

  void cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t ble);
}
