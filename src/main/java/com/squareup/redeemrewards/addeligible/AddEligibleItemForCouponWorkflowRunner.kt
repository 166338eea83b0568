package com.squareup.redeemrewards.addeligible

import com.squareup.container.PosWorkflowRunner

/**
 * Runs [AddEligibleItemForCouponWorkflow] in [AddEligibleItemForCouponScope] and hands on what the
 * seller chose.
 */
interface AddEligibleItemForCouponWorkflowRunner :
    PosWorkflowRunner<AddEligibleItemForCouponOutput>
