/*
 * Takes the same props and output as InnerLoyaltyEnrollmentWorkflow but renders legacy screens
 * keyed by PosLayering.
 */
package com.squareup.loyalty.enrollment

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface LoyaltyEnrollmentWorkflow
  : Workflow<LoyaltyEnrollmentProps, LoyaltyEnrollmentOutput, Map<PosLayering, Screen<*, *>>>
