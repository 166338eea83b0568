// Stand-in for the workflow library (ui): the WorkflowUiExperimentalApi opt-in marker.
package com.squareup.workflow1.ui

/** Marks parts of the UI layer that may still change. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class WorkflowUiExperimentalApi
