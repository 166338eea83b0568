/*
 * Implements BleBackendNativeInterface by calling the static BleBackendNative method of the same
 * name with the same arguments. The class holds no state of its own, so one instance serves as
 * well as many. Nulls, empty arrays and any int values reach BleBackendNative untouched, and a
 * null handle from a failed alloc comes back to the caller as null.
 */
package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to BleBackendNative. */
public class BleBackendNativePassthrough implements BleBackendNativeInterface {
  @Override public SWIGTYPE_p_cr_comms_backend_ble_t cr_comms_backend_ble_alloc() {
    return BleBackendNative.cr_comms_backend_ble_alloc();
  }

  @Override public SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t ble, byte[] commsVersion, Object callback) {
    // Returns BleBackendNative's result directly, including null when native initialization gives
    // 0.
    return BleBackendNative.initialize_backend_ble(ble, commsVersion, callback);
  }

  @Override public void ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t ble, byte[] data) {
    BleBackendNative.ble_received_data_from_characteristic_data(ble, data);
  }

  @Override public void ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t ble, int ackVector) {
    BleBackendNative.ble_received_data_from_characteristic_ack_vector(ble, ackVector);
  }

  @Override public void ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t ble, int mtu) {
    BleBackendNative.ble_received_data_from_characteristic_mtu(ble, mtu);
  }

  @Override public void cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t ble) {
    BleBackendNative.cr_comms_backend_ble_shutdown(ble);
  }

  @Override public void cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t ble) {
    BleBackendNative.cr_comms_backend_ble_free(ble);
  }
}
