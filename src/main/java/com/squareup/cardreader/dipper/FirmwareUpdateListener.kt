package com.squareup.cardreader.dipper

import com.squareup.cardreader.CardReaderInfo

/** Hears how a reader's firmware update check goes. */
interface FirmwareUpdateListener {
  /** The reader's firmware manifest is on its way to the server. */
  fun onSendFirmwareManifestToServer(cardReaderInfo: CardReaderInfo)

  /** The server answered the manifest: the reader is up to date, or has its update. */
  fun onFirmwareManifestServerResponseSuccess(cardReaderInfo: CardReaderInfo)
}
