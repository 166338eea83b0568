/*
 * Workflow contract: ShipmentDetailsProps in, ShipmentDetailsOutput out, rendering screens keyed
 * by PosLayering.
 */
package com.squareup.transaction.fulfillment

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ShipmentDetailsWorkflow
  : Workflow<ShipmentDetailsProps, ShipmentDetailsOutput, Map<PosLayering, Screen<*, *>>>
