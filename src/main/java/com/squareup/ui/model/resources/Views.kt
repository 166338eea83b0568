/*
 * Applies a FourDimenModel to a view's padding, converting each side to pixel offsets.
 */
package com.squareup.ui.model.resources

import android.view.View

fun View.setPadding(fourDimenModel: FourDimenModel) {
  fourDimenModel.run {
    // Any null side becomes zero padding.
    val left = left(context)?.toOffset(context) ?: 0
    val top = top?.toOffset(context) ?: 0
    val right = right(context)?.toOffset(context) ?: 0
    val bottom = bottom?.toOffset(context) ?: 0
    setPadding(left, top, right, bottom)
  }
}
