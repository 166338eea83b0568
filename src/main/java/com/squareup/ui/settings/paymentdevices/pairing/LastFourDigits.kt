package com.squareup.ui.settings.paymentdevices.pairing

/** A BLE reader advertises its serial number's last digits at the end of its name. */
object LastFourDigits {
  /** The last four characters of [name]; empty when there is no name. */
  @JvmStatic fun getLastDigitsAsSerialNumber(name: String?): String = name?.takeLast(4) ?: ""
}
