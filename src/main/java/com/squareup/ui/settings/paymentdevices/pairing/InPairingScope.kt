package com.squareup.ui.settings.paymentdevices.pairing

import com.squareup.ui.main.RegisterTreeKey

/** A key that sits directly under [PairingScope]. */
abstract class InPairingScope : RegisterTreeKey() {
  override fun getParentKey(): Any = PairingScope
}
