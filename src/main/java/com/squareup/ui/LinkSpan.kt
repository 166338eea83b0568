package com.squareup.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.util.BrowserLauncher

/**
 * A clickable span drawn in a link color, unless [colorId] is 0. [Builder] makes text with one in
 * it, from a string or a phrase pattern.
 */
abstract class LinkSpan(@ColorRes private val colorId: Int) : ClickableSpan() {
  /** Set by the [Builder] that places the span, from its context. */
  internal var color: Int? = null

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    color?.let { ds.color = it }
  }

  /** What the main activity's component gives links. */
  interface Component {
    fun browserLauncher(): BrowserLauncher
  }

  /**
   * Builds text whose [clickableText] is a link: opening [url], running [onClick], or a span of the
   * caller's. With a [pattern], the link takes the place of the pattern's key.
   */
  class Builder(private val context: Context) {
    private var pattern: CharSequence? = null
    private var key: String? = null
    private var clickableText: CharSequence? = null
    private var url: String? = null
    private var onClick: Runnable? = null
    private var span: LinkSpan? = null
    @ColorRes private var linkColor: Int = DEFAULT_COLOR_ID

    fun pattern(
      @StringRes patternId: Int,
      key: String
    ) = apply {
      pattern = context.getText(patternId)
      this.key = key
    }

    fun clickableText(@StringRes textId: Int) = apply { clickableText = context.getText(textId) }

    fun clickableText(text: CharSequence) = apply { clickableText = text }

    fun url(@StringRes urlId: Int) = apply { url = context.getString(urlId) }

    fun url(url: String) = apply { this.url = url }

    fun linkColor(@ColorRes colorId: Int) = apply { linkColor = colorId }

    fun onClick(onClick: Runnable) = apply { this.onClick = onClick }

    fun clickableSpan(span: LinkSpan) = apply { this.span = span }

    /** The clickable text alone, spanned. */
    fun asSpannable(): SpannableString {
      val text = checkNotNull(clickableText) { "LinkSpan needs a clickable text." }
      return SpannableString(text).apply {
        setSpan(createSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

    /** The pattern with the link in the place of its key; other keys can be put after. */
    fun asPhrase(): Phrase {
      val pattern = checkNotNull(pattern) { "LinkSpan needs a pattern for a phrase." }
      return Phrase.from(pattern).put(key!!, asSpannable())
    }

    /** The pattern with the link in it, or the link alone without a pattern. */
    fun asCharSequence(): CharSequence = if (pattern == null) asSpannable() else asPhrase().format()

    private fun createSpan(): LinkSpan {
      val linkSpan = span ?: object : LinkSpan(linkColor) {
        override fun onClick(widget: View) {
          onClick?.run() ?: url?.let { openUrl(widget.context, it) }
        }
      }
      if (linkSpan.colorId != 0) {
        linkSpan.color = ContextCompat.getColor(context, linkSpan.colorId)
      }
      return linkSpan
    }
  }

  companion object {
    @ColorRes const val DEFAULT_COLOR_ID: Int = R.color.noho_text_help_link

    private fun openUrl(
      context: Context,
      url: String
    ) {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      try {
        context.startActivity(intent)
      } catch (_: ActivityNotFoundException) {
        // No browser to open the link in: the click does nothing.
      }
    }
  }
}
