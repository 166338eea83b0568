package com.squareup.cardreader;

import com.squareup.protos.client.tarkin.AssetUpdateResponse;

/** Updates a reader's firmware with the assets the server sends for it. */
public interface FirmwareUpdater {
  void processFirmwareResponse(AssetUpdateResponse response);

  void reset();

  /** Registered with the CardReaderListeners; nothing reports to it yet. */
  interface Listener {
  }
}
