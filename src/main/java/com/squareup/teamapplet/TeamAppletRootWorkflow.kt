/*
 * Declares the team applet's root workflow, which takes no input, emits TeamAppletOutput and
 * renders screens keyed by PosLayering.
 */
package com.squareup.teamapplet

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface TeamAppletRootWorkflow : Workflow<Unit, TeamAppletOutput, Map<PosLayering, Screen<*, *>>>
