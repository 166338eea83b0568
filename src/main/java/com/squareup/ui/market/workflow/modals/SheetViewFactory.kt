/*
 * Builds the view for a SheetModalScreen: a sheet runner themed for the new view's context, with a
 * WorkflowViewStub as its content and its decor view returned as the root. Each rendering update
 * forwards the screen's content into the stub. Dismissing the sheet calls the first rendering's
 * onCancel and then any back handler on the view currently shown in the stub.
 */
package com.squareup.ui.market.workflow.modals

import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.ui.modals.marketThemed
import com.squareup.ui.market.ui.modals.runnerForSheet
import com.squareup.ui.market.workflow.marketBackHandler
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.bindShowRendering

@PublishedApi
internal class SheetViewFactory(
  environment: MarketTraits
) : ViewFactory<SheetModalScreen<*>> by BuilderViewFactory(
    SheetModalScreen::class,
    { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      val view = WorkflowViewStub(contextForNewView)

      val theme = contextForNewView.marketThemed(environment)
      val runner = runnerForSheet(theme)
      runner.onDismiss = {
        initialRendering.onCancel()
        view.actual.marketBackHandler?.invoke()
      }
      val decorView = runner.decorView
      runner.contentView = view

      /**
       * The rendering binding sits on the decor view rather than the stub, so container updates
       * arrive at the root returned below.
       */
      decorView.bindShowRendering(initialRendering, initialViewEnvironment) { realRendering, containerEnvironment ->
        view.update(realRendering.content, containerEnvironment)
      }
      decorView
    }
)
