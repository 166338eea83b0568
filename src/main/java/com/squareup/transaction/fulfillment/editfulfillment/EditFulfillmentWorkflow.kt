/*
 * Declares a workflow taking EditFulfillmentProps, emitting EditFulfillmentOutput, and rendering a
 * map from PosLayering to Screen.
 */
package com.squareup.transaction.fulfillment.editfulfillment

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EditFulfillmentWorkflow : Workflow<EditFulfillmentProps, EditFulfillmentOutput,
    Map<PosLayering, Screen<*, *>>>
