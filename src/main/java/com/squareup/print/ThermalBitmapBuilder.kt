package com.squareup.print

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.squareup.print.payload.LabelAmountPair
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.PRINTING_DEBUG_RECEIPTS
import com.squareup.thread.Main
import io.reactivex.Scheduler
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max
import shadow.com.squareup.picasso.Picasso
import shadow.com.squareup.pollexor.Thumbor

/**
 * Lays out a receipt or ticket for a thermal printer, block by block from the top, and draws it
 * into a black and white bitmap as wide as the printer's line. Sections call the methods in the
 * order their content prints; [render] draws everything added so far.
 *
 * Text sizes follow the width of the line, so a ticket keeps its look on 58 mm and 80 mm paper.
 */
class ThermalBitmapBuilder(
  /** The number of dots the printer prints on a line; the width of the bitmap. */
  val width: Int,
  /** Paints each block on its own tint, to show the structure of a receipt. */
  private val debugBlocks: Boolean
) {
  enum class SpaceSize(internal val lines: Float) {
    TINY(0.25f),
    SMALL(0.5f),
    MEDIUM(1f),
    LARGE(2f),
    EXTRA_LARGE(4f)
  }

  /** A piece of the page: its height in dots and how it draws itself from a given top. */
  private class Block(
    val height: Int,
    val draw: (canvas: Canvas, top: Int) -> Unit
  )

  private val blocks = mutableListOf<Block>()

  private val scale = width / REFERENCE_WIDTH.toFloat()
  private val margin = (MARGIN * scale).toInt()
  private val lineWidth = width - 2 * margin
  private val normalSize = NORMAL_TEXT * scale
  private val mediumSize = MEDIUM_TEXT * scale
  private val bigSize = BIG_TEXT * scale

  private val random = Random(0)

  fun space(size: SpaceSize) {
    val height = (normalSize * size.lines).toInt()
    blocks += Block(height) { _, _ -> }
  }

  fun tinySpace() = space(SpaceSize.TINY)

  fun smallSpace() = space(SpaceSize.SMALL)

  fun mediumSpace() = space(SpaceSize.MEDIUM)

  fun largeSpace() = space(SpaceSize.LARGE)

  /** A one-dot gray line. */
  fun thinDivider() = divider(1, GRAY)

  /** A thin black line. */
  fun lightDivider() = divider(max(1, (2 * scale).toInt()), Color.BLACK)

  /** A thicker black line, under headers. */
  fun mediumDivider() = divider(max(2, (4 * scale).toInt()), Color.BLACK)

  fun fullWidthText(text: CharSequence) = wrappedText(text, textPaint(normalSize), Paint.Align.LEFT)

  fun fullWidthMediumText(text: CharSequence) =
    wrappedText(text, textPaint(mediumSize), Paint.Align.LEFT)

  fun fullWidthItalicText(text: CharSequence) =
    wrappedText(text, textPaint(normalSize, Typeface.ITALIC), Paint.Align.LEFT)

  fun centeredText(text: CharSequence) =
    wrappedText(text, textPaint(normalSize), Paint.Align.CENTER)

  /** One column of medium text, such as the covers of a ticket. */
  fun singleColumn(text: CharSequence) = wrappedText(text, textPaint(mediumSize), Paint.Align.LEFT)

  /** A bold, centered header over a section, such as "Returns". */
  fun appendSectionHeader(text: CharSequence) {
    wrappedText(text, textPaint(mediumSize, Typeface.BOLD), Paint.Align.CENTER)
  }

  /**
   * The name of a dining option over the items served that way; on a receipt it is centered in
   * capitals between dividers, on a ticket it is set in bold on the left.
   */
  fun diningOptionHeader(
    diningOption: CharSequence,
    isReceipt: Boolean
  ) {
    if (isReceipt) {
      lightDivider()
      tinySpace()
      wrappedText(diningOption.toString().uppercase(Locale.getDefault()),
          textPaint(normalSize, Typeface.BOLD), Paint.Align.CENTER)
      tinySpace()
      lightDivider()
    } else {
      wrappedText(diningOption, textPaint(mediumSize, Typeface.BOLD), Paint.Align.LEFT)
    }
  }

  /** A label on the left and its amount on the right, such as "Subtotal  $4.00". */
  fun titleAndAmount(labelAmountPair: LabelAmountPair) =
    twoColumns(labelAmountPair.label, labelAmountPair.amount, textPaint(normalSize), true)

  fun titleAndAmount(
    title: CharSequence,
    amount: CharSequence
  ) = twoColumns(title, amount, textPaint(normalSize), true)

  /** The total of a receipt: a bold label and amount in big text. */
  fun bigTitleAndAmount(
    title: CharSequence,
    amount: CharSequence
  ) = twoColumns(title, amount, textPaint(bigSize, Typeface.BOLD), true)

  /** Left text takes what the right text leaves; both wrap within their columns. */
  fun twoColumnsLeftExpandingText(
    left: CharSequence,
    right: CharSequence
  ) = twoColumns(left, right, textPaint(normalSize), true)

  fun twoColumnsOrCollapseMediumText(
    left: CharSequence,
    right: CharSequence
  ) = twoColumnsOrCollapse(left, textPaint(mediumSize), right, textPaint(mediumSize))

  fun twoColumnsOrCollapseBigMediumText(
    left: CharSequence,
    right: CharSequence
  ) = twoColumnsOrCollapse(left, textPaint(bigSize, Typeface.BOLD), right, textPaint(mediumSize))

  /**
   * An item: its name and price on the first line, then the lines of [text] (variations,
   * modifiers, discounts) under the name in smaller print.
   */
  fun multilineTitleAmountAndText(
    title: CharSequence,
    amount: CharSequence,
    text: CharSequence
  ) {
    twoColumns(title, amount, textPaint(normalSize, Typeface.BOLD), true)
    indentedText(text)
  }

  /**
   * Like [multilineTitleAmountAndText], with the price before discounts struck through beside the
   * price paid.
   */
  fun multilineTitleAmountAndTextWithStrikeThroughAmount(
    title: CharSequence,
    amount: CharSequence,
    strikeThroughAmount: CharSequence,
    text: CharSequence
  ) {
    val titlePaint = textPaint(normalSize, Typeface.BOLD)
    val struckPaint = textPaint(normalSize).apply { isStrikeThruText = true }
    val gap = (GAP * scale)
    val amountWidth = titlePaint.measureText(amount.toString())
    val struckWidth = struckPaint.measureText(strikeThroughAmount.toString())
    val rightWidth = (amountWidth + gap + struckWidth).toInt()
    val leftLines = wrap(title.toString(), titlePaint, max(1, lineWidth - rightWidth - gap.toInt()))
    val lineHeight = lineHeight(titlePaint)
    blocks += Block(leftLines.size * lineHeight) { canvas, top ->
      leftLines.forEachIndexed { index, line ->
        canvas.drawText(line, margin.toFloat(), baseline(top + index * lineHeight, titlePaint),
            titlePaint)
      }
      val baseline = baseline(top, titlePaint)
      canvas.drawText(amount.toString(), width - margin - amountWidth, baseline, titlePaint)
      canvas.drawText(strikeThroughAmount.toString(),
          width - margin - amountWidth - gap - struckWidth, baseline, struckPaint)
    }
    indentedText(text)
  }

  /** The place a customer signs: an X over a line across the paper. */
  fun signatureLine() {
    val paint = textPaint(bigSize)
    val height = lineHeight(paint)
    blocks += Block(height) { canvas, top ->
      canvas.drawText("X", margin.toFloat(), baseline(top, paint), paint)
      val lineY = (top + height - 2).toFloat()
      canvas.drawLine(margin.toFloat(), lineY, (width - margin).toFloat(), lineY,
          strokePaint(max(1, (2 * scale).toInt()), Color.BLACK))
    }
  }

  /** Space above a ticket; a compact ticket starts at once. */
  fun ticketTopPadding(compact: Boolean) {
    if (!compact) largeSpace()
  }

  /** The ticket's name in big bold text, on one line cut to fit. */
  fun ticketHeaderSingleLine(text: CharSequence) =
    singleLine(text, textPaint(bigSize, Typeface.BOLD))

  /** The customer a ticket is for, in big bold text on one line. */
  fun ticketHeaderCustomerSingleLine(text: CharSequence) =
    singleLine(text, textPaint(bigSize, Typeface.BOLD))

  /** Where an order came from, under the customer's name. */
  fun ticketHeaderOrderSource(text: CharSequence) = singleLine(text, textPaint(mediumSize))

  /** White text on black, across the paper: a voided ticket. */
  fun voidBlock(label: CharSequence) = invertedBlock(label)

  /** A framed label under a ticket printed again. */
  fun reprintBlock(label: CharSequence) {
    val paint = textPaint(mediumSize, Typeface.BOLD)
    val lines = wrap(label.toString(), paint, lineWidth - 2 * margin)
    val lineHeight = lineHeight(paint)
    val padding = (PADDING * scale).toInt()
    val height = lines.size * lineHeight + 2 * padding
    blocks += Block(height) { canvas, top ->
      val frame = strokePaint(max(2, (3 * scale).toInt()), Color.BLACK)
      canvas.drawRect(margin.toFloat(), top.toFloat(), (width - margin).toFloat(),
          (top + height - 1).toFloat(), frame)
      lines.forEachIndexed { index, line ->
        drawAligned(canvas, line, paint, Paint.Align.CENTER, top + padding + index * lineHeight)
      }
    }
  }

  /** The text as a CODE 128 barcode across the line. */
  fun barcode(text: String) {
    val height = (BIG_TEXT * 3 * scale).toInt()
    val bitmap = BarcodeCreator.generateBarcode(text, lineWidth, height)
    blocks += Block(height) { canvas, top ->
      canvas.drawBitmap(bitmap, margin.toFloat(), top.toFloat(), null)
    }
  }

  /** Draws every block added so far, top to bottom, on white. */
  fun render(): Bitmap {
    val height = max(1, blocks.sumOf { it.height })
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    var top = 0
    blocks.forEach { block ->
      if (debugBlocks) {
        val tint = Paint().apply { color = Color.rgb(random.nextInt(64) + 192,
            random.nextInt(64) + 192, random.nextInt(64) + 192) }
        canvas.drawRect(0f, top.toFloat(), width.toFloat(), (top + block.height).toFloat(), tint)
      }
      block.draw(canvas, top)
      top += block.height
    }
    return bitmap
  }

  private fun divider(
    thickness: Int,
    color: Int
  ) {
    blocks += Block(thickness) { canvas, top ->
      val paint = Paint().apply { this.color = color; style = Paint.Style.FILL }
      canvas.drawRect(margin.toFloat(), top.toFloat(), (width - margin).toFloat(),
          (top + thickness).toFloat(), paint)
    }
  }

  private fun wrappedText(
    text: CharSequence,
    paint: Paint,
    align: Paint.Align
  ) {
    val lines = wrap(text.toString(), paint, lineWidth)
    val lineHeight = lineHeight(paint)
    blocks += Block(lines.size * lineHeight) { canvas, top ->
      lines.forEachIndexed { index, line ->
        drawAligned(canvas, line, paint, align, top + index * lineHeight)
      }
    }
  }

  private fun indentedText(text: CharSequence) {
    if (text.isBlank()) return
    val paint = textPaint(normalSize)
    val indent = (INDENT * scale).toInt()
    val lines = wrap(text.toString(), paint, lineWidth - indent)
    val lineHeight = lineHeight(paint)
    blocks += Block(lines.size * lineHeight) { canvas, top ->
      lines.forEachIndexed { index, line ->
        canvas.drawText(line, (margin + indent).toFloat(),
            baseline(top + index * lineHeight, paint), paint)
      }
    }
  }

  private fun singleLine(
    text: CharSequence,
    paint: Paint
  ) {
    var line = text.toString().replace('\n', ' ')
    if (paint.measureText(line) > lineWidth) {
      while (line.isNotEmpty() && paint.measureText("$line…") > lineWidth) {
        line = line.dropLast(1)
      }
      line = "$line…"
    }
    val lineHeight = lineHeight(paint)
    blocks += Block(lineHeight) { canvas, top ->
      canvas.drawText(line, margin.toFloat(), baseline(top, paint), paint)
    }
  }

  private fun invertedBlock(label: CharSequence) {
    val paint = textPaint(bigSize, Typeface.BOLD).apply { color = Color.WHITE }
    val lines = wrap(label.toString(), paint, lineWidth)
    val lineHeight = lineHeight(paint)
    val padding = (PADDING * scale).toInt()
    val height = lines.size * lineHeight + 2 * padding
    blocks += Block(height) { canvas, top ->
      val background = Paint().apply { color = Color.BLACK; style = Paint.Style.FILL }
      canvas.drawRect(0f, top.toFloat(), width.toFloat(), (top + height).toFloat(), background)
      lines.forEachIndexed { index, line ->
        drawAligned(canvas, line, paint, Paint.Align.CENTER, top + padding + index * lineHeight)
      }
    }
  }

  /**
   * Two columns when both fit on one line: left text on the left, right text on the right.
   * Otherwise the right text moves under the left text, against the right edge.
   */
  private fun twoColumnsOrCollapse(
    left: CharSequence,
    leftPaint: Paint,
    right: CharSequence,
    rightPaint: Paint
  ) {
    val leftWidth = leftPaint.measureText(left.toString())
    val rightWidth = rightPaint.measureText(right.toString())
    if (leftWidth + GAP * scale + rightWidth <= lineWidth) {
      val height = max(lineHeight(leftPaint), lineHeight(rightPaint))
      blocks += Block(height) { canvas, top ->
        canvas.drawText(left.toString(), margin.toFloat(), baseline(top, leftPaint), leftPaint)
        canvas.drawText(right.toString(), width - margin - rightWidth, baseline(top, rightPaint),
            rightPaint)
      }
    } else {
      wrappedText(left, leftPaint, Paint.Align.LEFT)
      wrappedText(right, rightPaint, Paint.Align.RIGHT)
    }
  }

  /**
   * Left and right text side by side. The right column is as wide as its longest word line needs,
   * up to half the line when [leftExpanding]; the left column takes the rest. Both wrap.
   */
  private fun twoColumns(
    left: CharSequence,
    right: CharSequence,
    paint: Paint,
    leftExpanding: Boolean
  ) {
    val gap = (GAP * scale).toInt()
    val rightNatural = ceil(paint.measureText(right.toString())).toInt()
    val rightWidth = if (leftExpanding) minOf(rightNatural, lineWidth / 2) else lineWidth / 2
    val leftWidth = max(1, lineWidth - rightWidth - gap)
    val leftLines = wrap(left.toString(), paint, leftWidth)
    val rightLines = wrap(right.toString(), paint, max(1, rightWidth))
    val lineHeight = lineHeight(paint)
    blocks += Block(max(leftLines.size, rightLines.size) * lineHeight) { canvas, top ->
      leftLines.forEachIndexed { index, line ->
        canvas.drawText(line, margin.toFloat(), baseline(top + index * lineHeight, paint), paint)
      }
      rightLines.forEachIndexed { index, line ->
        canvas.drawText(line, width - margin - paint.measureText(line),
            baseline(top + index * lineHeight, paint), paint)
      }
    }
  }

  private fun drawAligned(
    canvas: Canvas,
    line: String,
    paint: Paint,
    align: Paint.Align,
    top: Int
  ) {
    val x = when (align) {
      Paint.Align.LEFT -> margin.toFloat()
      Paint.Align.CENTER -> (width - paint.measureText(line)) / 2
      Paint.Align.RIGHT -> width - margin - paint.measureText(line)
    }
    canvas.drawText(line, x, baseline(top, paint), paint)
  }

  private fun textPaint(
    size: Float,
    style: Int = Typeface.NORMAL
  ) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.BLACK
    textSize = size
    typeface = Typeface.create(Typeface.SANS_SERIF, style)
  }

  private fun strokePaint(
    thickness: Int,
    color: Int
  ) = Paint().apply {
    this.color = color
    style = Paint.Style.STROKE
    strokeWidth = thickness.toFloat()
  }

  private fun lineHeight(paint: Paint): Int = max(1, (paint.textSize * LINE_SPACING).toInt())

  private fun baseline(
    top: Int,
    paint: Paint
  ): Float = top + paint.textSize

  /**
   * Breaks [text] into lines no wider than [maxWidth]: at its line breaks, then between words, and
   * inside a word only when the word alone is too wide.
   */
  private fun wrap(
    text: String,
    paint: Paint,
    maxWidth: Int
  ): List<String> {
    val lines = mutableListOf<String>()
    text.split('\n').forEach { paragraph ->
      var line = ""
      paragraph.split(' ').forEach { word ->
        val candidate = if (line.isEmpty()) word else "$line $word"
        if (paint.measureText(candidate) <= maxWidth) {
          line = candidate
        } else {
          if (line.isNotEmpty()) lines += line
          var rest = word
          while (paint.measureText(rest) > maxWidth && rest.length > 1) {
            var cut = rest.length - 1
            while (cut > 1 && paint.measureText(rest, 0, cut) > maxWidth) cut--
            lines += rest.substring(0, cut)
            rest = rest.substring(cut)
          }
          line = rest
        }
      }
      lines += line
    }
    return lines
  }

  /** Makes builders for the printer at hand. */
  class Factory @Inject constructor(
    private val context: Application,
    private val features: Features,
    @Suppress("unused") private val picasso: Picasso,
    @Suppress("unused") private val thumbor: Thumbor,
    @Main @Suppress("unused") private val mainScheduler: Scheduler
  ) {
    fun create(specs: HardwarePrinter.BitmapRenderingSpecs): ThermalBitmapBuilder =
      ThermalBitmapBuilder(specs.dotsPerLine, features.isEnabled(PRINTING_DEBUG_RECEIPTS))
  }

  private companion object {
    /** The line of an 80 mm printer, which the sizes below are set for. */
    const val REFERENCE_WIDTH = 576
    const val MARGIN = 8
    const val NORMAL_TEXT = 24f
    const val MEDIUM_TEXT = 30f
    const val BIG_TEXT = 40f
    const val LINE_SPACING = 1.25f
    const val GAP = 16
    const val INDENT = 24
    const val PADDING = 12
    val GRAY = Color.rgb(128, 128, 128)
  }
}
