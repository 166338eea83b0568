/*
 * Callbacks that report how pairing with a BLE reader ended, each naming the WirelessConnection it
 * concerns.
 */
package com.squareup.cardreader;

import com.squareup.dipper.events.BleErrorType;

/** How pairing with a BLE reader went. */
@Deprecated
public interface BlePairingListener {
  void onPairingSuccess(WirelessConnection wirelessConnection);

  void onPairingFailed(WirelessConnection wirelessConnection, BleErrorType errorType);

  void onReaderForceUnPair(WirelessConnection wirelessConnection);
}
