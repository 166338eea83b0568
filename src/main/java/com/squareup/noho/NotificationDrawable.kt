package com.squareup.noho

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.Resources.Theme
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.xml.TagVisitor
import com.squareup.util.Styles
import kotlin.properties.Delegates
import org.xmlpull.v1.XmlPullParser

/**
 * An image and text balloon. The image is tinted via the standard tint machinery.
 */
class NotificationDrawable() :
    Drawable(),
    NeedsApplicationContext {
  private lateinit var base: Item
  private lateinit var filterOut: Item
  private lateinit var balloon: Item
  @Dimension private var compositionWidth = 0
  @Dimension private var compositionHeight = 0

  @AttrRes @StyleRes private var textAppearanceId: Int = 0
  private var textPaint: TextPaint? = null
  private val textBounds = Rect()
  private var textX: Float = 0f
  private var textY: Float = 0f

  /** The current text, if any. */
  var text: String? by Delegates.observable<String?>(null) { _, old, new -> invalidateSelf() }

  private val basePaint = Paint().apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
  }

  constructor(
    context: Context,
    drawable: Drawable,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.Widget_Noho_Notification
  ) : this() {
    val a = context.obtainStyledAttributes(null, R.styleable.NotificationDrawable, defStyleAttr,
        defStyleRes)
    try {
      val theme = context.theme
      configureFrom(a, theme, drawable)
      // Assigned before recycle so the finally block runs even if configureFrom throws.
      applicationContext = context.applicationContext
    } finally {
      a.recycle()
    }
  }

  constructor(
    context: Context,
    @DrawableRes drawableId: Int,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.Widget_Noho_Notification
  ) : this(context, context.getCustomDrawable(drawableId), defStyleAttr, defStyleRes)

  /**
   * Called to inflate a Drawable from XML. Must be followed by a call to [setBounds], because
   * we do not know the view size we're being inflated into and we need one to correctly scale the
   * [Item] bounds.
   */
  override fun inflate(
    resources: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    maybeTheme: Resources.Theme?
  ) {
    val theme = maybeTheme ?: resources.newTheme()
    TagVisitor(parser, attrs).withStyledAttributes(theme, R.styleable.NotificationDrawable,
        0, R.style.Widget_Noho_Notification) {
      configureFrom(
          this, theme, getDrawable(R.styleable.NotificationDrawable_android_drawable))
      // A missing text attribute becomes "", so an inflated drawable always shows the balloon. The
      // constructors leave text null.
      text = getString(R.styleable.NotificationDrawable_android_text) ?: ""
    }
  }

  /** Inflate from TypedArray. */
  private fun configureFrom(ta: TypedArray, theme: Theme, baseDrawable: Drawable?) {
    @StyleRes val baseStyleId =
      ta.getResourceId(R.styleable.NotificationDrawable_baseStyle, 0)
    @StyleRes val filterOutStyleId =
      ta.getResourceId(R.styleable.NotificationDrawable_filterOutStyle, 0)
    @StyleRes val balloonStyleId =
      ta.getResourceId(R.styleable.NotificationDrawable_balloonStyle, 0)
    @StyleRes val textStyleId =
      ta.getResourceId(R.styleable.NotificationDrawable_textStyle, 0)
    compositionWidth =
        ta.getDimensionPixelSize(R.styleable.NotificationDrawable_android_width, 0)
    compositionHeight = ta.getDimensionPixelSize(R.styleable.NotificationDrawable_android_height,
        0)

    // Must follow the composition size assignments, since loadItem uses them as the default item
    // width and height.
    base = ta.resources.loadItem(theme, baseStyleId, baseDrawable)
    filterOut = ta.resources.loadItem(theme, filterOutStyleId)
    balloon = ta.resources.loadItem(theme, balloonStyleId)
    ta.resources.loadText(textStyleId)
  }

  /**
   * Load an [Item] from a style which it uses as an attribute -- thus Noho's idiom of
   * using styles as mini resource references.
   */
  private fun Resources.loadItem(
    theme: Theme,
    styleId: Int,
    baseDrawable: Drawable? = null
  ): Item = Rect().let { rect ->
    val itemTheme = Styles.styleAsTheme(this, styleId)
    val itemA = itemTheme.obtainStyledAttributes(R.styleable.NotificationDrawableItem)
    @DrawableRes val drawableId: Int
    try {
      drawableId = itemA.getResourceId(R.styleable.NotificationDrawableItem_android_drawable, 0)
      rect.left = itemA.getDimensionPixelOffset(R.styleable.NotificationDrawableItem_android_left,
          rect.left)
      rect.top = itemA.getDimensionPixelOffset(R.styleable.NotificationDrawableItem_android_top,
          rect.top)
      // Holds width and height for now. They become the right and bottom edges after the offsets
      // are added below.
      rect.right = itemA.getDimensionPixelSize(R.styleable.NotificationDrawableItem_android_width,
          compositionWidth)
      rect.bottom = itemA.getDimensionPixelSize(R.styleable.NotificationDrawableItem_android_height,
          compositionHeight)
    } finally {
      itemA.recycle()
    }
    // E.g. left 4 and width 10 give right 14.
    rect.right += rect.left
    rect.bottom += rect.top
    // A supplied baseDrawable wins over the style's drawable. Only base is given one.
    Item(rect, baseDrawable ?: getCustomDrawable(javaClass.classLoader!!, drawableId, theme))
  }

  /**
   * Load the text appearance and positioning information from a style which specified
   * it as an attribute -- thus Noho's idiom of using styles as mini resource references.
   *
   * The [TextPaint] itself is created lazily by [ensureTextAppearance].
   */
  private fun Resources.loadText(textStyleId: Int) = Styles.styleAsTheme(this, textStyleId)
      .obtainStyledAttributes(R.styleable.NotificationDrawableText)
      .let {
        try {
          textAppearanceId =
              it.getResourceId(R.styleable.NotificationDrawableText_android_textAppearance, 0)
          textX = it.getDimension(R.styleable.NotificationDrawableText_android_x, 0f)
          textY = it.getDimension(R.styleable.NotificationDrawableText_android_y, 0f)
        } finally {
          it.recycle()
        }
      }

  /**
   * Built once and cached, on first draw of non-blank text. applicationContext must be set by
   * then. Later changes to textAppearanceId do not rebuild it.
   */
  private fun ensureTextAppearance(): TextPaint {
    if (textPaint == null) {
      textPaint = createTextPaintFromTextAppearance(applicationContext, textAppearanceId)
    }
    return textPaint!!
  }

  /**
   * An item that has been laid out. [rect] defines the final layout, but the
   * [drawable] may remain unsized and undrawn until necessary.
   */
  class Item(val rect: Rect, val drawable: Drawable)

  override lateinit var applicationContext: Context

  override fun draw(canvas: Canvas) {
    val saved = canvas.save()

    // Shifts by the bounds origin and scales by bounds size over composition size, e.g. a 48px
    // composition in 96px-wide bounds gives 2. The composition needs a nonzero width and height,
    // or the float division gives infinity or NaN.
    canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
    canvas.scale(
        bounds.width().toFloat() / compositionWidth,
        bounds.height().toFloat() / compositionHeight
    )

    base.drawable.setBounds(base.rect)
    val text = this.text

    // Null text draws the plain base. Non-null blank text still cuts out and draws the balloon,
    // just without text.
    if (text == null) {
      base.drawable.draw(canvas)
    } else {
      filterOut.drawable.setBounds(filterOut.rect)
      balloon.drawable.setBounds(balloon.rect)

      // Outer layer receives filterOut. The inner layer below is restored with SRC_OUT, so base
      // survives only where filterOut has no coverage and filterOut's own pixels are discarded.
      // The two restores must stay in this order.
      canvas.saveLayer(RectF(base.rect), null)
      filterOut.drawable.draw(canvas)

      canvas.saveLayer(RectF(base.rect), basePaint)
      base.drawable.draw(canvas)
      canvas.restore()

      canvas.restore()

      // Drawn after both layers are restored, so the balloon sits on top of the cut-out base.
      balloon.drawable.draw(canvas)

      if (!text.isBlank()) {
        val paint = ensureTextAppearance()
        // textX is the horizontal centre and textY the vertical centre. A 20px-wide, 8px-high
        // string at (30, 10) starts at x 20 with baseline 14.
        paint.getTextBounds(this.text, 0, text.length, textBounds)
        val textWidth = paint.measureText(text)
        canvas.drawText(
            text, textX - textWidth / 2, textY + textBounds.height() / 2f, paint
        )
      }
    }

    canvas.restoreToCount(saved)
  }

  override fun setAlpha(alpha: Int) {
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
  }

  @Suppress("OVERRIDE_DEPRECATION") override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun getIntrinsicWidth(): Int = compositionWidth
  override fun getIntrinsicHeight(): Int = compositionHeight

  /**
   * Only base is tinted. filterOut and balloon keep their own colours.
   */
  override fun setTint(tintColor: Int) = base.drawable.setTint(tintColor)
  override fun setTintList(tint: ColorStateList?) = base.drawable.setTintList(tint)
  override fun setTintMode(tintMode: PorterDuff.Mode?) {
    base.drawable.setTintMode(tintMode)
  }

  override fun isStateful(): Boolean =
      base.drawable.isStateful || filterOut.drawable.isStateful || balloon.drawable.isStateful

  /**
   * Each call is made separately so all three drawables get the state. A single || chain would
   * short-circuit and skip the rest.
   */
  override fun setState(stateSet: IntArray): Boolean {
    val basePropagated = base.drawable.setState(stateSet)
    val filterOutPropagated = filterOut.drawable.setState(stateSet)
    val balloonPropagated = balloon.drawable.setState(stateSet)
    return basePropagated || filterOutPropagated || balloonPropagated
  }
}
