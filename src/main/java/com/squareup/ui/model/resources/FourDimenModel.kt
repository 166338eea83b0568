/*
 * Holds four optional DimenModel values, one per side, and resolves the horizontal sides against
 * layout direction. Absolute instances return left and right as stored. Relative instances store
 * start and end and swap them when isRtl is true. The Context overloads take the direction from
 * context.isRtl() and forward to the Boolean versions, while top and bottom never depend on
 * direction. Both subclasses are private, so instances come only from the companion factories.
 */
package com.squareup.ui.model.resources

import android.content.Context

/**
 * A model for 4 dimension values.
 */
sealed class FourDimenModel {

  abstract fun left(isRtl: Boolean): DimenModel?
  abstract fun right(isRtl: Boolean): DimenModel?

  fun left(context: Context): DimenModel? = left(context.isRtl())
  fun right(context: Context): DimenModel? = right(context.isRtl())

  abstract val top: DimenModel?
  abstract val bottom: DimenModel?

  /**
   * A [FourDimenModel] that behaves as an absolute value container.
   */
  private data class AbsoluteFourDimenModel(
    val left: DimenModel?,
    override val top: DimenModel?,
    val right: DimenModel?,
    override val bottom: DimenModel?
  ) : FourDimenModel() {

    override fun left(isRtl: Boolean): DimenModel? = left
    override fun right(isRtl: Boolean): DimenModel? = right

  }

  /**
   * A [FourDimenModel] that behaves as a relative value container.
   */
  private data class RelativeFourDimenModel(
    val start: DimenModel?,
    override val top: DimenModel?,
    val end: DimenModel?,
    override val bottom: DimenModel?
  ) : FourDimenModel() {

    /**
     * For example, relative(start = a, end = b) gives left b and right a under RTL, and left a and
     * right b otherwise.
     */
    override fun left(isRtl: Boolean): DimenModel? = if (isRtl) end else start
    override fun right(isRtl: Boolean): DimenModel? = if (isRtl) start else end

  }

  companion object {

    fun absolute(
      left: DimenModel? = null,
      top: DimenModel? = null,
      right: DimenModel? = null,
      bottom: DimenModel? = null
    ): FourDimenModel = AbsoluteFourDimenModel(left, top, right, bottom)

    fun relative(
      start: DimenModel? = null,
      top: DimenModel? = null,
      end: DimenModel? = null,
      bottom: DimenModel? = null
    ): FourDimenModel = RelativeFourDimenModel(start, top, end, bottom)

    fun of(dimen: DimenModel): FourDimenModel = absolute(dimen, dimen, dimen, dimen)

    /**
     * Horizontal fills left and right, vertical fills top and bottom, and omitted arguments stay
     * null.
     */
    fun of(horizontal: DimenModel? = null, vertical: DimenModel? = null): FourDimenModel =
      absolute(
        left = horizontal,
        top = vertical,
        right = horizontal,
        bottom = vertical
      )

  }

}
