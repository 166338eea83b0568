/*
 * Parcelable on/off flag for edit mode; both cases are stateless singleton objects.
 */
package com.squareup.checkout.v2.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EditModeState : Parcelable {
  @Parcelize
  object EditModeDisabled : EditModeState()

  @Parcelize
  object EditModeEnabled : EditModeState()
}
