package com.squareup.checkout.v2.data.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A text line of the cart's data (a note, a variation or modifier name), or none. */
sealed class TextData : Parcelable {
  @Parcelize
  object NoText : TextData()

  @Parcelize
  data class Text(val text: String) : TextData()
}
