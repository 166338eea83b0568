/*
 * Replaces the navigation history with the payment flow background plus a given stack of screens
 * on top. The background is computed only when the Flow evaluates the CalculatedKey, not when the
 * method is called.
 */
package com.squareup.ui.main

import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerTreeKey
import com.squareup.container.pushStack
import com.squareup.dagger.getValue
import dagger.Lazy
import javax.inject.Inject
import shadow.flow.Flow
import shadow.flow.History

/**
 * Starts flows over the payment flow background.
 */
class PaymentFlowHistoryFactoryStarter @Inject constructor(
  private val paymentFlowHistoryFactory: PaymentFlowHistoryFactory,
  lazyFlow: Lazy<Flow>
) {
  /**
   * Resolved on first use, so building this starter does not require the Flow to exist yet.
   */
  private val flow: Flow by lazyFlow

  /**
   * Installs [stack] over the payment flow background.
   */
  fun showOverPaymentFlowBackground(stack: List<ContainerTreeKey>) {
    flow.set(
        CalculatedKey {
          // The key's argument is handed to the factory. pushStack then places stack above the
          // background it returns, yielding both the history and the direction that
          // Command.setHistory takes.
          val background: History =
              paymentFlowHistoryFactory.historyToPaymentFlowBackground(it)
          val (history, direction) = background.pushStack(stack)
          Command.setHistory(history, direction)
        })
  }

  /**
   * Installs [stack] over the payment flow background.
   */
  fun showOverPaymentFlowBackground(stack: ContainerTreeKey) =
      showOverPaymentFlowBackground(listOf(stack))
}
