package com.squareup.redeemrewards.bycode

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/**
 * This workflow does not take an input and emits a RedeemRewardByCodeOutput as its output.
 */
interface RedeemRewardByCodeWorkflow :
  Workflow<
    Unit,
    RedeemRewardByCodeOutput,
    Map<PosLayering, Screen<*, *>>,
  >
