package com.squareup.checkout.v2.home

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Checkout applet workflow, exposing [NAME_FOR_RUNNER] so it can be looked up by name.
 */
interface CheckoutAppletWorkflow :
  Workflow<CheckoutAppletProps, CheckoutAppletWorkflowOutput, Map<PosLayering, Screen<*, *>>> {
  companion object {
    /**
     * The key is the interface's fully qualified class name, so renaming or moving it changes the
     * lookup name.
     */
    @JvmStatic
    val NAME_FOR_RUNNER: String = CheckoutAppletWorkflow::class.java.name
  }
}
