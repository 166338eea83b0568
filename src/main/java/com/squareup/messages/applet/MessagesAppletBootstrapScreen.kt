/*
 * A bootstrap screen that starts the messages applet workflow with its props when it is
 * registered. Its parent scope is keyed by the props' card flag.
 */
package com.squareup.messages.applet

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.messages.ui.home.MessagesProps
import shadow.mortar.MortarScope

class MessagesAppletBootstrapScreen(
  private val props: MessagesProps
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey() = MessagesAppletScope(props.renderAsCard)

  override fun doRegister(scope: MortarScope) {
    // The runner is looked up by its class name in the scope that the parent registered.
    scope.getWorkflowRunner<MessagesAppletWorkflowRunner>(
      MessagesAppletWorkflowRunner::class.java.name
    )
        .startWorkflow(props)
  }
}
