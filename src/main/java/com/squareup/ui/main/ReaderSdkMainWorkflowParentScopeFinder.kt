package com.squareup.ui.main

import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.container.ContainerTreeKey
import javax.inject.Inject

/** The Reader SDK has no home applets: its checkout runs right under the main activity's scope. */
class ReaderSdkMainWorkflowParentScopeFinder @Inject constructor() :
    CheckoutWorkflowRunner.CheckoutScopeParentProvider {
  override val checkoutScopeParent: ContainerTreeKey get() = MainActivityScope
}
