/*
 * Workflow contract taking CheckoutCompleteProps, emitting CheckoutCompleteOutput and rendering
 * screens keyed by MainAndModal.
 */
package com.squareup.checkoutflow.core.complete

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface CheckoutCompleteWorkflow :
  Workflow<CheckoutCompleteProps, CheckoutCompleteOutput, Map<MainAndModal, Screen<*, *>>>
