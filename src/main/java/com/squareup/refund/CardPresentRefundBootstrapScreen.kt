/*
 * Puts the card-present refund workflow on the back stack. When its scope is registered, the
 * screen finds the workflow runner in the parent component. It then starts the runner with the
 * props, in a new workflow scope built from the parent key and the idempotence id.
 */
package com.squareup.refund

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

/** Starts the card-present refund workflow of [props] over [parentKey]. */
class CardPresentRefundBootstrapScreen(
  private val props: CardPresentRefundProps,
  private val parentKey: RegisterTreeKey,
  private val idempotenceId: String
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Any = parentKey

  /**
   * The idempotence id goes into the new scope, not into the props.
   */
  override fun doRegister(scope: MortarScope) =
    Components.componentInParent(scope, CardPresentRefundWorkflowScope.ParentComponent::class.java)
        .cardPresentRefundWorkflowRunner()
        .start(CardPresentRefundWorkflowScope(parentKey, idempotenceId), props)
}
