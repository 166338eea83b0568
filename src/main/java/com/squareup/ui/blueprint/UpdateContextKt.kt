/*
 * Each extension passes its arguments unchanged to ConstraintSet.connect or
 * ConstraintSet.setMargin.
 */
package com.squareup.ui.blueprint

import androidx.constraintlayout.widget.ConstraintSet

public fun ConstraintSet.connectAndLog(
  fromId: Int,
  fromSide: Int,
  toId: Int,
  toSide: Int,
  margin: Int
) {
  connect(fromId, fromSide, toId, toSide, margin)
}

public fun ConstraintSet.setMarginAndLog(
  id: Int,
  side: Int,
  margin: Int
) {
  setMargin(id, side, margin)
}
