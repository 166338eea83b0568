package com.squareup.container.layer

/** A dialog of a workflow, built by its runner. */
@Layer
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class WorkflowDialogScreen
