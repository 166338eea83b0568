/*
 * Draws a suffix string on the end side of a NohoEditRow and shortens it with an ellipsis when the
 * row's text or hint leaves too little room. attach must run before measure, onDraw or the paint
 * getters, because they all read the lateinit row. measure stores the fitted text and its width,
 * and onDraw reuses both. A text watcher asks the row to recompute its drawing info on each edit,
 * so the suffix is measured again against the current content.
 */
package com.squareup.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoEditRow.DrawingInfo
import com.squareup.noho.NohoEditRow.Plugin
import com.squareup.noho.NohoEditRow.PluginSize
import com.squareup.noho.NohoEditRow.Side.END
import com.squareup.noho.createTextPaintFromTextAppearance
import com.squareup.noho.drawTextCenteredAt
import com.squareup.text.EmptyTextWatcher

class SuffixPlugin(
  context: Context,
  var text: String = "",
  val textAppearanceId: Int,
  val hintTextAppearanceId: Int
) : Plugin {
  constructor(context: Context, textAppearanceId: Int, hintTextAppearanceId: Int) :
      this(context, "", textAppearanceId, hintTextAppearanceId)

  private val textPaint: TextPaint = createTextPaintFromTextAppearance(context, textAppearanceId)
  private val hintTextPaint: TextPaint = createTextPaintFromTextAppearance(context, hintTextAppearanceId)

  private lateinit var editText: NohoEditRow
  private var displayText = text
  private var displayTextWidth = 0f

  val currentSuffixTextAppearanceId: Int
    get() = if (paint === textPaint) textAppearanceId else hintTextAppearanceId

  /**
   * Uses the normal appearance once the row holds any text and the hint appearance while it is
   * empty.
   */
  private val paint: TextPaint
    get() = if (!editText.text.isNullOrEmpty()) textPaint else hintTextPaint

  override fun attach(editText: NohoEditRow) {
    this.editText = editText
    editText.addTextChangedListener(watcher)
  }

  override fun measure(editRect: Rect): PluginSize {
    // The total display area is the actual EditText size, minus the formatting padding and the
    // normal text padding.
    val displayWidth = editRect.width() -
        editText.originalPaddingLeft - editText.originalPaddingRight
    // The suffix gets whatever width the typed text, or the hint when nothing is typed, leaves
    // unused; for example, a 300 px rect with 16 px padding on each side and 200 px of text leaves
    // 68 px.
    val isTextEmpty = editText.text.isNullOrEmpty()
    val currentEditText = if (isTextEmpty) editText.hint else editText.text
    val editWidth = editText.paint.measureText(currentEditText?.toString() ?: "")
    val availableWidth = displayWidth - editWidth

    // Check if the text fits, and truncate if necessary.
    val fittedText = if (paint.measureText(text) <= availableWidth) {
      text
    } else {
      TextUtils.ellipsize(text, paint, availableWidth, TextUtils.TruncateAt.END).toString()
    }
    displayText = fittedText

    // Now that we know how to draw it, tell our width.
    displayTextWidth = Math.max(
        hintTextPaint.measureText(displayText),
        textPaint.measureText(displayText)
    )

    return PluginSize(
        side = END,
        width = displayTextWidth.toInt(),
        marginOnSide = 0
    )
  }

  override fun onDraw(canvas: Canvas, drawingInfo: DrawingInfo) {
    // Offsets the text from the total rect's right edge by the width computed in measure.
    val displayTextRight = drawingInfo.totalRect.right - displayTextWidth
    val verticalCenter = drawingInfo.pluginRect.exactCenterY()
    canvas.drawTextCenteredAt(displayText, displayTextRight, verticalCenter, paint)
  }

  override val isClickable: Boolean
    get() = false

  private val watcher = object : EmptyTextWatcher() {
    override fun beforeTextChanged(
      sequence: CharSequence,
      start: Int,
      count: Int,
      after: Int
    ) {
      // The drawing info depends on the current text, so it is recomputed after each change.
      editText.invalidateDrawingInfo()
    }
  }
}
