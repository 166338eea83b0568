/*
 * Builds the view shown for a DialogModalScreen. A stub is installed as the content view of a
 * dialog runner made on a Market-themed context, and the runner's decor view is returned and bound
 * so each new rendering passes its content to the stub.
 */
package com.squareup.ui.market.workflow.modals

import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.ui.modals.marketThemed
import com.squareup.ui.market.ui.modals.runnerForDialog
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Builds views for [DialogModalScreen]s, using [MarketDialogRunner].
 */
internal class DialogViewFactory(
  environment: MarketTraits
) : ViewFactory<DialogModalScreen<*>> by
  BuilderViewFactory(DialogModalScreen::class, { initialRendering, initialViewEnvironment, contextForNewView, _ ->
    val stub = WorkflowViewStub(contextForNewView)

    val dialogRunner = runnerForDialog(contextForNewView.marketThemed(environment))

    val decorView = dialogRunner.decorView

    dialogRunner.contentView = stub

    /**
     * Each rendering only swaps what the stub shows; the decor view and the runner behind it are
     * reused.
     */
    decorView.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, containerHints ->
      stub.update(rendering.content, containerHints)
    }
    /**
     * The caller receives the decor view, not the stub, and it carries the rendering binding.
     */
    decorView
  })
