/*
 * Deprecated sealed text model that builds its CharSequence from Resources: evaluate takes the
 * Context's resources and passes them to getString, which each subclass implements. TextString
 * returns fixed text and ResourceString looks up a string resource; both check their argument when
 * constructed.
 */
package com.squareup.util

import android.content.Context
import android.content.res.Resources
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

@Deprecated(
  message = "Use com.squareup.ui.resources",
  replaceWith = ReplaceWith("TextModel", "com.squareup.ui.resources.TextModel")
)
sealed class ViewString : TextModel<CharSequence> {

  final override fun evaluate(context: Context): CharSequence {
    return getString(context.resources)
  }

  abstract fun getString(res: Resources): CharSequence

  @Deprecated(
    message = "Use com.squareup.ui.resources instead.",
    replaceWith = ReplaceWith("FixedString", "com.squareup.ui.resources.FixedString")
  )
  @Parcelize
  data class TextString(val text: CharSequence) : ViewString() {

    init {
      // Empty or whitespace-only text throws IllegalArgumentException.
      require(text.isNotBlank()) { "A non-blank string is required." }
    }

    override fun getString(res: Resources) = text
  }

  @Deprecated(
    message = "Use com.squareup.ui.resources instead.",
    replaceWith = ReplaceWith("ResourceString", "com.squareup.ui.resources.ResourceString")
  )
  @Parcelize
  data class ResourceString(val resId: Int) : ViewString() {

    init {
      // Only zero is rejected here; an unknown nonzero id fails only when getString runs.
      require(resId != 0) { "A valid string resource is required." }
    }

    override fun getString(res: Resources): CharSequence = res.getString(resId)
  }
}
