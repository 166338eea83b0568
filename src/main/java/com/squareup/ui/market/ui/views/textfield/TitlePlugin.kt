/*
 * Draws a text field's title, which floats between a large expanded position centred in the field
 * and a smaller collapsed position near the top, and works out the paddings the field needs around
 * its input text. Focus and text changes choose a target state, collapsed when the field is
 * focused or holds text, and an AnimatedFloat moves between 0f and 1f, invalidating the field on
 * each update. measure() lays out both versions of the title, so it must run before onDraw can
 * read the lateinit layouts. onDraw then draws the collapsed title, the expanded title or the
 * transition, depending on the current fraction.
 */
package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import com.squareup.ui.market.core.anim.AnimatedFloat
import com.squareup.ui.market.ui.views.textfield.TitlePlugin.State.COLLAPSED
import com.squareup.ui.market.ui.views.textfield.TitlePlugin.State.EXPANDED
import com.squareup.ui.market.ui.views.textfield.TitlePlugin.State.TRANSITIONING
import com.squareup.ui.market.ui.views.textfield.transitions.TwoStepsTitleTransition
import com.squareup.ui.utils.fonts.SquareTextAppearance
import kotlin.math.roundToInt

@Suppress("MagicNumber")
class TitlePlugin(
  context: Context,
  val title: String,
  val spec: Style,
  ) : BasePlugin() {
  private val collapsedAppearance = spec.collapsedAppearance
  private val expandedAppearance = spec.expandedAppearance

  internal lateinit var collapsedLaidoutText: LaidoutText
  internal lateinit var expandedLaidoutText: LaidoutText

  private val transition = TwoStepsTitleTransition()

  /**
   * This can only be [State.COLLAPSED] or [State.EXPANDED]. It's used to determine if we should
   * start a transition from our current state to a different target state.
   */
  private var targetState: State = State.EXPANDED

  /**
   * Animates between 0f and 1f, where 0f is [State.COLLAPSED] and 1f is [State.EXPANDED]. The
   * [State.TRANSITIONING] state of the text field corresponds to animation values in between
   * 0f and 1f (exclusive).
   */
  private val animationFraction = AnimatedFloat(
    initialValue = animationFractionFor(targetState),
    duration = 400
  ) {
    // Invalidate the text field so that it re-draws.
    textField?.invalidate()
  }

  /**
   * Only records the target; the fraction has already been moved by the two-argument overload,
   * which calls this last.
   */
  private fun setTargetState(value: State) {
    require(value != TRANSITIONING) { "targetState should only be COLLAPSED or EXPANDED." }
    targetState = value
  }

  private fun animationFractionFor(state: State): Float {
    return when (state) {
      EXPANDED -> 1f
      COLLAPSED -> 0f
      TRANSITIONING -> {
        throw IllegalArgumentException("State cannot be TRANSITIONING.")
      }
    }
  }

  /**
   * The comparison is exact, so only a settled 0f or 1f counts as a resting state; 0.999f is still
   * drawn through the transition.
   */
  private val state: State
    get() {
      return when (animationFraction.current) {
        0f -> COLLAPSED
        1f -> EXPANDED
        else -> TRANSITIONING
      }
    }

  internal fun drawFullyCollapsed(
    canvas: Canvas,
    textPaint: TextPaint = collapsedLaidoutText.paint
  ) {
    collapsedLaidoutText.drawText(canvas, textPaint)
  }

  internal fun drawFullyExpanded(canvas: Canvas) {
    expandedLaidoutText.drawText(canvas)
  }

  override fun attach(textField: TextField) {
    super.attach(textField)
    updateTargetState(textField)
    invalidateCalculations()
  }

  private fun invalidateCalculations() {
    textField?.requestLayout()
  }

  fun textChanged() {
    textField?.let { updateTargetState(it) }
  }

  override fun focusChanged() {
    textField?.let { updateTargetState(it) }
  }

  /**
   * For example, an unfocused, empty field expands its title, and typing one character collapses
   * it.
   */
  private fun updateTargetState(view: TextField) {
    val isCollapsed = view.hasFocus() || view.hasText
    setTargetState(if (isCollapsed) COLLAPSED else EXPANDED, animate = true)
  }

  /**
   * Returns the top and bottom paddings for the input text and reads measuredWidth, so the field's
   * width must already be measured; a negative width is clamped to 0.
   */
  fun measure(): Pair<Int, Int> {
    val textField = textField!!
    val availableWidth = textField.run {
      val availableWidth = measuredWidth - paddingLeft - paddingRight
      if (availableWidth < 0) 0 else availableWidth
    }

    val expandedTitleHeight = expandedAppearance.lineHeight
    expandedLaidoutText = LaidoutText.forText(
      width = availableWidth,
      text = title,
      appearance = expandedAppearance,
      context = textField.context
    )

    collapsedLaidoutText = expandedLaidoutText.resize(collapsedAppearance, textField.context)

    // Two lines at lineHeight 20 with padding 8 give 2 * 20 + 8 * 2 = 56.
    val titleSpace = (expandedLaidoutText.lines.size * expandedTitleHeight + spec.padding * 2).roundToInt()
    val titleSpaceInCollapsedState = collapsedLaidoutText.run {
      lines.size * lineHeight
    }
    val expandedTextHeight = expandedLaidoutText.paint.run { descent() - ascent() }

    // Takes the taller of the collapsed stack and the expanded title; initialPadding 8, spacing 4,
    // collapsed space 16 and lineHeight 20 give 8 * 2 + 4 + 16 + 20 = 56.
    val fieldHeight = maxOf(
        (spec.initialPadding * 2 + spec.spacing + titleSpaceInCollapsedState + expandedTitleHeight).toInt(),
        titleSpace)

    // Vertically centers the expanded title within the field.
    val verticalPadding = (fieldHeight.toFloat() - expandedLaidoutText.rect.height()) / 2

    val top = spec.initialPadding
    collapsedLaidoutText.moveTo(textField.paddingLeft.toFloat(), top.toFloat())
    expandedLaidoutText.moveTo(textField.paddingLeft.toFloat(), verticalPadding)
    val topPadding = LineHeights.firstOffsetFor(expandedTitleHeight, textField.paint)

    // The input text starts below the collapsed title, the spacing and the first-line offset.
    val filterPadding =
      (collapsedLaidoutText.rect.top + titleSpaceInCollapsedState + spec.spacing + topPadding).roundToInt()
    // The bottom padding takes the remaining height, so the top padding, the text height and the
    // bottom padding add up to fieldHeight.
    val bottomPadding = (fieldHeight - filterPadding - expandedTextHeight).toInt()
    transition.setupPaint(collapsedLaidoutText, expandedLaidoutText)
    return filterPadding to bottomPadding
  }

  override fun onDraw(canvas: Canvas) {
    when (state) {
      COLLAPSED -> drawFullyCollapsed(canvas)
      EXPANDED -> drawFullyExpanded(canvas)
      TRANSITIONING -> transition.draw(
        canvas = canvas,
        fraction = animationFraction.current,
        collapsedText = collapsedLaidoutText,
        expandedText = expandedLaidoutText
      )
    }
    // Recording what was drawn lets the next target change animate only from a state the user has
    // actually seen.
    lastTargetStateDrawn = targetState
  }

  /**
   * Stays null until the first draw, so any target change before then snaps without animating.
   */
  private var lastTargetStateDrawn: State? = null

  /**
   * Returns early for an unchanged target. If the target flips from EXPANDED to COLLAPSED and back
   * before a redraw, the last drawn state equals the new value, so the fraction snaps to 1f
   * instead of animating.
   */
  private fun setTargetState(
    value: State,
    animate: Boolean
  ) {
    if (targetState == value) {
      return
    }
    val target = animationFractionFor(value)
    if (animate && lastTargetStateDrawn != null && lastTargetStateDrawn != value) {
      animationFraction.animateTo(target)
    } else {
      animationFraction.setTo(target)
    }
    setTargetState(value)
  }

  data class Style(
    val collapsedAppearance: SquareTextAppearance,
    val expandedAppearance: SquareTextAppearance,
    val padding: Int,
    val initialPadding: Int,
    val spacing: Int
  )

  enum class State {
    COLLAPSED,
    TRANSITIONING,
    EXPANDED
  }

  /**
   * setupPaint is called at the end of measure() with both layouts, and draw is called on each
   * frame while the fraction lies strictly between 0f and 1f.
   */
  interface TitleTransition {
    fun draw(
      canvas: Canvas,
      fraction: Float,
      collapsedText: LaidoutText,
      expandedText: LaidoutText
    )

    fun setupPaint(
      collapsedText: LaidoutText,
      expandedText: LaidoutText
    )
  }
}
