package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it gives the processing view builder its own type.
 */
interface EmoneyPaymentProcessingViewFactory : PosViewBuilder
