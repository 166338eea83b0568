/*
 * Workflow contract for loyalty enrollment that takes LoyaltyEnrollmentProps, emits
 * LoyaltyEnrollmentOutput and renders one LoyaltyEnrollmentScreen.
 */
package com.squareup.loyalty.enrollment

import com.squareup.workflow.Workflow

interface InnerLoyaltyEnrollmentWorkflow
  : Workflow<LoyaltyEnrollmentProps, LoyaltyEnrollmentOutput, LoyaltyEnrollmentScreen>
