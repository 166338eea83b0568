package com.squareup.buyerterminalcheckout

/** What a [BuyerTerminalCheckoutWorkflow] reports when its checkout ends. */
sealed interface BuyerTerminalCheckoutOutput
