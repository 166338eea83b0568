package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native Bluetooth LE comms backend. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class BleBackendNativeJNI {
  public final static native long cr_comms_backend_ble_alloc();
  public final static native long initialize_backend_ble(long jarg1, byte[] jarg2, Object jarg3);
  public final static native void ble_received_data_from_characteristic_data(long jarg1, byte[] jarg2);
  public final static native void ble_received_data_from_characteristic_ack_vector(long jarg1, int jarg2);
  public final static native void ble_received_data_from_characteristic_mtu(long jarg1, int jarg2);
  public final static native void cr_comms_backend_ble_shutdown(long jarg1);
  public final static native void cr_comms_backend_ble_free(long jarg1);
}
