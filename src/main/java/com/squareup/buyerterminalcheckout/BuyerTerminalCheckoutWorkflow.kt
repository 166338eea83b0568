package com.squareup.buyerterminalcheckout

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/**
 * A workflow that runs a buyer terminal checkout, rendering screens keyed by [PosLayering].
 */
interface BuyerTerminalCheckoutWorkflow : Workflow<
    BuyerTerminalCheckoutProps,
    BuyerTerminalCheckoutOutput,
    Map<PosLayering, Screen<*, *>>>
