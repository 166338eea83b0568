package com.squareup.debitcard

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Confirms a change of the linked debit card and shows how it went; finishing emits Unit.
 */
interface VerifyCardChangeWorkflow :
  Workflow<VerifyCardChangeProps, Unit, Map<PosLayering, Screen<*, *>>>
