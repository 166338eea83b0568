/*
 * Turns update blocks into workflow actions whose toString shows a given name. The eventHandler
 * overloads take zero, one or two event values. Each returns a callback that wraps the block,
 * along with any captured values, in a new action and sends it through the render context's
 * actionSink. outputHandler builds the action without sending it.
 */
package com.squareup.checkout.v2.common

import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction

/**
 * Contains helper functions that produce WorkflowAction, particularly ones that are meant
 * to be triggered during a rendering pass (such as actions associated with onClick).
 */
public open class CheckoutActionFactory<P : Any, S : Any, O : Any> {
  /**
   * Nothing is sent when this is called; each invocation of the returned callback creates and
   * sends a new action.
   */
  protected fun eventHandler(
    context: BaseRenderContext<P, S, O>,
    name: String = "",
    block: WorkflowAction<P, S, O>.Updater.() -> Unit
  ): () -> Unit = {
    context.actionSink.send(object : WorkflowAction<P, S, O>() {
      override fun WorkflowAction<P, S, O>.Updater.apply() {
        block()
      }

      // The name only labels the action when it is printed; the hash code tells apart actions
      // built from the same handler.
      override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
    })
  }

  protected fun <E> eventHandler(
    context: BaseRenderContext<P, S, O>,
    name: String = "",
    block: WorkflowAction<P, S, O>.Updater.(E) -> Unit
  ): (E) -> Unit = { eventValue: E ->
    context.actionSink.send(object : WorkflowAction<P, S, O>() {
      override fun WorkflowAction<P, S, O>.Updater.apply() {
        block(eventValue)
      }

      override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
    })
  }

  protected fun <E1, E2> eventHandler(
    context: BaseRenderContext<P, S, O>,
    name: String = "",
    block: WorkflowAction<P, S, O>.Updater.(E1, E2) -> Unit
  ): (E1, E2) -> Unit = { eventValue1: E1, eventValue2: E2 ->
    context.actionSink.send(object : WorkflowAction<P, S, O>() {
      override fun WorkflowAction<P, S, O>.Updater.apply() {
        block(eventValue1, eventValue2)
      }

      override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
    })
  }

  /**
   * Unlike eventHandler, this needs no context, and the action is returned unsent.
   */
  protected fun outputHandler(
    name: String = "",
    block: WorkflowAction<P, S, O>.Updater.() -> Unit
  ): WorkflowAction<P, S, O> {
    return object : WorkflowAction<P, S, O>() {
      override fun WorkflowAction<P, S, O>.Updater.apply() {
        block()
      }

      override fun toString() = "WorkflowAction($name)@${hashCode()}"
    }
  }
}
