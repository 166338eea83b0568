package com.squareup.unitselection

import com.squareup.container.BootstrapTreeKey
import com.squareup.server.account.status.MerchantUnit
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

/**
 * Starts the unit selection flow under [parentKey] for [units], with [selectedUnitTokens] picked
 * and [currentUnitToken] the unit the device belongs to.
 */
class UnitSelectionBootstrapScreen(
  private val parentKey: RegisterTreeKey,
  private val units: List<MerchantUnit>,
  private val selectedUnitTokens: Set<String>,
  private val currentUnitToken: String
) : BootstrapTreeKey() {
  /** The scope that registers the runner, so that [doRegister] finds it. */
  override fun getParentKey(): Any = UnitSelectionScope(parentKey)

  override fun doRegister(scope: MortarScope) {
    UnitSelectionWorkflowRunner.get(scope)
        .startWorkflow(UnitSelectionProps(units, selectedUnitTokens, currentUnitToken))
  }
}
