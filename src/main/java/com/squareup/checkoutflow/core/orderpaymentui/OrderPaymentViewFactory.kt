/*
 * Marker type for the view builder that shows order payment screens.
 */
package com.squareup.checkoutflow.core.orderpaymentui

import com.squareup.workflow.pos.PosViewBuilder

interface OrderPaymentViewFactory : PosViewBuilder
