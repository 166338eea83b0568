/*
 * Workflow contract that takes LinkDebitCardProps, emits Unit and renders screens keyed by
 * PosLayering.
 */
package com.squareup.debitcard

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface LinkDebitCardWorkflow :
  Workflow<LinkDebitCardProps, Unit, Map<PosLayering, Screen<*, *>>>
