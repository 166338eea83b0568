package com.squareup.securetouch.accessibility.pinentry

import android.content.res.Resources
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.SecureTouchRect

/** Where this view shows on the screen, as the reader is told it. */
internal fun View.getGlobalVisibleRect(): SecureTouchRect {
  val rect = Rect()
  getGlobalVisibleRect(rect)
  return SecureTouchRect(rect.left, rect.top, rect.right, rect.bottom)
}

internal fun Resources.getDimensionInPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

/** Shifts this view by [offset] from where its layout put it. */
internal fun View.moveTo(offset: SecureTouchPoint) {
  translationX = offset.xPosition.toFloat()
  translationY = offset.yPosition.toFloat()
}

/** Where on the screen this event happened. */
internal fun MotionEvent.rawIntPoint() = SecureTouchPoint(rawX.toInt(), rawY.toInt())
