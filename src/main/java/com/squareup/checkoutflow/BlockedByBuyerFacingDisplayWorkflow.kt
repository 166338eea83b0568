/*
 * Renders the confirmation step as a single dialog layer. The props supply the title, body and
 * amount, and the formatted amount becomes the charge button label. The dialog's two callbacks
 * emit Continue or Cancel as this workflow's output. Having no state, the workflow rebuilds the
 * dialog from the current props on every render.
 */
package com.squareup.checkoutflow

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import javax.inject.Inject

/**
 * Intermediary to show a confirmation dialog that lets the seller either charge the
 * formatted amount or cancel.
 */
class BlockedByBuyerFacingDisplayWorkflow @Inject constructor(
  private val moneyFormatter: Formatter<Money>
) : StatelessWorkflow<BlockedByBuyerFacingDisplayProps, BlockedByBuyerFacingDisplayOutput,
    Map<PosLayering, Screen<*, *>>>() {

  override fun render(
    props: BlockedByBuyerFacingDisplayProps,
    context: RenderContext<Nothing, BlockedByBuyerFacingDisplayOutput>
  ): Map<PosLayering, Screen<*, *>> {
    // The formatted money fills the "total" placeholder of the charge phrase. Each callback sends
    // an action that only sets output, so the parent workflow decides what follows, with charging
    // reported as Continue.
    val rendering = BlockedByBuyerFacingDisplayDialog(
        props.titleText,
        props.bodyText,
        PhraseModel(R.string.blocked_by_buyer_facing_display_charge).with(
            "total",
            moneyFormatter.format(props.chargeAmount).toString()
        ),
        onCharge = {
          context.actionSink.send(action { setOutput(BlockedByBuyerFacingDisplayOutput.Continue) })
        },
        onCancel = {
          context.actionSink.send(action { setOutput(BlockedByBuyerFacingDisplayOutput.Cancel) })
        })

    // The legacy screen is keyed by props.instance together with this class's simple name. It is
    // then placed alone under PosLayering.DIALOG in the returned map.
    return rendering.asLegacyScreen(
        props.instance,
        BlockedByBuyerFacingDisplayWorkflow::class.java.simpleName
    ).toPosLayer(PosLayering.DIALOG)
  }
}
