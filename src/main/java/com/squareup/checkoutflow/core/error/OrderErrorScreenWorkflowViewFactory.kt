package com.squareup.checkoutflow.core.error

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Marker interface for the [PosViewBuilder] of [OrderErrorScreenWorkflowLayoutRunner].
 */
interface OrderErrorScreenWorkflowViewFactory : PosViewBuilder
