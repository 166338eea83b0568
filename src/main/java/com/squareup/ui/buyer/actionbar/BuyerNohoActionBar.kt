package com.squareup.ui.buyer.actionbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarUpGlyphButton
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.LocaleTextModel
import java.util.Locale

/**
 * The action bar of the buyer-facing screens: the amount to pay (title), how it breaks down
 * (subtitle) and the merchant's name in the middle; an up glyph (X or back), a text button and a
 * glyph button on the left; a text button on the right.
 *
 * Layout runners of workflow screens hand it a [BuyerNohoActionBarRendering]; legacy views set
 * its parts one by one.
 */
class BuyerNohoActionBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  /** All of the action bar at once; what it leaves out is hidden. */
  data class BuyerNohoActionBarRendering(
    val presetActionBarTitle: TextModel<CharSequence>? = null,
    val presetActionBarSubtitle: TextModel<CharSequence>? = null,
    val presetBuyerShortName: TextModel<CharSequence>? = null,
    val upGlyphButton: BuyerNohoActionBarUpGlyphButton = BuyerNohoActionBarUpGlyphButton.Hidden,
    val leftUpButton: BuyerNohoActionBarLeftUpButton = BuyerNohoActionBarLeftUpButton.Hidden,
    val leftGlyphButton: BuyerNohoActionBarLeftGlyphButton =
      BuyerNohoActionBarLeftGlyphButton.Hidden,
    val rightUpButton: BuyerNohoActionBarRightUpButton = BuyerNohoActionBarRightUpButton.Hidden
  ) {
    /** The glyph at the far left (an X or a back arrow) that leaves the screen. */
    sealed class BuyerNohoActionBarUpGlyphButton {
      object Hidden : BuyerNohoActionBarUpGlyphButton()

      data class Showing(
        val glyph: GlyphTypeface.Glyph,
        val onTapped: () -> Unit
      ) : BuyerNohoActionBarUpGlyphButton()
    }

    /** The text button on the left, such as New Sale. */
    sealed class BuyerNohoActionBarLeftUpButton {
      object Hidden : BuyerNohoActionBarLeftUpButton()

      data class Showing(
        val text: TextModel<CharSequence>,
        val onTapped: () -> Unit
      ) : BuyerNohoActionBarLeftUpButton()
    }

    /** The glyph button beside the left text button, such as save card. */
    sealed class BuyerNohoActionBarLeftGlyphButton {
      object Hidden : BuyerNohoActionBarLeftGlyphButton()

      data class Showing(
        val glyph: GlyphTypeface.Glyph,
        val onTapped: () -> Unit
      ) : BuyerNohoActionBarLeftGlyphButton()
    }

    /** The text button on the right, such as Add Customer. */
    sealed class BuyerNohoActionBarRightUpButton {
      object Hidden : BuyerNohoActionBarRightUpButton()

      data class Showing(
        val text: TextModel<CharSequence>,
        val onTapped: () -> Unit
      ) : BuyerNohoActionBarRightUpButton()
    }
  }

  private var buyerLocale: Locale? = null

  private val upGlyph = SquareGlyphView(context)
  private val leftUpText = textButton()
  private val leftGlyph = SquareGlyphView(context)
  private val titleView = centeredText(24f)
  private val subtitleView = centeredText(16f)
  private val buyerShortNameView = centeredText(14f)
  private val rightUpText = textButton()

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    val middle = LinearLayout(context).apply {
      orientation = VERTICAL
      gravity = Gravity.CENTER
      addView(titleView)
      addView(subtitleView)
      addView(buyerShortNameView)
    }
    addView(upGlyph, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    addView(leftUpText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    addView(leftGlyph, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    addView(middle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(rightUpText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    for (view in listOf(upGlyph, leftUpText, leftGlyph, subtitleView, buyerShortNameView, rightUpText)) {
      view.visibility = GONE
    }
  }

  /** Shows [rendering], replacing everything shown before. */
  fun updateRendering(rendering: BuyerNohoActionBarRendering) {
    setText(titleView, rendering.presetActionBarTitle)
    setText(subtitleView, rendering.presetActionBarSubtitle)
    setText(buyerShortNameView, rendering.presetBuyerShortName)
    when (val up = rendering.upGlyphButton) {
      BuyerNohoActionBarUpGlyphButton.Hidden -> hideUpGlyph()
      is BuyerNohoActionBarUpGlyphButton.Showing -> {
        setupUpGlyph(up.glyph, up.onTapped)
        showUpGlyph()
      }
    }
    when (val left = rendering.leftUpButton) {
      BuyerNohoActionBarLeftUpButton.Hidden -> leftUpText.visibility = GONE
      is BuyerNohoActionBarLeftUpButton.Showing -> showTextButton(leftUpText, left.text, left.onTapped)
    }
    when (val glyph = rendering.leftGlyphButton) {
      BuyerNohoActionBarLeftGlyphButton.Hidden -> leftGlyph.visibility = GONE
      is BuyerNohoActionBarLeftGlyphButton.Showing -> {
        leftGlyph.glyph = glyph.glyph
        leftGlyph.onClickDebounced { glyph.onTapped() }
        leftGlyph.visibility = VISIBLE
      }
    }
    when (val right = rendering.rightUpButton) {
      BuyerNohoActionBarRightUpButton.Hidden -> rightUpText.visibility = GONE
      is BuyerNohoActionBarRightUpButton.Showing ->
        showTextButton(rightUpText, right.text, right.onTapped)
    }
  }

  /** Texts without a locale of their own are shown in [locale], the buyer's language. */
  fun setBuyerLocale(locale: Locale) {
    buyerLocale = locale
  }

  fun setTitle(title: TextModel<CharSequence>) {
    setText(titleView, title)
  }

  /** Shows [subtitle] under the title; null hides it. */
  fun setSubtitle(subtitle: TextModel<CharSequence>?) {
    setText(subtitleView, subtitle)
  }

  fun hideSubtitle() {
    subtitleView.visibility = GONE
  }

  /** The up glyph shows [glyph] and calls [onTapped] when tapped; [showUpGlyph] shows it. */
  fun setupUpGlyph(
    glyph: GlyphTypeface.Glyph,
    onTapped: () -> Unit
  ) {
    upGlyph.glyph = glyph
    upGlyph.onClickDebounced { onTapped() }
  }

  fun showUpGlyph() {
    upGlyph.visibility = VISIBLE
  }

  fun hideUpGlyph() {
    upGlyph.visibility = GONE
  }

  /** The background of the buttons, such as transparent over the merchant's image. */
  fun setButtonBackground(backgroundResId: Int) {
    for (button in listOf(upGlyph, leftUpText, leftGlyph, rightUpText)) {
      button.setBackgroundResource(backgroundResId)
    }
  }

  private fun showTextButton(
    button: TextView,
    text: TextModel<CharSequence>,
    onTapped: () -> Unit
  ) {
    setText(button, text)
    button.onClickDebounced { onTapped() }
  }

  private fun setText(
    view: TextView,
    text: TextModel<CharSequence>?
  ) {
    if (text == null) {
      view.visibility = GONE
      return
    }
    val locale = buyerLocale
    view.text = if (locale == null || text is LocaleTextModel<*>) {
      text.evaluate(context)
    } else {
      LocaleTextModel(locale, text).evaluate(context)
    }
    view.visibility = VISIBLE
  }

  private fun centeredText(sizeSp: Float) = TextView(context).apply {
    gravity = Gravity.CENTER
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
  }

  private fun textButton() = TextView(context).apply {
    gravity = Gravity.CENTER
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
    isClickable = true
  }
}
