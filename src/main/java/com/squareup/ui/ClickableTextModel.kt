/*
 * Wraps another text model so that its evaluated text carries a single click span over its whole
 * length, and the span calls the stored callback.
 */
package com.squareup.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** [textModel] made clickable as a whole: a click on it runs [onClick]. */
@Parcelize
data class ClickableTextModel(
  val textModel: TextModel<CharSequence>,
  val onClick: @RawValue () -> Unit
) : TextModel<CharSequence> {
  /**
   * The inner model is evaluated anew on each call and copied into a new SpannableString, then the
   * span runs from 0 to the text's length.
   */
  override fun evaluate(context: Context): CharSequence {
    val text = SpannableString(textModel.evaluate(context))
    text.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) = onClick()
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
  }
}
