/*
 * Shows a tutorial tooltip by putting this inflated view inside a non-focusable PopupWindow and
 * keeping that popup aligned to an anchor view. Callers fill in text, buttons and colors through
 * the TutorialView setters, then call show with an anchor and a position. show binds the arrow
 * views to TutorialTooltipController and attaches to the anchor, while hide undoes both and
 * dismisses the popup. Size, layout and scroll changes all go through repositionTooltip, which
 * asks the controller to realign.
 */
package com.squareup.tutorialv2.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.tutorialv2.TutorialState
import com.squareup.util.Preconditions
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.widgets.TriangleView

class TutorialTooltipView(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs), TutorialView {
  /**
   * Runs from the init block below, after the property initializers. It creates the popup with
   * this view as its content, a fixed width from resources and wrap-content height, then builds
   * the controller around that popup.
   */
  private val init = {
    val tooltipWidth = resources.getDimensionPixelSize(R.dimen.tutorial2_tooltip_width)
    popupWindow = PopupWindow(this, tooltipWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      isFocusable = false
      if (!isLandscape) {
        // Only in portrait may the popup extend past the screen edges.
        isClippingEnabled = false
      }
      inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    }
    controller = TutorialTooltipController(popupWindow, resources)
    controller.setVerticalOverflow(resources.getDimensionPixelSize(R.dimen.marin_gap_medium))
  }

  private lateinit var popupWindow: PopupWindow
  private lateinit var controller: TutorialTooltipController
  private lateinit var contentRoot: ViewGroup

  private lateinit var arrowTop: TriangleView
  private lateinit var arrowBottom: TriangleView

  private lateinit var exitGlyph: SquareGlyphView
  private lateinit var content: MarketTextView
  private lateinit var steps: MarketTextView

  private lateinit var primaryButton: MarketButton
  private lateinit var secondaryButton: MarketButton

  /**
   * The view the tooltip is currently bound to. It is null before show and after unbindAnchor,
   * which makes repositionTooltip do nothing.
   */
  private var anchor: View? = null

  private val attachListener: OnAttachStateChangeListener = object : OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    // When the anchor leaves its window, the tooltip tears itself down so the popup does not
    // outlive its anchor.
    override fun onViewDetachedFromWindow(v: View) {
      hide()
    }
  }

  /**
   * These are kept as fields so that unbindAnchor can remove the same instances from the anchor's
   * ViewTreeObserver.
   */
  private val anchorLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { repositionTooltip() }
  private val anchorScrollListener = ViewTreeObserver.OnScrollChangedListener { repositionTooltip() }

  private var desiredPosition: TutorialState.TooltipPosition? = null

  init {
    init()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Child views exist only after inflation, so bindViews must run here before any setter touches
    // the lateinit fields. A setter called earlier throws UninitializedPropertyAccessException.
    bindViews()

    // Forwards taps on the tooltip content to the anchor.
    contentRoot.setOnClickListener { anchor?.performClick() }
  }

  override fun setOnInteractionListener(listener: TutorialView.OnInteractionListener) {
    exitGlyph.onClickDebounced { listener.onDismissed() }
  }

  override fun setContentText(contentText: CharSequence) {
    content.text = contentText
  }

  override fun setContentText(contentResId: Int) {
    content.setText(contentResId)
  }

  override fun setStepsText(stepsText: CharSequence) {
    steps.text = stepsText
    // A blank steps string sets the row to GONE, so it takes no space.
    Views.setVisibleOrGone(steps, !Strings.isBlank(stepsText))
  }

  override fun show(
    anchor: View?,
    tooltipPosition: TutorialState.TooltipPosition?
  ) {
    // The position is checked and stored before binding, so the first repositionTooltip call
    // inside bindToAnchor already has it.
    Preconditions.nonNull(tooltipPosition, "Position cannot be null for a tooltip")
    this.desiredPosition = tooltipPosition

    controller.bindArrowViews(arrowTop, arrowBottom)
    bindToAnchor(anchor)
  }

  override fun hide() {
    // Listeners are removed first, so no layout or scroll callback realigns the popup after its
    // arrows are unbound.
    unbindAnchor()
    controller.unbindArrowViews()
    popupWindow.dismiss()
  }

  override fun setPrimaryButton(
    buttonTextId: Int,
    listener: OnClickListener
  ) {
    primaryButton.setText(buttonTextId)
    primaryButton.setOnClickListener(listener)
    primaryButton.visibility = VISIBLE
  }

  override fun hidePrimaryButton() {
    primaryButton.visibility = GONE
  }

  override fun setSecondaryButton(
    buttonTextId: Int,
    listener: OnClickListener
  ) {
    secondaryButton.setText(buttonTextId)
    secondaryButton.setOnClickListener(listener)
    secondaryButton.visibility = VISIBLE
  }

  override fun hideSecondaryButton() {
    secondaryButton.visibility = GONE
  }

  override fun getViewResources(): Resources {
    return resources
  }

  override fun onSizeChanged(
    w: Int,
    h: Int,
    oldw: Int,
    oldh: Int
  ) {
    super.onSizeChanged(w, h, oldw, oldh)

    // Before show, anchor and desiredPosition are null, so this call does nothing.
    repositionTooltip()
  }

  private fun bindToAnchor(view: View?) {
    // If a tooltip already exists and its anchored to another view.
    if (anchor != null) {
      // Unbind from previous view.
      unbindAnchor()
    }

    anchor = view
    anchor?.addOnAttachStateChangeListener(attachListener)
    // The popup is first shown at offset 0,0 in the anchor's window, and repositionTooltip then
    // moves it into place.
    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)

    // We do not know if `anchor` is measured at this point.
    repositionTooltip()
    // The runnable reads anchor when it runs. If hide ran before both views were measured, anchor
    // is null and no listeners are added.
    whenViewsAreMeasured(Runnable {
      // We want to listen for changes as well.
      // If anchor moves inside its container,
      // we make sure the tooltip is re-positioned correctly.
      repositionTooltip()
      anchor?.viewTreeObserver?.addOnScrollChangedListener(anchorScrollListener)
      anchor?.viewTreeObserver?.addOnGlobalLayoutListener(anchorLayoutListener)
    })
  }

  /**
   * With no anchor bound this does nothing, so a second hide after a detach has no effect.
   */
  private fun unbindAnchor() {
    anchor?.let {
      it.viewTreeObserver?.removeOnGlobalLayoutListener(anchorLayoutListener)
      it.viewTreeObserver?.removeOnScrollChangedListener(anchorScrollListener)
      it.removeOnAttachStateChangeListener(attachListener)
      anchor = null
    }
  }

  /**
   * Calls [Runnable.run] when both the tooltip and its anchor are measured.
   */
  private fun whenViewsAreMeasured(action: Runnable) {
    // The wait for the tooltip's own measure starts only after the anchor is measured. Nothing
    // runs if no anchor is bound.
    anchor?.let { anchorView ->
      Views.waitForMeasure(anchorView) { _, _, _ ->
        Views.waitForMeasure(this@TutorialTooltipView) { _, _, _ ->
          action.run()
        }
      }
    }
  }

  private fun repositionTooltip() {
    anchor?.let {
      desiredPosition?.let { position ->
        controller.alignToAnchor(it, position)
      }
    }
  }

  private fun bindViews() {
    contentRoot = Views.findById(this, R.id.tutorial_tooltip_content_root)

    arrowTop = Views.findById(this, R.id.tutorial_arrow_top)
    arrowBottom = Views.findById(this, R.id.tutorial_arrow_bottom)

    exitGlyph = Views.findById(this, R.id.tutorial2_cancel)
    content = Views.findById(this, R.id.tutorial2_content)
    steps = Views.findById(this, R.id.tutorial2_progress_text)

    primaryButton = Views.findById(this, R.id.tutorial2_primary_button)
    secondaryButton = Views.findById(this, R.id.tutorial2_secondary_button)
  }

  override fun setViewBackgroundColor(color: Int) {
    // The color argument is a color resource id. It is resolved once and applied to the panel,
    // both arrows and both button labels.
    val resolvedColor = ContextCompat.getColor(context, color)
    contentRoot.setBackgroundColor(resolvedColor)
    arrowBottom.setTriangleColor(resolvedColor)
    arrowTop.setTriangleColor(resolvedColor)

    primaryButton.setTextColor(resolvedColor)
    secondaryButton.setTextColor(resolvedColor)
  }

  override fun setViewBackgroundDrawable(drawable: Int) {
    contentRoot.background = resources.getDrawable(drawable)
  }

  override fun setCloseButtonColor(color: Int) {
    exitGlyph.setGlyphColor(ContextCompat.getColor(context, color))
  }

  /**
   * The init lambda reads this, so the popup's clipping is fixed by the orientation at
   * construction time.
   */
  private val isLandscape: Boolean
    get() = screenOrientation == Configuration.ORIENTATION_LANDSCAPE

  private val screenOrientation: Int
    get() = Views.getActivity(this).resources.configuration.orientation

  companion object {
    fun create(context: Context): TutorialView {
      // The root is null, so the inflated view has no parent; the popup later becomes its host.
      return inflate(context, R.layout.tutorial2_tooltip_view, null) as TutorialTooltipView
    }
  }
}
