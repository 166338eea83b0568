/*
 * Draws a note just after the text typed in a NohoEditRow, as an END-side plugin that measures as
 * zero size and so takes no layout room. Until attach supplies the row, onDraw draws nothing.
 * Changing note invalidates the attached row so it redraws.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import com.squareup.sdk.reader.api.R
import kotlin.properties.Delegates

/**
 * A plugin that shows note by the cursor.
 */
class NotePlugin(
  context: Context,
  appearanceId: Int,
  initialNote: String
) : NohoEditRow.Plugin {

  private var editText: NohoEditRow? = null
  private val notePaddingLeft = context.resources
      .getDimensionPixelOffset(R.dimen.noho_edit_note_margin_before)
  private val paint = createTextPaintFromTextAppearance(context, appearanceId)
  var note: String by Delegates.observable(initialNote) { _, _, _ ->
    editText?.invalidate()
  }

  override fun attach(editText: NohoEditRow) {
    this.editText = editText
  }

  override fun measure(editRect: Rect) = NohoEditRow.PluginSize(NohoEditRow.Side.END, 0, 0)

  override fun onDraw(
    canvas: Canvas,
    drawingInfo: NohoEditRow.DrawingInfo
  ) {
    editText?.let {
      // The note starts right after the text typed in the row.
      val textWidth = it.paint.textWidth(it.text.toString())
      val left = drawingInfo.textRect.left + textWidth + notePaddingLeft
      val width = drawingInfo.textRect.right - left
      // The width is what the text rect has left after the typed text and padding. For example,
      // with the rect spanning 0 to 400, typed text 150 wide and padding 10, left is 160 and width
      // is 240. A note wider than 240 px is ellipsized at its end.
      val text = if (paint.textWidth(note) <= width) {
        note
      } else {
        TextUtils.ellipsize(note, paint, width.toFloat(), TextUtils.TruncateAt.END).toString()
      }
      canvas.drawTextCenteredAt(
          text,
          left,
          drawingInfo.textRect.exactCenterY(),
          paint
      )
    }
  }

  override val isClickable = false
}
