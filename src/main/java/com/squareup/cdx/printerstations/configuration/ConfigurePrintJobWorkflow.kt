/*
 * Declares a workflow that takes ConfigurePrintJobWorkflowProps, emits Unit output and renders
 * legacy screens keyed by MainAndModal.
 */
package com.squareup.cdx.printerstations.configuration

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ConfigurePrintJobWorkflow :
  Workflow<ConfigurePrintJobWorkflowProps, Unit, Map<MainAndModal, Screen<*, *>>>
