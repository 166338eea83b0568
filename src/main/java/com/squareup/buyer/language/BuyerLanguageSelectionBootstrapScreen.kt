/*
 * A card screen under BuyerLanguageSelectionScope; registering it starts the language selection
 * workflow through the runner held in that scope.
 */
package com.squareup.buyer.language

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.CardScreen
import shadow.mortar.MortarScope

@CardScreen
object BuyerLanguageSelectionBootstrapScreen : BackStackedBootstrapTreeKey() {
  override fun getParentKey() = BuyerLanguageSelectionScope

  override fun doRegister(scope: MortarScope) {
    BuyerLanguageSelectionWorkflowRunner.get(scope).startWorkflow()
  }
}
