package com.squareup.buyerterminalcheckout

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds the views for [BuyerTerminalCheckoutWorkflow] renderings.
 */
interface BuyerTerminalCheckoutViewFactory : PosViewBuilder
