/*
 * A vertical LinearLayout with four full-width children, whose order sets the order on screen.
 * setConfig rebuilds both button columns from scratch on each call, while the call to action and
 * the helper text are only shown or hidden. Each TextModel is evaluated against the view's context
 * when it is set, so the text on screen does not follow later results of the model.
 */
package com.squareup.ui.buyer

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.debounce.onClickDebounced
import com.squareup.ui.model.resources.TextModel

/**
 * The choices a buyer screen offers: a call to action on top, large primary buttons (each with an
 * optional second line), smaller secondary buttons under them, and an optional helper text at the
 * bottom.
 */
class BuyerActionContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  /**
   * Title sizes in sp. Secondary buttons always use Small.
   */
  enum class TitleSize(val textSizeSp: Float) {
    Small(18f),
    Large(24f)
  }

  data class PrimaryButtonInfo(
    val title: TextModel<CharSequence>,
    val clickHandler: () -> Unit,
    val message: TextModel<CharSequence>? = null,
    val titleSize: TitleSize = TitleSize.Large
  )

  data class SecondaryButtonInfo(
    val title: TextModel<CharSequence>,
    val clickHandler: () -> Unit
  )

  data class Config(
    val primaryButtonInfos: List<PrimaryButtonInfo> = emptyList(),
    val secondaryButtonInfos: List<SecondaryButtonInfo> = emptyList()
  )

  /**
   * Hidden until setCallToAction gets a text, so it takes no space.
   */
  private val callToActionView = TextView(context).apply {
    gravity = Gravity.CENTER
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    visibility = GONE
  }
  private val primaryButtons = LinearLayout(context).apply { orientation = VERTICAL }
  private val secondaryButtons = LinearLayout(context).apply { orientation = VERTICAL }
  private val helperText = TextView(context).apply {
    gravity = Gravity.CENTER
    visibility = GONE
  }

  init {
    orientation = VERTICAL
    // Added in this order, which is their top-to-bottom order on screen.
    for (child in listOf(callToActionView, primaryButtons, secondaryButtons, helperText)) {
      addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
  }

  /** Shows [text] above the buttons; null hides it. */
  fun setCallToAction(text: TextModel<CharSequence>?) {
    callToActionView.text = text?.evaluate(context)
    callToActionView.visibility = if (text == null) GONE else VISIBLE
  }

  /** Replaces the buttons with those of [config], in its order. */
  fun setConfig(config: Config) {
    // Clearing first keeps repeated calls from stacking buttons.
    primaryButtons.removeAllViews()
    for (info in config.primaryButtonInfos) {
      primaryButtons.addView(button(primaryText(info), info.titleSize.textSizeSp, info.clickHandler))
    }
    secondaryButtons.removeAllViews()
    for (info in config.secondaryButtonInfos) {
      secondaryButtons.addView(
          button(info.title.evaluate(context), TitleSize.Small.textSizeSp, info.clickHandler)
      )
    }
  }

  /**
   * Shows the helper text until hideHelperText is called. Unlike setCallToAction, it has no null
   * form for hiding.
   */
  fun setHelperText(text: TextModel<CharSequence>) {
    helperText.text = text.evaluate(context)
    helperText.visibility = VISIBLE
  }

  fun hideHelperText() {
    helperText.visibility = GONE
  }

  /** The title, and the message on a second, smaller line. */
  private fun primaryText(info: PrimaryButtonInfo): CharSequence {
    val message = info.message?.evaluate(context) ?: return info.title.evaluate(context)
    return SpannableStringBuilder(info.title.evaluate(context)).append('\n').apply {
      // The span starts after the newline, so only the message shrinks. With a Large title of
      // 24sp, the message line is drawn at 0.7 x 24 = 16.8sp.
      val start = length
      append(message)
      setSpan(RelativeSizeSpan(0.7f), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  /**
   * Every button spans the container's width and wraps its height, like the four sections.
   */
  private fun button(
    text: CharSequence,
    textSizeSp: Float,
    clickHandler: () -> Unit
  ) = Button(context).apply {
    this.text = text
    // Keeps the text's case as given, instead of any all-caps the button style sets.
    isAllCaps = false
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
    onClickDebounced { clickHandler() }
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
  }
}
