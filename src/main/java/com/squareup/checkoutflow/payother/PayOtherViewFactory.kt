/*
 * Marker type for the view builder that shows the pay-other screen.
 */
package com.squareup.checkoutflow.payother

import com.squareup.workflow.pos.PosViewBuilder

interface PayOtherViewFactory : PosViewBuilder
