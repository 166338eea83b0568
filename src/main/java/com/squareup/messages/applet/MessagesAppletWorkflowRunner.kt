/*
 * The runner contract for the messages applet, with an entry point that starts it from props.
 */
package com.squareup.messages.applet

import com.squareup.container.PosWorkflowRunner
import com.squareup.messages.ui.home.MessagesOutput
import com.squareup.messages.ui.home.MessagesProps

interface MessagesAppletWorkflowRunner : PosWorkflowRunner<MessagesOutput> {
  fun startWorkflow(initialProps: MessagesProps)
}
