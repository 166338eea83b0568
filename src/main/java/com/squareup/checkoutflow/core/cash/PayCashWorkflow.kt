package com.squareup.checkoutflow.core.cash

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Takes a cash amount of the seller's choosing.
 */
interface PayCashWorkflow : Workflow<PayCashProps, PayCashOutput, LayerRendering>
