package com.squareup.securetouch

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

/** Starts the secure touch PIN entry of the reader's request, under [parentKey]. */
class SecureTouchBootstrapScreen(
  private val parentKey: RegisterTreeKey,
  private val props: SecureTouchProps
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Any = parentKey

  override fun doRegister(scope: MortarScope) = SecureTouchWorkflowRunner.get(scope).startWorkflow(props)
}
