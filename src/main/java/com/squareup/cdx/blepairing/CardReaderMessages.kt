/*
 * Builds localized strings for the BLE pairing flow from string resources via PhraseModel, filling
 * placeholders from a reader identifier's name. Titles and the failure message share one private
 * helper that fills both a name and a serial-number slot, while the confirmation body fills only
 * the serial number. Each call is evaluated against the injected Application.
 */
package com.squareup.cdx.blepairing

import android.app.Application
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.settings.paymentdevices.pairing.LastFourDigits
import javax.inject.Inject

internal class CardReaderMessages @Inject constructor(val application: Application) {
  fun getScanResultRowTitle(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
    getNameSerialNumMessage(bleCardreaderIdentifier.name, R.string.pairing_list_row_text)

  fun getProgressTitle(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
    getNameSerialNumMessage(bleCardreaderIdentifier.name, R.string.pairing_progress_title)

  fun getPairingFailureMessage(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
    getNameSerialNumMessage(bleCardreaderIdentifier.name, R.string.ble_pairing_failed_message)

  fun getConfirmationTitle(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
    getNameSerialNumMessage(bleCardreaderIdentifier.name, R.string.pairing_confirmation_title)

  /**
   * Unlike the other messages, only serial_number is supplied, derived from the reader name by
   * LastFourDigits.
   */
  fun getConfirmationContent(bleCardreaderIdentifier: BleCardreaderIdentifier): String =
    PhraseModel(R.string.pairing_confirmation_message)
      .with("serial_number", LastFourDigits.getLastDigitsAsSerialNumber(bleCardreaderIdentifier.name))
      .evaluate(application).toString()

  /**
   * A null name shows as an empty string in the name slot, but the serial number is still derived
   * from the raw, possibly null, name.
   */
  private fun getNameSerialNumMessage(name: String?, resId: Int): String {
    return PhraseModel(resId)
      .with("name", name ?: "")
      .with("serial_number", LastFourDigits.getLastDigitsAsSerialNumber(name))
      .evaluate(application).toString()
  }
}
