package com.squareup.x2

/**
 * Runs, in the seller's activity, the workflow that watches a paired X2 buyer display.
 */
interface X2MonitorWorkflowRunner {
  interface ParentComponent {
    fun x2MonitorWorkflowRunner(): X2MonitorWorkflowRunner
  }

  /** For builds with no X2 display: there is nothing to watch. */
  object NoX2MonitorWorkflowRunner : X2MonitorWorkflowRunner
}
