/*
 * Workflow contract that takes AddEligibleItemForCouponProps, emits
 * AddEligibleItemForCouponOutput, and renders a map from PosLayering to legacy screens.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface AddEligibleItemForCouponWorkflow :
    Workflow<AddEligibleItemForCouponProps, AddEligibleItemForCouponOutput, Map<PosLayering, Screen<*, *>>>
