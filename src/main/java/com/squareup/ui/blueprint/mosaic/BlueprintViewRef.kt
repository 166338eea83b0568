/*
 * Renders a BlueprintUiModel into a ConstraintLayout. createView builds the layout and wraps it in
 * a MosaicUpdateContext and a MosaicBlueprint. On each bind, the model's root block and extend
 * flags go to that blueprint, and style properties are written to the view only when they differ
 * from the previous model. Instance state and child enumeration both go through the same update
 * context. createView must therefore run before doBind, state handling or children are used.
 */
package com.squareup.ui.blueprint.mosaic

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

class BlueprintViewRef(context: Context) : StandardViewRef<BlueprintUiModel<*>, ConstraintLayout>(context) {
  /**
   * Both fields are assigned only in createView.
   */
  private lateinit var updateContext: MosaicUpdateContext
  private lateinit var blueprint: MosaicBlueprint

  override fun createView(
    context: Context,
    model: BlueprintUiModel<*>
  ): ConstraintLayout {
    return ConstraintLayout(context).also { constraintLayout ->
      updateContext = MosaicUpdateContext(constraintLayout)
      blueprint = MosaicBlueprint(updateContext)
    }
  }

  override fun doBind(
    oldModel: BlueprintUiModel<*>?,
    newModel: BlueprintUiModel<*>
  ) {
    super.doBind(oldModel, newModel)
    // The model must hold a root block by the time it is bound, otherwise the non-null assertion
    // throws.
    blueprint.update(
      newModel.blueprintModel!!,
      newModel.extendHorizontally,
      newModel.extendVertically,
    )

    // Backgrounds are compared by equality, so a model carrying an equal DrawableModel keeps the
    // existing drawable rather than converting a new one.
    fun View.updateBackground() {
      val oldBackground = oldModel?.style?.background
      val newBackground = newModel.style.background
      if (oldBackground != newBackground) {
        background = newBackground?.run { toDrawable(context) }
      }
    }

    androidView.run {
      updateBackground()
      // On the first bind oldModel is null, so the comparison is always true and both clip flags
      // are written.
      if (oldModel?.style?.clipToPadding != newModel.style.clipToPadding) {
        clipToPadding = newModel.style.clipToPadding
      }
      if (oldModel?.style?.clipChildren != newModel.style.clipChildren) {
        clipChildren = newModel.style.clipChildren
      }
    }
  }

  /**
   * Saving and restoring state both go through the blueprint's update context.
   */
  override fun saveInstanceState(): Parcelable = blueprint.updateContext.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    blueprint.updateContext.restoreInstanceState(parcelable)
  }

  // ConstraintLayout hides its children in a private list, so we leverage our own list of children.
  override val children: Sequence<ViewRef<*, *>>
    get() = updateContext.viewList.subViews.asSequence()
}
