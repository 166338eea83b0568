package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R
import kotlin.math.min

/**
 * A label drawn at the start of a [NohoEditRow]. With a [weight], the label takes that share of
 * the row's width, so labels of rows line up; without one, it takes the width of its text.
 */
open class LabelPlugin @JvmOverloads constructor(
  context: Context,
  val text: String,
  @StyleRes appearanceId: Int,
  protected val weight: Float = 0f
) : NohoEditRow.Plugin {
  protected val paint = createTextPaintFromTextAppearance(context, appearanceId)
  private val gap = context.resources.getDimensionPixelOffset(R.dimen.noho_gap_12)
  private var editRow: NohoEditRow? = null

  override fun attach(editText: NohoEditRow) {
    editRow = editText
  }

  override fun detach(editText: NohoEditRow) {
    editRow = null
  }

  protected val textWidth: Int
    get() = paint.textWidth(text).toInt()

  /** The width of the label, text and gap after it, in a row [rowWidth] wide. */
  protected open fun labelWidth(rowWidth: Int): Int =
    if (weight > 0f) (rowWidth * weight).toInt() else textWidth + gap

  override fun measure(editRect: Rect): NohoEditRow.PluginSize =
    NohoEditRow.PluginSize(NohoEditRow.Side.START, labelWidth(editRect.width()), 0)

  override fun onDraw(
    canvas: Canvas,
    drawingInfo: NohoEditRow.DrawingInfo
  ) {
    val row = editRow ?: return
    val left = drawingInfo.pluginRect.left + row.originalPaddingLeft
    val available = (drawingInfo.pluginRect.right - gap - left).toFloat()
    if (available <= 0f) return
    val shown = TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.END).toString()
    canvas.drawTextCenteredAt(shown, left.toFloat(), drawingInfo.pluginRect.exactCenterY(), paint)
  }

  override fun description(editDescription: CharSequence): String = text

  override val isClickable: Boolean
    get() = false
}

/**
 * A label that takes the width of its text, but no more than its [weight] share of the row.
 */
class FlexibleLabelPlugin(
  context: Context,
  text: String,
  @StyleRes appearanceId: Int,
  weight: Float
) : LabelPlugin(context, text, appearanceId, weight) {
  private val gap = context.resources.getDimensionPixelOffset(R.dimen.noho_gap_12)

  override fun labelWidth(rowWidth: Int): Int =
    min(textWidth + gap, (rowWidth * weight).toInt())
}
