/*
 * Types the PIN pad workflow: it takes PinPadProps, emits PinPadOutput, and renders screens keyed
 * by layering.
 */
package com.squareup.pinpad.dialog

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface PinPadWorkflow : Workflow<PinPadProps, PinPadOutput, Map<PosLayering, Screen<*, *>>>
