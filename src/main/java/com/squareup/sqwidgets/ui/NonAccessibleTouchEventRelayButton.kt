package com.squareup.sqwidgets.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A button hidden from accessibility services that emits each touch-down on it, e.g. for a secret
 * tap sequence.
 */
class NonAccessibleTouchEventRelayButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : Button(context, attrs) {
  private val touches = PublishRelay.create<Unit>()

  init {
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
  }

  fun touchEvents(): Observable<Unit> = touches

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (event.actionMasked == MotionEvent.ACTION_DOWN) touches.accept(Unit)
    return super.onTouchEvent(event)
  }
}
