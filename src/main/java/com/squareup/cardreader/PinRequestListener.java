package com.squareup.cardreader;

import com.squareup.securetouch.SecureTouchPinRequestData;

/** A reader asks for the buyer's PIN, on its own keypad (hardware) or on the screen (software). */
@Deprecated
public interface PinRequestListener {
  void onHardwarePinRequested(CardReaderInfo cardReaderInfo, SecureTouchPinRequestData requestData);

  void onSoftwarePinRequested(CardReaderInfo cardReaderInfo, PinRequestData pinRequestData);
}
