/*
 * Builds the scrolling body of the payment sound settings screen as a function applied to a
 * vertical scroll model. It nests a blueprint, a gutter inset and a vertical block. It then adds a
 * switch row bound to the rendering's toggle state and setter, followed by a description row, with
 * a hairline above each. The tree is assembled from the inside out: rows go into the vertical
 * block before that block is added to the inset, the inset to the blueprint, and the blueprint to
 * the scroll.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.VerticalScrollUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.noho.CheckType
import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string

internal class PaymentSoundSettingsScrollContent(
  private val rendering: PaymentSoundSettingsScreen
) : (VerticalScrollUiModel<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(scroll: VerticalScrollUiModel<MosaicUpdateContext.MosaicItemParams>) {
    val blueprint = BlueprintUiModel(scroll.createParams(), true, true, BlueprintStyle()).locals(scroll.locals)
    val horizontalGutter = blueprint.dimen(R.dimen.noho_gutter_card_horizontal)
    val verticalGutter = blueprint.dimen(R.dimen.noho_gutter_card_vertical)
    val inset = InsetBlock(blueprint.createBlockParams(), horizontalGutter, verticalGutter).locals(blueprint.locals)
    val vertical = VerticalBlock(inset.createBlockParams()).locals(inset.locals)

    vertical.horizontalHairline()
    val switchRow = RowUiModel(vertical.createParams())
    switchRow.label = switchRow.string(R.string.payment_sounds_allow_card_network_sounds_option)
    switchRow.checkType = CheckType.SWITCH
    switchRow.isChecked = rendering.allowCardNetworkSounds
    // Changes go straight to the rendering's setter, and isChecked is refreshed from
    // allowCardNetworkSounds each time this content is rebuilt.
    switchRow.onCheckedChange = rendering.setAllowCardNetworkSounds
    vertical.add(switchRow)

    vertical.horizontalHairline()
    val noteRow = RowUiModel(vertical.createParams())
    noteRow.description = noteRow.string(R.string.payment_sounds_allow_card_network_sounds_description)
    vertical.add(noteRow)

    inset.add(vertical)
    blueprint.add(inset)
    scroll.add(blueprint)
  }
}
