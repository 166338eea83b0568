/*
 * Declares the workflow type for cancelling a verification, which renders its screens keyed by
 * container layer.
 */
package com.squareup.banklinking

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface CancelVerificationWorkflow : Workflow<
    CancelVerificationProps,
    CancelVerificationOutput,
    Map<PosLayering, Screen<*, *>>
    >
