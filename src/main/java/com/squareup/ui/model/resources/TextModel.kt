package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcelable

/**
 * Text that is resolved against a [Context] when it is shown, so resource text follows the
 * context's configuration.
 */
interface TextModel<out T : CharSequence?> : Parcelable {
  fun evaluate(context: Context): T

  companion object {
    /** The shared empty text. */
    @JvmField
    val empty: FixedText<String> = FixedText("")
  }
}
