/*
 * Describes a vertical stack as padding plus an ordered list of child models, each tagged with
 * Params for its top spacing and height mode. Children come in through the UiModelContext.
 * createParams stamps spacing from currentSpacing, and add then resets currentSpacing to
 * defaultSpacing. As a result, spacing(x) affects only the next child. remaining() opens a nested
 * context whose children get EXTEND height. VerticalStackViewRef turns the model into views.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.LinearLayout
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.lists.IdParams

data class VerticalStackUiModel<P>(
  override val params: P,
  var verticalPadding: DimenModel = 0.dp,
  var horizontalPadding: DimenModel = 0.dp,
  val subModels: MutableList<UiModel<Params>> = mutableListOf()
) : StandardUiModel<LinearLayout, P>(), UiModelContext<VerticalStackUiModel.Params>, LateLocals {
  /**
   * Must be assigned before remaining's nested context reads it; an unset lateinit throws.
   */
  override lateinit var locals: Locals
  var defaultSpacing: DimenModel = 0.dp
    set(value) {
      field = value
      currentSpacing = value
    }
  var currentSpacing: DimenModel = 0.dp

  data class Params(
    override var itemId: Int = 0,
    val spacing: DimenModel,
    val height: HeightType
  ) : IdParams

  override fun createViewRef(context: Context): ViewRef<*, *> = VerticalStackViewRef(context)
  override fun createParams(): Params = Params(
    spacing = currentSpacing,
    height = HeightType.NORMAL
  )

  override fun add(model: UiModel<Params>) {
    subModels.add(model)
    currentSpacing = defaultSpacing
  }

  /**
   * NORMAL wraps content with no weight; EXTEND uses zero height and weight 1, so EXTEND items
   * split the stack's leftover height between them.
   */
  enum class HeightType(val configure: (LinearLayout.LayoutParams) -> Unit) {
    NORMAL({
      it.height = LinearLayout.LayoutParams.WRAP_CONTENT
      it.weight = 0f
    }),
    EXTEND({
      it.height = 0
      it.weight = 1f
    })
  }

  /**
   * Children added inside block do not reset currentSpacing one by one. After spacing(8.dp), every
   * child in the block gets 8.dp, and the default is restored only once the block returns.
   */
  fun remaining(block: UiModelContext<Params>.() -> Unit) {
    block(object : UiModelContext<Params> {
      override val locals: Locals
        get() = this@VerticalStackUiModel.locals

      override fun createParams(): Params = Params(
        spacing = currentSpacing,
        height = HeightType.EXTEND
      )

      override fun add(model: UiModel<Params>) {
        subModels.add(model)
      }
    })
    currentSpacing = defaultSpacing
  }

  /**
   * Overrides spacing for the next child added, or for every child of the next remaining block.
   */
  fun spacing(spacing: DimenModel) {
    currentSpacing = spacing
  }
}
