/*
 * Adapts the root container to a layout without applets. It builds the root workflow through an
 * injected factory, supplies the view registry that renders the nested container screens, and maps
 * each legacy container key to a layer index. The container calls layerIndex to sort keys into
 * layers, initialDetailScreenForAnnotation to find the first detail screen for a master, and
 * hasOverviewLayout to choose a master-detail layout. Applets come through a dagger Lazy, and only
 * initialDetailScreenForAnnotation reads them.
 */
package com.squareup.rootworkflow

import com.squareup.applet.Applets
import com.squareup.applet.require
import com.squareup.container.ContainerTreeKey
import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.MortarDialogContainerScreen
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.container.inversion.MortarViewRegistry
import com.squareup.container.inversion.OrientationLockContainerScreen
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.container.layer.WorkflowMaster
import com.squareup.container.layer.hasLayerAnnotation
import com.squareup.dagger.getValue
import com.squareup.messagebar.v2.MessageBarViewRegistry
import com.squareup.posbarscontainer.HideStatusBarWhenModalsAreShown
import com.squareup.posbarscontainer.PosBarsContainerScreen
import com.squareup.posbarscontainer.PosBarsContainerViewRegistry
import com.squareup.posbarscontainer.WithTutorialTips
import com.squareup.ui.market.core.theming.environment.MarketLayoutSize
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.workflow.modals.marketModalsViewRegistryFor
import com.squareup.util.Device
import com.squareup.util.Objects
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.plus
import dagger.Lazy
import javax.inject.Inject
import shadow.flow.path.Path

/** [RootWorkflowProvider] that renders through [NoAppletsRootWorkflow]. */
internal class NoAppletsRootWorkflowProvider @Inject constructor(
  lazyApplets: Lazy<Applets>,
  posBarsContainerViewRegistry: PosBarsContainerViewRegistry,
  messageBarViewRegistry: MessageBarViewRegistry,
  withTutorialTipsBinding: WithTutorialTips.Binding,
  private val rootWorkflowFactory: NoAppletsRootWorkflow.Factory,
  private val device: Device
) : RootWorkflowProvider<OrientationLockContainerScreen<MortarDialogContainerScreen<MortarDialogContainerScreen<PosBarsContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<HideStatusBarWhenModalsAreShown<Any>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>>>>>> {

  /**
   * The Applets instance is requested through the injected Lazy when this property is read, so
   * constructing the provider does not need it.
   */
  private val applets: Applets by lazyApplets

  /**
   * Combined once at construction with plus. Market modals are registered for the SMALL layout
   * size whatever the device's real screen size is.
   */
  override val viewRegistry: ViewRegistry =
    MortarViewRegistry + posBarsContainerViewRegistry + messageBarViewRegistry +
      withTutorialTipsBinding +
      marketModalsViewRegistryFor(MarketTraits(MarketLayoutSize.SMALL))

  /**
   * Looks up, in the lazily injected applets, the applet that the Master annotation names and
   * returns that applet's initial detail screen.
   */
  override fun initialDetailScreenForAnnotation(masterAnnotation: Master): Path =
    applets.require(masterAnnotation.applet).initialDetailScreen

  /**
   * Computed again on every read from the device's current screen size, so the result is not fixed
   * at construction.
   */
  override val hasOverviewLayout: Boolean
    get() = device.currentScreenSize.isMasterDetail

  /**
   * Hands the legacy root workflow to the factory, whose result renders the nested container type
   * declared for this provider.
   */
  override fun buildRootWorkflow(
    legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>
  ): Workflow<Unit, Nothing, RootRendering<OrientationLockContainerScreen<MortarDialogContainerScreen<MortarDialogContainerScreen<PosBarsContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<HideStatusBarWhenModalsAreShown<Any>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>, WithTutorialTips<MortarLayoutScreen>>>>>>>> =
    rootWorkflowFactory.build(legacyRootWorkflow)

  /**
   * Returns the index of the layer that should hold the given [key]: 5 for dialogs, 4 for dialog
   * cards, 3 for cards over sheets, 2 for full sheets, 1 for cards and 0 for the body.
   */
  override fun layerIndex(key: ContainerTreeKey): Int {
    // Checks run from the top layer down, so a key with several layer annotations gets the highest
    // index that matches; for example, a key annotated with both CardScreen and DialogScreen gets
    // 5.
    return when {
      // Legacy dialogs and workflow dialogs share the top layer.
      Objects.isAnnotated(key, DialogScreen::class.java) ||
        Objects.isAnnotated(key, WorkflowDialogScreen::class.java) -> 5
      Objects.isAnnotated(key, DialogCardScreen::class.java) -> 4
      Objects.isAnnotated(key, CardOverSheetScreen::class.java) -> 3
      Objects.isAnnotated(key, FullSheet::class.java) -> 2
      Objects.isAnnotated(key, CardScreen::class.java) -> 1
      else -> when {
        // A key whose layer annotation matched none of the checks above must be a master to land
        // in the body at 0, or error throws IllegalStateException; a key with no layer annotation
        // at all goes to 0.
        key.hasLayerAnnotation() -> when {
          Objects.isAnnotated(key, WorkflowMaster::class.java) -> 0
          Objects.isAnnotated(key, Master::class.java) -> 0
          else -> error("$key is in unsupported layer.")
        }
        else -> 0
      }
    }
  }
}
