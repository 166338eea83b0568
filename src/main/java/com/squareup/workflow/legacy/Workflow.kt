package com.squareup.workflow.legacy

/**
 * A running legacy workflow: it moves through states [StateT], takes events [EventT] from the
 * views of its screens and ends with an output [OutputT].
 */
interface Workflow<out StateT : Any, in EventT, out OutputT : Any>
