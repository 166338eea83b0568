package com.squareup.messages.ui.home

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Interface for the Workflow responsible for hosting the Messages.
 */
interface MessagesWorkflow : Workflow<MessagesProps, MessagesOutput, Map<PosLayering, Screen<*, *>>>
