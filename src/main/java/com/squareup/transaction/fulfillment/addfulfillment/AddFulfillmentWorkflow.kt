/*
 * Workflow that takes AddFulfillmentProps, emits AddFulfillmentOutput, and renders a map from each
 * PosLayering to its screen.
 */
package com.squareup.transaction.fulfillment.addfulfillment

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface AddFulfillmentWorkflow : Workflow<
    AddFulfillmentProps,
    AddFulfillmentOutput,
    Map<PosLayering, Screen<*, *>>>
