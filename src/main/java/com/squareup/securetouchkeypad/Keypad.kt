/*
 * Lays the twelve keys out in a grid of three columns and four rows, sized from the keypad's
 * width, and after every layout pass reports each key's rectangle in the parent's coordinates. The
 * keys are plain text views, and onLayoutChanged is the only path by which their places leave the
 * view.
 */
package com.squareup.securetouchkeypad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.securetouch.SecureKey
import com.squareup.securetouch.SecureTouchRect
import io.reactivex.Observable

/**
 * The secure touch keypad's twelve keys, three by four in [SecureKey.forKeypadIndex] order. The
 * keys only show where to touch: the reader reads the touches, from the places
 * [onLayoutChanged] reports.
 */
class Keypad(
  context: Context,
  attrs: AttributeSet?
) : ViewGroup(context, attrs) {

  init {
    for (index in 0 until KEY_COUNT) {
      val key = SecureKey.forKeypadIndex(index)
      addView(TextView(context).apply {
        // The key is kept as the child's tag so that keyRects can map each child back to its key.
        // A child without a SecureKey tag would make that cast fail.
        tag = key
        gravity = Gravity.CENTER
        text = key.label()
      })
    }
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    val width = MeasureSpec.getSize(widthMeasureSpec)
    // Keys are square and a third of the width wide. A width of 900 px gives 300 px keys and asks
    // for 1200 px of height, which resolveSize may cut to the parent's limit.
    val keySize = width / COLUMNS
    val keySpec = MeasureSpec.makeMeasureSpec(keySize, MeasureSpec.EXACTLY)
    for (i in 0 until childCount) getChildAt(i).measure(keySpec, keySpec)
    setMeasuredDimension(width, resolveSize(keySize * ROWS, heightMeasureSpec))
  }

  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    // Layout uses the bounds actually given, so keys may end up taller or shorter than they were
    // measured. Child 7, for example, lands in column 1, row 2.
    val keyWidth = (r - l) / COLUMNS
    val keyHeight = (b - t) / ROWS
    for (i in 0 until childCount) {
      val left = (i % COLUMNS) * keyWidth
      val top = (i / COLUMNS) * keyHeight
      getChildAt(i).layout(left, top, left + keyWidth, top + keyHeight)
    }
  }

  /** Each key's place, in the keypad's parent, whenever the keypad is laid out. */
  fun onLayoutChanged(): Observable<Map<SecureKey, SecureTouchRect>> =
    Observable.create { emitter ->
      val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        emitter.onNext(keyRects())
      }
      addOnLayoutChangeListener(listener)
      // Disposing the subscription removes the listener, so layouts stop reaching the emitter.
      emitter.setCancellable { removeOnLayoutChangeListener(listener) }
    }

  /**
   * Child bounds are relative to the keypad, so adding the keypad's own left and top moves them
   * into its parent's coordinates.
   */
  private fun keyRects(): Map<SecureKey, SecureTouchRect> =
    (0 until childCount).map { getChildAt(it) }.associate { child ->
      child.tag as SecureKey to SecureTouchRect(
          left + child.left, top + child.top, left + child.right, top + child.bottom
      )
    }

  private fun SecureKey.label(): String = when (this) {
    SecureKey.EmptySpace -> ""
    SecureKey.Delete -> "\u232B"
    else -> (ordinal - SecureKey.Zero.ordinal).toString()
  }

  private companion object {
    const val KEY_COUNT = 12
    const val COLUMNS = 3
    const val ROWS = 4
  }
}
