/*
 * Declares a runner that starts the team applet workflow and emits TeamAppletOutput; get returns a
 * runner for a given MortarScope.
 */
package com.squareup.teamapplet

import com.squareup.container.PosWorkflowRunner
import shadow.mortar.MortarScope

interface TeamAppletWorkflowRunner : PosWorkflowRunner<TeamAppletOutput> {
  fun startWorkflow()

  fun get(scope: MortarScope): TeamAppletWorkflowRunner
  companion object {
    /**
     * Holds the fully qualified class name of this interface.
     */
    val NAME: String = TeamAppletWorkflowRunner::class.java.name
  }
}
