/*
 * View builder contract through which the checkout-complete screen is injected.
 */
package com.squareup.checkoutflow.core.complete

import com.squareup.workflow.pos.PosViewBuilder

interface CheckoutCompleteViewFactory : PosViewBuilder
