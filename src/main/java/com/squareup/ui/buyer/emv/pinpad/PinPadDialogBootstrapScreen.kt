/*
 * A back-stacked bootstrap key that sits under the EMV scope path. When its Mortar scope
 * registers, it finds the buyer-scope component in the parent scope and starts the PIN pad
 * workflow with the given props.
 */
package com.squareup.ui.buyer.emv.pinpad

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.dagger.Components
import com.squareup.pinpad.dialog.PinPadProps
import com.squareup.ui.buyer.BuyerScopeComponent
import com.squareup.ui.buyer.emv.EmvScope
import shadow.mortar.MortarScope

/** Starts the PIN pad workflow for a PIN the card asked for. */
class PinPadDialogBootstrapScreen(
  @JvmField val emvPath: EmvScope,
  private val props: PinPadProps
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Any = emvPath

  override fun doRegister(scope: MortarScope) =
    Components.componentInParent(scope, BuyerScopeComponent::class.java).pinPadWorkflowRunner().startWorkflow(props)
}
