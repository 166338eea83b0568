package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Gives the select method view builder its own type to inject.
 */
interface SelectPaymentMethodViewFactory : PosViewBuilder
