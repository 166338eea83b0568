/*
 * Supplies Dagger bindings, contributed to ActivityScope, for the buyer terminal checkout workflow
 * and its view factory when no real checkout runs. The workflow keeps Unit state, always snapshots
 * as Snapshot.EMPTY and throws when rendered, so a host may hold it but must not render it.
 */
package com.squareup.buyerterminalcheckout

import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Workflow
import com.squareup.workflow.stateful
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * Provides no-op bindings for [BuyerTerminalCheckoutWorkflow] and [BuyerTerminalCheckoutViewFactory].
 */
@Module @ContributesTo(ActivityScope::class)
class NoOpBuyerTerminalCheckoutModule {
  /**
   * No scope annotation here, so each call, and so each injection, builds a fresh anonymous
   * workflow.
   */
  @Provides fun providesBuyerTerminalCheckoutWorkflow(): BuyerTerminalCheckoutWorkflow =
    object : BuyerTerminalCheckoutWorkflow {
      // The lambdas are, in order: initial state, which ignores props and snapshot and yields
      // Unit; render, which throws IllegalStateException; and snapshot.
      override fun asStatefulWorkflow(): StatefulWorkflow<BuyerTerminalCheckoutProps, Unit,
          BuyerTerminalCheckoutOutput, Map<PosLayering, Screen<*, *>>> =
        Workflow.stateful<BuyerTerminalCheckoutProps, Unit, BuyerTerminalCheckoutOutput,
            Map<PosLayering, Screen<*, *>>>(
          { _, _ -> },
          { _, _ -> error("NoOp workflow should never be rendered.") },
          { Snapshot.EMPTY }
        )
    }

  @Provides fun providesBuyerTerminalCheckoutViewFactory(): BuyerTerminalCheckoutViewFactory {
    // Adds nothing to AbstractPosViewBuilder's defaults, and each call returns a new object.
    return object : AbstractPosViewBuilder(), BuyerTerminalCheckoutViewFactory {}
  }
}
