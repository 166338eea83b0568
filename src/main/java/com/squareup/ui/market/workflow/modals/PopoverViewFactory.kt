/*
 * Builds the view for a PopoverModalScreen: a popover runner themed with the given MarketTraits
 * hosts a WorkflowViewStub as its content, and the runner's decor view becomes the modal's root.
 * Each rendering re-anchors the popover when its anchor view exists and passes the content to the
 * stub. Dismissal calls the cancel callback, then any back handler on the stub's current child
 * view.
 */
package com.squareup.ui.market.workflow.modals

import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.ui.modals.marketThemed
import com.squareup.ui.market.ui.modals.runnerForPopover
import com.squareup.ui.market.workflow.marketBackHandler
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.bindShowRendering

/**
 * When a [Screen] with type [PopoverModalScreen] is seen, display it in a popup as defined by
 * [PopoverModalScreen.anchorReceiver].
 */
@OptIn(WorkflowUiExperimentalApi::class)
internal class PopoverViewFactory(
  val environment: MarketTraits
) : ViewFactory<PopoverModalScreen<*>> by BuilderViewFactory(
  PopoverModalScreen::class,
  { initialRendering, initialViewEnvironment, contextForNewView, _ ->
    val stub = WorkflowViewStub(contextForNewView)

    val dialogRunner = runnerForPopover(contextForNewView.marketThemed(environment))
    dialogRunner.onDismiss = {
      initialRendering.onCancel.invoke()
      stub.actual.marketBackHandler?.invoke()
    }
    val modalDecorView = dialogRunner.decorView
    /**
     * Hosting a stub lets later renderings replace the child view in place.
     */
    dialogRunner.contentView = stub

    /**
     * The lambda runs for the initial rendering and again on each update.
     */
    modalDecorView.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnv ->
      rendering.anchorReceiver.view?.let { dialogRunner.setAnchorView(it) }
      stub.update(rendering.content, viewEnv)
    }
    /**
     * The decor view, not the stub, is what the modal container shows.
     */
    modalDecorView
  }
)
