package com.squareup.cardreader.dipper

import com.squareup.cardreader.CardReaderInfo
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * While the main activity lives, follows the readers' firmware checks, so that the screens can
 * tell whether a reader is still waiting for the server's answer to its firmware manifest.
 */
@SingleIn(ActivityScope::class)
class FirmwareUpdateScreenHandler @Inject constructor(
  private val firmwareUpdateDispatcher: FirmwareUpdateDispatcher
) : Scoped, FirmwareUpdateListener {
  private val checking = mutableSetOf<String?>()

  fun isCheckingFirmware(cardReaderInfo: CardReaderInfo): Boolean =
    cardReaderInfo.address in checking

  override fun onEnterScope(scope: MortarScope) {
    firmwareUpdateDispatcher.addFirmwareUpdateListener(this)
  }

  override fun onExitScope() {
    firmwareUpdateDispatcher.removeFirmwareUpdateListener(this)
    checking.clear()
  }

  override fun onSendFirmwareManifestToServer(cardReaderInfo: CardReaderInfo) {
    checking += cardReaderInfo.address
  }

  override fun onFirmwareManifestServerResponseSuccess(cardReaderInfo: CardReaderInfo) {
    checking -= cardReaderInfo.address
  }
}
