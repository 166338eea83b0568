/*
 * Draws an optional label at the left of an editable field and, when text is left-aligned, a note
 * right after the typed value. The left padding and gravity are reset whenever the label changes
 * and on every layout, so typed text starts past the label column. onDraw paints the border edges,
 * then the label, then the note, and only then the typed text. A request to show the keyboard is
 * held in showKeyboardDelayed until both window focus and view focus are present.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTypeface
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.SelectableEditText

/**
 * An editable text box.
 */
class NohoEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = R.attr.nohoEditTextStyle
) : SelectableEditText(context, attrs, defStyle) {

  /**
   * Draws the border edges first in onDraw; setBorderEdges only forwards to it.
   */
  private val edgeController: NohoEdgeController = NohoEdgeController(this, attrs, defStyle, 0)

  var label: CharSequence?
    get() = labelText
    set(value) {
      labelText = value?.toString()
      // Recomputes padding at once rather than waiting for the next layout pass.
      setUpGravityAndPaddingAccordingToLabelText()
    }

  private var showKeyboardDelayed = false

  private var labelText: String? = null
  /**
   * A percentage of the view width: with the default 75 and a width of 400, the label column is
   * 300 px.
   */
  private val labelLayoutWeight: Float
  private val textAlignmentInt: Int
  private val canvasBounds = Rect()
  private val textBounds = Rect()
  private val labelColor: Int
  private val noteColor: Int
  private val labelPaint: TextPaint
  private val notePaint: TextPaint?
  private val textLeftInset: Int

  var note: CharSequence?
    get() = noteText
    set(value) {
      // notePaint exists only for left alignment, so any other alignment makes this throw
      // IllegalStateException.
      check(textAlignmentInt == TEXT_ALIGNMENT_LEFT) {
        "Note can only be set when textAlignment==left"
      }
      noteText = value?.toString()
      // Only redraws, because the note never changes padding or gravity.
      invalidate()
    }
  private var noteText: String? = null

  private val fillAvailableArea: Boolean
  private val labelPaddingRight: Int

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.NohoEditText, defStyle, 0)
    labelText = array.getString(R.styleable.NohoEditText_sqLabelText)
    labelLayoutWeight =
      array.getFloat(R.styleable.NohoEditText_sqLabelLayoutWeight, DEFAULT_LABEL_WEIGHT)
    textAlignmentInt =
      array.getInteger(R.styleable.NohoEditText_sqTextAlignment, TEXT_ALIGNMENT_RIGHT)
    labelColor = array.getColor(
      R.styleable.NohoEditText_sqLabelColor,
      resources.getColor(R.color.noho_text_body)
    )
    noteColor = array.getColor(
      R.styleable.NohoEditText_sqNoteColor,
      resources.getColor(R.color.noho_text_hint)
    )
    labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
      textSize = this@NohoEditText.textSize
      typeface = MarketTypeface.getTypeface(context, MarketFont.Weight.MEDIUM)
      textAlign = Paint.Align.LEFT
      style = Paint.Style.FILL
      color = labelColor
    }
    // this will be the default text view padding
    textLeftInset = paddingLeft
    fillAvailableArea = array.getBoolean(
      R.styleable.NohoEditText_sqFillAvailableArea,
      false
    )
    labelPaddingRight = resources.getDimensionPixelSize(R.dimen.responsive_16_20_24)
    // Stays null for right alignment, and onDraw then skips the note.
    notePaint = if (textAlignmentInt == TEXT_ALIGNMENT_LEFT) {
      TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
        textSize = this@NohoEditText.textSize
        typeface =
          MarketTypeface.getTypeface(context, MarketFont.Weight.REGULAR)
        textAlign = Paint.Align.LEFT
        style = Paint.Style.FILL
        color = noteColor
      }
    } else {
      null
    }
    array.recycle()

    isFocusableInTouchMode = true
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    // Padding depends on width, which is final only after layout, so it is recomputed each time.
    setUpGravityAndPaddingAccordingToLabelText()
  }

  fun setBorderEdges(edges: Int) = edgeController.setBorderEdges(edges)

  override fun onDraw(canvas: Canvas) {
    edgeController.onDraw(canvas)

    labelText?.let { labelText ->
      if (!labelText.isBlank()) {
        val padding = resources.getDimensionPixelSize(R.dimen.responsive_16_20_24)
        // The label column minus the left inset and right gap. With width 400, weight 75, inset 16
        // and padding 16, the label is ellipsized to 268 px.
        val maxWidth = (width * labelLayoutWeight / 100).toInt() - textLeftInset - padding
        // Clip bounds follow the visible area, so the label keeps its place when the content
        // scrolls horizontally.
        canvas.getClipBounds(canvasBounds)
        drawTextCenteredVertically(
            canvas, textBounds, labelPaint, labelText,
            (canvasBounds.left + textLeftInset).toFloat(),
            (height / 2).toFloat(), maxWidth
        )
      }
    }

    // draw Note up to the end of text
    noteText?.let { noteText ->
      if (notePaint != null) {
        if (!noteText.isBlank()) {
          val paddingBetweenValueAndNote =
            resources.getDimensionPixelSize(R.dimen.noho_gap_12)

          // Measures the typed value so the note begins just after it. With paddingLeft 300, text
          // width 50 and a 12 px gap, noteLeft is 362.
          val currentText = text!!.toString()
          paint.getTextBounds(currentText, 0, currentText.length, textBounds)
          val noteLeft = paddingLeft + textBounds.width() + paddingBetweenValueAndNote
          val width = this@NohoEditText.width - noteLeft - paddingRight

          drawTextCenteredVertically(
              canvas, textBounds, notePaint, noteText, noteLeft.toFloat(),
              (height / 2).toFloat(), width
          )
        }
      }
    }

    // Called last so the typed text is painted over the label and note.
    super.onDraw(canvas)
  }

  override fun getOffsetForPosition(
    x: Float,
    y: Float
  ): Int {
    val result = super.getOffsetForPosition(x, y)
    // Turns the -1 result from the superclass into 0, the start of the text.
    return if (result == -1) 0
    else result
  }

  override fun requestRectangleOnScreen(
    r: Rect,
    immediate: Boolean
  ): Boolean {
    adjustRect(r)
    return super.requestRectangleOnScreen(r, immediate)
  }

  override fun getFocusedRect(r: Rect) {
    super.getFocusedRect(r)
    adjustRect(r)
  }

  private fun adjustRect(r: Rect) {
    // Stretches the rect to the full view height plus a small margin, so scrolling into view
    // reveals the whole field, not just the cursor line.
    r.bottom = height + SCROLL_MARGIN_BOTTOM_PX
  }

  private fun setUpGravityAndPaddingAccordingToLabelText() {
    val labelText = labelText
    // With no visible label, the text goes back to the start edge with the original inset.
    if (labelText.isNullOrBlank()) {
      gravity = Gravity.START or Gravity.CENTER_VERTICAL
      setPadding(textLeftInset, paddingTop, paddingRight, paddingBottom)
    } else {
      gravity = (if (textAlignmentInt == TEXT_ALIGNMENT_LEFT) Gravity.START else Gravity.END) or
          Gravity.CENTER_VERTICAL
      // With fillAvailableArea, the padding is the measured label width plus the inset on both
      // sides: a 80 px label with a 16 px inset gives 112. Otherwise it is the weighted share of
      // the width.
      setPadding(
        if (fillAvailableArea) calculateLabelWidth() + textLeftInset * 2
        else (width * labelLayoutWeight / 100).toInt(),
        paddingTop, paddingRight, paddingBottom
      )
    }
  }

  private fun calculateLabelWidth(): Int {
    val bounds = Rect()
    // Only reached when labelText is not blank, so the assertion holds.
    val labelText = labelText!!
    labelPaint.getTextBounds(labelText, 0, labelText.length, bounds)
    return bounds.width()
  }

  public override fun focusAndShowKeyboard() {
    requestFocus()
    // The flag is set before the check, so a window without focus yet gets the keyboard later from
    // onWindowFocusChanged.
    showKeyboardDelayed = true
    maybeShowKeyboard()
  }

  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    maybeShowKeyboard()
  }

  private fun maybeShowKeyboard() {
    if (showKeyboardDelayed && hasWindowFocus()) {
      if (isFocused) {
        // Posting runs the request after the current focus handling has finished.
        Handler(Looper.getMainLooper()).post {
          val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          inputMethodManager.showSoftInput(this@NohoEditText, InputMethodManager.SHOW_IMPLICIT)
        }
      }
      // Cleared once the window has focus even if the view did not take focus, so a stale request
      // never fires later.
      showKeyboardDelayed = false
    }
  }

  companion object {
    private const val DEFAULT_LABEL_WEIGHT = 75f
    // Extra space below the view kept visible when the focused rect is scrolled to
    private const val SCROLL_MARGIN_BOTTOM_PX = 3
    /**
     * These values are compared against the sqTextAlignment attribute value.
     */
    private const val TEXT_ALIGNMENT_LEFT = 0
    private const val TEXT_ALIGNMENT_RIGHT = 1

    private fun drawTextCenteredVertically(
      canvas: Canvas,
      textBounds: Rect,
      paint: TextPaint,
      text: String,
      left: Float,
      centerY: Float,
      textViewWidth: Int
    ) {
      // Skips drawing when the label or note has no room, such as on a very narrow view.
      if (textViewWidth <= 0) return

      // Cuts the text at the end with an ellipsis so it fits the given width.
      val ellipsizedText = TextUtils.ellipsize(
          text, paint, textViewWidth.toFloat(), TextUtils.TruncateAt.END
      ) as String
      paint.getTextBounds(ellipsizedText, 0, ellipsizedText.length, textBounds)
      // Bounds are measured from the baseline, so subtracting their center places the glyphs'
      // middle on centerY. With top -20, bottom 4 and centerY 50, the baseline is 58.
      canvas.drawText(ellipsizedText, left, centerY - textBounds.exactCenterY(), paint)
    }
  }
}
