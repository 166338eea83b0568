/*
 * Exposes the native Bluetooth LE comms backend to Java as static calls. The handle from
 * cr_comms_backend_ble_alloc is the first argument of every other call. initialize_backend_ble
 * combines it with a comms version byte array and a callback object, and returns the generic comms
 * backend handle. Incoming characteristic values arrive through three separate calls: a byte
 * array, an int ack vector and an int MTU.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over BleBackendNativeJNI for the Bluetooth LE comms backend: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class BleBackendNative {
  public static SWIGTYPE_p_cr_comms_backend_ble_t cr_comms_backend_ble_alloc() {
    long cPtr = BleBackendNativeJNI.cr_comms_backend_ble_alloc();
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_ble_t(cPtr, false);
  }

  public static SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t ble, byte[] commsVersion, Object callback) {
    // commsVersion and callback pass through unconverted; only the ble handle becomes an address.
    long cPtr = BleBackendNativeJNI.initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(ble), commsVersion, callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_api_t(cPtr, false);
  }

  public static void ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t ble, byte[] data) {
    BleBackendNativeJNI.ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(ble), data);
  }

  public static void ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t ble, int ackVector) {
    BleBackendNativeJNI.ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(ble), ackVector);
  }

  public static void ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t ble, int mtu) {
    BleBackendNativeJNI.ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(ble), mtu);
  }

  public static void cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t ble) {
    BleBackendNativeJNI.cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(ble));
  }

  public static void cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t ble) {
    BleBackendNativeJNI.cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t.getCPtr(ble));
  }
}
