package com.squareup.checkout.v2.payment.auth

import com.squareup.workflow1.Workflow

/**
 * Used for starting a payment flow from a swipe.
 */
interface TenderStarterWrapperWorkflow :
    Workflow<TenderStarterProps, TenderStarterOutput, Unit>
