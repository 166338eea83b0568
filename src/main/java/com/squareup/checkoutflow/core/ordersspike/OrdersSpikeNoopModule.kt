/*
 * Supplies placeholder bindings for the order payment runner workflow and its view factory. The
 * workflow holds only Unit state, saves no snapshot and throws if rendered. The view factory is
 * given no bindings, so it maps no screen type to a view.
 */
package com.squareup.checkoutflow.core.ordersspike

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.checkoutflow.core.orderpaymentui.OrderPaymentViewFactory
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.stateful

import dagger.Module
import dagger.Provides

/**
 * Provides no-op versions of [OrderPaymentRunnerWorkflow] and [OrderPaymentViewFactory].
 */
@Module
class OrdersSpikeNoopModule {

  /**
   * Each call creates a new anonymous workflow; the module applies no scope.
   */
  @Provides
  fun providesOrderPaymentRunnerWorkflow(): OrderPaymentRunnerWorkflow {
    return object : OrderPaymentRunnerWorkflow {
      /**
       * Starting this workflow is fine, but its first render throws IllegalStateException, so it
       * suits only graphs where the workflow is never run.
       */
      override fun asStatefulWorkflow() =
        Workflow.stateful<OrderPaymentProps, Unit, OrderPaymentOutput, OrderPaymentRunnerRendering>(
          initialState = { _, _ -> },
          render = { _, _ -> error("Noop workflow should never be rendered") },
          snapshot = { null }
        )
    }
  }

  /**
   * The empty bindings array leaves this builder with nothing to inflate.
   */
  @Provides
  fun providesOrderPaymentViewFactory(): OrderPaymentViewFactory = object : AbstractPosViewBuilder(
      bindings = emptyArray<AbstractPosViewBuilder.Binding<*, *>>()
  ), OrderPaymentViewFactory {
  }
}
