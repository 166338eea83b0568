/*
 * Implements CardReaderConstants with no state: each of the three methods returns one integer
 * constant from CardreaderNativeConstants, unchanged, on every call.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CardreaderNativeConstants
import javax.inject.Inject

/** The protocol versions as the loaded native library reports them. */
class NativeCardReaderConstants @Inject constructor() : CardReaderConstants {
  override fun transportProtocolVersion(): Int = CardreaderNativeConstants.CRS_TRANSPORT_PROTOCOL_VERSION
  override fun appProtocolVersion(): Int = CardreaderNativeConstants.CRS_APP_PROTOCOL_VERSION
  override fun epProtocolVersion(): Int = CardreaderNativeConstants.CRS_EP_PROTOCOL_VERSION
}
