/*
 * Gives views helpers that walk up the parent chain, show or hide the soft keyboard, move
 * accessibility focus, and set padding only on chosen sides.
 */
package com.squareup.ui.market.ui.extensions

import android.annotation.SuppressLint
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.ViewParent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import com.squareup.ui.market.core.dimen.MarketSides
import com.squareup.ui.model.resources.FourDimenModel

/**
 * Returns true if [this] is descendant of [parentView].
 */
internal fun View.isDescendantOf(parentView: View): Boolean {
  // Checks every ancestor in the ViewParent chain, including parents that are not Views, so a
  // match at any depth returns true and a view with no parent returns false.
  if (parent is ViewParent) {
    var searchParent = parent
    while (searchParent != null) {
      if (searchParent == parentView) {
        return true
      }
      searchParent = searchParent.parent
    }
  }
  return false
}

/**
 * Shows or hides the soft keyboard for the [View].
 */
@SuppressLint("ServiceCast")
internal fun View.showSoftKeyboard(show: Boolean = true) {
  // If the service is unavailable, the cast yields null and both branches do nothing.
  val imm = context
      .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?

  if (show) {
    imm?.showSoftInput(this, 0)
  } else {
    imm?.hideSoftInputFromWindow(windowToken, 0)
  }
}

internal fun View.hideSoftKeyboard() = showSoftKeyboard(false)

internal fun View.requestAccessibilityFocus() {
  performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
  sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
}

/**
 * @param applyTo determines which sides will be set from [paddings] values
 * or keep their current values.
 */
internal fun View.applyPaddings(
  paddings: FourDimenModel,
  applyTo: MarketSides
) = setPadding(
  if (applyTo.horizontally)
    paddings.left(context)!!.toOffset(context)
  else
    paddingLeft,
  if (applyTo.vertically) paddings.top!!.toOffset(context) else paddingTop,
  if (applyTo.horizontally)
    paddings.right(context)!!.toOffset(context)
  else
    paddingRight,
  if (applyTo.vertically) paddings.bottom!!.toOffset(context) else paddingBottom
)

/**
 * Unlike isDescendantOf, this stops at the first parent that is not a View, and it returns the
 * nearest ancestor of type T that passes condition.
 */
internal inline fun <reified T> View.findAncestor(condition: (T) -> Boolean = { true }): T? {
  var parent = parent as? View
  while (parent != null) {
    // With the default condition, the first ancestor of type T is returned.
    if (parent is T && condition(parent)) return parent
    parent = parent.parent as? View
  }

  return null
}
