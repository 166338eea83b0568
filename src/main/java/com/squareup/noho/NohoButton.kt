/*
 * A MarketButton that takes its look from a NohoButtonType. The constructor resolves the type's
 * style before the superclass is built, and applyStyle then reads minimum heights, text spans and
 * edge settings from it. Optional sub text appears on a second line through a transformation that
 * wraps main and sub text in their own spans. isTwoLines and subText keep each other consistent,
 * apply switches the type at runtime, and onDraw paints edges under the text.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.use
import androidx.core.widget.TextViewCompat
import com.squareup.marketfont.MarketButton
import com.squareup.sdk.reader.api.R
import com.squareup.util.getEnum

class NohoButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = R.attr.nohoButtonStyle
) : MarketButton(
    context,
    attrs,
    defStyleFromButtonType(context, attrs, defStyle)
) {
  private val borderPainter: EdgePainter = EdgePainter(this, 0, 0)

  var isTwoLines: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        updateMinHeight()
        if (!value) {
          subText = null
        }
      }
    }

  private var minHeightOneLine: Int = 0
  private var minHeightTwoLines: Int = 0

  private fun updateMinHeight() {
    // Both the TextView and View minimums are set, since measurement honours each of them.
    minHeight = if (isTwoLines) minHeightTwoLines else minHeightOneLine
    minimumHeight = minHeight
  }

  internal lateinit var mainSpan: TextAppearanceSpanCompat
  internal lateinit var subTextSpan: TextAppearanceSpanCompat
  var subText: CharSequence? = null
    set(value) {
      if (field != value) {
        field = value
        updateTransformation()

        if (!value.isNullOrBlank()) {
          isTwoLines = true
        }
      }
    }

  init {
    val buttonType = context.obtainStyledAttributes(
        attrs,
        R.styleable.NohoButton,
        defStyle,
        0
    ).use {
      // The type is read against defStyle, so a type set in XML or in the theme's default button
      // style wins; PRIMARY is the fallback.
      it.getEnum(
          R.styleable.NohoButton_sqButtonType,
          NohoButtonType.values(),
          NohoButtonType.PRIMARY
      )!!
    }
    applyStyle(attrs, buttonType.styleAttr, buttonType.styleRes)

    // This runs after applyStyle so the spans exist before subText builds a transformation. A
    // non-blank subText sets isTwoLines to true, which becomes the default for sqIsTwoLines. An
    // explicit false there then turns two lines off and clears the sub text.
    context.obtainStyledAttributes(attrs, R.styleable.NohoButton, buttonType.styleAttr, buttonType.styleRes)
        .use {
          subText = it.getString(R.styleable.NohoButton_sqSubText)
          isTwoLines = it.getBoolean(R.styleable.NohoButton_sqIsTwoLines, isTwoLines)
        }
  }

  /**
   * Edges are drawn before the button's own drawing, so text and content sit on top of them.
   */
  override fun onDraw(canvas: Canvas) {
    borderPainter.drawEdges(canvas)
    super.onDraw(canvas)
  }

  fun configureEdges(block: EdgePainter.() -> Unit) {
    borderPainter.block()
    invalidate()
  }

  /**
   * Text appearance is applied only for a non-zero resource and text color only when present, but
   * the background is always replaced, and a 0 resource removes it. applyStyle then gets null
   * attrs, so only theme and style values count.
   */
  fun apply(type: NohoButtonType) {
    context.obtainStyledAttributes(null, R.styleable.NohoButton, type.styleAttr, type.styleRes)
        .use {
          val textAppearance = it.getResourceId(R.styleable.NohoButton_android_textAppearance, 0)
          if (textAppearance > 0) {
            TextViewCompat.setTextAppearance(this, textAppearance)
          }
          it.getColorStateList(R.styleable.NohoButton_android_textColor)
              ?.let { textColor -> setTextColor(textColor) }
          setBackgroundResource(it.getResourceId(R.styleable.NohoButton_android_background, 0))
          applyStyle(null, type.styleAttr, type.styleRes)
        }
  }

  private fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    context.obtainStyledAttributes(
        attrs,
        R.styleable.NohoButton,
        defStyleAttr,
        defStyleRes
    ).use {
      minHeightOneLine = it.getDimensionPixelSize(R.styleable.NohoButton_android_minHeight, 0)
      minHeightTwoLines = it.getDimensionPixelSize(R.styleable.NohoButton_sqMinHeightTwoLines, 0)
      updateMinHeight()

      val textAppearance = it.getResourceId(R.styleable.NohoButton_android_textAppearance, 0)
      val textColor = it.getColorStateList(R.styleable.NohoButton_android_textColor)
      mainSpan = TextAppearanceSpanCompat(context, textAppearance, textColor)

      val subTextAppearance = it.getResourceId(R.styleable.NohoButton_sqSubTextAppearance, 0)
      val subTextColor = it.getColorStateList(R.styleable.NohoButton_sqSubTextColor)
      subTextSpan = TextAppearanceSpanCompat(context, subTextAppearance, subTextColor)
      updateTransformation()

      configureEdges {
        // sqHideBorder lists the edges to hide. Inverting it and masking with Edges.ALL keeps the
        // rest, so the default of 0 shows every edge.
        edges = it.getInt(R.styleable.NohoButton_sqHideBorder, 0).inv() and Edges.ALL
        color = it.getColor(R.styleable.NohoButton_sqEdgeColor, Color.TRANSPARENT)
        edgeWidth = it.getDimensionPixelSize(R.styleable.NohoButton_sqEdgeWidth, 0)
      }
    }
  }

  private fun updateTransformation() {
    // Null or blank sub text removes the transformation and shows the text unchanged. The
    // transformation captures the current sub text, so it is rebuilt on each subText change and on
    // each restyle.
    transformationMethod = subText?.let {
      if (!it.isBlank()) {
        // Shows the main text with the sub text on a second line below it.
        object : TransformationMethod {
          override fun getTransformation(
            source: CharSequence,
            view: View
          ): CharSequence = SpannableStringBuilder()
              .append(source, mainSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              .append("\n")
              .append(it, subTextSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

          override fun onFocusChanged(
            view: View,
            sourceText: CharSequence,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?
          ) = Unit
        }
      } else null
    }
  }
}
