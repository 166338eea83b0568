package com.squareup.checkoutflow

import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.ui.tender.TenderScopeTreeKey

/**
 * Whether [key] may show while the bills checkout runs: the checkout runner's own screens and the
 * tender scope's screens it hands tenders to. Any other screen ends the checkout.
 */
internal fun allowedInCheckoutflow(key: ContainerTreeKey): Boolean =
  (key as? WorkflowTreeKey)?.runnerServiceName == CheckoutWorkflowRunner.name ||
    key.isInScopeOf(TenderScopeTreeKey::class.java)
