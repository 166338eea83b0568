/*
 * Builds the centered empty state of the bill history detail screen from Mosaic blueprint blocks.
 * An outer blueprint model holds a vertical centering block, which holds a vertical stack: a
 * horizontally centered icon, a fixed spacer and a centered heading label. Each child is made from
 * its parent's block params and locals, then filled. It is added to its parent only after that, so
 * the tree is assembled from the innermost block outward.
 */
package com.squareup.ui.activity

import android.view.View
import androidx.annotation.StringRes
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.resource
import com.squareup.noho.NohoLabel
import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.dimen
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.mosaic.MosaicBlock
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string

/** Displays the bill history detail empty view: an icon above a label, centered. */
internal fun Root.updateEmptyView(
  @StringRes labelResId: Int
) {
  // Everything inside update ends with the single outer model being added to the root. Every
  // nested block exists only inside that model.
  update {
    val style = BlueprintStyle()
    // Each child is passed its parent's locals through locals(...), keeping the same chain from
    // the root down to the label.
    val vStackParent = BlueprintUiModel(createParams(), true, true, style).locals(locals)

    // Centers the content vertically.
    val vStackAlignCenterVertically = CenterBlock(
        vStackParent.createBlockParams(),
        CenterBlock.Type.VERTICALLY
    ).locals(vStackParent.locals)

    val vStack = VerticalBlock(vStackAlignCenterVertically.createBlockParams())
        .locals(vStackAlignCenterVertically.locals)

    // Icon, centered horizontally.
    val hStackAlignCenterHorizontally = CenterBlock(
        vStack.createBlockParams(),
        CenterBlock.Type.HORIZONTALLY
    ).locals(vStack.locals)
    // The icon goes into the horizontal centering block first. That block is then added to the
    // stack, so the icon sits above the spacer and label.
    hStackAlignCenterHorizontally.cardImageModel()
    vStack.add(hStackAlignCenterHorizontally)

    // Spacer between icon and text.
    vStack.smallSpacing()

    vStack.cardLabelModel(resId = labelResId)

    // This runs after the stack holds all three children, so the centering block receives the
    // finished stack.
    vStackAlignCenterVertically.add(vStack)

    vStackParent.add(vStackAlignCenterVertically)

    add(vStackParent)
  }
}

private fun <P : Any> BlueprintContext<P>.cardImageModel() {
  // Wrapping the image in its own MosaicBlock lets the centering block position it as a blueprint
  // child.
  val hStackItem = MosaicBlock(createBlockParams(), true, true).locals(locals)

  val image = ImageUiModel(hStackItem.createParams())
  image.resource(R.drawable.bill_details_empty_state_icon)
  hStackItem.add(image)

  add(hStackItem)
}

private fun <P : Any> LinearBlock<P, *>.smallSpacing() {
  // The gap comes from a dimension resource, so it can change without touching this layout code.
  spacing(dimen(R.dimen.bill_history_detail_empty_view_spacing_between_icon_and_text))
}

private fun <P : Any> BlueprintContext<P>.cardLabelModel(@StringRes resId: Int) {
  val hStackItem = MosaicBlock(createBlockParams(), true, true).locals(locals)

  hStackItem.label {
    // Centering the text inside its block keeps a label that wraps onto several lines centered
    // under the icon.
    custom { textAlignment = View.TEXT_ALIGNMENT_CENTER }
    text = string(resId)
    type = NohoLabel.Type.HEADING_2
  }

  add(hStackItem)
}
