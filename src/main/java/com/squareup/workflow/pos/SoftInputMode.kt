/*
 * Maps each keyboard mode to WindowManager.LayoutParams soft-input flags. ALWAYS_SHOW_RESIZE
 * bitwise-ors a visibility-state flag with an adjust flag.
 */
package com.squareup.workflow.pos

import android.view.WindowManager

enum class SoftInputMode(val flags: Int) {
  UNSPECIFIED(0),
  HIDDEN(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN),
  PAN(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
  RESIZE(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
  ALWAYS_SHOW_RESIZE(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
