/*
 * A spinner that lets a NohoEdgeController draw its edges and that can take focus in touch mode.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSpinner
import com.squareup.sdk.reader.api.R

/**
 * Noho [AppCompatSpinner] that draws its edges through a [NohoEdgeController].
 */
class NohoSpinner @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = R.attr.nohoSpinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

  private val edgeController = NohoEdgeController(this, attrs, defStyleAttr)

  init {
    isClickable = true
    isFocusableInTouchMode = true
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // A release while unfocused triggers performClick, and super still handles the event
    // afterwards.
    if (event.action == MotionEvent.ACTION_UP && !hasFocus()) performClick()
    return super.onTouchEvent(event)
  }

  override fun onDraw(canvas: Canvas) {
    // Edges are drawn first, so the spinner's own drawing lands on top of them.
    edgeController.onDraw(canvas)
    super.onDraw(canvas)
  }
}
