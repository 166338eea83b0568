/*
 * Public contract taking CardLinkedRedemptionProps, emitting CardLinkedRedemptionOutput, and
 * rendering legacy Screens keyed by PosLayering.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface CardLinkedRedemptionWorkflow :
    Workflow<CardLinkedRedemptionProps, CardLinkedRedemptionOutput, Map<PosLayering, Screen<*, *>>>
