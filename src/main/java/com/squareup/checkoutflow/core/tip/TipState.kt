/*
 * Models the tip step's state as either the quick-tip choice or a custom tip holding raw typed
 * text.
 */
package com.squareup.checkoutflow.core.tip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize internal sealed class TipState : Parcelable {
  object QuickTip : TipState()
  data class CustomTip(val tipInput: String) : TipState()
}
