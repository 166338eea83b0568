// Stand-in for the workflow library (ui): the WorkflowUiExperimentalApi opt-in marker.
package com.squareup.workflow1.ui

/** Marks parts of the UI layer that may still change. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(
  AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CONSTRUCTOR,
  AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER,
  AnnotationTarget.TYPEALIAS
)
annotation class WorkflowUiExperimentalApi
