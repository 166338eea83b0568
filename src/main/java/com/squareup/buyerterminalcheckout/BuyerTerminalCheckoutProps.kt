package com.squareup.buyerterminalcheckout

/** What a [BuyerTerminalCheckoutWorkflow] is started with; no checkout of this app passes more. */
class BuyerTerminalCheckoutProps
