package com.squareup.workflow.legacy

/**
 * Where a legacy screen sends the events of its view; the workflow that made the screen handles
 * them.
 */
fun interface WorkflowInput<in E> {
  fun sendEvent(event: E)

  companion object {
    /** An input that drops every event, for screens whose views send none. */
    fun <E> disabled(): WorkflowInput<E> = WorkflowInput { }
  }
}
