package com.squareup.ui.settings.paymentdevices.pairing

import com.squareup.ui.main.RegisterTreeKey

/** A key over an R12 pairing screen, [parentKey], whose component it uses. */
abstract class InR12PairingScope(private val parentKey: RegisterTreeKey) : RegisterTreeKey() {
  override fun getParentKey(): Any = parentKey
}
