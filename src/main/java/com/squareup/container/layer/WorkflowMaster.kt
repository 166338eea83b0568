package com.squareup.container.layer

/** A workflow screen shown on the master layer of a master/detail container. */
@Layer
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class WorkflowMaster
