package com.squareup.ui.buyer.emv

import com.squareup.ui.main.RegisterTreeKey

/** A screen of a chip payment, in the scope of its [emvPath]. */
abstract class InEmvScope(@JvmField val emvPath: EmvScope) : RegisterTreeKey() {
  override fun getParentKey(): Any = emvPath
}
