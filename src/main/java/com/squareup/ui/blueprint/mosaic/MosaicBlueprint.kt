package com.squareup.ui.blueprint.mosaic

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.blueprint.Block
import com.squareup.ui.blueprint.HorizontalAlign
import com.squareup.ui.blueprint.IdAndMargin
import com.squareup.ui.blueprint.VerticalAlign

/**
 * Lays out a tree of [Block]s inside the constraint layout of a [MosaicUpdateContext].
 *
 * @param updateContext Where to apply the constraint set when an update would change the layout.
 */
class MosaicBlueprint(internal val updateContext: MosaicUpdateContext) {
  private var currentMain: Block<Unit>? = null

  /**
   * Builds or updates the tree of subviews inside the constraint layout, applying a new
   * constraint set unless the previous one can be reused.
   */
  fun update(
    main: Block<Unit>,
    extendHorizontally: Boolean = true,
    extendVertically: Boolean = true,
  ) {
    // On the first update there is nothing to compare against, so the layout is treated as new.
    val sameLayout = currentMain?.isSameLayoutAs(main) ?: false
    // Stored before rebuilding, so the next update compares against this tree.
    currentMain = main
    with(updateContext) {
      // Keep track of the views we have available to update
      reset()
      // Calculate the layout params for each subView
      main.buildViews(updateContext, if (extendHorizontally) 0 else ViewGroup.LayoutParams.WRAP_CONTENT, if (extendVertically) 0 else ViewGroup.LayoutParams.WRAP_CONTENT)
      // Rearrange/remove/create views depending on what was created
      updateViewRefs()
      // Reuse also requires the update context to allow it, even when the block tree reports the
      // same layout.
      val constraintSetCanBeReused = sameLayout && canReuseConstraintSet
      if (!constraintSetCanBeReused) {
        // Arrange all the views inside the blueprint
        clearHelperViews()
        // Id 0 equals ConstraintSet.PARENT_ID, so these anchors pin to the layout's own edges.
        val topAnchor = IdAndMargin(0, ConstraintSet.TOP, 0)
        val bottomAnchor = IdAndMargin(0, ConstraintSet.BOTTOM, 0)
        val startAnchor = IdAndMargin(0, ConstraintSet.START, 0)
        val endAnchor = IdAndMargin(0, ConstraintSet.END, 0)
        // Connect the subviews horizontally
        val horizontalAlign = if (extendHorizontally) HorizontalAlign.CENTER else HorizontalAlign.START
        val startIds = main.connectHorizontally(updateContext, startAnchor, horizontalAlign)
        val horizontalPadding: Int
        if (extendHorizontally) {
          startIds.connectTo(endAnchor, updateContext)
          horizontalPadding = 0 // No padding if we are over the whole horizontal space
        } else {
          // When wrapping, the largest trailing margin becomes end padding. For example, margins
          // of 8 and 16 give 16.
          horizontalPadding = startIds.maxMargin // Horizontal padding is what the layout tells us
        }
        // Connect the subviews vertically
        val verticalAlign = if (extendVertically) VerticalAlign.CENTER else VerticalAlign.TOP
        val topIds = main.connectVertically(updateContext, topAnchor, verticalAlign)
        val verticalPadding: Int
        if (extendVertically) {
          topIds.connectTo(bottomAnchor, updateContext)
          verticalPadding = 0 // No padding if we are over the whole vertical space
        } else {
          verticalPadding = topIds.maxMargin // Vertical padding is what the layout tells us
        }
        with(updateContext.constraintLayout) {
          // Only right and bottom padding change; left and top keep their current values.
          setPadding(paddingLeft, paddingTop, horizontalPadding, verticalPadding)
        }
        // Applied last, after every connection and the padding are in place.
        updateContext.applyConstraintSet()
      }
    }
  }
}
