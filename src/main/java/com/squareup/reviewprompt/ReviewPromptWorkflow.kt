package com.squareup.reviewprompt

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Asks the seller to review the app, at the right moments: its screens by layer. */
interface ReviewPromptWorkflow : Workflow<Unit, Nothing, Map<PosLayering, Screen<*, *>>>
