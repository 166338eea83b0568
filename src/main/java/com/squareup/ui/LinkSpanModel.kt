/*
 * Holds resource ids, an optional pattern key and click listeners as a parcelable text model, and
 * builds a Spannable from them on each evaluate call by passing every value that is set to a
 * LinkSpan builder.
 */
package com.squareup.ui

import android.content.Context
import android.text.Spannable
import android.view.View
import com.squareup.ui.LinkSpan.Builder
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkSpanModel(
  val clickableText: Int,
  val url: Int? = null,
  val linkColor: Int = LinkSpan.DEFAULT_COLOR_ID,
  val patternResId: Int? = null,
  val key: String? = null,
  val onClick: LinkSpanListener? = null,
  val linkSpanOnClick: LinkSpanListener? = null
) : TextModel<Spannable> {

  override fun evaluate(context: Context): Spannable {
    val builder = Builder(context)
    if (patternResId != null && key != null) {
      builder.pattern(patternResId, key)
    }
    val builderNext = builder
        .clickableText(clickableText)
        .linkColor(linkColor)
    url?.let { builderNext.url(it) }
    if (patternResId != null && key != null) {
      builderNext.pattern(patternResId, key)
    }
    onClick?.let { builderNext.onClick(it) }

    // When linkSpanOnClick is set, it is wrapped in a LinkSpan subclass with the default color
    // whose onClick runs the listener.
    linkSpanOnClick?.let {
      builderNext.clickableSpan(object : LinkSpan(LinkSpan.DEFAULT_COLOR_ID) {
        override fun onClick(widget: View) {
          it.run()
        }
      })
    }

    return builderNext.asSpannable()
  }
}
