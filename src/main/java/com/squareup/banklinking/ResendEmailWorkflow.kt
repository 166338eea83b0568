/*
 * Workflow taking ResendEmailProps, emitting a Unit result, and rendering screens keyed by
 * PosLayering.
 */
package com.squareup.banklinking

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlin.Unit

interface ResendEmailWorkflow :
  Workflow<ResendEmailProps, Unit, Map<PosLayering, Screen<*, *>>>
