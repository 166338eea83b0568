package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import androidx.core.content.withStyledAttributes

import com.squareup.sdk.reader.api.R

import kotlin.math.min

/**
 * A [View] that displays progress through a series of discrete phases.
 *
 * A [NohoPageIndicator] should contain the same number of page highlights as there are
 * discrete pages indicated by a Pager.
 *
 * The indicator can differentiate between the current page **before** the transition is complete
 * and the final selected page **after** the transition is complete.
 */
class NohoPageIndicator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.nohoPageIndicatorStyle
) : View(context, attrs, defStyle) {
  private var currentPage = 0
  private var pageCount = 0
  private var pageOffset = 0f

  private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val mattePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val shrinkInterpolator: Interpolator = DecelerateInterpolator()
  private val growInterpolator: Interpolator = AccelerateInterpolator()

  private var diameter = 0
  private var highlightedDiameter = 0
  private var spacing = 0

  init {
    context.withStyledAttributes(attrs, R.styleable.NohoPageIndicator, defStyle) {
      mattePaint.style = Paint.Style.FILL
      mattePaint.color =
          getColor(R.styleable.NohoPageIndicator_nohoPageIndicatorMatteColor, resources.getColor(R.color.noho_page_indicator_matte))

      highlightPaint.style = Paint.Style.FILL
      highlightPaint.color =
          getColor(R.styleable.NohoPageIndicator_nohoPageIndicatorHighlightColor, resources.getColor(R.color.noho_page_indicator_highlighted))

      diameter =
          getDimensionPixelSize(R.styleable.NohoPageIndicator_nohoPageIndicatorDiameter, resources.getDimensionPixelSize(R.dimen.noho_page_indicator_diameter))
      highlightedDiameter = getDimensionPixelSize(
        R.styleable.NohoPageIndicator_nohoPageIndicatorHighlightedDiameter,
          resources.getDimensionPixelSize(R.dimen.noho_page_indicator_highlighted_diameter)
      )
      spacing =
          getDimensionPixelSize(R.styleable.NohoPageIndicator_nohoPageIndicatorSpacing, resources.getDimensionPixelSize(R.dimen.noho_page_indicator_spacing))
    }
  }

  /**
   * Sets the selected position in the Pager.
   *
   * @param currentPage An integer index into the Pager's set of phases. Dereferencing this index
   * is the responsibility of the caller.
   * @param pageOffset An offset value from 0.0 to 1.0, representing how far the Pager
   * is between the current `position` and the adjacent position.
   */
  fun setCurrentPageAndOffset(currentPage: Int, pageOffset: Float) {
    this.currentPage = currentPage
    this.pageOffset = pageOffset
    invalidate()
  }

  /** The number of distinct page phases indicated by this indicator. */
  fun setPageCount(count: Int) {
    pageCount = count
    invalidate()
  }

  /** Highlight color of the current page */
  fun setHighlightColor(colorInt: Int) {
    highlightPaint.color = colorInt
  }

  /** Base color of the entire indicator */
  fun setMatteColor(colorInt: Int) {
    mattePaint.color = colorInt
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    setMeasuredDimension(
      measureWidth(widthMeasureSpec),
      measureHeight(heightMeasureSpec)
    )
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // With no pages there is nothing to draw.
    if (pageCount == 0) {
      return
    }

    // If the page count shrank below the current page, snap to the last page.
    // setCurrentPageAndOffset invalidates, so the clamped state is drawn next frame and this frame
    // is skipped.
    if (currentPage >= pageCount) {
      setCurrentPageAndOffset(pageCount - 1, 0f)
      return
    }

    val verticalCenter = height / 2
    val paddingLeft = paddingLeft
    val paddingRight = paddingRight
    // For example, 4 dots of diameter 8 with spacing 6 give 4*8 + 3*6 = 50 px. measureWidth uses
    // the same formula; keep them in sync.
    val contentWidth =
      diameter * pageCount + spacing * (pageCount - 1)
    val leftOver =
      width - paddingLeft - paddingRight - contentWidth
    // Integer halving centers the dots. An odd leftover drops 1 px, and a negative one starts the
    // dots left of the padding.
    val leftPadding =
      leftOver / 2
    val indicatorWidth =
      diameter.toFloat() + spacing
    val radius =
      diameter / 2f

    val highlightRadius = highlightedDiameter / 2f
    // The position of the first dot's center, hence the added radius.
    val left = paddingLeft + leftPadding + radius
    var highlightedLeft = left + currentPage * indicatorWidth

    // Draw non-highlighted dots
    if (mattePaint.alpha > 0) {
      var i = left
      var x = 0
      val len = pageCount
      while (x < len) {
        canvas.drawCircle(
          i,
          verticalCenter.toFloat(),
          radius,
          mattePaint
        )
        i += indicatorWidth
        x++
      }
    }

    val highlightInterpolation: Float
    // At an offset of exactly 0.5 the highlight stays on the current dot. Above it, the highlight
    // moves one dot right, toward page currentPage + 1.
    if (pageOffset <= 0.5f) {
      // First half of the transition: the highlight stays on the current dot
      val adjustedOffset: Float = 1 - pageOffset / 0.5f // (0 -> 0.5) corresponds to (1 -> 0)
      highlightInterpolation =
        shrinkInterpolator.getInterpolation(adjustedOffset)
    } else {
      // Second half of the transition: the highlight moves to the next dot
      val adjustedOffset: Float = pageOffset / 0.5f - 1 // (0.5 -> 1) corresponds to (0 -> 1)
      highlightInterpolation =
        growInterpolator.getInterpolation(adjustedOffset)

      highlightedLeft += indicatorWidth
    }

    canvas.drawCircle(
      highlightedLeft,
      verticalCenter.toFloat(),
      highlightRadius * highlightInterpolation,
      highlightPaint
    )
  }

  /**
   * Only currentPage is restored. pageCount and pageOffset keep whatever this view already holds,
   * and a state of another class fails the cast.
   */
  override fun onRestoreInstanceState(state: Parcelable) {
    val savedState = state as SavedState
    super.onRestoreInstanceState(savedState.superState)
    currentPage = savedState.currentPage
    requestLayout()
  }

  override fun onSaveInstanceState(): Parcelable {
    val superState: Parcelable? = super.onSaveInstanceState()
    val state =
      SavedState(superState)
    state.currentPage = currentPage
    return state
  }

  private fun measureWidth(measureSpec: Int): Int {
    val mode = MeasureSpec.getMode(measureSpec)
    val specWidth = MeasureSpec.getSize(measureSpec)

    // EXACTLY, or no pages, returns the spec size unchanged, even under UNSPECIFIED.
    if (mode == MeasureSpec.EXACTLY || pageCount == 0) {
      return specWidth
    }

    var width = paddingLeft
    width += diameter * pageCount + (pageCount - 1) * spacing
    width += paddingRight

    // AT_MOST caps the desired width, and UNSPECIFIED returns it as is.
    return if (mode == MeasureSpec.AT_MOST) {
      min(width, specWidth)
    } else
      width
  }

  private fun measureHeight(measureSpec: Int): Int {
    val mode = MeasureSpec.getMode(measureSpec)
    val specHeight = MeasureSpec.getSize(measureSpec)

    if (mode == MeasureSpec.EXACTLY) {
      return specHeight
    }

    // The bar is vertically centered on the tallest element (the highlighted dot)
    var height = paddingTop
    // Only the highlighted diameter counts, so a matte diameter larger than it would be clipped.
    height += highlightedDiameter

    height += paddingBottom

    return if (mode == MeasureSpec.AT_MOST) {
      min(height, specHeight)
    } else
      height
  }

  /** Saved state holding the current page. */
  class SavedState : BaseSavedState {
    var currentPage = 0

    constructor(superState: Parcelable?) : super(superState)

    private constructor(`in`: Parcel) : super(`in`) {
      // Must read in the same order writeToParcel writes, after the super state.
      currentPage = `in`.readInt()
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      super.writeToParcel(dest, flags)
      dest.writeInt(currentPage)
    }

    companion object {
      /**
       * Exposed as a static field because Parcelable requires a static CREATOR.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<SavedState?> =
        object : Parcelable.Creator<SavedState?> {
          override fun createFromParcel(
            `in`: Parcel
          ): SavedState {
            return SavedState(
              `in`
            )
          }

          override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(
              size
            )
          }
        }
    }
  }
}
