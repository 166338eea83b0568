/*
 * Turns one LegacyScreens snapshot into the root rendering tree by wrapping the body in nested
 * containers from the inside out. The function object holds a render context and the workflow, so
 * each call renders the message bar child in that context and must run during that workflow's
 * render pass. Cards, sheets and market modals are wrapped in WithTutorialTips, and a missing
 * stack becomes an empty list.
 */
package com.squareup.rootworkflow

import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.MortarDialogContainerScreen
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.container.inversion.OrientationLockContainerScreen
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.container.inversion.map
import com.squareup.posbarscontainer.HideStatusBarWhenModalsAreShown
import com.squareup.posbarscontainer.PosBarsContainerScreen
import com.squareup.posbarscontainer.WithTutorialTips
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.renderChild

internal class NoAppletsRootWorkflowRenderFunction(
  private val context: StatelessWorkflow<*, *, *>.RenderContext,
  private val workflow: NoAppletsRootWorkflow
) : (LegacyScreens) -> OrientationLockContainerScreen<MortarDialogContainerScreen<MortarDialogContainerScreen<PosBarsContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<HideStatusBarWhenModalsAreShown<Any>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>>>>> {
  override fun invoke(
    legacyScreens: LegacyScreens
  ): OrientationLockContainerScreen<MortarDialogContainerScreen<MortarDialogContainerScreen<PosBarsContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<HideStatusBarWhenModalsAreShown<Any>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>>>>> {
    // The message bar is rendered as a sibling to the full body of the content.
    val messageBarScreen = context.renderChild(workflow.messageBarV2)

    // Dialog and dialog card screens are not wrapped, because each goes straight into
    // maybeOneDialog.
    val dialogScreen = legacyScreens.dialogScreen
    val dialogCardScreen = legacyScreens.dialogCardScreen
    // listOfNotNull turns a missing stack into an empty list and a present stack into a
    // one-element list, so the container never receives null.
    val outerCardScreens =
      listOfNotNull(legacyScreens.outerCardStackOrNull?.map { WithTutorialTips(it) })
    // Each market modal keeps its own entry, and every screen inside it is wrapped on its own.
    val marketModalScreens =
      legacyScreens.marketModals.map { modal -> modal.map { WithTutorialTips(it) } }
    val sheetScreens =
      listOfNotNull(legacyScreens.sheetStackOrNull?.map { WithTutorialTips(it) })
    val innerCardScreens =
      listOfNotNull(legacyScreens.innerCardStackOrNull?.map { WithTutorialTips(it) })

    // Layers are composed from the body outwards: inner cards, sheets, market modals,
    // outer cards, the bars with the message bar, then the dialog card and the dialog.
    val body = HideStatusBarWhenModalsAreShown<Any>(legacyScreens.toBody())
    // The inner cards sit directly over the body, under the sheets, while the outer card stack is
    // added later, above the market modals.
    val innerCardContainer = PosCardContainerScreen(body, innerCardScreens)
    val sheetContainer = PosSheetContainerScreen(innerCardContainer, sheetScreens)
    val marketModalContainer = PosMarketModalContainerScreen(sheetContainer, marketModalScreens)
    val outerCardContainer = PosCardContainerScreen(marketModalContainer, outerCardScreens)
    // The message bar joins here, so it sits above every card, sheet and modal but below both
    // dialog layers.
    val barsContainer = PosBarsContainerScreen(outerCardContainer, messageBarScreen)
    // maybeOneDialog takes a dialog that may be absent. The dialog card goes in before the dialog,
    // so a dialog covers a dialog card.
    val dialogCardContainer =
      MortarDialogContainerScreen.maybeOneDialog(barsContainer, dialogCardScreen)
    val dialogContainer =
      MortarDialogContainerScreen.maybeOneDialog(dialogCardContainer, dialogScreen)
    // The orientation lock wraps everything else and so becomes the root of the returned tree.
    return OrientationLockContainerScreen(dialogContainer)
  }
}
