/*
 * Smooth-scrolls a ScrollView vertically to a nested view by summing the left and top offsets from
 * that view up through each ancestor until the ScrollView is reached.
 */
package com.squareup.util

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView

fun ScrollView.scrollToView(view: View) {
  val point = Point()
  getDeepChildOffset(this, view.parent, view, point)
  smoothScrollTo(0, point.y)
}

private fun getDeepChildOffset(
  mainParent: ViewGroup,
  parent: ViewParent,
  child: View,
  accumulatedOffset: Point
) {
  val parentGroup = parent as ViewGroup
  accumulatedOffset.x += child.left
  accumulatedOffset.y += child.top
  // Stops at the ScrollView's direct child, so a view at top 40 inside a child at top 100 gives y
  // 140.
  if (parentGroup == mainParent) {
    return
  }
  getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
}
