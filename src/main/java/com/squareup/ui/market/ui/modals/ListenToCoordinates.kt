/*
 * Calls block with a view's on-screen bounds right away if the view already has a size. It calls
 * block again after each global layout that moves or resizes the view, and returns a function that
 * unregisters the listener.
 */
package com.squareup.ui.market.ui.modals

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

internal fun listenToCoordinates(
  view: View,
  block: (Rect) -> Unit
): () -> Unit {
  val coordinates = IntArray(2)
  var currentRect = Rect()
  var newRect = Rect()
  val listener = ViewTreeObserver.OnGlobalLayoutListener {
    view.getLocationOnScreen(coordinates)
    newRect.left = coordinates[0]
    newRect.top = coordinates[1]
    newRect.right = newRect.left + view.width
    newRect.bottom = newRect.top + view.height
    if (currentRect != newRect) {
      // Swaps the two Rects, so the one passed to block is overwritten on a later layout; block
      // must copy it to keep it.
      newRect = currentRect.also { currentRect = newRect }
      block(currentRect)
    }
  }

  // Run the listener once right away when the view already has a size.
  if (view.height > 0 && view.width > 0) {
    listener.onGlobalLayout()
  }

  view.viewTreeObserver.addOnGlobalLayoutListener(listener)
  return {
    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
  }
}
