/*
 * Shows the state of a payment: the amount, tip breakdown, title, message and a status glyph, plus
 * back, retry and fatal-error buttons whose visibility depends on the glyph. Theme colors are read
 * once in init. showRendering then rebinds every view for each rendering and reattaches the click
 * handlers, so they call into the newest rendering. setupGlyph picks the glyph's tint from its
 * kind and, for LOADING, shows a progress spinner in its place. The companion's view factory
 * inflates the layout and builds the runner.
 */
package com.squareup.sdk.reader2.payment.ui

import android.content.res.ColorStateList
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.APPROVED
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.ERROR
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.LOADING
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.setBackPressedHandler

/**
 * A [LayoutRunner] for [PaymentScreen.StatusScreen]s.
 */
internal class PaymentStatusScreenLayoutRunner(private val view: View) :
  LayoutRunner<StatusScreen> {

  private val amountView: TextView = view.findViewById(R.id.sqrsdk2_amount)
  private val breakdownView: TextView = view.findViewById(R.id.sqrsdk2_breakdown)
  private val backButton: ImageView = view.findViewById(R.id.sqrsdk2_back_button)
  private val retryButton: View = view.findViewById(R.id.sqrsdk2_retry_button)
  private val fatalErrorView: View = view.findViewById(R.id.sqrsdk2_fatal_error_button)
  private val glyphView: ImageView = view.findViewById(R.id.sqrsdk2_glyph)
  private val messageView: TextView = view.findViewById(R.id.sqrsdk2_payment_text)
  private val progressView: ProgressBar = view.findViewById(R.id.sqrsdk2_progress_bar)
  private val titleView: TextView = view.findViewById(R.id.sqrsdk2_title_text)

  private val titleTextColor: Int
  private val infoIconColor: Int
  private val successIconColor: Int
  private val errorIconColor: Int

  /**
   * Reads four theme attributes. Index 0 is a style reference used only for the back-arrow tint;
   * indices 1 to 3 are the info, success and error icon colors.
   */
  init {
    val styleValues = view.context.theme.obtainStyledAttributes(
      intArrayOf(
        android.R.attr.titleTextStyle,
        R.attr.readerSdkInfoIconColor,
        R.attr.readerSdkSuccessIconColor,
        R.attr.readerSdkErrorIconColor
      )
    )

    // The result is 0 when the theme has no titleTextStyle, and the text color lookup then falls
    // back to the library gray.
    val titleTextStyleId = styleValues.getResourceId(0, 0)
    val titleTestAppearanceValues =
      view.context.theme.obtainStyledAttributes(
        titleTextStyleId,
        intArrayOf(android.R.attr.textColor)
      )
    titleTextColor =
      titleTestAppearanceValues.getColor(
        0,
        ContextCompat.getColor(view.context, R.color.sqrsdk2_text_color_dark_gray)
      )

    // Each icon color uses its position in the attribute array (1 info, 2 success, 3 error) and
    // falls back to a library color when the theme leaves that attribute unset.
    infoIconColor = styleValues.getColor(
      1,
      ContextCompat.getColor(view.context, R.color.sqrsdk2_info_icon_black)
    )
    successIconColor = styleValues.getColor(
      2,
      ContextCompat.getColor(view.context, R.color.sqrsdk2_success_icon_green)
    )
    errorIconColor = styleValues.getColor(
      3,
      ContextCompat.getColor(view.context, R.color.sqrsdk2_error_icon_red)
    )

    backButton.imageTintList = ColorStateList.valueOf(titleTextColor)
  }

  override fun showRendering(
    rendering: StatusScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The amount is assigned as is, while every other text below is evaluated against the view's
    // context.
    amountView.text = rendering.formattedAmountTextModel
    breakdownView.text = rendering.formattedTipBreakdown.evaluate(view.context)
    titleView.text = rendering.title.evaluate(view.context)
    messageView.text = rendering.subtitle.evaluate(view.context)

    // Any ERROR shows the fatal error button. Retry appears only when retryHandler is also non-null.
    showButton(rendering.glyph == ERROR, fatalErrorView)
    showButton(rendering.glyph == ERROR && rendering.retryHandler != null, retryButton)

    // The fatal error button leaves the screen the same way the back arrow does.
    fatalErrorView.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onBack()
        }
      })
    backButton.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onBack()
        }
      })
    // The listener is attached even while the button is hidden, so it is ready when a later
    // rendering shows it.
    retryButton.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          // When retryHandler is null, a click does nothing.
          rendering.retryHandler?.invoke()
        }
      })

    // A system back press behaves the same as the back arrow and the fatal error button.
    view.setBackPressedHandler { rendering.onBack() }
    setupGlyph(rendering)
  }

  /**
   * Example: APPROVED takes the success color and ERROR the error color; LOADING and any other
   * glyph take the info color.
   */
  private fun setupGlyph(rendering: StatusScreen) {
    val tintColor = when (rendering.glyph) {
      APPROVED -> successIconColor
      ERROR -> errorIconColor
      else -> infoIconColor
    }

    glyphView.imageTintList = ColorStateList.valueOf(tintColor)
    // For LOADING, the glyph view is hidden, but its drawable and tint are still set below.
    showProgressSpinner(rendering.glyph == LOADING)
    glyphView.setImageDrawable(view.context.getDrawable(rendering.glyph.resourceId()))
  }

  private fun showProgressSpinner(showSpinner: Boolean) {
    // INVISIBLE keeps the hidden view's space, unlike GONE, so the layout does not shift when
    // switching between the spinner and the glyph.
    progressView.visibility = if (showSpinner) VISIBLE else INVISIBLE
    glyphView.visibility = if (showSpinner) INVISIBLE else VISIBLE
  }

  private fun showButton(showButton: Boolean, button: View) {
    // INVISIBLE keeps a hidden button's space, so showing or hiding the retry and fatal error
    // buttons does not move the views around them.
    button.visibility = if (showButton) VISIBLE else INVISIBLE
  }

  companion object :
    ViewFactory<StatusScreen> by LayoutRunnerViewFactory(
      StatusScreen::class,
      R.layout.payment_status_screen_view,
      ::PaymentStatusScreenLayoutRunner
    )
}
