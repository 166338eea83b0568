package com.squareup.padlock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

/**
 * A keypad of four rows: the digits 1 to 9, then a left button, 0 and a right button.
 *
 * As a PIN pad (once a [PinPadLeftButtonState] or [PinPadRightButtonState] is set) the left
 * button clears the PIN or cancels, the right button submits it or skips it, and a digit is
 * reported only by where it was touched ([OnKeyPressListener.onPinDigitEntered]), for the owner
 * to resolve against [getButtonInfo]. Otherwise the left button clears and the right one submits,
 * and digits are reported by value.
 */
class Padlock @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  /** The keys; a digit key's ordinal is its value. */
  enum class Key {
    ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE,
    CLEAR, CANCEL, SUBMIT, SKIP,
    UNKNOWN;

    val isDigit: Boolean get() = ordinal <= NINE.ordinal

    companion object {
      /** The key of [ordinal], or [UNKNOWN] when there is none. */
      fun valueOf(ordinal: Int): Key = values().getOrElse(ordinal) { UNKNOWN }
    }
  }

  enum class PinPadLeftButtonState { CLEAR, CANCEL }

  enum class PinPadRightButtonState { CHECK_INVALID, CHECK_VALID, SKIP_ENABLED }

  interface OnKeyPressListener {
    /** A digit of the PIN pad was touched at ([x], [y]), in this view's coordinates. */
    fun onPinDigitEntered(x: Float, y: Float)

    fun onDigitClicked(digit: Int)

    fun onDecimalClicked()

    fun onBackspaceClicked()

    fun onSubmitClicked()

    fun onClearClicked()

    fun onClearLongpressed()

    fun onSkipClicked()

    fun onCancelClicked()
  }

  /** Where a key is drawn, whether it shows and takes presses, and what it reads as. */
  inner class ButtonInfo internal constructor(val key: Key) {
    /** The key's bounds in this view; empty while the key isn't shown. */
    val location = Rect()
    var label: String = if (key.isDigit) key.ordinal.toString() else ""
      internal set
    var description: CharSequence = label
      internal set
    internal var shown = key.isDigit
    internal var keyEnabled = true

    val isEnabled: Boolean get() = shown && keyEnabled && allButtonsEnabled

    fun contains(x: Float, y: Float): Boolean = location.contains(x.toInt(), y.toInt())

    fun centerX(): Float = location.exactCenterX()

    fun centerY(): Float = location.exactCenterY()

    /** Presses this key as a touch at ([x], [y]) would. */
    fun click(x: Float, y: Float) {
      if (isEnabled) press(this, x, y)
    }
  }

  private val buttons: Map<Key, ButtonInfo> =
    Key.values().filter { it != Key.UNKNOWN }.associateWith { ButtonInfo(it) }
  private val accessibility = PadlockAccessibilityDelegate(this, buttons)

  private var listener: OnKeyPressListener? = null
  private var pinMode = false
  private var allButtonsEnabled = true
  private var res: Res = Res.RealRes(resources)
  private var leftKey = Key.CLEAR
  private var rightKey = Key.SUBMIT

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    textAlign = Paint.Align.CENTER
    color = currentTextColor()
  }
  private val rowHeight = (64 * resources.displayMetrics.density).toInt()

  private var pressed: ButtonInfo? = null
  private var longPressed = false
  private val longPress = Runnable {
    pressed?.takeIf { it.key == Key.CLEAR && it.isEnabled }?.let {
      longPressed = true
      listener?.onClearLongpressed()
    }
  }

  init {
    ViewCompat.setAccessibilityDelegate(this, accessibility)
    isFocusable = true
    showLeftAndRight()
  }

  fun setOnKeyPressListener(listener: OnKeyPressListener?) {
    this.listener = listener
  }

  fun setTypeface(typeface: Typeface?) {
    paint.typeface = typeface
    invalidate()
  }

  /** Labels and descriptions in the language of [res] (the buyer's, on a PIN pad). */
  fun updateRes(res: Res) {
    this.res = res
    updateLabels()
    invalidate()
  }

  fun setSubmitEnabled(enabled: Boolean) {
    buttons.getValue(Key.SUBMIT).keyEnabled = enabled
    refresh()
  }

  fun setDigitsEnabled(enabled: Boolean) {
    buttons.values.filter { it.key.isDigit }.forEach { it.keyEnabled = enabled }
    refresh()
  }

  fun setAllButtonsEnabled(enabled: Boolean) {
    allButtonsEnabled = enabled
    refresh()
  }

  fun setPinPadLeftButtonState(state: PinPadLeftButtonState?) {
    pinMode = true
    leftKey = if (state == PinPadLeftButtonState.CANCEL) Key.CANCEL else Key.CLEAR
    showLeftAndRight()
  }

  fun setPinPadRightButtonState(state: PinPadRightButtonState?) {
    pinMode = true
    rightKey = if (state == PinPadRightButtonState.SKIP_ENABLED) Key.SKIP else Key.SUBMIT
    buttons.getValue(Key.SUBMIT).keyEnabled = state == PinPadRightButtonState.CHECK_VALID
    showLeftAndRight()
  }

  fun getButtonInfo(key: Key): ButtonInfo =
    requireNotNull(buttons[key]) { "No button for $key" }

  private fun showLeftAndRight() {
    for (key in listOf(Key.CLEAR, Key.CANCEL, Key.SUBMIT, Key.SKIP)) {
      buttons.getValue(key).shown = key == leftKey || key == rightKey
    }
    updateLabels()
    layoutButtons()
    refresh()
  }

  private fun updateLabels() {
    buttons.getValue(Key.CLEAR).apply {
      label = res.getString(R.string.keypad_clear)
      description = label
    }
    buttons.getValue(Key.CANCEL).apply {
      label = res.getString(R.string.cancel)
      description = label
    }
    buttons.getValue(Key.SKIP).apply {
      label = res.getString(R.string.skip)
      description = label
    }
    buttons.getValue(Key.SUBMIT).apply {
      label = "\u2713"
      description = res.getString(R.string.done)
    }
  }

  private fun refresh() {
    accessibility.invalidateRoot()
    invalidate()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = MeasureSpec.getSize(widthMeasureSpec)
    val height = resolveSize(ROWS * rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
    setMeasuredDimension(width, height)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    layoutButtons()
  }

  /** Lays the keys out on a grid of equal cells; keys not shown get empty bounds. */
  private fun layoutButtons() {
    val cellWidth = (width - paddingLeft - paddingRight) / COLUMNS
    val cellHeight = (height - paddingTop - paddingBottom) / ROWS
    buttons.values.forEach { it.location.setEmpty() }
    fun place(key: Key, row: Int, column: Int) {
      val left = paddingLeft + column * cellWidth
      val top = paddingTop + row * cellHeight
      buttons.getValue(key).location.set(left, top, left + cellWidth, top + cellHeight)
    }
    for (digit in 1..9) place(Key.valueOf(digit), (digit - 1) / COLUMNS, (digit - 1) % COLUMNS)
    place(leftKey, ROWS - 1, 0)
    place(Key.ZERO, ROWS - 1, 1)
    place(rightKey, ROWS - 1, 2)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    paint.textSize = rowHeight * 0.4f
    for (button in buttons.values) {
      if (!button.shown) continue
      paint.alpha = if (button.isEnabled) 255 else 80
      val baseline = button.centerY() - (paint.descent() + paint.ascent()) / 2
      canvas.drawText(button.label, button.centerX(), baseline, paint)
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        pressed = buttonAt(event.x, event.y)
        longPressed = false
        if (pressed != null) postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
      }
      MotionEvent.ACTION_UP -> {
        removeCallbacks(longPress)
        val button = pressed
        pressed = null
        if (button != null && !longPressed && button == buttonAt(event.x, event.y)) {
          button.click(event.x, event.y)
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        removeCallbacks(longPress)
        pressed = null
      }
    }
    return true
  }

  override fun dispatchHoverEvent(event: MotionEvent): Boolean =
    accessibility.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)

  private fun buttonAt(x: Float, y: Float): ButtonInfo? =
    buttons.values.firstOrNull { it.isEnabled && it.contains(x, y) }

  private fun press(button: ButtonInfo, x: Float, y: Float) {
    val listener = listener ?: return
    val key = button.key
    when {
      key.isDigit && pinMode -> listener.onPinDigitEntered(x, y)
      key.isDigit -> listener.onDigitClicked(key.ordinal)
      key == Key.CLEAR -> listener.onClearClicked()
      key == Key.CANCEL -> listener.onCancelClicked()
      key == Key.SUBMIT -> listener.onSubmitClicked()
      key == Key.SKIP -> listener.onSkipClicked()
    }
  }

  private fun currentTextColor(): Int {
    val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
    try {
      return attrs.getColor(0, 0xff000000.toInt())
    } finally {
      attrs.recycle()
    }
  }

  private companion object {
    const val ROWS = 4
    const val COLUMNS = 3
  }
}
