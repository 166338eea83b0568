/*
 * Workflow type that takes PayOtherInput, emits PayOtherOutput and renders legacy screens keyed by
 * PosLayering.
 */
package com.squareup.checkoutflow.payother

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface PayOtherWorkflow :
    Workflow<PayOtherInput, PayOtherOutput, Map<PosLayering, Screen<*, *>>>
