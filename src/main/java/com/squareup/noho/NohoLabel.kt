package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.util.TypedValue
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.text.AllCapsTransformationMethod
import com.squareup.marketfont.MarketUtils
import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.fonts.FontSelection
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.getEnum

/**
 * The label type, read from attrs or the sqLabelStyle theme style, picks the theme attribute
 * passed to TextView. defStyleRes stays as given, so it applies only when the theme lacks that
 * attribute.
 */
class NohoLabel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sqLabelStyle,
  defStyleRes: Int = R.style.Widget_Noho_Label_Body
) : TextView(context, attrs, defStyleFromLabelType(context, attrs, defStyleAttr, defStyleRes), defStyleRes) {

  var fontSelection: FontSelection? = null

  /** The vertical part of the gravity; the horizontal part is kept. */
  var verticalGravity: Int
    get() = gravity and Gravity.VERTICAL_GRAVITY_MASK
    set(value) {
      gravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK.inv()) or
        (value and Gravity.VERTICAL_GRAVITY_MASK)
    }

  init {
    MarketUtils.configureOptimalPaintFlags(paint)

    context.obtainStyledAttributes(attrs, R.styleable.NohoLabel, defStyleAttr, defStyleRes).run {
      val type: Type?
      try {
        // Might be unset.
        type = getEnum(R.styleable.NohoLabel_sqLabelType, Type.values(), null)
      } finally {
        recycle()
      }

      // A label type replaces the constructor's style for the font settings too. For example,
      // HEADING reads nohoLabelHeadingStyle, then Widget_Noho_Label_Heading.
      if (type != null) {
        // Load the font settings from the style of the label type.
        applyToMyProperties(attrs, type.styleAttr, type.styleRes)
      } else {
        // No label type, so just load the font settings from the default style.
        applyToMyProperties(attrs, defStyleAttr, defStyleRes)
      }
    }

    // Spannable text set from now on goes through this factory, so it picks up fontSelection.
    setSpannableFactory(SpannableFactory())
  }

  /**
   * Spannable text is always stored as [BufferType.SPANNABLE], so that the [FontSelection]
   * configured with this `NohoLabel` is applied to it. If the text contains [ClickableSpan]s
   * and no movement method is set yet, [LinkMovementMethod] is enabled.
   */
  override fun setText(
    text: CharSequence?,
    type: BufferType
  ) {
    val isSpannable = text is Spannable
    // Forcing SPANNABLE makes TextView copy the text through the spannable factory, which applies
    // the font selection. A plain String keeps the caller's buffer type.
    super.setText(text, if (isSpannable) BufferType.SPANNABLE else type)

    // Need to auto-enable LinkMovementMethod if needed.
    val alreadyHasMovementMethod = movementMethod != null

    // Non-spannable text has no spans, so it never turns on link handling.
    val spannable = if (isSpannable) text as Spannable else null
    val spans = spannable?.getSpans(0, spannable.length, ClickableSpan::class.java)
    val textHasClickableSpans = !spans.isNullOrEmpty()

    // An existing movement method is never replaced. LinkMovementMethod is also never removed when
    // later text has no clickable spans.
    if (!alreadyHasMovementMethod && textHasClickableSpans) {
      movementMethod = LinkMovementMethod.getInstance()
    }
  }

  /**
   * Applies the style specified by [type].
   */
  fun apply(type: Type) {
    applyToMyProperties(null, type.styleAttr, type.styleRes)
  }

  /**
   * Loads only the font-related attributes from attrs. Any of these not found
   * in attrs will be loaded from styleAttr and styleRes.
   */
  private fun applyToMyProperties(
    attrs: AttributeSet?,
    styleAttr: Int,
    styleRes: Int
  ) {
    // With null attrs, as from apply(Type), only the style attribute and style resource are
    // consulted. 0 means no text appearance was set.
    val textAppearanceResId = context.obtainStyledAttributes(attrs, R.styleable.NohoLabel, styleAttr, styleRes)
        .run {
          try {
            getResourceId(R.styleable.NohoLabel_android_textAppearance, 0)
          } finally {
            recycle()
          }
        }
    apply(SquareTextAppearance.loadFromStyle(context, attrs, textAppearanceResId))
  }

  /**
   * Provides a way to change the font-related properties of a label without touching other attributes.
   */
  fun apply(textAppearance: SquareTextAppearance) {
    fontSelection = textAppearance.fontSelection
    textAppearance.getTypeface(context)?.let { typeface = it }

    // NaN marks an unset size, which keeps the current size. The size is in pixels.
    if (!textAppearance.textSize.isNaN()) {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, textAppearance.textSize)
    }
    // The method is swapped only when the all-caps state differs. A non-all-caps method is kept
    // when textAllCaps is false.
    if (transformationMethod is AllCapsTransformationMethod != textAppearance.textAllCaps) {
      transformationMethod = if (textAppearance.textAllCaps) AllCapsTransformationMethod(context) else null
    }
    // Letter spacing is always overwritten, unlike typeface, size and color.
    letterSpacing = textAppearance.letterSpacing
    textAppearance.textColor?.let { setTextColor(it) }
  }

  @Deprecated(
      "Don't use Android text appearances. Use SquareTextAppearances with sqFontSelection.",
      ReplaceWith("apply(SquareTextAppearance.loadFromStyle(context, resId))",
          "com.squareup.textappearance.SquareTextAppearance")
  )
  override fun setTextAppearance(resId: Int) {
    // Both deprecated overloads end in apply(SquareTextAppearance).
    setTextAppearance(context, resId)
  }

  @Deprecated(
      "Don't use Android text appearances. Use SquareTextAppearances with sqFontSelection.",
      ReplaceWith("apply(SquareTextAppearance.loadFromStyle(context, resId))",
          "com.squareup.textappearance.SquareTextAppearance")
  )
  override fun setTextAppearance(
    context: Context,
    resId: Int
  ) {
    apply(SquareTextAppearance.loadFromStyle(context, resId))
  }

  private inner class SpannableFactory : Spannable.Factory() {
    override fun newSpannable(source: CharSequence): Spannable {
      // Spannable text gets the label's font selection applied to it.
      if (source is Spannable) {
        // Read at conversion time, so a changed fontSelection affects only text set afterwards.
        val selection = fontSelection
        if (selection != null) {
          return selection.transform(context, source)
        }
      }
      // Non-spannable text, or a label with no selection, gets an unchanged copy.
      return super.newSpannable(source)
    }
  }

  enum class Type(
    @param:AttrRes val styleAttr: Int,
    @param:StyleRes val styleRes: Int
  ) {

    DISPLAY(R.attr.nohoLabelDisplayStyle, R.style.Widget_Noho_Label_Display),
    DISPLAY_2(R.attr.nohoLabelDisplay2Style, R.style.Widget_Noho_Label_Display2),
    HEADING(R.attr.nohoLabelHeadingStyle, R.style.Widget_Noho_Label_Heading),
    HEADING_2(R.attr.nohoLabelHeading2Style, R.style.Widget_Noho_Label_Heading2),
    BODY(R.attr.nohoLabelBodyStyle, R.style.Widget_Noho_Label_Body),
    BODY_2(R.attr.nohoLabelBody2Style, R.style.Widget_Noho_Label_Body2),
    LABEL(R.attr.nohoLabelLabelStyle, R.style.Widget_Noho_Label_Label),
    LABEL_2(R.attr.nohoLabelLabel2Style, R.style.Widget_Noho_Label_Label2)
  }
}

/**
 * Calculates the appropriate style attribute to use based off the noho label type enum.
 */
@AttrRes
private fun defStyleFromLabelType(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int,
  defStyleRes: Int
): Int =
  context.obtainStyledAttributes(attrs, R.styleable.NohoLabel, R.attr.sqLabelStyle, defStyleRes)
      .run {
        val type = try {
          getEnum(R.styleable.NohoLabel_sqLabelType, NohoLabel.Type.values(), null)
        } finally {
          recycle()
        }

        // With no label type, the caller's defStyleAttr is used unchanged.
        type?.styleAttr ?: defStyleAttr
      }
