/*
 * A tutorial banner that implements TutorialView as a ConstraintLayout. Its child views are found
 * once after inflation and then driven by setters for text, colors, buttons and visibility. Each
 * change to the steps text or to button visibility re-runs resetBaselineVisibility, which decides
 * how much space a hidden spacer view takes so the buttons sit below the content. onFinishInflate
 * must run before any setter, because the lateinit fields are only assigned there.
 */
package com.squareup.tutorialv2.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketButton
import com.squareup.sdk.reader.api.R
import com.squareup.tutorialv2.TutorialState
import com.squareup.util.Strings
import com.squareup.util.Views

class TutorialBannerView(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs), TutorialView {
  /** The content text of the banner */
  private lateinit var contentText: TextView
  /** The progress text of the banner */
  private lateinit var progressText: TextView
  /** The baseline to push the bottom buttons down */
  private lateinit var baseline: View
  private lateinit var closeButton: SquareGlyphView
  private lateinit var primaryButton: MarketButton
  private lateinit var secondaryButton: MarketButton

  override fun onFinishInflate() {
    super.onFinishInflate()
    contentText = Views.findById(this, R.id.tutorial2_content) as TextView
    progressText = Views.findById(this, R.id.tutorial2_progress_text) as TextView
    closeButton = Views.findById(this, R.id.tutorial2_cancel) as SquareGlyphView
    primaryButton = Views.findById(this, R.id.tutorial2_primary_button) as MarketButton
    secondaryButton = Views.findById(this, R.id.tutorial2_secondary_button) as MarketButton
    baseline = Views.findById(this, R.id.tutorial2_baseline)
    // This call reads the visibility of progressText and both buttons, so it can only run after
    // all of them are found. It brings the baseline in line with the visibility they were inflated
    // with.
    resetBaselineVisibility()
  }

  override fun setOnInteractionListener(listener: TutorialView.OnInteractionListener) {
    closeButton.onClickDebounced { listener.onDismissed() }
    // This listener is set on the banner itself, so a tap anywhere outside the close glyph reports
    // onTapped. Both handlers are debounced.
    onClickDebounced { listener.onTapped() }
  }

  override fun setViewBackgroundColor(color: Int) {
    // The color argument is a resource id. It is resolved to a color int and reused as the button
    // text color, so the button labels match the background.
    val resolvedColor = ContextCompat.getColor(context, color)
    setBackgroundColor(resolvedColor)
    primaryButton.setTextColor(resolvedColor)
    secondaryButton.setTextColor(resolvedColor)
  }

  override fun setViewBackgroundDrawable(drawable: Int) {
    // The drawable argument is a resource id, not a Drawable.
    background = resources.getDrawable(drawable)
  }

  override fun setCloseButtonColor(color: Int) = closeButton.setGlyphColor(
    ContextCompat.getColor(
        context,
        color
    )
  )

  override fun setContentText(contentText: CharSequence) {
    this.contentText.text = contentText
  }

  override fun setContentText(contentResId: Int) {
    contentText.setText(contentResId)
  }

  override fun setStepsText(stepsText: CharSequence) {
    progressText.text = stepsText
    // Blank steps text, such as "" or "  ", makes the progress text GONE. The baseline is then
    // recomputed, because it depends on that visibility.
    Views.setVisibleOrGone(progressText, !Strings.isBlank(stepsText))
    resetBaselineVisibility()
  }

  override fun show(
    anchor: View?,
    tooltipPosition: TutorialState.TooltipPosition?
  ) {
    // The anchor and tooltip position are ignored here; the banner's place comes from its layout.
    visibility = VISIBLE
  }

  override fun hide() {
    visibility = GONE
  }

  override fun setPrimaryButton(
    buttonTextId: Int,
    listener: OnClickListener
  ) {
    primaryButton.setText(buttonTextId)
    primaryButton.setOnClickListener(listener)
    primaryButton.visibility = VISIBLE
    resetBaselineVisibility()
  }

  override fun hidePrimaryButton() {
    primaryButton.visibility = GONE
    resetBaselineVisibility()
  }

  override fun setSecondaryButton(
    buttonTextId: Int,
    listener: OnClickListener
  ) {
    secondaryButton.setText(buttonTextId)
    secondaryButton.setOnClickListener(listener)
    secondaryButton.visibility = VISIBLE
    resetBaselineVisibility()
  }

  override fun hideSecondaryButton() {
    secondaryButton.visibility = GONE
    resetBaselineVisibility()
  }

  /**
   * When there are no buttons and no steps text, the [baseline] is fully hidden.
   * Without buttons it takes no padding; otherwise it pushes the buttons down.
   */
  private fun resetBaselineVisibility() {
    // The baseline is never made VISIBLE. INVISIBLE keeps it in layout so it still takes space,
    // while GONE removes it. With progress text shown and both buttons gone, it stays INVISIBLE
    // with zero padding.
    val hasNoTopItems = progressText.visibility == GONE
    val hasNoBottomItems =
      primaryButton.visibility == GONE && secondaryButton.visibility == GONE
    when {
      hasNoBottomItems && hasNoTopItems -> baseline.visibility = GONE
      hasNoBottomItems -> {
        baseline.visibility = INVISIBLE
        baseline.setPadding(0, 0, 0, 0)
      }
      else -> {
        baseline.visibility = INVISIBLE
        baseline.setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.noho_gap_20),
            0,
            0
        )
      }
    }
  }

  /**
   * Exposes this view's resources through the TutorialView interface.
   */
  override fun getViewResources(): Resources = resources
}
