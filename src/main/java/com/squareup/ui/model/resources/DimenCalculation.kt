package com.squareup.ui.model.resources

import android.content.Context

/**
 * Can be used to calculate dimensions using properties of the [DimenModel].
 *
 * See the dimension builders: [calculateExact] and [calculate].
 */
class DimenCalculation @PublishedApi internal constructor(
  val context: Context,
) {

  /**
   * These resolve against this calculation's context, so 16.dp.offset needs no context argument
   * inside a calculate block.
   */
  inline val DimenModel.offset: Int get() = this.toOffset(context)
  inline val DimenModel.size: Int get() = this.toSize(context)
  inline val DimenModel.float: Float get() = this.toFloat(context)

}
