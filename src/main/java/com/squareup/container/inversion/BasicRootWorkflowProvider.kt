/*
 * Wraps a legacy root workflow in a stateless workflow that rebuilds the legacy screens it shows
 * into one fixed nesting of containers. The nesting runs from the body back stack outward: inner
 * cards, sheets, market modals, outer cards, one dialog card, one dialog, and finally an
 * orientation lock. Overview screens are rejected at render time. layerIndex gives each
 * ContainerTreeKey an integer chosen from its layer annotation.
 */
package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.container.layer.WorkflowMaster
import com.squareup.container.layer.hasLayerAnnotation
import com.squareup.ui.market.core.theming.environment.MarketLayoutSize
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.workflow.modals.marketModalsViewRegistryFor
import com.squareup.util.Objects
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.stateless
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.plus
import com.squareup.workflow1.ui.backstack.BackStackScreen

/**
 * [RootWorkflowProvider] that renders the legacy root workflow's screens
 * into a fixed nesting of container screens.
 */
object BasicRootWorkflowProvider : RootWorkflowProvider<OrientationLockContainerScreen<MortarDialogContainerScreen<MortarDialogContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<BackStackScreen<Any>, MortarLayoutScreen>, MortarLayoutScreen>, MortarLayoutScreen>, MortarLayoutScreen>>>>> {

  /**
   * False because buildRootWorkflow has no container for overview screens and fails on any it
   * receives.
   */
  override val hasOverviewLayout: Boolean = false

  /**
   * Adds market modal view factories, built for small-layout traits, to the Mortar registry.
   */
  override val viewRegistry: ViewRegistry =
    MortarViewRegistry + marketModalsViewRegistryFor(MarketTraits(MarketLayoutSize.SMALL))

  override fun buildRootWorkflow(
    legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>
  ): Workflow<Unit, Nothing, RootRendering<OrientationLockContainerScreen<MortarDialogContainerScreen<MortarDialogContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<BackStackScreen<Any>, MortarLayoutScreen>, MortarLayoutScreen>, MortarLayoutScreen>, MortarLayoutScreen>>>>>> {
    // Holds no state of its own, so the container tree is rebuilt from the child's rendering on
    // every render pass.
    return Workflow.stateless {
      mapRenderingWhenShowing(renderChild(legacyRootWorkflow)) { screens ->
        require(screens.overviewScreens.isEmpty()) {
          ("Legacy @Master and PosLayering.MASTER screens are not supported.\n"
            + "Reconfigure your RootWorkflowProviderFactory, or start using OverviewDetailScreen.\n")
            .let { preamble -> preamble + screens.toString() }
        }

        // Each layer is read out before wrapping, so the nesting below can be read in order.
        val dialogScreen = screens.dialogScreen
        val dialogCardScreen = screens.dialogCardScreen
        // listOfNotNull turns an absent stack into an empty list and a present one into a
        // one-element list.
        val outerCards = listOfNotNull(screens.outerCardStackOrNull)
        val marketModals = screens.marketModals
        val sheets = listOfNotNull(screens.sheetStackOrNull)
        val innerCards = listOfNotNull(screens.innerCardStackOrNull)
        val bodyStack = screens.bodyStack

        // Builds from the inside out, and each step wraps the previous result. With only a body
        // stack, both card containers and the sheet container get empty lists, and both
        // maybeOneDialog calls get whatever null the screens hold.
        bodyStack
          .let { body -> PosCardContainerScreen(body, innerCards) }
          .let { cards -> PosSheetContainerScreen(cards, sheets) }
          .let { sheets -> PosMarketModalContainerScreen(sheets, marketModals) }
          .let { modals -> PosCardContainerScreen(modals, outerCards) }
          .let { cards -> MortarDialogContainerScreen.maybeOneDialog(cards, dialogCardScreen) }
          .let { sheets -> MortarDialogContainerScreen.maybeOneDialog(sheets, dialogScreen) }
          .let { dialogs -> OrientationLockContainerScreen(dialogs) }
      }
    }
  }

  override fun layerIndex(key: ContainerTreeKey): Int {
    // Maps the key's layer annotation to its container in the root rendering.
    return if (Objects.isAnnotated(key, DialogScreen::class.java) ||
      Objects.isAnnotated(key, WorkflowDialogScreen::class.java)
    ) {
      // Checks run in this order and the first match wins, so a key annotated with both
      // DialogScreen and CardScreen gets 5, not 1.
      5
    } else if (Objects.isAnnotated(key, DialogCardScreen::class.java)) {
      4
    } else if (Objects.isAnnotated(key, CardOverSheetScreen::class.java)) {
      3
    } else if (Objects.isAnnotated(key, FullSheet::class.java)) {
      2
    } else if (Objects.isAnnotated(key, CardScreen::class.java)) {
      1
    } else if (key.hasLayerAnnotation() &&
      !Objects.isAnnotated(key, WorkflowMaster::class.java) &&
      !Objects.isAnnotated(key, Master::class.java)
    ) {
      // error throws IllegalStateException. Master and WorkflowMaster keys, and keys with no layer
      // annotation, skip this branch and get 0.
      error("$key is in unsupported layer.")
    } else {
      0
    }
  }
}
