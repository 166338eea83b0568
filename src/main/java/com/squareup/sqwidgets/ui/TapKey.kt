/*
 * Names which of the two keys a tap in a sequence came from.
 */
package com.squareup.sqwidgets.ui

sealed class TapKey {
  object LeftKey : TapKey()
  object RightKey : TapKey()
}
