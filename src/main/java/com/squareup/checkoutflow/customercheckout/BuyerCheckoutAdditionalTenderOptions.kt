package com.squareup.checkoutflow.customercheckout

import com.squareup.checkoutflow.selecttender.tenderoption.AdditionalTenderOptions

/**
 * The buyer checkout option, listed ahead of the configured tenders when buyer checkout is offered
 * from select method.
 */
interface BuyerCheckoutAdditionalTenderOptions : AdditionalTenderOptions
