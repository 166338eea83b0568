/*
 * Marker type for the view builder that shows payment engine screens.
 */
package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.workflow.pos.PosViewBuilder

interface PaymentEngineViewFactory : PosViewBuilder
